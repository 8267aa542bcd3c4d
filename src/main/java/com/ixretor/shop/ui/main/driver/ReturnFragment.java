/*
 * Lists the customers a driver has returns for, one row per customer with a picture, name and
 * phone, and opens a return detail screen when a row is tapped. loadUsers requests the list with a
 * fixed user type and swaps the result into the adapter. It runs from initData, from
 * pull-to-refresh, and when a NotifyCount event with value 6 arrives on the main thread. The items
 * field and the adapter share one list until a successful response replaces the field with the
 * response's list.
 */
package com.ixretor.shop.ui.main.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.WaybillUserListModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.driver.WaybillReturnDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnFragment extends BaseFragment {

    ReturnAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    /**
     * Starts as the adapter's backing list; each successful load reassigns it to the response
     * data, which the adapter then shows.
     */
    List<WaybillUserListModel.WaybillUser> items = new ArrayList<>();
    /**
     * loadUsers sets this to -2 before each request and it is forwarded unchanged to the detail
     * screen, so it is 0 only before the first load.
     */
    int userType;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initData() {
        if (this.items != null) {
            // Clears the list that items currently holds, which is also the list the adapter
            // shows, before a fresh request.
            this.items.clear();
        }
        loadUsers();

    }

    @Override
    public void initView(View rootView) {
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context,
                1,
                10,
                getResources().getColor(R.color.white)));
        adapter = new ReturnAdapter(items);
        // BaseQuickAdapter shows this view whenever the list has no rows, for example before the
        // first response or when the response data is empty.
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillUserListModel.WaybillUser user = (WaybillUserListModel.WaybillUser) adapter.getItem(position);
                // The user id is turned into a string by concatenation, and the type forwarded is
                // the value loadUsers last set.
                WaybillReturnDetailActivity.start(context, user.getUserId() + "", user.getHotelname(), user.getPhone(), user.getAddress(), userType);
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull sends a new request, and finishRefresh in the callbacks stops the
                // refresh animation.
                loadUsers();
            }
        });
    }

    //EventBus 消息 回调 使用 @ Subscribe 注解
    // threadMode ：设置在哪个线程接收
    //MAIN,事件在UI线程执行
    //ASYNC,事件在后台单独一个线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount event) {
        // Only event value 6 triggers a reload; this fragment ignores other NotifyCount values.
        if (event.getValue() == 6) {
            loadUsers();
        }
    }

    public static ReturnFragment newInstance() {
        Bundle args = new Bundle();
        ReturnFragment fragment = new ReturnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void loadUsers() {
        userType = -2;
        // The user type is sent as the string "-2".
        ShopApi.getReturnUserList("" + userType, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("司机退货用户列表 error:" + e);
                // smart_refresh.finishRefresh() is called on the error path and on the success path, before
                // the response is parsed.
                smart_refresh.finishRefresh();
            }

            @Override
            public void onSuccess(String json, int id) {
                Logger.d("司机退货用户列表:" + json);
                smart_refresh.finishRefresh();
                WaybillUserListModel response = HttpUtils.parseJson(json, WaybillUserListModel.class);
                // When the response is not accepted, the current rows stay on screen.
                if (UserHelper.isSuccess(context, response)) {
                    items = response.getData();
                    adapter.setNewData(items);
                }
            }
        });
    }

    public class ReturnAdapter extends BaseQuickAdapter<WaybillUserListModel.WaybillUser, BaseViewHolder> {

        public ReturnAdapter(List<WaybillUserListModel.WaybillUser> data) {
            super(R.layout.item_return, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillUserListModel.WaybillUser item) {
            ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            String img = item.getPicUrl();
            // Rows without a picture URL skip the image load, leaving iv_icon as the layout set it
            // or as a reused row left it.
            if (!StringUtils.isEmpty(img)) {
                ImageLoader.loadImage(mContext, img, iv_icon);
            }
            helper.setText(R.id.tv_collectuser_name, item.getHotelname());
            helper.setText(R.id.tv_collectuser_phone, item.getPhone());
        }
    }
}

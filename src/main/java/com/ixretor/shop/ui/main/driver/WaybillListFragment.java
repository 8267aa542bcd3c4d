/*
 * Shows one tab's list of customers for the waybill screen and opens WaybillDetailActivity for a
 * tapped row. The tab position arrives in the arguments and is read in onCreate; loadWaybills
 * turns it into two request values, deliveryStatus and waybillType, which are sent as strings and
 * also forwarded to the detail screen. Loads run from initData, from pull-to-refresh and on
 * NotifyCount value 4, and every subscribed instance reloads for that event, so all live tabs
 * refresh together. A successful response replaces the list the adapter shows.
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
import com.ixretor.shop.ui.driver.WaybillDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillListFragment extends BaseFragment {
    WaybillListAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    /**
     * Starts as the adapter's backing list; each successful load reassigns it to the response
     * data.
     */
    List<WaybillUserListModel.WaybillUser> items = new ArrayList<>();
    int waybillType;

    /**
     * Stays 0 until onCreate reads the argument.
     */
    int tabPosition = 0;
    int deliveryStatus = 0;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for instances built by newInstance, and a missing
        // "position" key yields 0.
        tabPosition = getArguments().getInt("position");

    }

    public static WaybillListFragment newInstance(int position) {
        Bundle args = new Bundle();
        // Stored under the same key that onCreate reads.
        args.putInt("position", position);
        WaybillListFragment fragment = new WaybillListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (this.items != null) {
            // Clears the list the adapter currently shows before the fresh request.
            this.items.clear();
        }

        loadWaybills();

    }

    @Override
    public void initView(View rootView) {
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context,
                1,
                10,
                getResources().getColor(R.color.white)));
        adapter = new WaybillListAdapter(items);
        // BaseQuickAdapter shows this view whenever the list has no rows.
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillUserListModel.WaybillUser user = (WaybillUserListModel.WaybillUser) adapter.getItem(position);
                // The deliveryStatus and waybillType passed here are the values from this tab's
                // last loadWaybills call.
                WaybillDetailActivity.start(context, user.getUserId() + "", user.getHotelname(), user.getPhone(), user.getAddress(), deliveryStatus + "", waybillType);
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadWaybills();
            }
        });
    }

    //EventBus 消息 回调 使用 @ Subscribe 注解
    // threadMode ：设置在哪个线程接收
    //MAIN,事件在UI线程执行
    //ASYNC,事件在后台单独一个线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount event) {
        if (event.getValue() == 4) {
            loadWaybills();
        }
    }

    /**
     * Example: tabPosition 3 gives deliveryStatus 1 and waybillType 1, sent as "1" and "1"; a
     * position outside 0 to 3 leaves both at their previous values, which start at 0.
     */
    public void loadWaybills() {
        // tabs 0/1 -> 0, tabs 2/3 -> 1
        if (tabPosition == 0 || tabPosition == 1) {
            deliveryStatus = 0;
        } else if (tabPosition == 2 || tabPosition == 3) {
            deliveryStatus = 1;
        }

        // tabs 0/2 -> 0, tabs 1/3 -> 1
        if (tabPosition == 0 || tabPosition == 2) {
            waybillType = 0;
        } else if (tabPosition == 1 || tabPosition == 3) {
            waybillType = 1;
        }

        ShopApi.getWaybillUserListByStatus(deliveryStatus + "", waybillType + "", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("司机用户列表 error:" + e);
                smart_refresh.finishRefresh();
            }

            @Override
            public void onSuccess(String json, int id) {
                Logger.d("司机用户列表:" + json);
                // Stopping the refresh before parsing ends the animation even when the response is
                // not accepted.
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

    public class WaybillListAdapter extends BaseQuickAdapter<WaybillUserListModel.WaybillUser, BaseViewHolder> {

        public WaybillListAdapter(List<WaybillUserListModel.WaybillUser> data) {
            // Uses the same row layout as ReturnFragment's adapter but also fills
            // tv_collectuser_address.
            super(R.layout.item_return, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillUserListModel.WaybillUser item) {
            ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            String img = item.getPicUrl();
            if (!StringUtils.isEmpty(img)) {
                ImageLoader.loadImage(mContext, img, iv_icon);
            }
            helper.setText(R.id.tv_collectuser_name, item.getHotelname());
            helper.setText(R.id.tv_collectuser_phone, item.getPhone());
            String userValue = item.getUserValue();
            // Writing an empty string when userValue is empty ensures a reused row never keeps a
            // previous row's basket text.
            helper.setText(R.id.tv_collectuser_address, StringUtils.isEmpty(userValue) ? "" : "筐号:" + userValue);
        }
    }
}

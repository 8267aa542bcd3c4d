/*
 * Lists the users holding waybills for one tab position and opens WaybillDetailPreActivity for a
 * tapped user. newInstance stores the position in the arguments, onCreate reads it back, and
 * loadData requests the user list for that position with WaybillPreActivity.categoryId and a
 * status filter of -1. The list loads lazily through initData, again on pull-to-refresh, and
 * whenever a NotifyCount event with value 9 arrives on the main thread.
 */
package com.ixretor.shop.ui.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.WaybillUserListModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillListPreFragment extends BaseFragment {

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    PreWaybillAdapter adapter;
    List<WaybillUserListModel.WaybillUser> items = new ArrayList<>();
    /**
     * Tab position from the arguments, read in onCreate before any load.
     */
    int position = 0;

    /**
     * Copies of the last request's parameters; the item click passes them on, so the detail screen
     * gets the position and filter the list was loaded with.
     */
    int currentPosition = 0;
    int statusFilter;

    public static WaybillListPreFragment newInstance(int num) {
        Bundle args = new Bundle();
        args.putInt("position", num);
        WaybillListPreFragment fragment = new WaybillListPreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        //初始化recycler
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context,
                1, 10, getResources().getColor(R.color.transparent)));
        adapter = new PreWaybillAdapter(items);
        // The adapter shows this badge view whenever the loaded list is empty.
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));
        mRecy.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // User id and position are passed as strings and statusFilter as an int, alongside
                // the user's name, phone and address.
                WaybillUserListModel.WaybillUser user = (WaybillUserListModel.WaybillUser) adapter.getItem(position);
                WaybillDetailPreActivity.launch(context, user.getUserId() + "", user.getHotelname(), user.getPhone(),
                        user.getAddress(), currentPosition + "", statusFilter);
            }
        });

        //下拉刷新
        smart_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Only value 9 triggers a reload, and other NotifyCount values are ignored. Delivery depends
     * on useEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount event) {
        if (event.getValue() == 9) {
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
    }

    @Override
    public void initData() {
        // Clears the old rows before reloading; on success, setNewData then swaps in the server's
        // list.
        if (items != null) {
            items.clear();
        }
        loadData();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_waybill_list;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * statusFilter is reset to -1 on every load, so each request and each later item click uses
     * -1.
     */
    public void loadData() {
        currentPosition = position;
        statusFilter = -1;
        //先去获取司机列表
        ShopApi.getOrderUserList(WaybillPreActivity.categoryId, currentPosition + "", statusFilter + "", new ApiCallback() {

            @Override
            public void onError(Exception e, int id) {
                Logger.d("司机用户列表 error:" + e);
                // finishRefresh runs on both error and success, so the pull indicator stops either
                // way; on error the list keeps its old rows.
                smart_refresh.finishRefresh();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("司机用户列表:" + response);
                smart_refresh.finishRefresh();
                WaybillUserListModel userListModel = HttpUtils.parseJson(response, WaybillUserListModel.class);
                if (UserHelper.isSuccess(context, userListModel)) {
                    items = userListModel.getData();
                    adapter.setNewData(items);
                }
            }
        });
    }

    public class PreWaybillAdapter extends BaseQuickAdapter<WaybillUserListModel.WaybillUser, BaseViewHolder> {

        public PreWaybillAdapter(List<WaybillUserListModel.WaybillUser> data) {
            super(R.layout.item_pre_waybill, data);
        }

        /**
         * The avatar loads only when a picture URL is present. An empty basket value shows blank;
         * otherwise the 筐号 label is put in front, so 12 becomes 筐号:12.
         */
        @Override
        protected void convert(BaseViewHolder helper, WaybillUserListModel.WaybillUser item) {
            ImageView imgHead = helper.getView(R.id.imgHead);

            if (!StringUtils.isEmpty(item.getPicUrl())) {
                ImageLoader.loadImage(mContext, item.getPicUrl(), imgHead);
            }

            helper.setText(R.id.tvName, item.getHotelname());
            helper.setText(R.id.tvPhone, item.getPhone());
            String userValue = item.getUserValue();
            if (StringUtils.isEmpty(userValue)) {
                userValue = "";
            } else {
                userValue = "筐号:" + userValue;
            }
            helper.setText(R.id.tvCardNo, userValue);
        }
    }

}

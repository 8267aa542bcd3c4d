/*
 * Older stock-out list: shows the orders for the position argument as one page and opens an
 * order's detail on tap. Loading runs on data setup, on pull-to-refresh and on a NotifyCount of 2.
 * Each load asks for page pageNum, which stays 1, and replaces the whole list with the returned
 * data. No line id is involved.
 */
package com.ixretor.shop.ui.main.store;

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
import com.ixretor.shop.model.StockoutListModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.store.StockoutDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockoutListOldFragment extends BaseFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    int position = 0;
    private int pageNum = 1;
    /**
     * With pageNum held at 1, only the first page of up to ten rows is requested.
     */
    private int pageSize = 10;
    StockoutListOldAdapter adapter;
    List<StockoutListModel.StockoutItem> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_stockout_list_old;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        pageNum = 1;
        if (items != null) {
            items.clear();
        }
        // Loads straight away, unlike the newer list, because it needs no chosen line.
        loadOldList();
    }

    @Override
    public void initView(View view) {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.split_line)));
        adapter = new StockoutListOldAdapter(items);
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 2));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockoutListModel.StockoutItem item = (StockoutListModel.StockoutItem) adapter.getItem(position);
                // Opens StockoutDetailActivity with the order id as a string and false.
                StockoutDetailActivity.start(mContext, item.getId() + "", false);
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is asynchronous; its callbacks end the refresh.
                loadOldList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount notifyCount) {
        if (notifyCount.getValue() == 2) {
            loadOldList();
        }
    }

    public class StockoutListOldAdapter extends BaseQuickAdapter<StockoutListModel.StockoutItem, BaseViewHolder> {

        public StockoutListOldAdapter(List<StockoutListModel.StockoutItem> data) {
            super(R.layout.item_shop_product_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockoutListModel.StockoutItem item) {
            helper.setText(R.id.tv_order_id, "订单编号: " + item.getOrderSn());
            // The time text is set only when a creation time is present.
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_order_time, OrderStatusUtil.formatDate(item.getCreateTime()));
            }
            ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
            String url = item.getUrl();
            // An empty URL shows the bundled no_pic drawable instead.
            if (StringUtils.isEmpty(url)) {
                ImageLoader.loadImage(mContext, R.drawable.no_pic, iv_pic);
            } else {
                ImageLoader.loadImage(mContext, url, iv_pic);
            }
            helper.setText(R.id.tv_name, item.getHotelname());
            helper.setText(R.id.tv_phone, item.getPhone());
            helper.setText(R.id.tv_num, item.getNum() + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must set an arguments bundle with a position key, or this read fails.
        position = getArguments().getInt("position");
    }

    public void loadOldList() {
        ShopApi.getStockOutAppList(position, pageNum, pageSize, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取出库单list error:" + e);
                // Only the refresh state ends; the rows stay as they were.
                smart_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(String string, int id) {
                Logger.d("获取出库单list:" + string);
                // The refresh ends before parsing, so it also finishes when the response is
                // rejected.
                smart_refresh.finishRefresh();
                StockoutListModel response = HttpUtils.parseJson(string, StockoutListModel.class);
                if (UserHelper.isSuccess(mContext, response)) {
                    // items is reassigned to the response list, so the list handed to the adapter
                    // in initView is no longer the one shown.
                    items = response.getData();
                    adapter.setNewData(items);
                }
            }
        });
    }
}

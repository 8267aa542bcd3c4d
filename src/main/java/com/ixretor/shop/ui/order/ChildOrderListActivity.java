/*
 * Lists the child orders of one order, whose id arrives as the "orderId" extra, in pages fetched
 * from ShopApi.getOrderAppPage. pageNum is shared state: refresh and event-driven reloads set it
 * to 1, and load-more raises it. The response handler reads pageNum to decide whether to replace
 * or append the adapter data and which SmartRefreshLayout finish call to make. Tapping a row opens
 * OrderDetailActivity with the record id and its delivery status text. Each row shows the
 * merchant, status, time, product, quantities, an optional return quantity and the total amount.
 */
package com.ixretor.shop.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.ChildOrderListModel;
import com.ixretor.shop.event.NotifyPair;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildOrderListActivity extends BaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    /**
     * Initial backing list handed to the adapter. initData clears it before the first request.
     */
    List<ChildOrderListModel.PageData.OrderRecord> orderList=new ArrayList<>();
    OrderListAdapter adapter ;
    private int pageNum = 1;
    String orderId;
    /**
     * The order id is passed as the "orderId" extra, which initData reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ChildOrderListActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_orderlist;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Requests page pageNum. The callbacks read pageNum when the response arrives, not when the
     * request was sent.
     */
    public void loadOrders() {
        ShopApi.getOrderAppPage(orderId, pageNum, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取子订单list error:" + e);
                // A failed later page steps pageNum back, so the next load-more asks for the same
                // page again. A failed first page only ends the refresh as failed.
                if (pageNum > 1) {
                    pageNum--;
                    smart_refresh.finishLoadMore(false);
                } else {
                    smart_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取子订单list:" + response);
                ChildOrderListModel result = HttpUtils.parseJson(response, ChildOrderListModel.class);
                if (UserHelper.isSuccess(context, result)) {
                    ChildOrderListModel.PageData data = result.getData();
                    boolean isNoMoreData=false;
                    // The last page is detected by total being below the page size. With total 8
                    // and size 10 there is no more data; with total 25 and size 10, loading more
                    // stays allowed.
                    if(data.getTotal()<data.getSize()){
                        isNoMoreData=true;
                    }
                    List<ChildOrderListModel.PageData.OrderRecord> records = data.getRecords();
                    if(records!=null&&records.size()>0){
                        // Page 1 replaces the whole list, so a refresh drops any pages appended
                        // before it.
                        if(pageNum==1){
                            adapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setEnableLoadMore(true);
                            if(isNoMoreData){
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        }else {
                            // Later pages are added after the rows already shown.
                            adapter.addData(records);
                            if(isNoMoreData){
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    }else {
                        // An empty first page clears the list so the adapter's empty view appears.
                        // An empty later page keeps the existing rows. In both cases, refresh and
                        // load-more end with no more data.
                        if(pageNum==1){
                            adapter.setNewData(new ArrayList<>());
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
    @Override
    public void initData() {
        // Resets paging and reads the order id before the first request is made.
        pageNum = 1;
        orderId = getIntent().getStringExtra("orderId");
        if(orderList!=null){
            orderList.clear();
        }
        loadOrders();
    }
    @Override
    protected void initView() {
        super.initView();
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context, 1, 10, getResources().getColor(R.color.default_bg)));
        adapter   = new OrderListAdapter(orderList);
        // The adapter shows this view while it holds no rows, for example after an empty first
        // page.
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter that raised the click, so the cast matches
                // that adapter's item type.
                ChildOrderListModel.PageData.OrderRecord record = (ChildOrderListModel.PageData.OrderRecord) adapter.getItem(position);
                String statusText = OrderStatusUtil.getDeliveryStatusText(record.getStatus());
                OrderDetailActivity.start(context, record.getId() + "", statusText);
            }
        });
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1.
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum moves forward before the request, and a failed request moves it back.
                pageNum++;
                loadOrders();
            }
        });
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }
    public class OrderListAdapter extends BaseQuickAdapter<ChildOrderListModel.PageData.OrderRecord, BaseViewHolder> {

        public OrderListAdapter(List<ChildOrderListModel.PageData.OrderRecord> records) {
            super(R.layout.item_order_level2_5_0_1_child, records);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChildOrderListModel.PageData.OrderRecord item) {
            helper.setText(R.id.tv_store_name, item.getMerchantName());
            helper.setText(R.id.tv_status_label, OrderStatusUtil.getOrderStatusText(item.getStatus()));

            // With an empty create time, the time view is cleared.
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_time, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            } else {
                helper.setText(R.id.tv_time, "");
            }

            // Product info section
            ImageView img = helper.getView(R.id.img_product);
            // The picture is loaded with the adapter's context into the row's image view.
            ImageLoader.loadImage(mContext, item.getPicUrl(), img);


            helper.setText(R.id.tv_title, item.getProductName());
            helper.setText(R.id.tv_price, "¥" + StringFormatter.formatDecimal(item.getProductPrice() + "") + "/" + item.getProductSkuUnit());
            helper.setText(R.id.tv_spec, item.getProductSkuSpec());
            helper.setText(R.id.tv_quantity, "x" + StringFormatter.formatDecimal(item.getProductQuantity() + ""));

            // Return quantity - Hide if no returns, show if has returns
            TextView tvReturnQty = helper.getView(R.id.tv_return_quantity);
            Double returnQty = item.getReturnQuantity();
            // For a missing value, returnQty + "" gives "null". That text is displayed only when
            // the quantity is above zero.
            String returnQuantityText = StringFormatter.formatDecimal(returnQty + "");
            if (returnQty != null && returnQty > 0) {
                // Has returns - show the text
                tvReturnQty.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_return_quantity, "退货: x" + returnQuantityText);
            } else {
                // No returns - hide the text
                tvReturnQty.setVisibility(View.GONE);
            }


            // Total amount
            helper.setText(R.id.tv_total_amount, StringFormatter.formatDecimal(item.getTotalAmount() + "") + "元");

        }
    }
    /**
     * Reloads from page 1, resetting pageNum, when a NotifyPair with value 1 is
     * posted. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyPair notifyPair) {
        int value = notifyPair.getValue();
        if (value == 1) {
            pageNum = 1;
            loadOrders();
        }
    }
}

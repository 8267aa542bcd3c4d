/*
 * Shows a paged, pull-to-refresh list of child orders for one order id that arrives through the
 * launching intent. start() puts the id into the intent, and initData() reads it, resets pageNum
 * to 1 and calls loadOrders(). The loadOrders() callback either replaces the adapter rows (page 1)
 * or appends to them (later pages), then settles the refresh layout's refresh and load-more
 * states. Refresh, load-more and a NotifyPair event with value 1 all change the shared pageNum
 * field before calling loadOrders(), so the page requested is whatever pageNum holds at that
 * moment. The inner adapter renders each record's merchant, status, product, quantities and total.
 */
package com.ixretor.shop.ui.main.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.ChildOrderListModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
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

public class StoreChildOrderListActivity extends BaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    /**
     * Order id read from the intent extra "orderId" in initData(). Every page request passes it on
     * unchanged.
     */
    String orderId;

    /**
     * Backing list handed to the adapter in initView(). initData() clears it before the first
     * load.
     */
    List<ChildOrderListModel.PageData.OrderRecord> orderList = new ArrayList<>();
    OrderAdapter adapter;

    /**
     * Page being requested, starting at 1. Load-more increments it; refresh, initData() and
     * notify() reset it to 1; a failed request steps it back by one.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_childorder_list_layout;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Uses the extra key "orderId", the same key initData() reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, StoreChildOrderListActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        this.pageNum = 1;

        // loadOrders() callbacks use adapter and smart_refresh, which initView() sets up, so those
        // views must exist before a response arrives.
        orderId = getIntent().getStringExtra("orderId");

        if (orderList != null) {
            orderList.clear();
        }
        loadOrders();
    }

    /**
     * Requests page pageNum for orderId. On error a log line is written, a later page number is
     * stepped back and the refresh layout is stopped.
     */
    public void loadOrders() {
        // The callback reads pageNum when it runs, not when the request was sent, so the page-1
        // versus later-page branch follows the field's value at response time.
        ShopApi.getAdminOrderAppPage(orderId, pageNum, new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                Logger.d("获取子订单list error:" + e);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. For example, a failed page 3 leaves pageNum at 2, and the next load-more
                // requests 3 again; page 1 is never stepped lower.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both states are finished with false, so whichever gesture started the load stops
                // its animation as failed.
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String res, int code) {
                Logger.d("获取子订单list:" + res);

                ChildOrderListModel childOrderListModel = HttpUtils.parseJson(res, ChildOrderListModel.class);
                // Everything below runs only when UserHelper.isSuccess accepts the parsed model.
                // Otherwise this callback neither finishes refresh nor load-more.
                boolean isSuccess = UserHelper.isSuccess(mContext, childOrderListModel);
                if (isSuccess) {
                    // The flag below is true when total is below page size, e.g. total 8 with size
                    // 10 gives true and finishLoadMoreWithNoMoreData() is called; total 25 with size
                    // 10 gives false, so on later pages finishLoadMore() is called instead.
                    ChildOrderListModel.PageData pageData = childOrderListModel.getData();
                    //数据不足一页时为true，表示没有更多数据
                    boolean hasMorePageData = pageData.getTotal() < pageData.getSize() ? true : false;
                    // A null records list is handled the same way as an empty one.
                    List<ChildOrderListModel.PageData.OrderRecord> orderRecords = pageData.getRecords();
                    if (orderRecords != null && orderRecords.size() > 0) {
                        // Page 1 goes through setNewData and the other pages through addData; which one
                        // runs depends only on pageNum at the time the response arrives.
                        if (pageNum == 1) {
                            // setNewData replaces the shown rows. setNoMoreData(false) then clears
                            // any earlier no-more-data state before the total-versus-size check
                            // may set it again.
                            adapter.setNewData(orderRecords);
                            //第一页来数据，关闭刷新动画
                            smart_refresh.finishRefresh();
                            //disable上拉
                            smart_refresh.setNoMoreData(false);
                            if (hasMorePageData)
                                smart_refresh.finishLoadMoreWithNoMoreData();//如果没有数据，一直到显示"没有更多数据"
                        } else {
                            // New rows are appended after the ones already loaded. Earlier pages
                            // stay in place.
                            adapter.addData(orderRecords);
                            if (hasMorePageData)
                                smart_refresh.finishLoadMoreWithNoMoreData();//如果没有数据，一直到显示"没有更多数据"
                            else
                                smart_refresh.finishLoadMore();
                        }
                    } else {
                        // An empty first page clears the list; any empty page ends in the same two calls.
                        if (pageNum == 1) {
                            adapter.setNewData(new ArrayList<ChildOrderListModel.PageData.OrderRecord>());
                        }
                        // Both calls run whatever the page. For example, page 3 returning no rows
                        // ends load-more until a page-1 load calls setNoMoreData(false) again.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();//如果没有数据，一直到显示"没有更多数据"
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(2131034337)));
        // The adapter wraps orderList, the same list initData() clears before loading.
        adapter = new OrderAdapter(orderList);
        // The badge view is what the adapter shows when it holds no rows, for example after an
        // empty first page.
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 2));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Each gesture sets pageNum first, because loadOrders() takes the page from that field
        // rather than from a parameter.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadOrders();
            }
        });

        // Closes this screen through SafeClickListener's onSafeClick hook.
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    /**
     * Renders one OrderRecord per row of item_store_childorder_list_layout.
     */
    public class OrderAdapter extends BaseQuickAdapter<ChildOrderListModel.PageData.OrderRecord, BaseViewHolder> {

        public OrderAdapter(List<ChildOrderListModel.PageData.OrderRecord> data) {
            super(R.layout.item_store_childorder_list_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChildOrderListModel.PageData.OrderRecord item) {
            //门店名称
            helper.setText(R.id.tv_store_title, item.getMerchantName());
            //订单状态显示
            helper.setText(R.id.tv_preview_deliv_statustext, OrderStatusUtil.getOrderStatusText(item.getStatus()));
            //是否显示下单时间
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_preview_puchardate_text, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            }
            ImageLoader.loadImage(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.img_product));
            //商品名称
            helper.setText(R.id.tv_product_title, item.getProductName());
            //商品价格
            helper.setText(R.id.tv_product_price, "¥" + StringFormatter.formatDecimal(item.getProductPrice() + "") + "/" + item.getProductSkuUnit());
            helper.setText(R.id.tv_product_sku, item.getProductSkuSpec());
            //商品数量
            helper.setText(R.id.tv_product_num, "x" + StringFormatter.formatDecimal(item.getProductQuantity() + ""));
            //退货商品数量
            TextView tv_product_return = (TextView) helper.getView(R.id.tv_product_return);
            // The return quantity may be null. Its text is formatted first but shown only when the
            // value is above zero: for example, 2.0 shows "退货: x" with the formatted 2.0, while 0
            // or null hides the view.
            Double returnQuantity = item.getReturnQuantity();
            String returnQuantityText = StringFormatter.formatDecimal(returnQuantity + "");
            if (returnQuantity != null && returnQuantity > 0) {
                tv_product_return.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_product_return, "退货: x" + returnQuantityText);
            } else {
                tv_product_return.setVisibility(View.GONE);
            }
            //商品总价
            helper.setText(R.id.tv_product_total_amount, StringFormatter.formatDecimal(item.getTotalAmount() + "") + "元");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyPair pair) {
        // Only value 1 triggers a reload, which starts over from page 1.
        if (pair.getValue() == 1) {
            pageNum = 1;
            loadOrders();
        }
    }

}

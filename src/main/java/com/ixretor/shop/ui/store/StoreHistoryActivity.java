/*
 * Shows a paged history of either stock-in or stock-out orders, one list at a time, inside a
 * pull-to-refresh layout with load-more. showStockin decides which list is visible and which
 * request loadHistory sends, and the filter drawer's order type sets it. pageNum, startDate and
 * endDate are shared by the refresh listener, the filter callback and the network callbacks.
 * Refresh and filter submit reset pageNum to 1, load-more increments it, and a failed later page
 * steps it back. Page 1 replaces an adapter's rows and later pages append to them.
 */
package com.ixretor.shop.ui.store;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.StockinHistoryResponse;
import com.ixretor.shop.model.StockoutHistoryResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.xpopup.impl.StoreDrawerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StoreHistoryActivity extends BaseActivity {

    /**
     * Only one of the two lists is visible at a time; loadHistory sets the visibility before each
     * request.
     */
    @BindView(R.id.rv_stockin)
    RecyclerView rv_stockin;
    @BindView(R.id.rv_stockout)
    RecyclerView rv_stockout;

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.smart_refresh) SmartRefreshLayout smart_refresh;

    /**
     * 1-based page number sent with each request; 1 means the next successful response replaces
     * the rows instead of appending.
     */
    private int pageNum = 1;

    StockinOrderAdapter stockinAdapter;
    StockoutOrderAdapter stockoutAdapter;

    /**
     * Passed into and returned by the filter drawer; 1 selects stock-in, and any other value
     * selects stock-out.
     */
    Integer orderType=1;
    /**
     * Date range sent with every request: null until the drawer is submitted, and set to empty
     * strings by pull-to-refresh.
     */
    String startDate;
    String endDate;
    /**
     * True shows and loads the stock-in list, false the stock-out list; only the filter callback
     * changes it.
     */
    boolean showStockin=true;
    /**
     * Starting backing lists for the two adapters; the filter callback clears them and hands them
     * back, while page 1 of a load swaps in the response's own list instead.
     */
    List<StockinHistoryResponse.Data.Record>  stockinRecords=new ArrayList<>();
    List<StockoutHistoryResponse.Data.Record> stockoutRecords=new ArrayList<>();

    /**
     * Must run before anything touches stockinAdapter or stockoutAdapter, because both are created
     * here; initView attaches the stock-out click listener right after this call.
     */
    private void setupRecyclerViews() {
        // 入库列表
        rv_stockin.setLayoutManager(new LinearLayoutManager(context));
        rv_stockin.addItemDecoration(new DividerItemDecoration(context, 1, 10, getResources().getColor(R.color.bg_color)));
        stockinAdapter = new StockinOrderAdapter(stockinRecords);
        // Badge view the adapter shows while it has no rows, such as after an empty first page or
        // a filter change.
        stockinAdapter.setEmptyView(BadgeFactory.createBadgeView(context,2));
        rv_stockin.setAdapter(stockinAdapter);

        // 出库列表
        rv_stockout.setLayoutManager(new LinearLayoutManager(context));
        rv_stockout.addItemDecoration(new DividerItemDecoration(context, 1, 10, getResources().getColor(R.color.bg_color)));
        stockoutAdapter = new StockoutOrderAdapter(stockoutRecords);
        stockoutAdapter.setEmptyView(BadgeFactory.createBadgeView(context,2));
        rv_stockout.setAdapter(stockoutAdapter);
    }

    /**
     * Sends one request for the current pageNum and date range to whichever history showStockin
     * selects. The callback then updates the matching adapter and ends the refresh or load-more
     * animation.
     */
    private void loadHistory() {
        if (showStockin){
            rv_stockin.setVisibility(View.VISIBLE);
            rv_stockout.setVisibility(View.GONE);
            // Both branches handle their callbacks the same way and differ only in endpoint, model
            // types and adapter.
            ShopApi.getStockInHistory(pageNum, startDate,endDate, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("获取历史入库单 error:" + e);
                    // Undoes the increment done by onLoadMore so the same page is asked for again
                    // next time; e.g. page 3 fails, pageNum drops back to 2, and the next
                    // load-more requests 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    // Both animations are ended because the callback cannot tell whether a refresh
                    // or a load-more started the request.
                    smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMore();
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("获取历史入库单:" + response);
                    StockinHistoryResponse model = HttpUtils.parseJson(response, StockinHistoryResponse.class);
                    // Only a response accepted by UserHelper.isSuccess changes the list.
                    if (UserHelper.isSuccess(context, model)) {
                        StockinHistoryResponse.Data data=model.getData();
                        boolean more=data.getTotal()<data.getSize()?true:false;
                        List<StockinHistoryResponse.Data.Record> records = data.getRecords();
                        if (records != null && records.size() > 0) {
                            if (pageNum==1){
                                stockinAdapter.setNewData(records);
                                smart_refresh.finishRefresh();
                                // Clears a no-more-data state left by an earlier load, so
                                // load-more works again after a refresh or filter change.
                                smart_refresh.setNoMoreData(false);
                                // more compares total with page size; when it is true, the footer
                                // switches to no-more-data straight after page 1.
                                if (more){
                                    smart_refresh.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                stockinAdapter.addData(records);
                                if (more){
                                    smart_refresh.finishLoadMoreWithNoMoreData();
                                }else {
                                    smart_refresh.finishLoadMore();
                                }
                            }
                        } else {
                            // An empty or null first page empties the rows; a later page leaves
                            // the adapter's rows as they are.
                            if (pageNum==1){
                                stockinAdapter.setNewData(new ArrayList<>());
                            }
                            // Both animations are ended, and load-more is closed because an empty
                            // page means nothing follows.
                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            });
        }else {
            rv_stockin.setVisibility(View.GONE);
            rv_stockout.setVisibility(View.VISIBLE);
            // Mirror of the stock-in branch, using the stock-out endpoint, model types and
            // adapter.
            ShopApi.getStockOutHistory(pageNum, startDate,endDate, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("获取历史出库单 error:" + e);
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMore();
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("获取历史出库单:" + response);
                    StockoutHistoryResponse model = HttpUtils.parseJson(response, StockoutHistoryResponse.class);
                    if (UserHelper.isSuccess(context, model)) {
                        StockoutHistoryResponse.Data data=model.getData();
                        boolean more = data.getTotal() < data.getSize() ? true : false;
                        List<StockoutHistoryResponse.Data.Record> records = data.getRecords();
                        if (records != null && records.size() > 0) {
                            if (pageNum==1){
                                stockoutAdapter.setNewData(records);
                                smart_refresh.finishRefresh();
                                smart_refresh.setNoMoreData(false);
                                if (more){
                                    smart_refresh.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                stockoutAdapter.addData(records);
                                if (more){
                                    smart_refresh.finishLoadMoreWithNoMoreData();
                                }else {
                                    smart_refresh.finishLoadMore();
                                }
                            }
                        } else {
                            if (pageNum==1){
                                stockoutAdapter.setNewData(new ArrayList<>());
                            }
                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_history;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 with startDate and endDate still null, so no date filter
        // is applied.
        super.initData();

        loadHistory();
    }

    @Override
    protected void initView() {
        super.initView();

        setupRecyclerViews();

        // Only stock-out rows open a detail screen; the record id goes over as a string together
        // with a true flag.
        stockoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockoutHistoryResponse.Data.Record record =
                        (StockoutHistoryResponse.Data.Record) adapter.getItem(position);
                StockoutDetailActivity.start(context, record.getId() + "", true);
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        // Opens the filter drawer prefilled with the current dates and order type.
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(context);
                dialog.setStoreDrawer(startDate, endDate, orderType, new StoreDrawerPopupView.StoreDrawerSubmitListener() {
                    @Override
                    public void onSubmit(String startDate, String endDate, Integer orderType) {
                        // The listener parameters shadow the fields, hence the qualified
                        // assignments.
                        StoreHistoryActivity.this.startDate=startDate;
                        StoreHistoryActivity.this.endDate=endDate;
                        StoreHistoryActivity.this.orderType=orderType;
                        pageNum=1;
                        // Clearing both lists and setting them back empties both views at once,
                        // before the new page 1 arrives.
                        stockinRecords.clear();
                        stockoutRecords.clear();
                        // orderType is an Integer, so this comparison unboxes it.
                        if (orderType==1){
                            showStockin=true;
                        }else {
                            showStockin=false;
                        }
                        // Setting the cleared lists also drops the response lists that earlier
                        // loads installed in the adapters.
                        stockinAdapter.setNewData(stockinRecords);
                        stockoutAdapter.setNewData(stockoutRecords);

                        loadHistory();
                    }
                });
                dialog.show();
            }
        });

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                pageNum = 1;
                // Refresh drops the date filter but keeps orderType and showStockin, so it reloads
                // the same list unfiltered.
                endDate = "";
                startDate = "";
                loadHistory();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                pageNum++;
                // Loads the incremented page; onError in loadHistory steps pageNum back if this
                // page fails.
                loadHistory();
            }
        });
    }

    /**
     * 历史出库订单
     */
    public class StockoutOrderAdapter extends BaseQuickAdapter<StockoutHistoryResponse.Data.Record, BaseViewHolder> {

        public StockoutOrderAdapter(List<StockoutHistoryResponse.Data.Record> data) {
            super(R.layout.item_stockout, data);
        }

        /**
         * Fills the row header, then rebuilds the nested horizontal strip of product images from
         * the record's items.
         */
        @Override
        protected void convert(BaseViewHolder helper, StockoutHistoryResponse.Data.Record item) {
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_time, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            }
            helper.setText(R.id.tv_no, "订单编号: " + item.getOrderSn());

            // Every bind gives the nested list a new layout manager and adapter, so recycled rows
            // do not keep the previous record's items.
            RecyclerView rv = helper.getView(R.id.rv_goods);
            rv.setLayoutManager(new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<StockoutHistoryResponse.Data.Record.Item> data = item.getSmsStockoutItems();
            rv.setAdapter(new StockoutItemAdapter(data));

            // Passes touches on the inner strip to the row's itemView, so that tapping over the
            // images reaches the row and its click listener.
            rv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });

            // Category count shown as a sentence, e.g. 3 becomes "共3类".
            helper.setText(R.id.tv_good_number, "共"+item.getCategoryNum()+"类");
            helper.setText(R.id.tv_merchantName,item.getHotelname());

        }
    }

    /**
     * Inner adapter for the strip; each item binds only its picture.
     */
    public class StockoutItemAdapter extends BaseQuickAdapter<StockoutHistoryResponse.Data.Record.Item, BaseViewHolder> {

        public StockoutItemAdapter(List<StockoutHistoryResponse.Data.Record.Item> data) {
            super(R.layout.layout_item_stockout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockoutHistoryResponse.Data.Record.Item item) {
            ImageView img = helper.getView(R.id.img_product);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img);
        }
    }
    /**
     * 历史入库订单
     */
    public class StockinOrderAdapter extends BaseQuickAdapter<StockinHistoryResponse.Data.Record, BaseViewHolder> {

        public StockinOrderAdapter(List<StockinHistoryResponse.Data.Record> data) {
            super(R.layout.item_stockin, data);
        }

        /**
         * Binds one stock-in record: order number, raw create time, status text, merchant, and the
         * details of its first item.
         */
        @Override
        protected void convert(BaseViewHolder helper, StockinHistoryResponse.Data.Record item) {

            helper.setText(R.id.tv_no,item.getOrderSn());

            helper.setText(R.id.tv_time,item.getCreateTime());
            // A status of 1 gets the stocked-in label; every other value gets the same generic
            // label.
            if (1==item.getStatus()){
                helper.setText(R.id.tv_status, "已入库");
            }else {
                helper.setText(R.id.tv_status, "其他");
            }
            helper.setText(R.id.tv_merchantName,item.getMerchantName());

            // Only the first item of the order is shown; the row has no inner list.
            StockinHistoryResponse.Data.Record.Item categoryPrice = item.getSmsStockinItems().get(0);
            ImageView img = helper.getView(R.id.img_goods);
            ImageLoader.loadImage(mContext, categoryPrice.getPicUrl(), img);
            helper.setText(R.id.tv_name, categoryPrice.getProductName());
            // Builds the price line from the yuan sign, the formatted price, a slash and the unit;
            // e.g. a unit of "kg" ends the text with "/kg".
            helper.setText(R.id.tv_price, "¥" + StringFormatter.formatDecimal(categoryPrice.getProductPrice()+"")+"/"+ categoryPrice.getProductSkuUnit());
            helper.setText(R.id.tv_num, "x" + StringFormatter.formatDecimal(categoryPrice.getProductQuantity()+""));
        }
    }
}

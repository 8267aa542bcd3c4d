/*
 * Shows a paged, pull-to-refresh list of collect orders from ShopApi.getCollectOrderAppPage,
 * optionally limited to a start and end time picked in a dialog. The dialog, pull-to-refresh and
 * load-more handlers share the page, startTime and endTime fields. Each handler updates them, then
 * calls loadReturnHistoryData, which sends them with the request. The reply callback either
 * replaces the rows (page 1) or appends to them, and stops the refresh and load-more indicators in
 * every branch. adapter is created in initRecycler and used by that callback, so initRecycler must
 * run before a reply is handled.
 */
package com.ixretor.shop.ui.collect;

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
import com.ixretor.shop.model.CollectListResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.xpopup.impl.CustomDrawerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectReturnHistoryActivity extends BaseActivity {

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    CollectReturnHistoryAdapter adapter;
    /**
     * 1-based page number of the request. Load-more raises it before fetching, and a failed
     * request above page 1 lowers it again.
     */
    private int page = 1;
    /**
     * Range sent with each request. Both fields start null, the dialog sets them, and a
     * pull-to-refresh turns them into empty strings.
     */
    String startTime;
    String endTime;
    /**
     * List the adapter is built with; it is emptied and set on the adapter again whenever a new
     * range is confirmed.
     */
    List<CollectListResponse.CollectPage.CollectOrder> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_return_history_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        loadReturnHistoryData();
    }

    /**
     * Creates the vertical list with dividers of height 10 in the background color and an
     * empty-state view. The load callback writes to the adapter made here, so this must run before
     * the first reply.
     */
    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        int mDividerHeight = 10;
        mRecy.addItemDecoration(new DividerItemDecoration(mActivity, 1, mDividerHeight,getResources().getColor(R.color.bg_color)));
        adapter = new CollectReturnHistoryAdapter(records);
        adapter.setEmptyView(BadgeFactory.createBadgeView(mActivity, 2));
        mRecy.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
        initRecycler();
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mActivity);
                // The dialog receives the current range. Confirming stores the new range, empties
                // the list and fetches page 1 again.
                dialog.setTimeRange(startTime, endTime, new CustomDrawerPopupView.CustomDrawerListener() {
                    @Override
                    public void onConfirm(String start, String end) {
                        startTime = start;
                        endTime = end;
                        page = 1;
                        // Rows from the previous range are removed before the request so they are
                        // not shown while the new range loads.
                        records.clear();
                        adapter.setNewData(records);
                        loadReturnHistoryData();
                    }
                });
                dialog.show();

            }
        });

        //下拉刷新
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raise the page before the request so the next page is fetched; onError steps it
                // back if the call fails.
                page++;
                loadReturnHistoryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and sends empty start and end times, not the last
                // chosen range.
                page = 1;
                endTime = "";
                startTime = "";
                loadReturnHistoryData();
            }
        });

    }

    /**
     * Fetches the current page for the current range and updates the adapter and the refresh
     * layout from the reply. It reads page, startTime and endTime at call time, so callers set
     * them first.
     */
    private void loadReturnHistoryData() {
        ShopApi.getCollectOrderAppPage(page, startTime, endTime, new ApiCallback() {
            @Override
            public void onError(Exception e, int statusCode) {
                Logger.d("获取历史揽件单 error:" + e);
                // Only a load-more above page 1 is stepped back: for example, a failed page 4 sets
                // page to 3, so the next load-more asks for 4 again. Both indicators are closed
                // because the call may have come from either a refresh or a load-more.
                if (CollectReturnHistoryActivity.this.page > 1) {
                    CollectReturnHistoryActivity.this.page--;
                }
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }

            @Override
            public void onSuccess(String response, int statusCode) {
                Logger.d("获取历史揽件单:" + response);
                CollectListResponse result = HttpUtils.parseJson(response, CollectListResponse.class);
                if (UserHelper.isSuccess(mActivity, result)) {
                    // This local page hides the int field, so the field is named
                    // CollectReturnHistoryActivity.this.page further down.
                    CollectListResponse.CollectPage page = result.getData();
                    boolean hasMoreData = false;
                    // hasMoreData is true when total is below size. For example, total 3 with size
                    // 10 marks the footer as no more data, while total 30 with size 10 keeps
                    // load-more available.
                    if (page.getTotal() < page.getSize()) {
                        hasMoreData = true;
                    }
                    List<CollectListResponse.CollectPage.CollectOrder> arr = page.getRecords();
                    if (arr != null && arr.size() > 0) {
                        // On page 1 the rows are replaced. setNoMoreData(false) clears a no-more
                        // footer from an earlier list, and hasMoreData may then set it again.
                        if (CollectReturnHistoryActivity.this.page == 1) {
                            adapter.setNewData(arr);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (hasMoreData) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Pages after the first are appended to the rows already shown; only
                            // the load-more indicator is closed here.
                            adapter.addData(arr);
                            if (hasMoreData) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // A null or empty record list adds no rows. On page 1 the shown rows are
                        // cleared, and on later pages they stay.
                        if (CollectReturnHistoryActivity.this.page == 1) {
                            adapter.setNewData(new ArrayList<CollectListResponse.CollectPage.CollectOrder>());
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Binds each collect order to item_collect_layout. The row uses the order's first item for
     * product details and the order itself for number, times, status and merchant.
     */
    public class CollectReturnHistoryAdapter extends BaseQuickAdapter<CollectListResponse.CollectPage.CollectOrder, BaseViewHolder> {

        public CollectReturnHistoryAdapter(List<CollectListResponse.CollectPage.CollectOrder> data) {
            super(R.layout.item_collect_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectListResponse.CollectPage.CollectOrder item) {
            // Reads only the first order item, so each order needs at least one item in its list.
            CollectListResponse.CollectPage.CollectOrder.CollectOrderItem orderItem = item.getOmsCollectorOrderItems().get(0);
            ImageView img_cover = helper.getView(R.id.img_cover);
            ImageLoader.loadImage(mContext, orderItem.getPicUrl(), img_cover);

            helper.setText(R.id.text_goods_name, orderItem.getProductName());
            // Price and quantity are turned into strings with + "" and formatted by
            // StringFormatter.formatDecimal; the price text ends with a slash and the sku unit.
            helper.setText(R.id.text_price, "¥" + StringFormatter.formatDecimal(orderItem.getProductPrice() + "") + "/" + orderItem.getProductSkuUnit());
            helper.setText(R.id.text_num, "x" + StringFormatter.formatDecimal(orderItem.getProductQuantity() + ""));
            helper.setText(R.id.text_order_code, item.getOrderSn());
            helper.setText(R.id.text_order_time, OrderStatusUtil.formatDateTime(item.getCreateTime()));

            TextView tv_end_time_label = helper.getView(R.id.tv_end_time_label);
            TextView tv_end_time = helper.getView(R.id.tv_end_time);
            String returnTime = item.getReturnTime();
            // The return time and its label are visible only when a return time exists. They are
            // hidden otherwise, so reused rows do not show a stale time.
            if (!StringUtils.isEmpty(returnTime)) {
                tv_end_time_label.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_end_time, OrderStatusUtil.formatDateTime(returnTime));
            }else {
                tv_end_time_label.setVisibility(View.GONE);
                tv_end_time.setVisibility(View.GONE);
            }
            int status = item.getStatus();
            // Status 2 and status -2 get their own labels; any other value falls back to a third
            // label.
            if (2 == status) {
                helper.setText(R.id.tv_status, "配送完成");
            } else if (-2 == status) {
                helper.setText(R.id.tv_status, "退货完成");
            } else {
                helper.setText(R.id.tv_status, "其他");
            }


            helper.setText(R.id.text_shop, item.getMerchantName());
            TextView text_return_num = helper.getView(R.id.text_return_num);
            // returnNum can be null. The formatted string is built first, but the return line is
            // shown only when the quantity is non-null and above 0; for example, 0 hides it.
            Double returnNum = orderItem.getReturnQuantity();
            String return_num = StringFormatter.formatDecimal(returnNum + "");
            if (returnNum != null && returnNum > 0) {
                text_return_num.setVisibility(View.VISIBLE);
                helper.setText(R.id.text_return_num, "退货: x" + return_num);
            } else {
                text_return_num.setVisibility(View.GONE);
            }

        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of return waybills requested with status -3, and opens the
 * detail screen for a tapped row. initData fetches the first page. The refresh listener resets
 * pageNum to 1, and load-more increments it, before either one calls loadHistory. That method's
 * callback replaces the adapter data on page 1 or appends to it on later pages, then settles the
 * refresh header and the load-more footer. pageNum is the cursor shared by these paths and is
 * rolled back when a later page fails. Each row nests a horizontal strip of product pictures.
 */
package com.ixretor.shop.ui.driver;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.ixretor.shop.model.WaybillReturnHistoryResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单退货历史
 */
public class WaybillReturnHistoryActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * A 1-based page cursor sent with each request; a failed load-more undoes its increment, so a
     * failed page 3 leaves it at 2.
     */
    private int pageNum = 1;

    /**
     * The initial, empty data list that initRecycler hands to the adapter.
     */
    List<WaybillReturnHistoryResponse.PageData.Waybill> records = new ArrayList<>();
    RecordAdapter adapter;

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.eb)));
        adapter = new RecordAdapter(records);
        // The adapter shows this badge view, built with type 2, in place of rows whenever its list
        // is empty.
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 2));
        mRecy.setAdapter(adapter);
    }

    private void loadHistory() {
        // Requests page pageNum with status -3, the same status that a row tap passes on to the
        // detail screen.
        ShopApi.getWaybillReturnPage("" + pageNum, "-3", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取运单退货历史 error:" + e);
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again; the cursor never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both indicators are finished as failed because this one callback serves both
                // refresh and load-more requests.
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取运单退货历史:" + response);
                WaybillReturnHistoryResponse data = HttpUtils.parseJson(response, WaybillReturnHistoryResponse.class);
                if (UserHelper.isSuccess(mContext, data)) {
                    WaybillReturnHistoryResponse.PageData pageData = data.getData();
                    // True when the reported total is smaller than the page size, e.g. total 4
                    // with size 10; in that case the footer below is set to no-more-data.
                    boolean hasNext = pageData.getTotal() < pageData.getSize();
                    List<WaybillReturnHistoryResponse.PageData.Waybill> records = pageData.getRecords();
                    if (records != null && records.size() > 0) {
                        // Page 1 comes from the initial load or a pull-to-refresh, so it replaces
                        // the rows and clears any earlier no-more-data state before possibly
                        // setting it again.
                        if (pageNum == 1) {
                            adapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (hasNext) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages are appended after the rows already shown.
                            adapter.addData(records);
                            if (hasNext) {
                                smart_refresh.finishLoadMoreWithNoMoreData();

                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty or null page clears the adapter data on page 1 and leaves it
                        // unchanged on later pages.
                        if (pageNum == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        // Finishing both indicators covers whichever of refresh or load-more
                        // started this request.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A response the UserHelper check rejects is handled like a network error: the
                    // page cursor rolls back and both indicators finish as failed.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    smart_refresh.finishRefresh(false);
                    smart_refresh.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadHistory();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecycler();
        // The click listener is attached only after initRecycler, because the adapter field stays
        // null until then.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                WaybillReturnHistoryResponse.PageData.Waybill item = (WaybillReturnHistoryResponse.PageData.Waybill) baseQuickAdapter.getItem(i);
                // Opens the detail screen with the row's id as a string and status -3, which that
                // screen uses to pick its title and hide row menus.
                WaybillReturnHistoryDetailActivity.start(mContext, "" + item.getId(), -3);
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so the success path replaces the data
                // instead of appending to it.
                pageNum = 1;
                loadHistory();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadHistory();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_waybill_return_history;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Binds one return waybill per row: creation time, order number, a strip of product pictures,
     * an optional note, the category count and the hotel name.
     */
    public class RecordAdapter extends BaseQuickAdapter<WaybillReturnHistoryResponse.PageData.Waybill, BaseViewHolder> {

        public RecordAdapter(List<WaybillReturnHistoryResponse.PageData.Waybill> data) {
            super(R.layout.item_sales_wb, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillReturnHistoryResponse.PageData.Waybill item) {
            // The selection text of this row layout is always blanked on this screen.
            helper.setText(R.id.tv_can_select, "");
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_create_time, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            }
            helper.setText(R.id.tv_order_id, "订单编号: " + item.getOrderSn());

            RecyclerView recy = (RecyclerView) helper.getView(R.id.recy);
            // A new layout manager and a new ProductImageAdapter are created every time a row is
            // bound.
            recy.setLayoutManager(new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem> omsWaybillOrderItems = item.getOmsWaybillOrderItems();

            ProductImageAdapter productImageAdapter = new ProductImageAdapter(omsWaybillOrderItems);
            recy.setAdapter(productImageAdapter);

            // 内层列表的触摸事件交给条目本身处理
            recy.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When the row consumes the event, this returns true, which keeps the inner
                    // list from handling the event itself.
                    return helper.itemView.onTouchEvent(event);
                }
            });

            LinearLayout ll_note_ = (LinearLayout) helper.getView(R.id.ll_note_);

            String note = item.getNote();
            // An empty note hides the whole note block; otherwise the block is shown and filled,
            // so every bind sets the visibility explicitly.
            if (StringUtils.isEmpty(note)) {
                ll_note_.setVisibility(View.GONE);
            } else {
                ll_note_.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_note, note);
            }

            helper.setText(R.id.tv_types_num, "共" + item.getCategoryNum() + "类");
            helper.setText(R.id.tv_hotelname, item.getUserHotelname());
        }
    }

    /**
     * Binds each order item of a waybill to one picture loaded from its picUrl.
     */
    public class ProductImageAdapter extends BaseQuickAdapter<WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem, BaseViewHolder> {

        public ProductImageAdapter(List<WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem> data) {
            super(R.layout.item_eq_price_header, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem item) {
            ImageView img_goods = (ImageView) helper.getView(R.id.img_goods);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img_goods);
        }

    }
}

/*
 * Lists a driver's past waybills page by page, one row per waybill with status, time, order
 * number, note, hotel, category count and a horizontal strip of product pictures, and opens the
 * detail screen when a row is tapped. The query state lives in page, status, hotelName and phone,
 * which loadHistory sends with each request. The filter dialog sets all three filters and reloads
 * from page 1; pull-to-refresh also reloads from page 1 but clears hotel name and phone while
 * keeping status; load-more asks for the next page. The success callback replaces rows for page 1
 * and appends them for later pages.
 */
package com.ixretor.shop.ui.driver;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixretor.shop.model.WaybillReturnHistoryResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.xpopup.impl.WaybillDrawerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单流程-历史运单
 */
public class WaybillHistoryActivity extends BaseActivity {
    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    WaybillAdapter adapter;
    /**
     * Starts as the adapter's list; the filter dialog clears it and hands it back to the adapter
     * to empty the screen before reloading.
     */
    List<WaybillReturnHistoryResponse.PageData.Waybill> records = new ArrayList<>();

    private int page = 1;
    /**
     * Filter state sent with each request; status starts at 0, and hotelName and phone stay null
     * until the filter dialog or a refresh sets them.
     */
    Integer status = 0;
    String hotelName;
    String phone;

    @Override
    protected int getLayoutId() {
        return 2131427457;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private void initList() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10,
                getResources().getColor(2131034337)));
        adapter = new WaybillAdapter(records);
        // The badge view is shown while the adapter has no rows, e.g. after a first page with no
        // records.
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 2));
        mRecy.setAdapter(adapter);
    }

    /**
     * Binds each order item of a waybill to one picture cell in the row's horizontal strip; only
     * the picture is shown.
     */
    public class OrderItemAdapter extends BaseQuickAdapter<WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem, BaseViewHolder> {
        public OrderItemAdapter(List<WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem> list) {
            super(2131427635, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem item) {
            ImageView pic = (ImageView) helper.getView(R.id.qiv);
            ImageLoader.loadImage(mContext, item.getPicUrl(), pic);
        }
    }

    public class WaybillAdapter extends BaseQuickAdapter<WaybillReturnHistoryResponse.PageData.Waybill, BaseViewHolder> {

        public WaybillAdapter(List<WaybillReturnHistoryResponse.PageData.Waybill> list) {
            super(2131427746, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillReturnHistoryResponse.PageData.Waybill item) {
            helper.setText(R.id.tv_return_status, OrderStatusUtil.getRefundStatusText(item.getStatus()));
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_order_time, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            }
            helper.setText(R.id.tv_order_sn, "订单编号: " + item.getOrderSn());

            RecyclerView rka_list = (RecyclerView) helper.getView(R.id.rka_list);
            // A new layout manager and inner adapter are made on each bind because a recycled row
            // may now hold a waybill with other items.
            rka_list.setLayoutManager(new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<WaybillReturnHistoryResponse.PageData.Waybill.WaybillOrderItem> list = item.getOmsWaybillOrderItems();
            rka_list.setAdapter(new OrderItemAdapter(list));

            // Touches on the inner picture list are passed to the row's own view, so the row
            // reacts as it would to a touch on itself.
            rka_list.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });

            LinearLayout ly_note = (LinearLayout) helper.getView(R.id.ly_note);
            String notes = item.getNote();
            // Visibility is set in both branches because a recycled row may still show the note
            // block of the waybill it held before.
            if (StringUtils.isEmpty(notes)) {
                ly_note.setVisibility(View.GONE);
            } else {
                ly_note.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_mark, notes);
            }

            // For example a category count of 3 shows as 共3类.
            helper.setText(R.id.rk_all_cate_count, "共" + item.getCategoryNum() + "类");
            helper.setText(R.id.tv_hotelname, item.getUserHotelname());
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The first load uses the starting filters: status 0, with hotel name and phone null.
        loadHistory();
    }

    private void loadHistory() {
        // page goes as a number and status as text, e.g. status 0 is sent as "0".
        ShopApi.getWaybillOkPage(page, status + "", hotelName, phone, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取历史运单 error:" + e);
                // A failed load-more lowers page again, e.g. 3 back to 2, so the next attempt asks
                // for the same page; a failed first page only ends the refresh as failed.
                if (page > 1) {
                    page--;
                    smart_refresh.finishLoadMore(false);
                } else {
                    smart_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取历史运单:" + response);
                WaybillReturnHistoryResponse history = HttpUtils.parseJson(response, WaybillReturnHistoryResponse.class);
                if (UserHelper.isSuccess(mContext, history)) {
                    WaybillReturnHistoryResponse.PageData data = history.getData();
                    boolean hasMore = (data.getTotal() < data.getSize() ? true : false);
                    List<WaybillReturnHistoryResponse.PageData.Waybill> list = data.getRecords();
                    // For a null or empty record list, the first page empties the adapter; on a
                    // later page the rows already shown stay.
                    if (list != null && list.size() > 0) {
                        if (page == 1) {
                            adapter.setNewData(list);
                            smart_refresh.finishRefresh();
                            // Re-opens load-more after a refresh, since an earlier last page may
                            // have left the footer in its no-more-data state.
                            smart_refresh.setNoMoreData(false);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages are appended after the rows already shown.
                            adapter.addData(list);

                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        if (page == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        // A missing or empty page ends both refresh and load-more with the footer
                        // set to no more data, until a page 1 response with records re-opens it.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        initList();

        // Opens the history detail for the tapped waybill, passing its id as text together with
        // the fixed value 2.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillReturnHistoryResponse.PageData.Waybill item =
                        (WaybillReturnHistoryResponse.PageData.Waybill) adapter.getItem(position);
                WaybillHistoryDetailActivity.launch(mContext, item.getId() + "", 2);
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        // The filter dialog starts from the current filters; on submit it stores the new ones,
        // returns to page 1 and empties the shown rows before requesting, so rows from the old
        // filter are gone while the new page loads.
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setWaybillFilter(hotelName, phone, status, new WaybillDrawerPopupView.WaybillDrawerSubmitListener() {
                    @Override
                    public void onSubmit(String _hotelname, String _phone, Integer _status) {
                        hotelName = _hotelname;
                        phone = _phone;
                        status = _status;

                        page = 1;
                        records.clear();
                        adapter.setNewData(records);
                        loadHistory();
                    }
                });
                dialog.show();
            }
        });

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears hotel name and phone to empty strings but keeps status, so a
                // chosen status survives a pull-to-refresh.
                page = 1;
                phone = "";
                hotelName = "";
                loadHistory();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request and lowered again by onError if the request fails.
                page++;
                loadHistory();
            }
        });
    }
}

/*
 * Shows one tab of a customer's order list, fetched page by page from ShopApi.getServiceOrderPage
 * using the fragment's status position, the hosting OmsorderActivity's search keyword and the
 * current pageNum. initView builds the row adapter and wires pull-to-refresh (back to page 1) and
 * load-more (next page) to loadOrders. The loadOrders callback either replaces or appends rows and
 * then closes the refresh header or footer. The activity starts searches through searchData, which
 * records the selected tab's position so only the matching fragment hides the activity's loading
 * indicator. Instances must come from newInstance, because onCreate reads the position argument.
 */
package com.ixretor.shop.ui.customer;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.OrderListModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OmsOrderFragment extends BaseFragment {

    /**
     * Page requested by the next loadOrders call. It is set to 1 on refresh, raised by load-more
     * and lowered again when a later page fails, so a failed page 3 drops back to 2 and the next
     * load-more asks for 3 again.
     */
    public int pageNum = 1;
    /**
     * Status value sent to the server, read from the arguments in onCreate; the activity creates
     * fragments with 0 and 90.
     */
    public int position;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    BaseQuickAdapter orderAdapter;
    List<OrderListModel.PageData.OrderRecord> orders = new ArrayList<>();

    /**
     * Position of the tab the activity had selected at the last search. It starts at 0, so on the
     * first load only the fragment with position 0 hides the loading indicator.
     */
    int tabIndex = 0;

    /**
     * Stores position in the arguments bundle so onCreate can read it, including after the
     * fragment is recreated.
     */
    public static OmsOrderFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        OmsOrderFragment omsOrderFragment = new OmsOrderFragment();
        omsOrderFragment.setArguments(bundle);
        return omsOrderFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_omsorder;
    }

    @Override
    public void initView(View contentView) {

        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.addItemDecoration(new DividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.line_bg)));

        // Each row binds one order record; the adapter starts on the orders list, and later
        // setNewData or addData calls change the rows it shows.
        orderAdapter = new BaseQuickAdapter<OrderListModel.PageData.OrderRecord, BaseViewHolder>(R.layout.item_omsorder_pay, orders) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListModel.PageData.OrderRecord item) {
                // Text derived from the numeric status; below it is written into tv_me while
                // order_status stays hidden.
                String deliveryStatusText = OrderStatusUtil.getDeliveryStatusText(item.getStatus());

                TextView tv1 = helper.getView(R.id.tv_me);
                TextView tv2 = helper.getView(R.id.order_status);

                if (30 == item.getStatus()) {
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setText(deliveryStatusText);
                } else {
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setText(deliveryStatusText);
                }

                // Creation time is formatted and set only when present; an empty value leaves the
                // recycled view's previous text in place.
                if (!StringUtils.isEmpty(item.getCreateTime())) {
                    helper.setText(R.id.tv_ordertime, "" + OrderStatusUtil.formatDateTime(item.getCreateTime()));
                }
                helper.setText(R.id.tv_orderno, "" + item.getOrderSn());
                // Each bind builds a new horizontal CenterLayoutManager and GoodsImageAdapter over
                // this order's items, so the thumbnails match the order the recycled row now
                // shows.
                RecyclerView rv1 = helper.getView(R.id.rv_good_list);
                rv1.setLayoutManager(new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                List<OrderListModel.PageData.OrderRecord.OrderItem> omsOrderItemList = item.getOmsOrderItemList();
                GoodsImageAdapter goodsImageAdapter = new GoodsImageAdapter(omsOrderItemList);
                rv1.setAdapter(goodsImageAdapter);

                // Forward touches on the image list to the item view
                rv1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Returning the item view's result means the thumbnail list reports a
                        // touch as handled only when the row itself handles it.
                        return helper.itemView.onTouchEvent(motionEvent);
                    }
                });


                LinearLayout llComment = helper.getView(R.id.ll_comment);
                String note = item.getNote();
                // The note row is hidden for an empty note, so a recycled row does not keep
                // showing another order's note.
                if (StringUtils.isEmpty(note)) {
                    llComment.setVisibility(View.GONE);
                } else {
                    llComment.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_comments, note);
                }

                helper.setText(R.id.tv_num, "共" + item.getCategoryNum() + "类");
                // The total amount is turned into a string before formatDecimal and then suffixed
                // with the yuan sign.
                helper.setText(R.id.tv_money, StringFormatter.formatDecimal(item.getTotalAmount() + "") + "元");
                CheckBox checkBox = helper.getView(R.id.checkbox);
                // The checkbox in the shared row layout is hidden in this list.
                checkBox.setVisibility(View.GONE);
            }
        };
        rvGoods.setAdapter(orderAdapter);
        // The empty view appears whenever the adapter holds no rows, for example after the first
        // page comes back empty.
        orderAdapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 2));
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and that response replaces the rows.
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page, and that response is appended; if the load
                // fails, pageNum is rolled back.
                pageNum++;
                loadOrders();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for instances built through newInstance.
        position = getArguments().getInt("position");
    }

    /**
     * Requires the host to be OmsorderActivity, for the cast and its searchKeyword field; the
     * keyword is null until the search box is first edited.
     */
    public void loadOrders() {
        OmsorderActivity activity = (OmsorderActivity) getActivity();
        ShopApi.getServiceOrderPage(position, activity.searchKeyword, pageNum, new ApiCallback2() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取父订单list error:" + e);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // Undoes the increment from onLoadMore so the same page is requested again; page 1
                // is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Only the fragment matching the selected tab hides the shared loading indicator,
                // so the indicator stays up until that tab's reply arrives.
                if (tabIndex == position) {
                    hideLoading();
                }

            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("omsorder:" + response);
                OrderListModel page = HttpUtils.parseJson(response, OrderListModel.class);
                if (UserHelper.isSuccess(mContext, page)) {
                    OrderListModel.PageData data = page.getData();
                    // hasNext is true when total is below size, for example total 4 and size 10;
                    // in that case the footer is switched to no more data.
                    boolean hasNext = data.getTotal() < data.getSize();
                    List<OrderListModel.PageData.OrderRecord> records = data.getRecords();
                    if (records != null && records.size() > 0) {
                        if (pageNum == 1) {
                            // Page 1 replaces the rows, ends the refresh and re-enables loading
                            // more, before hasNext may switch it off again.
                            orderAdapter.setNewData(records);
                            smartRefresh.finishRefresh();
                            smartRefresh.setNoMoreData(false);
                            if (hasNext) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            // Later pages are appended, and the footer closes either normally or
                            // with no more data.
                            orderAdapter.addData(records);
                            if (hasNext) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty first page clears the rows in place so that the empty view
                        // shows.
                        if (pageNum == 1) {
                            orderAdapter.getData().clear();
                            orderAdapter.notifyDataSetChanged();
                            smartRefresh.finishRefresh();
                            smartRefresh.setNoMoreData(false);
                            if (hasNext) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An empty later page means the end was reached, so the footer
                            // switches to no more data.
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                } else {
                    // When UserHelper.isSuccess rejects the response, both indicators stop and
                    // pageNum is rolled back, the same as on an error.
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Runs after every success branch, including the rejected one.
                if (tabIndex == position) {
                    hideLoading();
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        loadOrders();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * The activity calls this on both fragments with the selected tab's position, after resetting
     * pageNum to 1; it reloads using the current keyword.
     */
    public void searchData(int tabIndex) {
        this.tabIndex = tabIndex;
        Log.e("TAG", "searchData: ");
        loadOrders();
    }

    /**
     * Thumbnail adapter for one order's items; each row loads the item's picture URL into its
     * image view through ImageLoader.
     */
    public class GoodsImageAdapter extends BaseQuickAdapter<OrderListModel.PageData.OrderRecord.OrderItem, BaseViewHolder> {
        public GoodsImageAdapter(List<OrderListModel.PageData.OrderRecord.OrderItem> orderItemList) {
            super(R.layout.item_image, orderItemList);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.PageData.OrderRecord.OrderItem item) {
            ImageView img = helper.getView(R.id.img);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img);
        }
    }
}

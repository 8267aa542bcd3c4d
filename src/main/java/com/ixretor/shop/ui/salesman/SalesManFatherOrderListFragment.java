/*
 * Shows a paged list of parent orders for one salesman tab; the tab position passed through
 * newInstance picks the page size and, for position 3, a multi-select mode with a running total.
 * Each load first reads a payment-display dictionary value into payShow and then requests one page
 * of orders. Page 1 replaces the rows and later pages append to them. Pull-to-refresh, load-more
 * and a NotifyPair event with value 1 all go through loadOrders, and a failed load rolls back the
 * page counter through onLoadFailed. OrderAdapter binds each order row and opens the payment
 * screen from its pay button, while ImageAdapter fills each row's horizontal strip of item
 * pictures.
 */
package com.ixretor.shop.ui.salesman;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.OrderListModel;
import com.ixretor.shop.model.RelishModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPair;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.user.PayListActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated view fields are assigned by SalesManFatherOrderListFragment_ViewBinding and set
 * back to null by its unbind, so they are only usable between those two calls.
 */
public class SalesManFatherOrderListFragment extends BaseFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.ll_totalamount)
    LinearLayout ll_totalamount;
    @BindView(R.id.cb_item_select_all)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;
    @BindView(R.id.tv_pay_totalamount)
    TextView tv_pay_totalamount;
    /**
     * 1-based page number of the next request; onLoadMore increments it before loading and
     * onLoadFailed steps it back.
     */
    private int page = 1;
    /**
     * List handed to OrderAdapter in initView; initData clears it before the first load.
     */
    List<OrderListModel.PageData.OrderRecord> orders = new ArrayList<>();
    /**
     * Tab position read from the arguments in onCreate; it selects pageSize in loadOrders, and
     * only the value 3 shows the totals bar and the row checkboxes.
     */
    int status = 0;
    /**
     * onCreate reads both keys back from the arguments, so instances are expected to come from
     * this method.
     */
    public static SalesManFatherOrderListFragment newInstance(int position,String payshow) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("payshow", payshow);
        SalesManFatherOrderListFragment fragment = new SalesManFatherOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salesman_father_order;
    }

    /**
     * Created in initView; the loadOrders callbacks and the select-all box use it, so they rely on
     * initView having run first.
     */
    SalesManFatherOrderListFragment.OrderAdapter adapter;
    /**
     * Payment display code; it starts from the "payshow" argument and is overwritten by the first
     * dictionary entry on each successful dictionary load. OrderAdapter compares it with "0" when
     * binding, and the pay button reads it at click time.
     */
    String payShow;

    /**
     * Walks every loaded row and sums getTotalAmount over the checked ones; for example, checked
     * rows of 12.5 and 30 give "已选2" and a total formatted from "42.5". With no rows it shows a
     * count of 0 and a zero total.
     */
    private void updateSummary() {
        List<OrderListModel.PageData.OrderRecord> all = adapter.getData();
        int selectedCount = 0;
        Double totalAmount = new Double(0);
        if (all != null && all.size() > 0) {
            for (OrderListModel.PageData.OrderRecord photoModule : all) {
                if (photoModule.isChecked()) {
                    selectedCount++;
                    totalAmount += photoModule.getTotalAmount();
                }
            }
        }
        tv_selecded.setText("已选" + selectedCount);
        String deal_goodsnum = StringFormatter.formatDecimal(totalAmount + "");
        tv_pay_totalamount.setText("合计:" + deal_goodsnum + "元");
    }

    @Override
    public void initData() {
        // Resets to page 1 so the first request replaces the rows rather than appending to them.
        page = 1;
        if (orders != null) {
            orders.clear();
        }
        loadOrders();
        Log.e("SalesManFatherOrderListFragment", "initData: " + payShow);

    }

    @Override
    public void initView(View view) {
        if (status == 3) {
            ll_totalamount.setVisibility(View.VISIBLE);
        } else {
            ll_totalamount.setVisibility(View.GONE);
        }
        cbItemSelectAll.setChecked(false);
        // Sets every loaded row's checked flag to the box's state and redraws the list; the
        // summary is recomputed even when there are no rows.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<OrderListModel.PageData.OrderRecord> all = adapter.getData();
                if (all != null && all.size() > 0) {
                    for (OrderListModel.PageData.OrderRecord photoModule : all) {
                        photoModule.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                updateSummary();
            }
        });
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context,
                1, 10, getResources().getColor(R.color.global)));
        adapter = new SalesManFatherOrderListFragment.OrderAdapter(orders);
        // Shown by the adapter whenever it has no rows, for instance after page 1 returns nothing.
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));
        mRecy.setAdapter(adapter);
        // A row tap opens the child order list for that parent order, passing its id as a string
        // together with the whole record.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListModel.PageData.OrderRecord innerModel = (OrderListModel.PageData.OrderRecord) adapter.getItem(position);
                SalesManChildOrderListActivity.start(context, innerModel.getId() + "",innerModel);
            }

        });
        // Refresh restarts at page 1; load-more advances the counter first, and onLoadFailed
        // undoes that advance if the request fails.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadOrders();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadOrders();

            }
        });
    }

    /**
     * Runs on the main thread; only value 1 reloads page 1, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyPair event) {
        if (event.getValue() == 1) {
            page = 1;
            loadOrders();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment onCreate runs before the view exists, so status and payShow are set before
        // initView reads status to choose the layout mode.
        status = getArguments().getInt("position");
        payShow = getArguments().getString("payshow");
        Log.e("TAG", "onCreate: " + payShow);
    }

    /**
     * Rows per request, chosen from status in loadOrders: 0 gives 10, 1 gives 20, 2 gives 30 and 3
     * gives 100; any other status leaves the last value, which is 0 before the first call.
     */
    int pageSize;

    public void loadOrders() {
        if (status == 0) {
            pageSize = 10;
        } else if (status == 1) {
            pageSize = 20;
        } else if (status == 2) {
            pageSize = 30;
        } else if (status == 3) {
            pageSize = 100;
        }
        // Captures the page this call asks for, because a refresh or another load-more can change
        // page while the two requests are in flight; the callbacks use this copy.
        final int requestPage = page;
        // Fetches the "pay_show" dictionary before each order page, so payShow is current when
        // rows are bound. No order page is requested when this call fails; the indicator is finished.
        ShopApi.getDictByType("pay_show", new ApiCallback() {
            @Override
            public void onError(Exception error, int what) {
                Logger.d("支付方式信息list error:" + error);
                onLoadFailed(requestPage);

            }

            @Override
            public void onSuccess(String response, int what) {
                Logger.d("支付方式信息list:" + response);
                // payShow changes only when the response passes UserHelper.isSuccess and has at
                // least one entry; otherwise the earlier value stays, and the order request below
                // is made in either case.
                RelishModel relishModel = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(context, relishModel)) {
                    if (relishModel.getData() != null && relishModel.getData().size() > 0) {
                        payShow = relishModel.getData().get(0).getValue();
                    }
                }
                ShopApi.getAdminParentOrderPage("" + pageSize, requestPage, new ApiCallback() {
                    @Override
                    public void onError(Exception error, int what) {
                        Logger.d("获取父订单list error:" + error);
                        onLoadFailed(requestPage);
                    }

                    @Override
                    public void onSuccess(String response, int what) {
                        Logger.d("获取父订单list:" + response);
                        OrderListModel orderListModel = HttpUtils.parseJson(response, OrderListModel.class);
                        if (UserHelper.isSuccess(context, orderListModel)) {
                            OrderListModel.PageData data = orderListModel.getData();
                            // True when the reported total is below the reported page size; for
                            // example, total 8 with size 10 gives true, and load-more is then
                            // marked as having no more data.
                            boolean isHasMore = data.getTotal() < data.getSize();
                            List<OrderListModel.PageData.OrderRecord> orderRecordList = data.getRecords();
                            if (orderRecordList != null && orderRecordList.size() > 0) {
                                // Page 1 replaces all rows and clears the no-more-data flag before
                                // possibly setting it again; later pages append to the existing
                                // rows.
                                if (requestPage == 1) {
                                    adapter.setNewData(orderRecordList);
                                    smart_refresh.finishRefresh();
                                    smart_refresh.setNoMoreData(false);
                                    if (isHasMore) {
                                        smart_refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    adapter.addData(orderRecordList);
                                    if (isHasMore) {
                                        smart_refresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        smart_refresh.finishLoadMore();

                                    }
                                }

                            } else {
                                // An empty page 1 clears the rows so the empty view appears; an
                                // empty later page ends load-more with no more data.
                                if (requestPage == 1) {
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                    smart_refresh.finishRefresh();
                                    smart_refresh.setNoMoreData(false);
                                    if (isHasMore) {
                                        smart_refresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    smart_refresh.finishRefresh();
                                    smart_refresh.finishLoadMoreWithNoMoreData();

                                }
                            }

                            adapter.notifyDataSetChanged();

                        }
                    }
                });
            }
        });
    }

    /**
     * Steps page back only when it still equals the failed request's page and is above 1. A failed
     * load of page 3 returns page to 2, so the next load-more asks for 3 again, while a refresh
     * made in the meantime (page 1) is left alone. Both indicators are finished, whichever one was
     * active.
     */
    private void onLoadFailed(int requestPage) {
        if (page == requestPage && page > 1) {
            page--;
        }
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
    }

    /**
     * Binds one parent order row; it reads the fragment's payShow and status fields, which is why
     * it is an inner class.
     */
    public class OrderAdapter extends BaseQuickAdapter<OrderListModel.PageData.OrderRecord, BaseViewHolder> {
        public OrderAdapter(List<OrderListModel.PageData.OrderRecord> data) {
            super(R.layout.item_salesmanorder_father, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.PageData.OrderRecord item) {
            helper.setText(R.id.tv_status, OrderStatusUtil.getDeliveryStatusText(item.getStatus()));
            // The two calls get opposite flags from the same test, so exactly one of the status
            // text and the pay button is shown.
            helper.setGone(R.id.tv_status, payShow.equals("0"));
            helper.setGone(R.id.btn_pay, !payShow.equals("0"));
            // The payment labels are built from payShow when the button is clicked, not when the
            // row is bound; codes 0 to 9 give one to three labels, and any other code gives an
            // empty list.
            helper.setOnClickListener(R.id.btn_pay, clickedView -> {
                ArrayList<String> data = new ArrayList<>();
                switch (payShow) {
                    case "0":
                        data.add("现金");
                        break;
                    case "1":
                        data.add("兴业");
                        break;
                    case "2":
                        data.add("云闪付");
                        break;
                    case "3":
                        data.add("兴业");
                        data.add("云闪付");

                        break;
                    case "4":
                        data.add("云闪付");
                        data.add("微信");
                        data.add("支付宝");


                        break;
                    case "5":
                        data.add("云闪付");
                        data.add("支付宝");
                        break;
                    case "6":
                        data.add("云闪付");
                        data.add("微信");
                        break;
                    case "7":
                        data.add("微信");
                        data.add("支付宝");
                        break;
                    case "8":
                        data.add("微信");

                        break;
                    case "9":
                        data.add("支付宝");

                        break;
                }
                // PayListActivity receives the label list under "payType", the order id, and the
                // formatted amount with the 元 suffix.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("payType", data);
                Log.e("TAG", "convert: " + new com.google.gson.Gson().toJson(data));
                bundle.putLong("orderId", item.getId());
                String deal_goodsnum = StringFormatter.formatDecimal(item.getTotalAmount() + "");
                bundle.putString("price", deal_goodsnum + "元");
                openActivity(PayListActivity.class, bundle);
            });
            // 设置时间

            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_time, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            }
            helper.setText(R.id.tv_code, "订单编号: " + item.getOrderSn());
            // A new horizontal ImageAdapter is set on the nested list on every bind.
            RecyclerView recyclerView = helper.getView(R.id.RecyView);
            recyclerView.setLayoutManager(new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            List<OrderListModel.PageData.OrderRecord.OrderItem> propBallList = item.getOmsOrderItemList();
            ImageAdapter imageAdapter = new ImageAdapter(propBallList);
            recyclerView.setAdapter(imageAdapter);
            // Touches on the image strip are passed to the row's itemView and its result is
            // returned, so presses on the pictures reach the row view as well.
            recyclerView.setOnTouchListener(
                    (view, event) -> helper.itemView.onTouchEvent(event)
            );
            LinearLayout ll_remark = helper.getView(R.id.ll_remark);
            String remark = item.getNote();
            // An empty note hides the remark block; otherwise the note is shown.
            if (StringUtils.isEmpty(remark)) {
                ll_remark.setVisibility(View.GONE);
            } else {
                ll_remark.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_remark, remark);

            }
            helper.setText(R.id.tv_total, "共" + item.getCategoryNum() + "类");
            String deal_goodsnum = StringFormatter.formatDecimal(item.getTotalAmount() + "");
            helper.setText(R.id.tv_deal_goodsnum, deal_goodsnum + "元");
            helper.setText(R.id.tv_shop, "客户：" + item.getUserHotelname());
            CheckBox checkBox = helper.getView(R.id.cb_item_select);
            // Row checkboxes appear only in status 3, matching the totals bar set up in initView.
            checkBox.setVisibility(((status == 3) ? View.VISIBLE : View.GONE));
            checkBox.setChecked(item.isChecked());
            // A click listener is used instead of a checked-change listener, so the setChecked
            // call above does not update the record or the summary during binding.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(checkBox.isChecked());
                    updateSummary();
                }
            });


        }
    }

    /**
     * Shows one picture per order item, loaded from its picture URL into iv_img.
     */
    public class ImageAdapter extends BaseQuickAdapter<OrderListModel.PageData.OrderRecord.OrderItem, BaseViewHolder> {
        public ImageAdapter(List<OrderListModel.PageData.OrderRecord.OrderItem> data) {
            super(R.layout.item_order_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.PageData.OrderRecord.OrderItem item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_img);


        }
    }
}

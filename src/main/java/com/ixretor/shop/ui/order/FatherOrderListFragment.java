/*
 * Shows one tab of parent orders as a paged, pull-to-refresh list, with a checkbox selection bar
 * on the tab at position 3. The tab index comes from the arguments set by newInstance and is read
 * in onCreate. loadOrders turns the index into a status code, loads the pay_show dictionary into
 * payTypes, then loads one page of orders and either replaces or appends the adapter data
 * depending on pageNum. FatherOrderAdapter binds each order row, uses payTypes to choose between a
 * status label and a pay button, and nests a GoodsThumbAdapter of item thumbnails. Row checkboxes,
 * the select-all box and updateSelection all share the checked flag stored on each order record.
 */
package com.ixretor.shop.ui.order;

import android.os.Bundle;
import android.view.MotionEvent;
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

public class FatherOrderListFragment extends BaseFragment {

    /**
     * Drives both pull-to-refresh and load-more; each outcome of loadOrders calls at least one
     * finish method on it so the running animation stops.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    /**
     * Bottom bar with the select-all box, the selected count and the total; initView shows it only
     * for tab position 3.
     */
    @BindView(R.id.ll_totalamount)
    LinearLayout ll_totalamount;

    @BindView(R.id.cb_item_select_all)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;
    @BindView(R.id.tv_pay_totalamount)
    TextView tv_pay_totalamount;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_father_order_list_view;
    }

    /**
     * Registers the fragment with EventBus so notify receives NotifyPair events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Created in initView; the select-all listener, updateSelection and loadOrders all read it, so
     * they rely on initView having run first.
     */
    FatherOrderAdapter adapter;
    /**
     * 1-based page requested next. Refresh and initData reset it to 1, load-more increments it,
     * and a failed request steps it back so the same page is retried.
     */
    private int pageNum = 1;
    /**
     * List handed to the adapter when it is built; initData clears it before the first load.
     */
    List<OrderListModel.PageData.OrderRecord> orders = new ArrayList<>();

    /**
     * Stores the tab index under "position" for onCreate to read back; without these arguments
     * getArguments returns null there.
     */
    public static FatherOrderListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FatherOrderListFragment fragment = new FatherOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Starts again from page 1 with an empty backing list, so a reload does not keep old rows.
        pageNum = 1;
        if (orders != null) {
            orders.clear();
        }
        loadOrders();
    }

    /**
     * Index of this tab, 0 to 3 as created by OrderActivity's pager. It picks the status code, the
     * visibility of the total bar and the visibility of the row checkboxes.
     */
    int tabPosition = 0;

    @Override
    public void initView(View rootView) {
        // Reads tabPosition, so onCreate must already have set it.
        if (tabPosition == 3) {
            ll_totalamount.setVisibility(View.VISIBLE);
        } else {
            ll_totalamount.setVisibility(View.GONE);
        }
        // Reset before the listener is attached, so this call cannot run the select-all handler
        // while adapter is still unassigned.
        cbItemSelectAll.setChecked(false);
        // Runs for both user taps and programmatic changes. It copies the box state onto every
        // loaded order, redraws the rows and recomputes the count and total.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<OrderListModel.PageData.OrderRecord> orderRecords = adapter.getData();
                if (orderRecords != null && orderRecords.size() > 0) {
                    for (OrderListModel.PageData.OrderRecord orderRecord : orderRecords) {
                        orderRecord.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                // Called even when the list is empty, so the bar then shows a zero count and
                // total.
                updateSelection();
            }
        });
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext,
                1, 10, getResources().getColor(R.color.divider)));
        adapter = new FatherOrderAdapter(orders);
        // Shown whenever the adapter data is empty, for example after an empty first page.
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext,2));
        mRecy.setAdapter(adapter);
        // Opens the child-order screen for the tapped parent order and passes its id as a string.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListModel.PageData.OrderRecord orderRecord = (OrderListModel.PageData.OrderRecord)
                        adapter.getItem(position);
                // Guards against getItem returning no record for the tapped position.
                if (orderRecord == null) {
                    return;
                }
                long orderId = orderRecord.getId();
                ChildOrderListActivity.start(mContext, "" + orderId);
            }
        });
        // Refresh always reloads page 1; load-more asks for the next page, and loadOrders appends
        // it.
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
    }

    /**
     * Status code sent with the order-page request; the start of every loadOrders call recomputes
     * it from tabPosition.
     */
    int requestStatus;

    /**
     * Runs on the main thread, so it may touch views. A NotifyPair whose value is 1 reloads the
     * first page; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyPair notifyPair) {
        if (notifyPair.getValue() == 1) {
            pageNum = 1;
            loadOrders();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the arguments supplied by newInstance.
        tabPosition = getArguments().getInt("position");

    }


    /**
     * Chains two requests: first the pay_show dictionary, then, only if that succeeds, the order
     * page for requestStatus and pageNum. A failure in either request stops the chain and only
     * ends the refresh and load-more animations.
     */
    public void loadOrders() {
        // Maps tab 0, 1, 2 and 3 to status 10, 20, 30 and 100; any other index leaves
        // requestStatus at its previous value.
        int tabPosition = this.tabPosition;
        if (tabPosition == 0) {
            requestStatus = 10;
        } else if (tabPosition == 1) {
            requestStatus = 20;
        } else if (tabPosition == 2) {
            requestStatus = 30;
        } else if (tabPosition == 3) {
            requestStatus = 100;
        }

        ShopApi.getDictByType("pay_show", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("支付方式信息list error:" + e);
                // Undoes the load-more increment so the failed page is requested again. For
                // example, pageNum 3 drops back to 2, and the next load-more asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("支付方式信息list:" + response);
                RelishModel relishModel = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(mContext, relishModel)) {
                    // Cached for the adapter, which reads only the first entry, both when binding
                    // status-30 rows and when the pay button is tapped.
                    payTypes = relishModel.getData();
                    // Sent only after the dictionary has loaded, so rows bound from this page see
                    // the new payTypes.
                    ShopApi.getParentOrderPage("" + requestStatus, pageNum, new ApiCallback() {
                        @Override
                        public void onError(Exception e, int id) {
                            Logger.d("获取父订单list error:" + e);
                            // Same page rollback as in the dictionary failure above.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMore();
                        }

                        @Override
                        public void onSuccess(String response, int id) {
                            Logger.d("获取父订单list:" + response);
                            OrderListModel orderListModel =
                                    HttpUtils.parseJson(response, OrderListModel.class);
                            if (UserHelper.isSuccess(mContext, orderListModel)) {
                                // Local page data; it shadows the orders field but does not change
                                // it.
                                OrderListModel.PageData orders = orderListModel.getData();
                                // The page counts as the last one when the total is below the page
                                // size. For example, total 8 with size 10 gives true, while total
                                // 25 with size 10 gives false, so paging there ends only when an
                                // empty later page arrives.
                                boolean noMore = orders.getTotal() < orders.getSize();
                                List<OrderListModel.PageData.OrderRecord> recordList = orders.getRecords();
                                if (recordList != null && recordList.size() > 0) {
                                    // The first page replaces the list and recomputes the bar,
                                    // because the checked flags now come only from the new
                                    // records.
                                    if (pageNum == 1) {
                                        adapter.setNewData(recordList);
                                        updateSelection();
                                        smart_refresh.finishRefresh();
                                        // Clears any no-more state left over from paging through
                                        // the previous list.
                                        smart_refresh.setNoMoreData(false);
                                        if (noMore == true) {
                                            smart_refresh.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // Later pages are appended after the rows already shown.
                                        adapter.addData(recordList);
                                        if (noMore == true) {
                                            smart_refresh.finishLoadMoreWithNoMoreData();
                                        } else {
                                            smart_refresh.finishLoadMore();
                                        }
                                    }
                                } else {
                                    if (pageNum == 1) {
                                        // Empty first page: the adapter data is emptied in place,
                                        // so the empty view appears and the bar drops to zero.
                                        adapter.getData().clear();
                                        adapter.notifyDataSetChanged();
                                        updateSelection();
                                        smart_refresh.finishRefresh();
                                        smart_refresh.setNoMoreData(false);
                                        if (noMore == true) {
                                            smart_refresh.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // An empty later page ends paging.
                                        smart_refresh.finishRefresh();
                                        //没有更多
                                        smart_refresh.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // isSuccess rejected the parsed model, so the code only stops the
                                // animations and keeps the current rows.
                                smart_refresh.finishRefresh();
                                smart_refresh.finishLoadMore();
                            }
                        }
                    });

                } else {
                    smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Entries from the pay_show dictionary. Null until the first dictionary request succeeds, and
     * convert checks for that before using them.
     */
    private List<RelishModel.RelishModelItem> payTypes;

    /**
     * Binds one parent order per row. It is an inner class so it can read payTypes and tabPosition
     * and call updateSelection and openActivity.
     */
    public class FatherOrderAdapter extends BaseQuickAdapter<OrderListModel.PageData.OrderRecord, BaseViewHolder> {

        public FatherOrderAdapter(List<OrderListModel.PageData.OrderRecord> data) {
            super(R.layout.item_father_order_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.PageData.OrderRecord item) {
            final String deliveryStatus = OrderStatusUtil.getDeliveryStatusText(item.getStatus());
            TextView tv_delivery_status = helper.getView(R.id.tv_delivery_status);
            TextView tv_swipe_pay = helper.getView(R.id.tv_swipe_pay);
            // Status 30 is the status requested by tab position 2. For it, a first pay_show value
            // of "0" shows the status text, and any other value shows the pay button instead.
            if (30 == item.getStatus()) {
                if (payTypes != null && (payTypes.size() > 0)) {
                    if ("0".equals(payTypes.get(0).getValue())) {
                        tv_delivery_status.setVisibility(View.VISIBLE);
                        tv_delivery_status.setText(deliveryStatus);
                        tv_swipe_pay.setVisibility(View.GONE);
                    } else {
                        tv_delivery_status.setVisibility(View.GONE);
                        tv_swipe_pay.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without dictionary data the row falls back to the status text.
                    tv_delivery_status.setVisibility(View.VISIBLE);
                    tv_swipe_pay.setVisibility(View.GONE);
                    tv_delivery_status.setText(deliveryStatus);
                }
            } else {
                tv_delivery_status.setVisibility(View.VISIBLE);
                tv_swipe_pay.setVisibility(View.GONE);
                tv_delivery_status.setText(deliveryStatus);
            }

            if (!StringUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_order_time, "" + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            }

            helper.setText(R.id.tv_order_id, "" + item.getOrderSn());
            RecyclerView mRecy1 = helper.getView(R.id.mRecy1);
            // A new horizontal layout manager and thumbnail adapter are built on every bind, so
            // the inner list always shows this order's items.
            mRecy1.setLayoutManager(new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<OrderListModel.PageData.OrderRecord.OrderItem> orderItems = item.getOmsOrderItemList();
            GoodsThumbAdapter goodsThumbAdapter = new GoodsThumbAdapter(orderItems);
            mRecy1.setAdapter(goodsThumbAdapter);
            // Forward touches on the thumbnail list to the item view so the whole row stays clickable
            mRecy1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });
            LinearLayout ll_ordernote = helper.getView(R.id.ll_ordernote);
            String note = item.getNote();
            // The note block is hidden when the order has no note.
            if (StringUtils.isEmpty(note)) {
                ll_ordernote.setVisibility(View.GONE);
            } else {
                ll_ordernote.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ordernote, note);
            }
            helper.setText(R.id.tv_categorynum, "共" + item.getCategoryNum() + "类");
            helper.setText(R.id.tv_price, com.ixretor.shop.check.StringFormatter.formatDecimal("" + item.getTotalAmount()) + "元");
            CheckBox cb_item_select = helper.getView(R.id.cb_item_select);
            // Row checkboxes appear only on tab position 3, matching the total bar.
            cb_item_select.setVisibility(tabPosition == 3 ? View.VISIBLE : View.GONE);
            // Restores the stored flag before the click listener is attached. setChecked does not
            // run a click listener, unlike a checked-change listener, so rebinding a recycled row
            // never rewrites an order's flag.
            cb_item_select.setChecked(item.isChecked());
            cb_item_select.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    // Reads the box after the click has toggled it, stores the value on the order
                    // and recomputes the bar; the select-all box is left unchanged.
                    item.setChecked(cb_item_select.isChecked());
                    updateSelection();
                }
            });


            // Maps the first pay_show value to the payment labels on offer, then opens
            // PayListActivity with those labels, the order id and the formatted price. The button
            // is made visible only when payTypes had at least one entry at bind time.
            tv_swipe_pay.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {

                    ArrayList<String> payTypeStrings = new ArrayList<>();
                    // Values "0" to "9" each give a fixed set of one to three labels; any other
                    // value leaves the list empty.
                    switch (payTypes.get(0).getValue()) {
                        case "0":
                            payTypeStrings.add("现金");
                            break;
                        case "1":
                            //兴业
                            payTypeStrings.add("兴业");
                            break;
                        case "2":
                            //云闪付
                            payTypeStrings.add("云闪付");
                            break;
                        case "3":
                            payTypeStrings.add("兴业");
                            payTypeStrings.add("云闪付");
                            break;
                        case "4":
                            payTypeStrings.add("云闪付");
                            payTypeStrings.add("微信");
                            payTypeStrings.add("支付宝");
                            break;
                        case "5":
                            payTypeStrings.add("云闪付");
                            payTypeStrings.add("支付宝");
                            break;
                        case "6":
                            payTypeStrings.add("云闪付");
                            payTypeStrings.add("微信");
                            break;
                        case "7":
                            payTypeStrings.add("微信");
                            payTypeStrings.add("支付宝");
                            break;
                        case "8":
                            payTypeStrings.add("微信");
                            //微信
                            break;
                        case "9":
                            payTypeStrings.add("支付宝");
                            //支付宝
                            break;
                        default:
                            break;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("payType", payTypeStrings);
                    bundle.putLong("orderId", item.getId());
                    // Uses the same formatting as the row price, so the pay screen shows the text
                    // seen in the list.
                    bundle.putString("price", com.ixretor.shop.check.StringFormatter.formatDecimal("" + item.getTotalAmount()) + "元");
                    openActivity(PayListActivity.class, bundle);

                }
            });
        }
    }

    /**
     * Counts the checked orders and sums their total amounts across every loaded row, not only the
     * visible ones. For example, two checked orders of 12.5 and 7.5 give a count of 2 and a sum of
     * 20.0 before formatDecimal.
     */
    private void updateSelection() {
        List<OrderListModel.PageData.OrderRecord> orderRecords = adapter.getData();
        int i = 0;
        Double f = new Double(0.0);
        if (orderRecords != null && orderRecords.size() > 0) {
            for (OrderListModel.PageData.OrderRecord orderRecord : orderRecords) {
                if (orderRecord.isChecked()) {
                    i++;
                    f = f + orderRecord.getTotalAmount();
                }
            }
        }
        tv_selecded.setText("已选" + i);
        // The sum becomes a string through Double's own formatting before formatDecimal handles
        // it.
        String amount = StringFormatter.formatDecimal(f + "");
        tv_pay_totalamount.setText("合计:" + amount + "元");
    }

    /**
     * Shows one thumbnail per order item; FatherOrderAdapter.convert builds one per row.
     */
    public class GoodsThumbAdapter extends BaseQuickAdapter<OrderListModel.PageData.OrderRecord.OrderItem, BaseViewHolder> {

        public GoodsThumbAdapter(List<OrderListModel.PageData.OrderRecord.OrderItem> data) {
            super(R.layout.item_father_order_child_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.PageData.OrderRecord.OrderItem item) {
            ImageView iv_goods_thumb = helper.getView(R.id.iv_goods_thumb);
            // ImageLoader loads the item's picture URL into the thumbnail view.
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_goods_thumb);
        }
    }
}

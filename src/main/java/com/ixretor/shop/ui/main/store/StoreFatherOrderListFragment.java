/*
 * Shows a paged list of parent orders for the salesman id passed as the ywId argument, with a
 * select-all checkbox, a selected count and a summed total. newInstance() stores position and ywId
 * in the arguments, and onCreate() reads ywId back. loadOrders() sends nothing while ywId is
 * empty. The shared pageNum field drives paging: refresh and value-1 events reset it to 1,
 * load-more increments it, and failures step it back. Tapping a row opens
 * StoreChildOrderListActivity with that row's id. Each row's confirm area asks for confirmation,
 * calls updateSalesmanOk and reloads page 1 on success.
 */
package com.ixretor.shop.ui.main.store;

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
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.model.OrderListModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPair;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFatherOrderListFragment extends BaseFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.ll_totalamount)
    LinearLayout ll_totalamount;
    @BindView(R.id.cbItemSelectAll)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;
    @BindView(R.id.tv_pay_totalamount)
    TextView tv_pay_totalamount;

    List<OrderListModel.PageData.OrderRecord> orderList = new ArrayList<>();
    OrderAdapter adapter;

    /**
     * Page being requested, starting at 1, and read by loadOrders() when it sends the request and
     * again when the response arrives.
     */
    private int pageNum = 1;

    /**
     * Empty until onCreate() reads it from the arguments. loadOrders() returns early while it is
     * empty.
     */
    private String ywId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_orders_ordermanage;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public static StoreFatherOrderListFragment newInstance(int position, String ywId) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("ywId", ywId);
        StoreFatherOrderListFragment fragment = new StoreFatherOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getInt("position");
        this.ywId = getArguments().getString("ywId");
    }

    @Override
    public void initData() {
        this.pageNum = 1;

        if (orderList != null) {
            orderList.clear();
        }
        loadOrders();
    }

    @Override
    public void initView(View save) {
        //全选
        cbItemSelectAll.setChecked(false);
        // Any change copies the box's state to every loaded record, redraws the list, and then
        // recomputes the totals. With no rows, only updateTotal() runs, which shows 0 selected.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<OrderListModel.PageData.OrderRecord> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    for (OrderListModel.PageData.OrderRecord item : data) {
                        item.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                updateTotal();
            }
        });

        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(2131034337)));
        // The adapter wraps orderList, the list initData() clears before the first load.
        adapter = new OrderAdapter(orderList);
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 4));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's numeric id, turned into a string, becomes the order id the child-order
                // activity requests its pages for.
                OrderListModel.PageData.OrderRecord orderRecord = (OrderListModel.PageData.OrderRecord) adapter.getItem(position);
                StoreChildOrderListActivity.start(mContext, orderRecord.getId() + "");
            }
        });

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

    public void loadOrders() {
        // Without a salesman id no request is sent, so neither callback runs.
        if (StringUtils.isEmpty(ywId)) return;
        ShopApi.getAdminParentOrderBySalesman(pageNum + "", ywId, new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                Logger.d("获取父订单list error:" + e);
                // Undoes a load-more increment. For example, a failed page 4 leaves pageNum at 3,
                // so the next load-more asks for 4 again.
                if (pageNum > 1) pageNum--;
                // smart_refresh is checked because the view binding's unbind() sets it to null,
                // and the callback still runs against this fragment.
                if (smart_refresh != null) {
                    smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(String res, int code) {
                Logger.d("获取父订单list:" + res);

                OrderListModel orderListModel = HttpUtils.parseJson(res, OrderListModel.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, orderListModel);
                if (isSuccess) {
                    OrderListModel.PageData pageData = orderListModel.getData();
                    //数据不足一页时为true，表示没有更多数据
                    boolean hasMorePageData = pageData.getTotal() < pageData.getSize() ? true : false;
                    List<OrderListModel.PageData.OrderRecord> orderRecords = pageData.getRecords();
                    if (orderRecords != null && orderRecords.size() > 0) {
                        // The rows are replaced only when pageNum is 1 at the moment the response
                        // is handled; any other value appends.
                        if (pageNum == 1) {
                            adapter.setNewData(orderRecords);
                            if (smart_refresh != null) {
                                //第一页来数据，关闭刷新动画
                                smart_refresh.finishRefresh();
                                //disable上拉
                                smart_refresh.setNoMoreData(false);
                                if (hasMorePageData)
                                    smart_refresh.finishLoadMoreWithNoMoreData();//如果没有数据，一直到显示"没有更多数据"
                            }
                        } else {
                            adapter.addData(orderRecords);
                            if (smart_refresh != null) {
                                if (hasMorePageData)
                                    smart_refresh.finishLoadMoreWithNoMoreData();//如果没有数据，一直到显示"没有更多数据"
                                else
                                    smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty first page swaps in an empty list, so the empty badge shows. An
                        // empty later page keeps the rows already loaded.
                        if (pageNum == 1) adapter.setNewData(new ArrayList<>());
                        if (smart_refresh != null) {
                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMoreWithNoMoreData();//如果没有数据，一直到显示"没有更多数据"
                        }
                    }
                }
            }
        });
    }

    /**
     * Each row shows one parent order, with a nested horizontal strip of its item images.
     */
    public class OrderAdapter extends BaseQuickAdapter<OrderListModel.PageData.OrderRecord, BaseViewHolder> {
        public OrderAdapter(List<OrderListModel.PageData.OrderRecord> data) {
            super(R.layout.lv_item_order_num_big, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderListModel.PageData.OrderRecord item) {
            //订单状态显示
            holder.setText(R.id.tv_preview_deliv_statustext, OrderStatusUtil.getDeliveryStatusText(item.getStatus()));
            //是否显示下单时间
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                holder.setText(R.id.tv_preview_puchardate_text, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            }
            //订单编号
            holder.setText(R.id.tv_ordersn, "订单编号: " + item.getOrderSn());
            //商品
            RecyclerView mRecy = (RecyclerView) holder.getView(R.id.recy_order_items);
            LinearLayout ll_confirm = (LinearLayout) holder.getView(R.id.ll_confirm);
            // Every time a row is bound, a new layout manager and a new ItemImageAdapter are
            // created for that order's item list.
            mRecy.setLayoutManager(new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            List<OrderListModel.PageData.OrderRecord.OrderItem> orderItems = item.getOmsOrderItemList();
            mRecy.setAdapter(new ItemImageAdapter(orderItems));
            //内部列表的触摸事件交给条目处理
            mRecy.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });

            //订单备注
            LinearLayout ll_recipe_info = (LinearLayout) holder.getView(R.id.ll_recipe_info);
            String orderNote = item.getNote();
            // Visibility is set in both branches, so a recycled row never keeps the note panel of
            // the order it showed before.
            if (StringUtils.isEmpty(orderNote)) {
                ll_recipe_info.setVisibility(View.GONE);
            } else {
                ll_recipe_info.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_recipe_note, orderNote);
            }

            //商品种类数显示
            holder.setText(R.id.tv_type_num, "共" + item.getCategoryNum() + "类");
            //商品总额显示
            holder.setText(R.id.tv_order_total_amount, StringFormatter.formatDecimal(item.getTotalAmount() + "") + "元");
            //业务员
            holder.setText(R.id.tv_label_salseman, "业务：" + item.getSalesmanName());
            //确认完成订单
            ll_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //提示是否确认完成
                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    // The listener runs only when the dialog is confirmed. It sends the id of the
                    // item this row was bound to.
                    dialog.setContent("确认保存", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Loading is shown through the outer fragment reference. Both
                            // callbacks call hideLoading, so it closes on error and on success
                            // alike.
                            getOuterFragment().showLoading(mContext);
                            ShopApi.updateSalesmanOk(item.getId() + "", new ApiCallback() {
                                @Override
                                public void onError(Exception e, int code) {
                                    hideLoading();
                                    Logger.d("完成订单list error:" + e);
                                }

                                @Override
                                public void onSuccess(String res, int code) {
                                    hideLoading();
                                    Logger.d("完成订单list:" + res);

                                    AddGoodResponse childOrderListModel = HttpUtils.parseJson(res, AddGoodResponse.class);
                                    // Only the success check decides whether the toast and reload
                                    // happen.
                                    boolean isSuccess = UserHelper.isSuccess(mContext, childOrderListModel);
                                    if (isSuccess) {
                                        showToast("订单完成成功");
                                        // On success the list reloads from page one.
                                        pageNum = 1;
                                        loadOrders();
                                    }
                                }
                            });
                        }
                    });
                    dialog.show();
                }
            });
        }

        /**
         * Gives the inner adapter the enclosing fragment instance, which onConfirm uses to show
         * loading.
         */
        final StoreFatherOrderListFragment getOuterFragment() {
            return StoreFatherOrderListFragment.this;
        }
    }

    /**
     * Binds one image per order item in the nested horizontal strip.
     */
    public class ItemImageAdapter extends BaseQuickAdapter<OrderListModel.PageData.OrderRecord.OrderItem, BaseViewHolder> {
        public ItemImageAdapter(List<OrderListModel.PageData.OrderRecord.OrderItem> data) {
            super(R.layout.item_order_image, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderListModel.PageData.OrderRecord.OrderItem item) {
            ImageView img_item = (ImageView) holder.getView(R.id.img_item);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img_item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyPair pair) {
        // Only value 1 reloads, starting again from page one.
        if (pair.getValue() == 1) {
            pageNum = 1;
            loadOrders();
        }
    }

    //计算更新总价
    private void updateTotal() {
        // Counts the checked rows and sums their totalAmount. For example, checked rows of 12.5
        // and 30 show 已选2 and pass "42.5" to formatDecimal. With nothing checked it shows 已选0 and
        // passes "0.0".
        int selected = 0;
        Double total = new Double(0);
        List<OrderListModel.PageData.OrderRecord> items = adapter.getData();
        if (items != null && items.size() > 0) {
            for (OrderListModel.PageData.OrderRecord item : items) {
                if (item.isChecked()) {
                    selected++;
                    total = total + item.getTotalAmount();
                }
            }
        }
        tv_selecded.setText("已选" + selected);
        //总金额
        String totalAmount = StringFormatter.formatDecimal(total + "");
        tv_pay_totalamount.setText("合计:" + totalAmount + "元");
    }
}

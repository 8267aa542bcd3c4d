/*
 * Shows the details of one order, identified by the "orderId" intent extra, and lets the user
 * cancel it or call its driver. initRecycler builds the goods adapter and inflates two header
 * views, filling the header TextView fields. bindOrderDetail writes into those fields, so
 * initRecycler must have run before the first successful load. initData reads the id and calls
 * loadOrderDetail. Each successful load fills the title, headers, total and cancel button,
 * replaces the goods list with a single row, and posts a refresh NotifyPair on EventBus. A
 * successful cancel triggers the same load again.
 */
package com.ixretor.shop.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.DateUtils;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.OrderDetail;
import com.ixretor.shop.model.OrderDetailItem;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPair;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a single order. The bound views come from activity_order_detail, and the
 * header views are created in code.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    @BindView(R.id.tv_order_totalamount)
    TextView tv_order_totalamount;
    @BindView(R.id.tv_order_cancal)
    TextView tv_order_cancal;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Read from the "orderId" extra in initData, then sent to both the detail request and the
     * cancel request.
     */
    String orderId;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    //地址信息
    TextView tvReceiverName, tvReceiverPhone, tvAddress;
    //司机信息
    TextView tvOrderSn, tvCreateTime, tvDriverName, tvDriverPhone;

    /**
     * Created once in initRecycler. bindOrderDetail calls setNewData on it, so it must exist
     * before any successful load.
     */
    OrderGoodsAdapter adapter;
    /**
     * Backing list shared with the adapter. bindOrderDetail clears it and adds one item, so after
     * a load it holds exactly one row.
     */
    List<OrderDetailItem> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    /**
     * 是否注册EventBus
     */
    @Override
    protected boolean useEventBus() {
        // The screen is not registered as a subscriber. Posting to EventBus.getDefault() in
        // loadOrderDetail still works without registration.
        return false;
    }

    /**
     * 订单商品适配器类
     */
    public class OrderGoodsAdapter extends BaseQuickAdapter<OrderDetailItem, BaseViewHolder> {

        /**
         * Each goods row is inflated from item_order_goods.
         */
        public OrderGoodsAdapter(List<OrderDetailItem> data) {
            super(R.layout.item_order_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailItem orderDetailItem) {
            ImageView img_goods = helper.getView(R.id.img_goods);
            // The adapter's context is used to load the item picture into the row image.
            ImageLoader.loadImage(mContext, orderDetailItem.getPicUrl(), img_goods);

            //商品名称
            helper.setText(R.id.tv_goodname, orderDetailItem.getProductName());

            //单价
            String productPrice = "¥" + StringFormatter.formatDecimal("" + orderDetailItem.getProductPrice()) + "/" + orderDetailItem.getProductSkuUnit();
            // The price text is "¥", then the formatted price, then "/" and the SKU unit.
            helper.setText(R.id.tv_price, productPrice);

            //商品规格
            helper.setText(R.id.tv_goods_spec, orderDetailItem.getProductSkuSpec());

            //下单数量
            String quantity = "x" + StringFormatter.formatDecimal("" + orderDetailItem.getProductQuantity());
            helper.setText(R.id.tv_goods_quantity, quantity);

            //退货数量
            Double returnQuantity = orderDetailItem.getReturnQuantity();
            // This is formatted before the null check. A null quantity therefore reaches
            // formatDecimal as the text "null", but the result is used only in the positive
            // branch.
            String hasReturn = StringFormatter.formatDecimal("" + returnQuantity);
            TextView tvReturn = helper.getView(R.id.tv_return_num);
            // The null check comes first so the boxed Double is never unboxed when null. The
            // return line appears only for a quantity above zero.
            if (returnQuantity != null && returnQuantity > 0) {
                tvReturn.setVisibility(View.VISIBLE);
                String returnNum = "退货: x" + hasReturn;
                helper.setText(R.id.tv_return_num, returnNum);
            } else {
                tvReturn.setVisibility(View.GONE);
            }


            //订单小计
            String totalPrice = StringFormatter.formatDecimal("" + orderDetailItem.getTotalAmount()) + "元";
            helper.setText(R.id.tv_totalamount, totalPrice);

            //配送时间
            int senType = orderDetailItem.getSendType();
            // Only sendType 0 gives the morning label; any other value, not just 1, shows the
            // afternoon label.
            if (senType == 0) {
                helper.setText(R.id.tv_send_type, "上午配送");
            } else {
                helper.setText(R.id.tv_send_type, "下午配送");
            }
        }
    }

    /**
     * The loading indicator is shown before the request and hidden in both callbacks. A failure is
     * only logged and leaves the screen unchanged.
     */
    private void requestCancelOrder() {
        showLoading(mContext);

        ShopApi.cancelOrder(orderId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("取消订单 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("取消订单:" + response);
                hideLoading();
                // The cancel response is parsed as an OrderDetail only so UserHelper.isSuccess can
                // judge it; its data is not used here.
                OrderDetail orderDetail = HttpUtils.parseJson(response, OrderDetail.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, orderDetail);
                if (isSuccess) {
                    showToast("取消成功", 1);
                    // Reloading fetches the new status, so bindOrderDetail re-evaluates the cancel
                    // button and posts the refresh event again.
                    loadOrderDetail();
                }
            }
        });
    }


    /**
     * Inflates the order/driver header and assigns the four TextView fields that bindOrderDetail
     * writes to.
     */
    private View createDriverHeader(){
        View driverHeader = View.inflate(mContext,R.layout.header_driver_info,null);
        tvOrderSn = driverHeader.findViewById(R.id.tv_ordersn);
        tvCreateTime = driverHeader.findViewById(R.id.tv_createtime);
        tvDriverName = driverHeader.findViewById(R.id.tv_drivername);
        tvDriverPhone = driverHeader.findViewById(R.id.tv_driverphone);
        return driverHeader;
    }
    /**
     * Inflates the receiver-address header and assigns the three receiver TextView fields used by
     * bindOrderDetail.
     */
    private View createAddressHeader(){
        View addressHeader = View.inflate(mContext,R.layout.header_driver_address,null);
        tvReceiverName = addressHeader.findViewById(R.id.tv_recevier_address);
        tvReceiverPhone = addressHeader.findViewById(R.id.tv_phone);
        tvAddress = addressHeader.findViewById(R.id.tv_address);

        return addressHeader;
    }



    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a divider between rows, colored with bg_gray.
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.bg_gray)));


        adapter = new OrderGoodsAdapter(goodsList);
        // Headers are added in this order, so the address header sits above the order/driver
        // header.
        adapter.addHeaderView(createAddressHeader());
        adapter.addHeaderView(createDriverHeader());



        mRecy.setAdapter(adapter);
    }

    /**
     * No loading indicator is shown. An error is only logged, so the previous content, or the
     * empty layout, stays on screen.
     */
    private void loadOrderDetail() {

        ShopApi.getOrderItemDetail(orderId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取订单detail error:" + e);

            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取订单detail:" + response);
                OrderDetail orderDetail = HttpUtils.parseJson(response, OrderDetail.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, orderDetail);
                if (isSuccess) {
                    //展示订单信息
                    OrderDetail.OrderDetailData orderDetailData = orderDetail.getData();

                    // After binding, a NotifyPair with code 1 is posted on the default EventBus
                    // for any subscriber that refreshes orders.
                    bindOrderDetail(orderDetailData);

                    //通知刷新订单
                    EventBus.getDefault().post(new NotifyPair(1, "刷新订单"));
                }
            }

        });

    }

    /**
     * Fills all views from one detail payload. It depends on the header fields set by initRecycler
     * and on the adapter already existing.
     */
    private void bindOrderDetail(OrderDetail.OrderDetailData data) {
        int status = data.getStatus();
        // The title bar shows the status text for the numeric status instead of a fixed title.
        String orderS = OrderStatusUtil.getOrderStatusText(status);
        tv_title.setText(orderS);

        //地址header
        tvReceiverName.setText(data.getReceiverName());
        // The receiver phone is shown in masked form; the driver phone below is shown in full so
        // it can be tapped.
        String phone = OrderStatusUtil.maskPhoneNumber(data.getReceiverPhone());
        tvReceiverPhone.setText(phone);
        tvAddress.setText(data.getAddress());

        //订单信息header
        tvOrderSn.setText(data.getOrderSn());
        String createTime = OrderStatusUtil.formatDateTime(data.getCreateTime());
        tvCreateTime.setText(createTime);
        tvDriverName.setText(data.getDriverName());
        tvDriverPhone.setText(data.getDriverPhone());
        //拨打电话
        tvDriverPhone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String driverPhone = data.getDriverPhone();
                callDriver(driverPhone);
            }
        });


        //订单底部
        int goodType = data.getGoodType();
        // The order total is formatted and shown with the "元" suffix in the bottom bar.
        String totalAmount = StringFormatter.formatDecimal("" + data.getTotalAmount());
        tv_order_totalamount.setText(totalAmount + "元");

        //判断是否可以取消: 创建时间当天
        String createDate = OrderStatusUtil.formatDate(data.getCreateTime());
        // Today's date uses DateUtils.PATTERN_DAY. The equals check only matches if
        // OrderStatusUtil.formatDate produces the same text format.
        String todayDate = DateUtils.format(DateUtils.now(), DateUtils.PATTERN_DAY);

        // The current hour is parsed from its formatted text, so it is a number from the
        // PATTERN_HOUR output.
        Integer hour = Integer.valueOf(DateUtils.format(DateUtils.now(), DateUtils.PATTERN_HOUR));
        //当天 21点之前取消
        if (createDate.equals(todayDate) && hour < 21 && status < 80 && status > 1) {
            // The button shows only for an order created today, before 21:00, with 1 < status <
            // 80. For example, created today with status 2: at 20:59 the hour is 20 and the button
            // shows; at 21:00 the hour is 21 and it hides.
            tv_order_cancal.setVisibility(View.VISIBLE);
        } else {
            tv_order_cancal.setVisibility(View.GONE);
        }

        // The detail payload is flat, so one OrderDetailItem is rebuilt from its fields to give
        // the goods adapter a single row.
        OrderDetailItem orderDetailItem = new OrderDetailItem();
        orderDetailItem.setGoodType(goodType);
        orderDetailItem.setSendType(data.getSendType()); //发货时间
        orderDetailItem.setPicUrl(data.getPicUrl());
        orderDetailItem.setProductName(data.getProductName());
        orderDetailItem.setProductPrice(data.getProductPrice());
        orderDetailItem.setProductQuantity(data.getProductQuantity());
        orderDetailItem.setProductSkuUnit(data.getProductSkuUnit());
        orderDetailItem.setProductSkuSpec(data.getProductSkuSpec());

        orderDetailItem.setTotalAmount(data.getTotalAmount());
        orderDetailItem.setReturnQuantity(data.getReturnQuantity());
        // Clearing first keeps repeated loads, such as after a cancel, from stacking duplicate
        // rows.
        goodsList.clear();
        goodsList.add(orderDetailItem);
        adapter.setNewData(goodsList);
    }

    /**
     * Puts the "orderId" and "status" extras under the same keys that initData reads.
     */
    public static void start(Context context, String orderId, String status) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * An empty phone only shows a toast and returns before any permission is requested. Otherwise
     * CALL_PHONE is requested and, once granted, ACTION_CALL dials the number directly.
     */
    private void callDriver(String phone) {
        if (StringUtils.isEmpty(phone)) {
            showToast("请配置司机电话!", 4);
            return;
        }

        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // The number is wrapped in a tel: URI, which ACTION_CALL requires.
                intent.setData(Uri.parse("tel:" + phone));
                mContext.startActivity(intent);
            }

            @Override
            public void onDenied() {
                ToastUtil.show("授权失败", 2);

            }
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra leaves orderId null, and that null is passed unchanged to both API
        // calls.
        orderId = getIntent().getStringExtra("orderId");
        String status = getIntent().getStringExtra("status");

        loadOrderDetail();

    }

    @Override
    protected void initView() {
        super.initView();
        // Sets up the adapter and header fields that the asynchronous detail callback later fills.
        initRecycler();

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        // The cancel button's visibility is decided only in bindOrderDetail; this handler just
        // sends the cancel request.
        tv_order_cancal.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                requestCancelOrder();
            }
        });
    }



    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Makes the status bar transparent.
        mImmersionBar.transparentStatusBar();
        // Switches the status-bar icons to dark.
        mImmersionBar.statusBarDarkFont(true);
        // Nothing takes effect until init applies the chained settings.
        mImmersionBar.init();
    }
}

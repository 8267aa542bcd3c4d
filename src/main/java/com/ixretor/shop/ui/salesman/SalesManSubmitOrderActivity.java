/*
 * Builds and submits a salesman's order from the cart held in AppStorage. initView reads that
 * cart, keeps the checked items for a horizontal list, adds their platform prices times quantity
 * into totalPrice, and fills a SubmitOrderModel with one order item per checked entry. A coupon
 * list arrives asynchronously, and picking a coupon recomputes the discount and amount due. A
 * CodeNotify event carrying the gift code reloads gift flags from the salesman cart, saves them
 * back, and rebuilds the order items. Submitting needs a stored receiver address and a
 * confirmation, then posts to one of two endpoints by customer type.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.event.CodeNotify;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.CouponListResponse;
import com.ixretor.shop.model.GoodListResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.SlideShowModel;
import com.ixretor.shop.model.SubmitOrderModel;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesManSubmitOrderActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView img_chosed;//title的关闭按钮
    @BindView(R.id.ll_item)
    LinearLayout ll_item;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//收货人姓名
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;//收货人电话
    @BindView(R.id.tv_user_addr)
    TextView tv_user_addr;//收货人地址
    @BindView(R.id.tv_type)
    TextView tv_type;//共x类
    @BindView(R.id.rv_good)
    RecyclerView rv_good;//物品列表
    @BindView(R.id.et_note)
    TextView et_note;//备注
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;//合计总价
    @BindView(R.id.tv_note)
    TextView tv_note;
    GoodsAdapter goodsAdapter;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;//选择优惠券
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.ll_submit_order)
    LinearLayout ll_submit_order;//提交订单

    @BindView(R.id.gong_price)
    TextView gong_price;//共优惠价格
    /**
     * Created in initView before any click handler can run; the coupon picker and the CodeNotify
     * handler write into it after creation.
     */
    SubmitOrderModel order;
    /**
     * The full cart, replaced in initView by AppStorage.getCartItems and written back by the
     * CodeNotify handler after gift flags change.
     */
    List<CartResponse.CartItem> allItems = new ArrayList<>();
    /**
     * This same list instance is handed to GoodsAdapter, so it is cleared and refilled in place
     * instead of being reassigned.
     */
    List<CartResponse.CartItem> checkedItems = new ArrayList<>();//要下单的商品

    @BindView(R.id.tv_give_all_price)
    TextView tv_give_all_price;//赠品总价
    List<CouponListResponse.Coupon> coupons = new ArrayList<>();

    @BindView(R.id.tv_pay_now)
    TextView tv_pay_now;
    /**
     * Counts checked cart entries, not units. Two entries with quantities 3 and 5 give 2, shown as
     * "共2类".
     */
    int checkedCount = 0;
    double totalPrice = 0d;//总共多少钱
    double giveAllPrice = 0d;//共赠了多少钱
    /**
     * Stays empty and couponAmount stays zero until a coupon is picked, so the amount due starts
     * as totalPrice minus gifts.
     */
    String couponId = "";//优惠券id
    double couponAmount = 0d;//优惠券金额

    /**
     * 提交订单
     */
    private void submitOrder() {
        // submitOrder returns here only if initView has not built the order yet.
        if (order == null) {
            showToast("提交信息错误", 4);
            return;
        }
        String note = et_note.getText().toString();
        // A blank note leaves whatever note the order already had untouched.
        if (!StringUtils.isEmpty(note)) {
            order.setNote(note);
        }
        showLoading(context);
        // Big-customer salesmen go to addBigUserAdmin, all others to addAdminOrder. Both success
        // paths are identical.
        if (AppStorage.isSalesManBigCustom(this)) {
            //大客户提交订单
            ShopApi.addBigUserAdmin(order, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("大客户提交订单 error:" + e);
                    hideLoading();
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("大客户提交订单:" + response);
                    hideLoading();
                    SlideShowModel data = HttpUtils.parseJson(response, SlideShowModel.class);
                    boolean isSuccess = UserHelper.isSuccess(context, data);
                    // When UserHelper.isSuccess rejects the response, the activity stays open with
                    // the order unchanged.
                    if (isSuccess) {
                        // Clears the ordered entries from storage, then posts NotifyAmount 1 and 2
                        // so other screens can refresh before this one closes.
                        AppStorage.removeInvalidCheckedItems(context);
                        showToast("提交成功", 1);
                        EventBus.getDefault().post(new NotifyAmount(1));
                        EventBus.getDefault().post(new NotifyAmount(2));
                        finish();
                    }
                }
            });
        } else {
            //提交普通订单
            ShopApi.addAdminOrder(order, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("提交订单 error:" + e);
                    hideLoading();
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("提交订单:" + response);
                    hideLoading();
                    SlideShowModel data = HttpUtils.parseJson(response, SlideShowModel.class);
                    // Same success handling as the big-customer branch above.
                    boolean isSuccess = UserHelper.isSuccess(context, data);
                    if (isSuccess) {
                        AppStorage.removeInvalidCheckedItems(context);
                        showToast("提交成功", 1);
                        EventBus.getDefault().post(new NotifyAmount(1));
                        EventBus.getDefault().post(new NotifyAmount(2));
                        finish();
                    }
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_submit_order;
    }

    @Override
    protected boolean useEventBus() {
        // Makes the base class register this activity, so the notify subscriber below receives
        // CodeNotify events.
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBar();
        bindClickListeners();
        //获取优惠券
        ShopApi.getSalesmanCouponList(AppStorage.getSalesManFirstLoginId(this), "0", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取优惠券list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取优惠券list:" + response);
                CouponListResponse data = HttpUtils.parseJson(response, CouponListResponse.class);
                boolean isSuccess = UserHelper.isSuccess(context, data);
                if (isSuccess) {
                    // Replaced wholesale on each response. showCouponDialog relates a picked
                    // position to this list, so it must not change while the dialog is open.
                    coupons.clear();
                    // A null data list leaves the coupon list empty.
                    if (data.getData() != null) {
                        coupons.addAll(data.getData());
                    }
                    // With no coupons, the row is disabled and the picker cannot open.
                    if (coupons != null && coupons.size() > 0) {
                        tv_coupon.setHint("请选择优惠券");
                        ll_coupon.setEnabled(true);
                    } else {
                        tv_coupon.setHint("暂无优惠券可用");
                        ll_coupon.setEnabled(false);
                    }
                }
            }
        });
        order = new SubmitOrderModel();
        List<SubmitOrderModel.OrderItem> orderItems = new ArrayList<>();
        // Horizontal layout; the list shows only product images and gift badges.
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rv_good.setLayoutManager(linearLayoutManager);

        checkedItems.clear();
        allItems = AppStorage.getCartItems(context);
        // A null or empty cart leaves the order with an empty item list and a total of zero.
        if (allItems != null && allItems.size() > 0) {
            for (CartResponse.CartItem item : allItems) {
                if (item.isChecked()) {//要下单的商品
                    checkedItems.add(item);
                    checkedCount++;
                    int amount = item.getAmount();//个数
                    Double price = item.getPlatformPrice();//平台价格
                    // Adds price times quantity. For example, 2 × 3.5 plus 1 × 10 gives a
                    // totalPrice of 17.0.
                    totalPrice += (amount * price);

                    SubmitOrderModel.OrderItem orderItem = new SubmitOrderModel.OrderItem();
                    orderItem.setProductSkuId(item.getSkuId());
                    orderItem.setProductQuantity(amount);
                    // The server flag is 1 for a gift and 0 otherwise, taken from the cart entry.
                    orderItem.setIsGive(item.isGive() ? 1 : 0);//是否是赠品 0:无 1:赠送
                    orderItems.add(orderItem);

                }
            }
        }
        order.setOmsOrderItemList(orderItems);
        // The order's userId is the same salesman id used for the coupon request.
        order.setUserId(AppStorage.getSalesManFirstLoginId(this));//业务员userId

        //设置适配器
        goodsAdapter = new GoodsAdapter(checkedItems);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CartResponse.CartItem> list = goodsAdapter.getData();
                GoodListResponse goodListResponse = new GoodListResponse();
                goodListResponse.setData(list);
                // Zeroes the gift total before opening the goods list, because the CodeNotify
                // handler adds onto the current value when that list reports back.
                giveAllPrice = 0d;
                SalesManGoodListActivity.start(context, goodListResponse);
            }
        });
        rv_good.setAdapter(goodsAdapter);

        tv_type.setText("共" + checkedCount + "类");
        // Runs before the gift loop further down, so here the value is totalPrice minus any
        // coupon. A negative result is shown as 0.
        double payPrice = totalPrice - couponAmount - giveAllPrice;
        String priceStr = StringFormatter.formatPrice((payPrice > 0d ? payPrice : 0d) + "");
        tv_all_price.setText(priceStr);
        tv_pay_now.setText(priceStr);

        //选择优惠券
        ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponDialog();
            }
        });
        tv_user_name.setText(AppStorage.getSalesManReceiverName(this));
        tv_user_phone.setText(AppStorage.getSalesManReceiverPhone(this));
        // Without a stored address, the address line shows a notice instead, and the submit button
        // refuses to proceed (see bindClickListeners).
        if (StringUtils.isEmpty(AppStorage.getSalesManReceiverAddress(this))) {
            tv_user_addr.setText("         由于平台是货到付款模式，需客服人员确认并审核成功后才能提交订单，快速审核请拨打电话：0000-12345678");
        } else {
            tv_user_addr.setText("         " + AppStorage.getSalesManReceiverAddress(this));
        }
        // Each gift entry adds its unit platform price once, whatever its quantity. A gift with
        // quantity 3 at 2.0 adds 2.0.
        for (int i = 0; i < checkedItems.size(); i++) {
            if (checkedItems.get(i).isGive()) {
                giveAllPrice = giveAllPrice + checkedItems.get(i).getPlatformPrice();
            }
        }
        // With no gifts, the gift and discount labels keep their layout text, and the pay amount
        // from above is kept.
        if (giveAllPrice > 0d) {
            tv_give_all_price.setText(StringFormatter.formatPrice(giveAllPrice + ""));
            gong_price.setText(StringFormatter.formatPrice(giveAllPrice + ""));
            tv_pay_now.setText(StringFormatter.formatPrice(totalPrice - giveAllPrice + ""));
        }
    }

    /**
     * 物品列表适配器
     */
    public class GoodsAdapter extends BaseQuickAdapter<CartResponse.CartItem, BaseViewHolder> {
        public GoodsAdapter(List<CartResponse.CartItem> data) {
            super(R.layout.item_admin_submit_order_good, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CartResponse.CartItem item) {
            //加载sku图片
            ImageView img_good_icon = helper.getView(R.id.ll_main_good_icon);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img_good_icon);

            //赠品标识
            ImageView img_give = helper.getView(R.id.iv_img_give_);
            if (item.isGive()) {
                img_give.setVisibility(View.VISIBLE);
            } else {
                img_give.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds noteItems from the given strings, one option per string in the same order.
     */
    private void fillNoteItems(String[] items) {
        noteItems.clear();
        LineOption o = new LineOption();
        for (String item : items) {
            LineOption lo = new LineOption(item);
            noteItems.add(lo);
        }
    }

    /**
     * Labels are built in coupons order, so a dialog position maps straight back to coupons. The
     * amount is cut to an int, so 5.8 is labelled "5元优惠券".
     */
    private void fillCouponItems() {
        couponItems.clear();
        LineOption o = new LineOption();
        for (CouponListResponse.Coupon coupon : coupons) {
            LineOption lo = new LineOption((int) coupon.getAmount() + "元优惠券");
            couponItems.add(lo);
        }
    }

    private void showNoteDialog() {
        // The current note text is passed to the dialog, and picking an option replaces it
        // completely.
        fillNoteItems(noteOptions);
        String note = et_note.getText().toString();
        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setOptionList(new com.ixretor.shop.widget.dialog.callback.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                et_note.setText(value);
            }
        }, noteItems, "请选择常用备注", note);
        dialog.show();
    }

    private void showCouponDialog() {
        fillCouponItems();
        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setOptionList(new com.ixretor.shop.widget.dialog.callback.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                tv_coupon.setText(value);
                // A later pick overwrites the earlier coupon on both the screen and the order.
                couponId = coupons.get(position).getId() + "";//优惠券Id
                couponAmount = coupons.get(position).getAmount();//优惠金额
                order.setCouponId(couponId);
                // The discount label combines gifts and coupon. With gifts 4.0 and coupon 5.0 it
                // reads 9.0.
                gong_price.setText(StringFormatter.formatPrice((giveAllPrice + couponAmount) + ""));
                // Example: total 17.0, coupon 20.0, gifts 0 gives -3.0, which is shown as 0.
                double payPrice = totalPrice - couponAmount - giveAllPrice;
                String payStr = StringFormatter.formatPrice((payPrice > 0d ? payPrice : 0d) + "");
                tv_pay_now.setText(payStr);
            }
        }, couponItems, "请选择优惠券", "");
        dialog.show();
    }

    List<LineOption> noteItems = new ArrayList<>();
    List<LineOption> couponItems = new ArrayList<>();
    /**
     * Preset phrases offered by the note dialog through fillNoteItems.
     */
    String[] noteOptions = {
            "早上的生鲜产品尽量早一点送到",
            "菜请帮我挑大一点的",
            "菜请帮我挑小一点的",
            "我买的菜,请按照我订单数量来,不要多太多",
            "蔬菜打包是注意,不要把菜压坏了",
            "大白菜要3棵",
            "鱼要2斤左右的",
            "肉不要太肥的"
    };


    /**
     * 事件监听
     */
    protected void bindClickListeners() {
        // SafeClickListener wraps each of these handlers.
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        ll_submit_order.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                //下单
                if (StringUtils.isEmpty(AppStorage.getSalesManReceiverAddress(SalesManSubmitOrderActivity.this))) {
                    showToast("请阅读顶部内容", 4);
                } else {
                    ConfirmDialog dialog = ConfirmDialog.create(context);
                    dialog.setContent("您确定要提交订单吗？", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // submitOrder runs only after the user confirms this dialog.
                            submitOrder();
                        }
                    });
                    dialog.show();
                }
            }
        });
        tv_type.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                //下单商品
                List<CartResponse.CartItem> infoCartItem = goodsAdapter.getData();
                GoodListResponse goodListResponse = new GoodListResponse();
                goodListResponse.setData(infoCartItem);
                giveAllPrice = 0d;
                SalesManGoodListActivity.start(context, goodListResponse);
            }
        });

        tv_note.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showNoteDialog();
            }
        });

    }

    //收到222222通知后刷新赠品价格和订单商品
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CodeNotify event) {
        // Other codes are ignored. The null checks cover events that arrive before initView has
        // created the adapter.
        if (event.getCode() == 222222) {
            if (checkedItems == null || goodsAdapter == null) {
                return;
            }
            checkedItems.clear();
            // The displayed items now come from the salesman cart, which can differ from the
            // checked subset of allItems chosen in initView.
            checkedItems.addAll(AppStorage.getSalesManCartItems(SalesManSubmitOrderActivity.this));
            // Adds onto the current giveAllPrice, which the goods-list launchers set to zero
            // beforehand.
            for (int i = 0; i < checkedItems.size(); i++) {
                if (checkedItems.get(i).isGive()) {
                    giveAllPrice = giveAllPrice + checkedItems.get(i).getPlatformPrice();
                }
            }
            // Copies gift flags onto every full-cart entry with the same product id. This has to
            // run before the order items are rebuilt from allItems below.
            for (int i = 0; i < checkedItems.size(); i++) {
                for (int j = 0; j < allItems.size(); j++) {
                    if (checkedItems.get(i).getProductId().equals(allItems.get(j).getProductId())) {
                        allItems.get(j).setGive(checkedItems.get(i).isGive());
                    }
                }
            }
            CartResponse cartResponse = new CartResponse();
            cartResponse.setData(allItems);
            // Persists the updated gift flags into the stored cart.
            AppStorage.saveCart(context, cartResponse);

            tv_give_all_price.setText(StringFormatter.formatPrice(giveAllPrice + ""));
            gong_price.setText(StringFormatter.formatPrice((giveAllPrice + couponAmount) + ""));
            goodsAdapter.notifyDataSetChanged();
            // totalPrice is not recomputed here. Only the coupon and the new gift total change the
            // amount due, and a negative result shows as 0.
            double payPrice = totalPrice - couponAmount - giveAllPrice;
            String payStr = StringFormatter.formatPrice((payPrice > 0d ? payPrice : 0d) + "");
            tv_pay_now.setText(payStr);

            // Rebuilt from allItems' checked flags and their freshly copied gift flags, so the
            // submitted order matches the updated cart.
            List<SubmitOrderModel.OrderItem> orderItems = new ArrayList<>();
            if (allItems != null && allItems.size() > 0) {
                for (CartResponse.CartItem item : allItems) {
                    if (item.isChecked()) {
                        int amount = item.getAmount();//个数
                        SubmitOrderModel.OrderItem orderItem = new SubmitOrderModel.OrderItem();
                        orderItem.setProductSkuId(item.getSkuId());
                        orderItem.setProductQuantity(amount);
                        orderItem.setIsGive(item.isGive() ? 1 : 0);//是否是赠品 0:无 1:赠送
                        orderItems.add(orderItem);
                    }
                }
            }
            order.setOmsOrderItemList(orderItems);
        }
    }
}

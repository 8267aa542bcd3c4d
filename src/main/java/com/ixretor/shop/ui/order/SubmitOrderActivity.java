/*
 * Builds and submits an order from the cart items marked as checked in AppStorage. initView picks
 * one of two coupon endpoints based on MainActivity.isBuser, copies the checked items into
 * checkedGoods and into a new SubmitOrderModel, sums their price into totalPrice, and shows the
 * receiver details. A coupon comes either from an in-page option dialog or, via request code 124,
 * from SelectCouponActivity. Either way its id goes onto orderRequest and the payable amount
 * becomes totalPrice minus the coupon. Submitting needs a non-empty address and a confirm dialog,
 * then calls addBigUserOrder or addOrder and finishes on success.
 */
package com.ixretor.shop.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.api.model.CouponResponse;
import com.ixretor.shop.model.CouponListResponse;
import com.ixretor.shop.model.GoodListResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.SlideShowModel;
import com.ixretor.shop.model.SubmitOrderModel;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodListActivity;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    /**
     * Tapping this row checks the address and then asks for confirmation before submitOrder runs.
     */
    @BindView(R.id.ll_submit_order)
    LinearLayout ll_submit_order;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_addr)
    TextView tv_user_addr;
    /**
     * Tapping this row opens GoodListActivity with the adapter's current items.
     */
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    /**
     * Typed as a TextView; its text is read at submit time as the order note and is overwritten
     * when a preset note is picked.
     */
    @BindView(R.id.et_note)
    TextView et_note;
    @BindView(R.id.tv_pay_now)
    TextView tv_pay_now;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    /**
     * Shows the chosen coupon's amount once a coupon is selected.
     */
    @BindView(R.id.gong_price)
    TextView gong_price;
    @BindView(R.id.tv_note)
    TextView tv_note;

    /**
     * Created in initView and carries the item list, the optional note and the chosen coupon id;
     * submitOrder refuses to send when it is null.
     */
    SubmitOrderModel orderRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    /**
     * Holds every cart item read from AppStorage, while checkedGoods keeps only those with
     * isChecked true; checkedGoods feeds the adapter and is passed to SelectCouponActivity.
     */
    List<CartResponse.CartItem> goodList = new ArrayList<>();
    List<CartResponse.CartItem> checkedGoods = new ArrayList<>();
    /**
     * claimedCoupons is filled only on the non-isBuser path, to decide whether the coupon row is
     * enabled; availableCoupons is filled on the isBuser path and indexed by dialog position.
     */
    List<CouponResponse.CouponItem> claimedCoupons = new ArrayList<>();
    List<CouponListResponse.Coupon> availableCoupons = new ArrayList<>();
    GoodAdapter goodAdapter;

    /**
     * goodTypeCount counts checked line items, not their quantities. For example, checked items 3
     * × 4.5 and 1 × 10 give a count of 2 and a totalPrice of 23.5.
     */
    int goodTypeCount = 0;
    double totalPrice = 0;
    /**
     * couponId stays an empty string until a coupon is picked, and couponAmount stays 0, so the
     * payable amount starts equal to totalPrice.
     */
    String couponId = "";
    double couponAmount = 0;
    UserInfo address;
    /**
     * The labels here are in the same order as availableCoupons, which lets a dialog position map
     * straight back to a coupon.
     */
    List<LineOption> couponItems = new ArrayList<>();
    /**
     * These preset texts are offered as choices in the note dialog.
     */
    String[] presetNotes = {
            "早上的生鲜产品尽量早一点送到",
            "菜请帮我挑大一点的",
            "菜请帮我挑小一点的",
            "我买的菜,请按照我订单数量来,不要多太多",
            "蔬菜打包是注意,不要把菜压坏了",
            "大白菜要3棵",
            "鱼要2斤左右的",
            "肉不要太肥的"
    };

    private void submitOrder() {

        if (orderRequest == null) {
            showToast("提交信息错误", 4);
            return;
        }
        // The note is set only when the field has text, so an empty field leaves orderRequest's
        // note untouched.
        String note = et_note.getText().toString();
        if (!StringUtils.isEmpty(note)) {
            orderRequest.setNote(note);
        }
        showLoading(context);
        // Either of the two static flags routes the order to the big-customer endpoint; otherwise
        // the regular endpoint is used.
        if (MainActivity.isBuser || MainActivity.isBigCustomerSelected) {
            ShopApi.addBigUserOrder(orderRequest, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    // On failure only the loading indicator is hidden; the screen stays open so
                    // the user can submit again.
                    Logger.d("大客户提交订单 error:" + e);
                    hideLoading();
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("大客户提交订单:" + response);
                    hideLoading();
                    // The reply is parsed as SlideShowModel and checked with UserHelper.isSuccess.
                    // Only a success clears the checked cart items, notifies and closes the
                    // screen.
                    SlideShowModel orderResponse = HttpUtils.parseJson(response, SlideShowModel.class);
                    if (UserHelper.isSuccess(context, orderResponse)) {
                        AppStorage.removeInvalidCheckedItems(context);
                        showToast("提交成功", 1);
                        // Posts NotifyAmount with codes 1 and 2 for subscribers elsewhere; this
                        // activity itself returns false from useEventBus.
                        EventBus.getDefault().post(new NotifyAmount(1));
                        EventBus.getDefault().post(new NotifyAmount(2));
                        finish();
                    }
                }
            });
        } else {
            // Follows the same success and failure handling as the big-customer branch, but on the
            // regular order endpoint.
            ShopApi.addOrder(orderRequest, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("提交订单 error:" + e);
                    hideLoading();
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("提交订单:" + response);
                    hideLoading();
                    SlideShowModel orderResponse = HttpUtils.parseJson(response, SlideShowModel.class);
                    if (UserHelper.isSuccess(context, orderResponse)) {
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

    /**
     * Clears noteItems first, because the dialog rebuilds the list each time it opens and entries
     * would otherwise pile up.
     */
    private void fillNoteItems(String[] notes) {
        noteItems.clear();
        LineOption item = new LineOption();
        for (String note : notes) {
            item = new LineOption(note);
            noteItems.add(item);
        }
    }

    /**
     * Each label is the coupon amount cast to int, so 5.8 becomes a "5" label. The list is cleared
     * first to keep it aligned index-for-index with availableCoupons.
     */
    private void fillCouponItems() {
        couponItems.clear();
        LineOption item = new LineOption();
        for (CouponListResponse.Coupon coupon : availableCoupons) {
            item = new LineOption((int) coupon.getAmount() + "元优惠券");
            couponItems.add(item);
        }
    }

    /**
     * Option rows for the note dialog, rebuilt by fillNoteItems from presetNotes.
     */
    List<LineOption> noteItems = new ArrayList<>();

    /**
     * Passes the current note text into setOptionList together with the options; picking an option
     * replaces the note field's text.
     */
    private void showNoteDialog() {
        fillNoteItems(presetNotes);
        String note = et_note.getText().toString();
        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                et_note.setText(value);
            }
        }, noteItems, "请选择常用备注", note);
        dialog.show();
    }

    /**
     * Used only when MainActivity.isBuser is set; coupons come from availableCoupons, which
     * initView loads.
     */
    private void showCouponDialog() {
        fillCouponItems();
        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                tv_coupon.setText(value);
                tv_coupon.setTextColor(getResources().getColor(R.color.editRed));
                tv_coupon.setGravity(Gravity.END);
                // position indexes availableCoupons because couponItems was built from it in the
                // same order.
                couponId = availableCoupons.get(position).getId() + "";
                couponAmount = availableCoupons.get(position).getAmount();
                orderRequest.setCouponId(couponId);
                gong_price.setText(StringFormatter.formatPrice(couponAmount + ""));
                // For example, a total of 23.5 and a coupon of 5 show 18.5 through
                // StringFormatter.formatPrice.
                double parPrice = totalPrice - couponAmount;
                String price4 = StringFormatter.formatPrice(parPrice + "");
                tv_pay_now.setText(price4);
            }
        }, couponItems, "请选择优惠券", "");
        dialog.show();
    }

    /**
     * Called from initView before the order data and address are loaded; the handlers read the
     * fields only when they fire.
     */
    protected void setClickListeners() {
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        ll_submit_order.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The address is loaded at the end of initView; a missing address, or one with no
                // text, shows a toast and stops here.
                if (address == null || StringUtils.isEmpty(address.getAddress())) {
                    showToast("请阅读顶部内容", 4);
                    return;
                }
                ConfirmDialog dialog = ConfirmDialog.create(context);
                dialog.setContent("您确定要提交订单吗？", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitOrder();
                    }
                });
                dialog.show();
            }
        });

        // Wraps the adapter's data in a GoodListResponse, which is the form GoodListActivity.start
        // takes.
        ll_item.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                List<CartResponse.CartItem> items = goodAdapter.getData();
                GoodListResponse goodListResponse = new GoodListResponse();
                goodListResponse.setData(items);
                GoodListActivity.start(context, goodListResponse);
            }
        });


        tv_note.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showNoteDialog();
            }
        });

        // Unlike the other rows, this one uses a plain View.OnClickListener. When isBuser is not
        // set, checkedGoods is cast to Serializable and sent with request code 124, and the result
        // comes back in onActivityResult.
        ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.isBuser) {
                    showCouponDialog();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("productList", (Serializable) checkedGoods);
                    startForResult(SelectCouponActivity.class, bundle, 124);
                }
            }
        });
    }

    /**
     * Removes empty cart entries from AppStorage through removeEmptyCartItems.
     */
    @Override
    protected void initData() {
        super.initData();
        AppStorage.removeEmptyCartItems(context);
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBar();
        setClickListeners();
        // When isBuser is set, coupons come from the salesman list keyed by the stored user id,
        // with "0" as the second argument. No stored user disables the coupon row.
        if (MainActivity.isBuser) {
            address = AppStorage.getUserInfo(context);
            if (address == null) {
                tv_coupon.setText("暂无优惠券可用");
                ll_coupon.setEnabled(false);
            } else {
            ShopApi.getSalesmanCouponList(address.getId() + "", "0", new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("获取优惠券list error:" + e);
                    tv_coupon.setText("暂无优惠券可用");
                    ll_coupon.setEnabled(false);
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("获取优惠券list:" + response);
                    CouponListResponse user = HttpUtils.parseJson(response, CouponListResponse.class);
                    // Null data disables the coupon row. Note that this branch clears
                    // claimedCoupons, not availableCoupons.
                    if (user.getData() == null) {
                        claimedCoupons.clear();
                        tv_coupon.setTextColor(getResources().getColor(R.color.gray_4E));
                        tv_coupon.setText("暂无优惠券可用");
                        ll_coupon.setEnabled(false);
                        return;
                    }
                    if (UserHelper.isSuccess(context, user)) {
                        availableCoupons.clear();
                        availableCoupons.addAll(user.getData());
                        // This path changes the hint rather than the text, and enables the row
                        // only when at least one coupon came back.
                        if (availableCoupons != null && availableCoupons.size() > 0) {
                            tv_coupon.setHint("请选择优惠券");
                            ll_coupon.setEnabled(true);
                        } else {
                            tv_coupon.setHint("暂无优惠券可用");
                            ll_coupon.setEnabled(false);
                        }
                    }
                }
            });
            }
        } else {
            // When isBuser is not set, the user's claimed coupons decide whether the row is
            // enabled; the choice itself is made in SelectCouponActivity.
            ShopApi.getUserCouponList(new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("获取已领取优惠券list error:" + e);
                    tv_coupon.setText("暂无优惠券可用");
                    ll_coupon.setEnabled(false);
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("获取已领取优惠券list:" + response);
                    CouponResponse user = HttpUtils.parseJson(response, CouponResponse.class);
                    if (user.getData() == null) {
                        claimedCoupons.clear();
                        tv_coupon.setTextColor(getResources().getColor(R.color.gray_4E));
                        tv_coupon.setText("暂无优惠券可用");
                        ll_coupon.setEnabled(false);
                        return;
                    }
                    if (UserHelper.isSuccess(context, user)) {
                        claimedCoupons.clear();
                        claimedCoupons.addAll(user.getData());
                        tv_coupon.setTextColor(getResources().getColor(R.color.gray_4E));
                        if (claimedCoupons != null && claimedCoupons.size() > 0) {
                            tv_coupon.setText("请选择优惠券");
                            ll_coupon.setEnabled(true);
                        } else {
                            tv_coupon.setText("暂无优惠券可用");
                            ll_coupon.setEnabled(false);
                        }
                    }
                }
            });
        }

        // Builds the order from scratch each time initView runs, pairing each checked item's sku
        // id with its quantity.
        orderRequest = new SubmitOrderModel();
        List<SubmitOrderModel.OrderItem> orderItems = new ArrayList<>();
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_good.setLayoutManager(centerLayoutManager);
        checkedGoods.clear();
        // Replaces goodList with the stored cart. A null or empty cart leaves an empty item list
        // and a total of 0.
        goodList = AppStorage.getCartItems(context);
        if (goodList != null && goodList.size() > 0) {
            for (CartResponse.CartItem item : goodList) {
                if (item.isChecked()) {
                    checkedGoods.add(item);
                    goodTypeCount++;
                    int count = item.getAmount();
                    Double price = item.getPlatformPrice();
                    // Adds quantity times platform price; the Double is unboxed for the
                    // multiplication.
                    totalPrice += count * price;
                    SubmitOrderModel.OrderItem orderItem = new SubmitOrderModel.OrderItem();
                    orderItem.setProductSkuId(item.getSkuId());
                    orderItem.setProductQuantity(count);
                    orderItems.add(orderItem);
                }
            }
        }
        // Attaches the item list, which now holds only the checked items.
        orderRequest.setOmsOrderItemList(orderItems);
        goodAdapter = new GoodAdapter(checkedGoods);
        rv_good.setAdapter(goodAdapter);
        tv_type.setText("共" + goodTypeCount + "类");
        String price1 = StringFormatter.formatPrice(totalPrice + "");
        tv_all_price.setText(price1);
        // Pay-now starts at the full total until a coupon is applied.
        tv_pay_now.setText(price1);

        // Reloads the stored user info and shows the receiver name and phone. An empty address
        // shows a fixed notice in place of the address, and the leading spaces indent the text.
        address = AppStorage.getUserInfo(context);
        if (address != null) {
            tv_user_name.setText(address.getReceiverName());
            tv_user_phone.setText(address.getReceiverPhone());
            if (StringUtils.isEmpty(address.getAddress())) {
                tv_user_addr.setText("         由于平台是货到付款模式，需客服人员确认并审核成功后才能提交订单，快速审核请拨打电话：000-0000-0000");
            } else {
                tv_user_addr.setText("         " + address.getAddress());
            }

        }
    }

    /**
     * Returns false, so this screen is not registered as a subscriber, although it still posts
     * NotifyAmount events on success.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 124: coupon selection request, 125: a coupon was chosen
        switch (requestCode) {
            case 124:
                switch (resultCode) {
                    case 125:
                        // The chosen coupon arrives under the "couponId" extra as a
                        // CouponResponse.CouponItem. Its getCouponId is used here, whereas the
                        // dialog path uses getId.
                        CouponResponse.CouponItem cid =
                                (CouponResponse.CouponItem) data.getSerializableExtra("couponId");
                        tv_coupon.setTextColor(getResources().getColor(R.color.editRed));
                        String value = (int) cid.getAmount() + "元优惠券";
                        tv_coupon.setText(value);
                        couponId = cid.getCouponId() + "";
                        couponAmount = cid.getAmount();
                        orderRequest.setCouponId(couponId);
                        gong_price.setText(StringFormatter.formatPrice(couponAmount + ""));
                        // Uses the same subtraction as the dialog path: the payable amount is
                        // totalPrice minus the coupon amount.
                        double parPrice = totalPrice - couponAmount;
                        String price4 = StringFormatter.formatPrice(parPrice + "");
                        tv_pay_now.setText(price4);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds only each checked item's picture into layout_good_bottom, shown in the horizontal list
     * set up with CenterLayoutManager.
     */
    public class GoodAdapter extends BaseQuickAdapter<CartResponse.CartItem, BaseViewHolder> {

        public GoodAdapter(List<CartResponse.CartItem> data) {
            super(R.layout.layout_good_bottom, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CartResponse.CartItem item) {
            ImageView image = helper.getView(R.id.imageview);
            // The image URL comes from the item's getPicUrl and is loaded through ImageLoader with
            // the adapter's context.
            ImageLoader.loadImage(mContext, item.getPicUrl(), image);
        }
    }
}

/*
 * Shows the cart kept in local storage, grouped by merchant, with a check box per item and per
 * merchant, a select-all box, a running total of checked goods, and an edit mode that turns the
 * action button from checkout into delete. loadCart does the main work: it reads the stored cart
 * items, puts each item with a positive amount into a MerchantCart for its merchant, and sets each
 * merchant's three-state status. It then rebinds the outer adapter, ends the pull-to-refresh and
 * recomputes the total. Most check-box and quantity callbacks write to AppStorage first and then
 * call loadCart, so storage is the source of truth; a quantity change to one or more instead
 * patches merchantGroups in place and only recomputes the total. A NotifyAmount event with value 1
 * also triggers loadCart.
 */
package com.ixretor.shop.ui.main.home;

import android.os.Bundle;
import android.os.Handler;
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
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.CartChecker;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.model.CartResponse.CartItem;
import com.ixretor.shop.model.MerchantCart;
import com.ixretor.shop.model.MerchantCart.CartGoods;
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.ui.order.SubmitOrderActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.cart.AddWidget;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartFragment extends BaseFragment {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.ll_all_price)
    LinearLayout ll_all_price;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_handler)
    LinearLayout ll_handler;
    @BindView(R.id.tv_handler)
    TextView tv_handler;
    MerchantAdapter merchantAdapter;
    List<CartItem> cartList = new ArrayList<>();
    /**
     * True only if every stored item with a positive amount is checked; each loadCart recomputes
     * it and pushes it to cb_all.
     */
    boolean allChecked = true;
    /**
     * Raised while loadCart sets cb_all in code, so the select-all listener does not write that
     * value back to storage; the listener clears it again on every call.
     */
    boolean suppressCheckEvents = false;

    /**
     * Stays true until initView has attached all its listeners; merchant check-box changes are
     * ignored until then.
     */
    boolean initialLoad = true;
    /**
     * Backing list of the outer adapter; loadCart clears and refills this same instance rather
     * than replacing it.
     */
    List<MerchantCart> merchantGroups = new ArrayList<>();
    //全选和子项点击时再只选中时采用此变量进行控制
    boolean hasUncheckedMerchant = false;


    public static ShopCartFragment newInstance() {
        Bundle args = new Bundle();
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Rebuilds merchantGroups from storage. Items are scanned in stored order, and each one joins
     * the group whose merchant id equals its own (Long.equals) or starts a new group at the end,
     * so groups appear in the order their merchants first occur. Items with an amount of zero or
     * less are skipped and do not affect allChecked.
     */
    public void loadCart() {
        cartList = AppStorage.getCartItems(context);
        // Starts at true and is cleared by any unchecked item.
        allChecked = true;
        if (cartList != null && cartList.size() > 0) {
            merchantGroups.clear();
            for (int j = 0; j < cartList.size(); j++) {
                CartItem cartItem = cartList.get(j);
                if (cartItem.getAmount() > 0) {
                    if (!cartItem.isChecked()) {
                        allChecked = false;
                    }
                    CartGoods goodsItem = toCartGoods(cartItem);
                    Long merchantId = cartItem.getMerchantId();
                    String mercantName = cartItem.getMercantName();
                    if (merchantGroups.size() > 0) {
                        boolean flag = false;
                        //校验是否已经相同商家
                        for (int x = 0; x < merchantGroups.size(); x++) {
                            MerchantCart merchantCart = merchantGroups.get(x);
                            if (cartItem.getMerchantId().equals(merchantCart.getMerchantId())) {
                                List<CartGoods> goodsList = merchantCart.getData();
                                if (goodsList == null) {
                                    goodsList = new ArrayList<>();
                                }
                                goodsList.add(goodsItem);
                                flag = true;
                            }
                        }
                        //校验所有数据是否已选，以供更新商家checkbox
                        for (int x = 0; x < merchantGroups.size(); x++) {
                            // Example: a merchant with three goods, two of them checked, gives
                            // checkedNum 2 and nonCheckedNum 1; neither equals 3, so the status is
                            // 1. All three checked gives 2, and none checked gives 0.
                            int checkedNum = 0;
                            int nonCheckedNum = 0;
                            MerchantCart merchantCart = merchantGroups.get(x);
                            List<CartGoods> goodsList = merchantCart.getData();
                            for (CartGoods cartGoods : goodsList) {
                                if (cartGoods.isChecked()) {
                                    checkedNum++;
                                } else {
                                    nonCheckedNum++;
                                }
                            }
                            //0未选中，1中间态，2选中
                            merchantCart.setStatus(checkedNum == goodsList.size() ? 2 : nonCheckedNum == goodsList.size() ? 0 : 1);
                        }
                        //没有相同商家ID
                        if (!flag) {
                            MerchantCart merchantCart = new MerchantCart();
                            List<CartGoods> goodsList = new ArrayList<>();
                            goodsList.add(goodsItem);
                            merchantCart.setData(goodsList);
                            merchantCart.setMerchantId(merchantId);
                            merchantCart.setMercantName(mercantName);
                            // A new group takes its merchant checked flag from its first item; the
                            // merchant check box shows this flag when the status is 0 or 2.
                            merchantCart.setMerchantChecked(goodsItem.isChecked());
                            merchantGroups.add(merchantCart);
                        }
                    } else {
                        MerchantCart merchantCart = new MerchantCart();
                        List<CartGoods> goodsList = new ArrayList<>();
                        goodsList.add(goodsItem);
                        merchantCart.setData(goodsList);
                        merchantCart.setMerchantId(merchantId);
                        merchantCart.setMercantName(mercantName);
                        merchantCart.setMerchantChecked(goodsItem.isChecked());
                        merchantGroups.add(merchantCart);
                    }
                }
            }
            Logger.d("购物车data:" + merchantGroups.toString());
        } else {
            merchantGroups.clear();
            // An empty or missing cart leaves select-all unchecked rather than checked.
            allChecked = false;
        }
        // Rebinding runs convert for every merchant row, and convert builds a fresh inner adapter
        // for that row.
        merchantAdapter.setNewData(merchantGroups);
        merchantAdapter.notifyDataSetChanged();
        smart_refresh.finishRefresh();
        updateTotalPrice();
        // cb_all is null before the views are bound. The suppress flag keeps this change made in
        // code from calling setAllChecked and scheduling another loadCart.
        if (cb_all != null) {
            suppressCheckEvents = true;
            cb_all.setChecked(allChecked);
            suppressCheckEvents = false;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcat;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Only empties the list and does not notify the adapter, so the screen changes on the next
     * loadCart.
     */
    public void clearData() {
        if (merchantGroups != null) merchantGroups.clear();
    }

    @Override
    public void initView(View view) {
        mRecy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecy.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL, R.drawable.line1px));

        merchantAdapter = new MerchantAdapter(merchantGroups);
        // The adapter shows this badge view while merchantGroups is empty.
        View showNumberView = BadgeFactory.createBadgeView(context, 1);
        merchantAdapter.setEmptyView(showNumberView);


        mRecy.setAdapter(merchantAdapter);
        // The first load runs before the listeners below are attached, so setting the initial
        // check states here cannot write to storage.
        loadCart();

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCart();
            }
        });
        cb_all.setChecked(allChecked);
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by the user reach storage. The reload is posted to this
                // thread's looper, so it runs after this callback returns instead of rebinding the
                // lists inside the check-box event.
                if (!suppressCheckEvents) {
                    AppStorage.setAllChecked(context, isChecked);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadCart();
                        }
                    });
                }
                suppressCheckEvents = false;
            }
        });
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The header label is the only edit-mode state: its text decides which way to
                // toggle, and the tv_handler text set here decides what ll_handler does when
                // tapped.
                if ("编辑".equals(tv_right.getText().toString())) {
                    tv_right.setText("完成");
                    tv_handler.setText("删除");
                    // INVISIBLE hides the total but keeps its space, so the bottom bar keeps its
                    // layout.
                    ll_all_price.setVisibility(View.INVISIBLE);
                } else {
                    tv_right.setText("编辑");
                    tv_handler.setText("结算");
                    ll_all_price.setVisibility(View.VISIBLE);
                }
            }
        });
        ll_handler.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // In edit mode the button deletes through a confirmation dialog; otherwise it goes
                // to checkout.
                if ("删除".equals(tv_handler.getText().toString())) {
                    ConfirmDialog dialog = ConfirmDialog.create(context);
                    dialog.setContent("您确定要删除选中商品吗？", "删除", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppStorage.removeInvalidCheckedItems(context);
                            showToast("删除成功", 1);
                            loadCart();
                            // Value 2 goes to other subscribers. This fragment's notify reacts
                            // only to 1, so it does not reload a second time after the loadCart
                            // above.
                            EventBus.getDefault().post(new NotifyAmount(2));
                        }
                    });
                    dialog.show();
                } else {
                    // Checkout reads the total back from the displayed text, so updateTotalPrice
                    // must keep writing a string that Double.valueOf can parse, or it throws
                    // NumberFormatException. A total of zero or less means nothing is checked, so
                    // checkout stops with a toast.
                    double totalPrice = Double.valueOf(tv_all_price.getText().toString());
                    if (totalPrice <= 0) {
                        showToast("请选择需要购买的商品", 4);
                        return;
                    }
                    //提交订单页面
                    openActivity(SubmitOrderActivity.class);

                }
            }
        });
        initialLoad = false;

    }


    /**
     * Messge 全局通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyAmount event) {
        // Delivered on the main thread; only value 1 reloads, and other values are ignored here.
        if (event.getValue() == 1) {
            //刷新消息
            loadCart();
        }

    }

    /**
     * Binds one row per merchant, and each row holds its own nested list of that merchant's goods.
     */
    public class MerchantAdapter extends BaseQuickAdapter<MerchantCart, BaseViewHolder> {

        public MerchantAdapter(List<MerchantCart> data) {
            super(R.layout.item_carmerchant, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantCart item) {
            RecyclerView cartItemRecy = helper.getView(R.id.recy_goods);
            ((TextView) helper.getView(R.id.tv_merchant_name)).setText(item.getMercantName());
            cartItemRecy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            List<CartGoods> goodsList = item.getData();
            // The inner adapter works on the group's own goods list, so its callbacks change the
            // same CartGoods objects that merchantGroups holds.
            CartItemAdapter cartItemAdapter = new CartItemAdapter(goodsList);
            cartItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    CartGoods goods = (CartGoods) adapter.getItem(pos);
                    GoodDetailActivity.start(mContext, goods.getProductId() + "");
                }
            });
            cartItemRecy.setAdapter(cartItemAdapter);
            CheckBox cb = helper.getView(R.id.cb_merchant);
            // The listener is detached before the state is set, so the listener from a recycled
            // row does not treat this change made in code as a tap.
            cb.setOnCheckedChangeListener(null);

            boolean merchantChecked = item.isMerchantChecked();
            int status = item.getStatus();
            //0为非选状态
            hasUncheckedMerchant = false;
            // A merchant with a mix of checked and unchecked goods (status 1) shows as unchecked,
            // so tapping it fires with isChecked true.
            if (status == 0 || status == 2) {
                cb.setChecked(merchantChecked);
            } else {
                hasUncheckedMerchant = true;
                cb.setChecked(false);
                hasUncheckedMerchant = false;
            }

            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignored before initView finishes. While hasUncheckedMerchant is clear, every
                    // goods entry of this merchant takes the new state, both in memory and in
                    // storage by sku id. A posted loadCart then recomputes the statuses and
                    // select-all.
                    if (!initialLoad) {
                        if (!hasUncheckedMerchant) {
                            for (CartGoods goods : goodsList) {
                                goods.setChecked(isChecked);
                                AppStorage.setSkuChecked(mContext, goods.getSkuId(), isChecked);
                            }
                        }
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadCart();
                            }
                        });
                    }
                }
            });


        }
    }

    public class CartItemAdapter extends BaseQuickAdapter<CartGoods, BaseViewHolder> {
        public CartItemAdapter(List<CartGoods> data) {
            super(R.layout.item_cardcart, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, CartGoods item) {
            ImageView iv_pic_one = helper.getView(R.id.iv_pic);
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_pic_one);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_price, StringFormatter.formatDecimal(item.getPlatformPrice() + ""));
            helper.setText(R.id.tv_specification, item.getSpecification());
            AddWidget addWidget = helper.getView(R.id.addWidget);
            // Called by the quantity widget with the new quantity; addToCart writes it to storage
            // before anything else runs.
            addWidget.bind(new AddWidget.OnValueInputListener() {
                @Override
                public void onValueInput(long value) {
                    //添加购物车&购物明细
                    addToCart(item, value);
                    // A quantity below one unchecks the sku and rebuilds from storage, and
                    // loadCart skips items whose stored amount is not positive. Otherwise only the
                    // in-memory amount and the total change, with no reload.
                    if (value < 1L){
                        AppStorage.setSkuChecked(mContext,item.getSkuId(),false);
                        loadCart();
                    }else {
                        //更新总数据
                        updateAmount(item.getSkuId(), value);
                    }


                }
            }, item.getAmount(), item.getMoq() != null ? item.getMoq().intValue() : 1);
            CheckBox cb = helper.getView(R.id.cb_goods);
            cb.setChecked(item.isChecked());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The change is written in memory and in storage, then loadCart runs directly,
                    // so every merchant row is rebound and its status refreshed.
                    item.setChecked(isChecked);
                    AppStorage.setSkuChecked(mContext, item.getSkuId(), isChecked);
                    loadCart();
                }
            });

        }
    }

    /**
     * Sets the new amount on every goods entry with a matching sku in any merchant group, then
     * recomputes the total without reading storage. Integer.valueOf(value + "") throws
     * NumberFormatException for a value beyond the int range.
     */
    private void updateAmount(Long skuId, long value) {
        for (int i = 0; i < merchantGroups.size(); i++) {
            MerchantCart merchantCart = merchantGroups.get(i);
            List<CartGoods> goodsList = merchantCart.getData();
            if (goodsList != null && goodsList.size() > 0) {
                for (int j = 0; j < goodsList.size(); j++) {
                    CartGoods cartGoods = goodsList.get(j);
                    if (cartGoods.getSkuId().equals(skuId)) {
                        cartGoods.setAmount(Integer.valueOf(value + ""));
                    }
                }
            }
        }
        updateTotalPrice();
    }

    /**
     * Adds platformPrice × amount over checked goods only. Example: checked goods at 12.5 × 2 and
     * 3.0 × 1, plus any unchecked ones, give 28.0, which is passed as text to
     * StringFormatter.formatDecimal.
     */
    public void updateTotalPrice() {
        double price = 0.00;
        if (merchantGroups != null && merchantGroups.size() > 0) {
            for (int i = 0; i < merchantGroups.size(); i++) {
                MerchantCart merchantCart = merchantGroups.get(i);
                List<CartGoods> goodsList = merchantCart.getData();
                if (goodsList != null && goodsList.size() > 0) {
                    for (int j = 0; j < goodsList.size(); j++) {
                        CartGoods cartGoods = goodsList.get(j);
                        if (cartGoods.isChecked()) {
                            price += (cartGoods.getPlatformPrice() * cartGoods.getAmount());
                        }
                    }
                }
            }
        }
        // tv_all_price is null while the views are unbound; the sum is still computed but not
        // shown.
        if (tv_all_price != null) {
            String formatPrice = StringFormatter.formatDecimal(price + "");
            tv_all_price.setText(formatPrice);
        }
    }


    /**
     * Copies a displayed goods entry back into a CartItem with the new amount and stores it with
     * AppStorage.addCartItem. The in-cart check runs before the write, so NotifyAmount(2) is
     * posted only when CartChecker.isNotInCart returned true for the state before this store.
     */
    private void addToCart(CartGoods cartGoods, long value) {
        CartItem cartItem = new CartItem();
        cartItem.setId(cartGoods.getId());
        cartItem.setProductCategoryId(cartGoods.getProductCategoryId());
        cartItem.setAmount(Integer.valueOf(value + ""));
        cartItem.setMerchantId(cartGoods.getMerchantId());
        cartItem.setMercantName(cartGoods.getMerchantName());
        cartItem.setName(cartGoods.getName());
        cartItem.setPic(cartGoods.getPic());
        cartItem.setPicUrl(cartGoods.getPicUrl());
        cartItem.setPlatformPrice(cartGoods.getPlatformPrice());
        cartItem.setProductId(cartGoods.getProductId());
        cartItem.setRate(cartGoods.getRate());
        cartItem.setSkuId(cartGoods.getSkuId());
        cartItem.setSpecification(cartGoods.getSpecification());
        cartItem.setUnit(cartGoods.getUnit());
        cartItem.setUomDefault(cartGoods.getUomDefault());
        cartItem.setMoq(cartGoods.getMoq());
        boolean isNotInCart = CartChecker.isNotInCart(context, cartItem);
        AppStorage.addCartItem(context, cartItem);
        if (isNotInCart){
            EventBus.getDefault().post(new NotifyAmount(2));
        }
    }

    /**
     * Copies a stored item field by field into a new display object, including its checked flag
     * and moq. Changes made later to the copy reach storage only through AppStorage calls such as
     * setSkuChecked or addCartItem.
     */
    private CartGoods toCartGoods(CartItem cartItem) {
        CartGoods cartGoods = new CartGoods();
        cartGoods.setId(cartItem.getId());
        cartGoods.setProductCategoryId(cartItem.getProductCategoryId());
        cartGoods.setMerchantId(cartItem.getMerchantId());
        cartGoods.setMerchantName(cartItem.getMercantName());
        cartGoods.setUomDefault(cartItem.getUomDefault());
        cartGoods.setUnit(cartItem.getUnit());
        cartGoods.setSpecification(cartItem.getSpecification());
        cartGoods.setSkuId(cartItem.getSkuId());
        cartGoods.setRate(cartItem.getRate());
        cartGoods.setProductId(cartItem.getProductId());
        cartGoods.setPlatformPrice(cartItem.getPlatformPrice());
        cartGoods.setPicUrl(cartItem.getPicUrl());
        cartGoods.setPic(cartItem.getPic());
        cartGoods.setName(cartItem.getName());
        cartGoods.setAmount(cartItem.getAmount());
        cartGoods.setChecked(cartItem.isChecked());
        cartGoods.setMoq(cartItem.getMoq());
        return cartGoods;
    }

}

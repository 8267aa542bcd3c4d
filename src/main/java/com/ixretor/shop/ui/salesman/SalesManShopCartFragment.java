/*
 * Shows the salesman's locally stored shopping cart grouped by merchant, with per-item and
 * per-merchant checkboxes, a select-all box, quantity editing, an edit/delete mode and a checkout
 * button. loadCart is the hub: it reads cart items from AppStorage, rebuilds merchantGroups while
 * skipping zero-quantity items, refreshes the two nested adapters and recomputes the total through
 * updateTotalPrice. Checkbox and quantity changes first write to AppStorage and then either reload
 * or patch the in-memory groups, so storage stays the source of truth. EventBus NotifyAmount
 * events with value 1 trigger a reload, and the fragment posts value 2 when the cart's contents
 * change.
 */
package com.ixretor.shop.ui.salesman;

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
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.MerchantCart;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.salesman.cart.SalesManAddWidget;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 业务员端购物车页面
public class SalesManShopCartFragment extends BaseFragment {

    /**
     * The tv_all_price text is both the displayed total and the number parsed at checkout. The
     * tv_right and tv_handler texts also serve as the edit-mode state.
     */
    @BindView(R.id.smart_refresh) SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy) RecyclerView mRecy;
    @BindView(R.id.tv_all_price) TextView tv_all_price;
    @BindView(R.id.ll_all_price) LinearLayout ll_all_price;
    @BindView(R.id.cb_all) CheckBox cb_all;
    @BindView(R.id.tv_right) TextView tv_right;
    @BindView(R.id.ll_handler) LinearLayout ll_handler;
    @BindView(R.id.tv_handler) TextView tv_handler;

    /**
     * Holds the last list read from AppStorage by loadCart and is replaced on every reload.
     */
    List<CartResponse.CartItem> cartItems = new ArrayList<>();
    /**
     * Created in initView. loadCart dereferences it, so loadCart must not run before initView.
     */
    SalesManShopCartMerchantAdapter cartAdapter;
    /**
     * True only when the cart has at least one shown item (amount above zero) and every shown item
     * is checked; it drives cb_all.
     */
    boolean allChecked = true;
    /**
     * Set around programmatic cb_all updates so the select-all listener skips writing to storage
     * and reloading.
     */
    boolean ignoreCheckEvent = false;
    /**
     * Stays true until initView finishes, and the merchant checkbox listener ignores changes while
     * it is true.
     */
    boolean firstBind = true;
    // 按商家分组后的购物车数据
    List<MerchantCart> merchantGroups = new ArrayList<>();
    // 标识组中是否有子项有多种状态
    boolean hasMixedStatus = false;

    /**
     * Patches the quantity of every display item whose skuId matches, in all groups, then
     * refreshes the total without rebuilding the list. It is used when an edited count is still at
     * least 1.
     */
    private void updateAmount(Long skuId, long amount) {
        for (int i = 0; i < merchantGroups.size(); i++) {
            List<MerchantCart.CartGoods> data = merchantGroups.get(i).getData();
            if (data != null && data.size() > 0) {
                for (int j = 0; j < data.size(); j++) {
                    MerchantCart.CartGoods item = data.get(j);
                    if (item.getSkuId().equals(skuId)) {
                        item.setAmount(Integer.valueOf(amount + ""));
                    }
                }
            }
        }
        updateTotalPrice();
    }

    // 保存到购物车
    private void saveToCart(MerchantCart.CartGoods item, long amount) {
        // Builds a fresh storage item from the display item; id, productCategoryId and the checked
        // flag are not copied here.
        CartResponse.CartItem cartItem = new CartResponse.CartItem();
        cartItem.setAmount(Integer.valueOf("" + amount));

        cartItem.setMerchantId(item.getMerchantId());
        cartItem.setMercantName(item.getMerchantName());
        cartItem.setName(item.getName());
        cartItem.setPic(item.getPic());
        cartItem.setPicUrl(item.getPicUrl());
        cartItem.setPlatformPrice(item.getPlatformPrice());
        cartItem.setProductId(item.getProductId());
        cartItem.setRate(item.getRate());
        cartItem.setSkuId(item.getSkuId());
        cartItem.setSpecification(item.getSpecification());
        cartItem.setUnit(item.getUnit());
        cartItem.setUomDefault(item.getUomDefault());
        cartItem.setMoq(item.getMoq());

        // Evaluated before addCartItem, because after the add the SKU is in the cart and the test
        // could no longer tell a new SKU from a quantity change. Only a new SKU posts
        // NotifyAmount(2).
        boolean notInCart = CartChecker.isNotInCart(context, cartItem);
        AppStorage.addCartItem(context, cartItem);
        if (notInCart) {
            EventBus.getDefault().post(new NotifyAmount(2));
        }
    }

    // 将购物车条目转换为展示用的 MerchantCart.CartGoods
    private MerchantCart.CartGoods toDisplayItem(CartResponse.CartItem cartItem) {
        // Copies field by field so the adapters work on MerchantCart.CartGoods, including the
        // checked flag and moq that drive the checkbox and the quantity widget's minimum.
        MerchantCart.CartGoods goodsDisplay = new MerchantCart.CartGoods();
        goodsDisplay.setId(cartItem.getId());
        goodsDisplay.setProductCategoryId(cartItem.getProductCategoryId());
        goodsDisplay.setMerchantId(cartItem.getMerchantId());
        goodsDisplay.setMerchantName(cartItem.getMercantName());
        goodsDisplay.setUomDefault(cartItem.getUomDefault());
        goodsDisplay.setUnit(cartItem.getUnit());
        goodsDisplay.setSpecification(cartItem.getSpecification());
        goodsDisplay.setSkuId(cartItem.getSkuId());
        goodsDisplay.setRate(cartItem.getRate());
        goodsDisplay.setProductId(cartItem.getProductId());
        goodsDisplay.setPlatformPrice(cartItem.getPlatformPrice());
        goodsDisplay.setPicUrl(cartItem.getPicUrl());
        goodsDisplay.setPic(cartItem.getPic());
        goodsDisplay.setName(cartItem.getName());
        goodsDisplay.setAmount(cartItem.getAmount());
        goodsDisplay.setChecked(cartItem.isChecked());
        goodsDisplay.setMoq(cartItem.getMoq());
        return goodsDisplay;
    }

    /**
     * The arguments bundle is empty because the fragment reads all its data from AppStorage.
     */
    public static SalesManShopCartFragment newInstance() {
        Bundle args = new Bundle();
        SalesManShopCartFragment fragment = new SalesManShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 加载购物车
    public void loadCart() {
        // Rebuilds merchantGroups from scratch on each call. allChecked starts true and is cleared
        // by any unchecked shown item or by an empty result.
        cartItems = AppStorage.getCartItems(context);
        allChecked = true;

        if (cartItems == null || cartItems.size() <= 0) {
            merchantGroups.clear();
            allChecked = false;
        } else {
            merchantGroups.clear();
            for (int i = 0; i < cartItems.size(); i++) {
                CartResponse.CartItem cartItem = cartItems.get(i);
                // 清除赠送标识
                if (cartItem.isGive()) {
                    // Only the in-memory copy is changed here; onResume is where cleared flags are
                    // written back to storage.
                    cartItem.setGive(false);
                }
                // Items with quantity zero or less are left out of groups, totals and the
                // allChecked test.
                if (cartItem.getAmount() <= 0) continue;
                if (!cartItem.isChecked()) {
                    allChecked = false;
                }
                MerchantCart.CartGoods displayItem = toDisplayItem(cartItem);
                // 组ID
                Long merchantId = cartItem.getMerchantId();
                String mercantName = cartItem.getMercantName();
                if (merchantGroups.size() > 0) {
                    boolean hasGroup = false;
                    // Groups keep the order of each merchant's first appearance. For example,
                    // items from merchants A, B, A give groups [A with 2 items, B with 1].
                    for (int j = 0; j < merchantGroups.size(); j++) {
                        MerchantCart group = merchantGroups.get(j);
                        if (cartItem.getMerchantId().equals(group.getMerchantId())) {
                            List<MerchantCart.CartGoods> groupData = group.getData();
                            if (groupData == null)
                                groupData = new ArrayList<>();
                            groupData.add(displayItem);
                            hasGroup = true;
                        }
                    }

                    // Recomputes each group's status: 2 when all its items are checked, 0 when
                    // none are, 1 when mixed. For example, 3 items with 2 checked give selected 2
                    // and notSelected 1, so status 1.
                    for (int j = 0; j < merchantGroups.size(); j++) {
                        MerchantCart group = merchantGroups.get(j);
                        List<MerchantCart.CartGoods> groupData = group.getData();
                        int targetStatus = 0;
                        int selected = 0;   // 选中的子项数量
                        int notSelected = 0;    // 未选中的子项
                        for (MerchantCart.CartGoods datum : groupData) {
                            if (datum.isChecked()) {
                                selected++;
                            } else {
                                notSelected++;
                            }
                        }
                        if (selected == groupData.size()) {
                            targetStatus = 2;
                        } else if (notSelected == groupData.size()) {
                            targetStatus = 0;
                        } else {
                            targetStatus = 1;
                        }

                        group.setStatus(targetStatus);
                    }

                    // The first item of a new merchant starts a group whose merchant checkbox
                    // state copies that item's checked flag.
                    if (!hasGroup) {
                        MerchantCart group = new MerchantCart();
                        List<MerchantCart.CartGoods> groupData = new ArrayList<>();
                        groupData.add(displayItem);
                        group.setData(groupData);
                        group.setMerchantId(merchantId);
                        group.setMercantName(mercantName);
                        group.setMerchantChecked(displayItem.isChecked());
                        merchantGroups.add(group);
                    }
                } else {
                    MerchantCart group = new MerchantCart();
                    List<MerchantCart.CartGoods> groupData = new ArrayList<>();
                    groupData.add(displayItem);
                    group.setData(groupData);
                    group.setMerchantId(merchantId);
                    group.setMercantName(mercantName);
                    group.setMerchantChecked(displayItem.isChecked());
                    merchantGroups.add(group);
                }
            }
            // Every item may have been skipped for zero quantity, which leaves no groups even
            // though storage was not empty.
            if (merchantGroups.isEmpty()) {
                allChecked = false;
            }
            Logger.d("购物车data:" + merchantGroups.toString());
        }
        // Passes the same merchantGroups list the adapter was built with, then forces a full
        // redraw.
        cartAdapter.setNewData(merchantGroups);
        cartAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh spinner; the call also runs when loadCart was not started by a
        // pull.
        smart_refresh.finishRefresh();
        updateTotalPrice();

        // 防止重复触发全选事件
        if (cb_all != null) {
            // Without the flag, setChecked would fire the select-all listener, which writes
            // setAllChecked to storage and schedules another loadCart.
            ignoreCheckEvent = true;
            cb_all.setChecked(allChecked);
            ignoreCheckEvent = false;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Registers the fragment with EventBus so notify receives NotifyAmount events.
        return true;
    }

    /**
     * Empties the group list in place without notifying the adapter.
     */
    public void releaseData() {
        if (merchantGroups != null) {
            merchantGroups.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.salesman_fragment_shopcart;
    }

    @Override
    public void initView(View view) {
        mRecy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecy.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_rv_item_distance));
        // The adapter is created before loadCart because loadCart calls setNewData on it.
        cartAdapter = new SalesManShopCartMerchantAdapter(merchantGroups);
        cartAdapter.setEmptyView(BadgeFactory.createBadgeView(context, 1));
        mRecy.setAdapter(cartAdapter);

        loadCart();

        smart_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadCart();
            }
        });

        // Set before the listener is attached so this initial state is not written to storage.
        cb_all.setChecked(allChecked);
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // User taps reach storage through setAllChecked. The reload is posted to a Handler
                // so it runs after this callback returns instead of rebuilding the list inside it.
                if (!ignoreCheckEvent) {
                    AppStorage.setAllChecked(context, isChecked);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadCart();
                        }
                    });
                }
                // Resets the flag on every call, so a suppressed programmatic change never leaves
                // it stuck true.
                ignoreCheckEvent = false;
            }
        });

        // 编辑/完成
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Edit mode is tracked only by this label. In edit mode the bottom button reads 删除
                // and the total is hidden (INVISIBLE keeps its space); the other branch restores
                // 结算 and the total.
                if ("编辑".equals(tv_right.getText().toString())) {
                    tv_right.setText("完成");
                    tv_handler.setText("删除");
                    ll_all_price.setVisibility(View.INVISIBLE);
                } else {
                    tv_right.setText("编辑");
                    tv_handler.setText("结算");
                    ll_all_price.setVisibility(View.VISIBLE);
                }
            }
        });

        // 删除/结算
        ll_handler.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Branches on the same label text set by the edit toggle, so the strings in both
                // places must stay identical.
                if ("删除".equals(tv_handler.getText().toString())) {
                    ConfirmDialog dialog = ConfirmDialog.create(context);
                    dialog.setContent("您确定要删除选中商品吗？", "删除", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // After removal the list is reloaded and NotifyAmount(2) is posted so
                            // subscribers outside this fragment can update counts.
                            AppStorage.removeInvalidCheckedItems(context);
                            showToast("删除成功", 1);
                            loadCart();
                            EventBus.getDefault().post(new NotifyAmount(2));
                        }
                    });
                    dialog.show();
                } else {
                    // Checkout reads the total back from the label, so it depends on
                    // updateTotalPrice having run. A total of 0 means nothing is checked, or only
                    // zero-priced items are, and it blocks the order screen.
                    Double price = Double.valueOf(tv_all_price.getText().toString());
                    if (price <= 0) {
                        showToast("请选择需要购买的商品", 4);
                        return;
                    }
                    openActivity(SalesManSubmitOrderActivity.class);
                }
            }
        });

        // From here on, merchant checkbox changes are acted upon.
        firstBind = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyAmount event) {
        // Only value 1 reloads, so the NotifyAmount(2) events this fragment posts do not reload it
        // through this handler.
        if (event.getValue() == 1) {
            loadCart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the gift flag on every stored item and saves the whole list back wrapped in a
        // CartResponse, so the cleared flags persist.
        List<CartResponse.CartItem> carts = AppStorage.getCartItems(context);
        // 清除赠送标识
        for (int i = 0; i < carts.size(); i++) {
            CartResponse.CartItem item = carts.get(i);
            if (item.isGive()) {
                item.setGive(false);
            }
        }
        CartResponse response = new CartResponse();
        response.setData(carts);
        AppStorage.saveCart(context, response);
    }

    /**
     * Sums platformPrice times amount over checked display items only. For example, a checked item
     * at 12.5 with amount 3 plus any unchecked item gives 37.5. The label update is skipped when
     * the views are not bound.
     */
    public void updateTotalPrice() {
        double price = 0.0d;
        if (merchantGroups != null && merchantGroups.size() > 0) {
            for (int i = 0; i < merchantGroups.size(); i++) {
                List<MerchantCart.CartGoods> data = merchantGroups.get(i).getData();
                if (data != null && data.size() > 0) {
                    for (int j = 0; j < data.size(); j++) {
                        MerchantCart.CartGoods item = data.get(j);
                        if (item.isChecked()) {
                            Double platformPrice = item.getPlatformPrice();
                            int amount = item.getAmount();
                            price += platformPrice * amount;
                        }
                    }
                }
            }
        }
        if (tv_all_price != null) {
            tv_all_price.setText(StringFormatter.formatDecimal(price + ""));
        }
    }

    /**
     * Binds one row per merchant, each holding its own nested goods list and a merchant checkbox.
     */
    public class SalesManShopCartMerchantAdapter extends BaseQuickAdapter<MerchantCart, BaseViewHolder> {
        public SalesManShopCartMerchantAdapter(List<MerchantCart> data) {
            super(R.layout.em_item_shop_cart_merchant, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final MerchantCart merchant) {
            RecyclerView itemRecyclerView = helper.getView(R.id.rv_all);
            ((TextView) helper.getView(R.id.tv_merchant_name)).setText(merchant.getMercantName());
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // goods 数量恒大于等于1
            final List<MerchantCart.CartGoods> goodsList = merchant.getData();
            // A new goods adapter is built on each bind and works directly on the group's
            // CartGoods list, which the merchant listener's loop also walks.
            SalesManShopCartGoodsAdapter goodsAdapter = new SalesManShopCartGoodsAdapter(goodsList);
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MerchantCart.CartGoods items = (MerchantCart.CartGoods) adapter.getItem(position);
                    // Tapping a goods row opens that product's detail screen by product id.
                    SalesManGoodDetailActivity.start(mContext, items.getProductId() + "", false);
                }
            });
            itemRecyclerView.setAdapter(goodsAdapter);

            CheckBox merchantCheck = helper.getView(R.id.cb_merchant);
            // Detaches the previous listener first, so setting the state of a recycled checkbox
            // does not run another merchant's handler.
            merchantCheck.setOnCheckedChangeListener(null);
            boolean merchantChecked = merchant.isMerchantChecked();
            // Status 0 or 2 shows the stored merchant flag; status 1 (mixed) shows unchecked.
            int status = merchant.getStatus();
            hasMixedStatus = false;
            if (status == 0 || status == 2) {
                // 如果是全不选或全选，则沿用MerchantCart中的选中状态
                merchantCheck.setChecked(merchantChecked);
            } else {
                // 否则，表示存在多种状态，将商家 checkbox 设为未选中
                hasMixedStatus = true;
                merchantCheck.setChecked(false);
                hasMixedStatus = false;
            }
            // Toggling the merchant box sets every item in the group to the new state in memory
            // and in storage. It then posts a reload so statuses, totals and cb_all are rebuilt.
            merchantCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 避免在数据绑定过程中误触
                    if (!firstBind) {
                        // 如果不存在多种状态，则改变子项选中状态
                        if (!hasMixedStatus) {
                            for (MerchantCart.CartGoods item : goodsList) {
                                item.setChecked(isChecked);
                                AppStorage.setSkuChecked(mContext, item.getSkuId(), isChecked);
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

    // goods displaying adapter
    public class SalesManShopCartGoodsAdapter extends BaseQuickAdapter<MerchantCart.CartGoods, BaseViewHolder> {

        public SalesManShopCartGoodsAdapter(List<MerchantCart.CartGoods> data) {
            super(R.layout.salesman_item_shop_cart_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerchantCart.CartGoods goods) {
            ImageView goods_pic = (ImageView) helper.getView(R.id.goods_pic);
            // The quantity widget starts at the stored amount, and its second value is moq, or 1
            // when moq is null.
            ImageLoader.loadImage(mContext, goods.getPicUrl(), goods_pic);
            helper.setText(R.id.goods_name, goods.getName());
            helper.setText(R.id.goods_price, StringFormatter.formatDecimal(goods.getPlatformPrice() + ""));
            helper.setText(R.id.goods_spec, goods.getSpecification());
            SalesManAddWidget mView = (SalesManAddWidget) helper.getView(R.id.gsb_num);
            mView.bind(new SalesManAddWidget.InputListener() {
                @Override
                public void onCountEdited(long count) {
                    // Every edit is saved to storage first. A count below 1 also unchecks the SKU
                    // and reloads, and loadCart leaves out any item whose stored amount is not
                    // positive. A positive count only patches amounts and the total.
                    saveToCart(goods, count);
                    if (count < 1) {
                        AppStorage.setSkuChecked(mContext, goods.getSkuId(), false);
                        loadCart();
                    } else {
                        updateAmount(goods.getSkuId(), count);
                    }
                }
            }, goods.getAmount(), goods.getMoq() != null ? goods.getMoq().intValue() : 1);

            CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_goods);
            // Uses the same detach-then-set order as the merchant checkbox, for recycled rows.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(goods.isChecked());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    goods.setChecked(isChecked);
                    AppStorage.setSkuChecked(mContext, goods.getSkuId(), isChecked);
                    // The reload rebuilds merchant statuses, cb_all and the total from storage
                    // after the item's flag is saved.
                    loadCart();
                }
            });
        }
    }

}

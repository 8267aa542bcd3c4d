/*
 * Shows one category's products with an optional brand filter, paging and refresh, and lets the
 * user set cart quantities that are stored locally. switchCategory resets page and brand state,
 * then calls loadProducts and loadBrands. loadProducts sends selectedBrand, pageNum and categoryId
 * and hands the parsed page to showProducts, which rebuilds or extends goodsList for GoodsAdapter.
 * Brand taps, the brand popup, pull-to-refresh and load-more change selectedBrand or pageNum and
 * call loadProducts again. Quantity changes in the adapter go through addProductToCart or
 * addSkuToCart to AppStorage, after which cartItems is reread so later binds show the stored
 * amounts.
 */
package com.ixretor.shop.ui.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.BrandListResponse;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.PageResponse;
import com.ixretor.shop.check.CartChecker;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.event.NotifyMessage;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.ui.main.home.cart.CartItemViewHolder;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.cart.AddWidget;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.xpopup.impl.MyClassifyTotalPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import expandable.recycler.adapter.ExpandableRecyclerAdapter;
import expandable.recycler.model.ProductGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类
 */

public class ClassifyRightFragment extends BaseFragment {

    /**
     * Vertical list of product groups fed by goodsAdapter; this and the other bound views are
     * assigned by ClassifyRightFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    /**
     * Empty-state layout; showProducts shows it when goodsList ends up empty and hides it
     * otherwise.
     */
    @BindView(R.id.rl_defalut)
    RelativeLayout rl_defalut;
    /**
     * Tapping this opens the brand popup built from brandNames.
     */
    @BindView(R.id.ll_classify_right_total)
    LinearLayout ll_classify_right_total;
    /**
     * Container of the brand strip; loadBrands hides it when the response carries no brand text.
     */
    @BindView(R.id.ll_top_brand)
    LinearLayout ll_top_brand;
    /**
     * Horizontal brand strip, laid out by CenterLayoutManager and filled by brandAdapter.
     */
    @BindView(R.id.rv_right_top)
    RecyclerView rv_right_top;

    /**
     * Holds the brandNames list itself, so changes to brandNames show only after
     * notifyDataSetChanged.
     */
    BrandAdapter brandAdapter;

    GoodsAdapter goodsAdapter;

    /**
     * Created on the first tap of ll_classify_right_total and reused on later taps.
     */
    MyClassifyTotalPopupView totalPopup;

    /**
     * Brand sent with each product request; switchCategory resets it to an empty string, and a tap
     * on position 0 sets it to the leading label that loadBrands puts first.
     */
    String selectedBrand;
    /**
     * Passed to the popup's setTags; in this file it is only assigned an empty string, in
     * switchCategory.
     */
    String selectedTotal;
    /**
     * Current category; null until the first switchCategory call.
     */
    String categoryId;

    /**
     * One ProductGroup per product shown; the same list object is given to GoodsAdapter and
     * changed in place by showProducts.
     */
    List<ProductGroup> goodsList = new ArrayList<>();
    /**
     * Copy of the stored cart used to show amounts and to flag groups with items in the cart;
     * reread from AppStorage after each page load and each quantity change, and replaced by an
     * empty list when storage returns null.
     */
    List<CartResponse.CartItem> cartItems = new ArrayList<>();
    /**
     * Adapter position of the highlighted brand chip; BrandAdapter.convert compares each chip's
     * position against it.
     */
    private int selectedIndex = 0;
    /**
     * Page to request, starting at 1; onLoadMore raises it and the error path of loadProducts can
     * lower it again.
     */
    private int pageNum = 1;
    /**
     * When true, showProducts clears goodsList even for a page above 1; switchCategory sets it
     * true and both refresh callbacks set it false.
     */
    private boolean isRefresh = true;
    /**
     * Brand labels shared by the strip and the popup; index 0 is the leading label added by
     * loadBrands, so positions are one past the split index of the response.
     */
    List<String> brandNames = new ArrayList<>();

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Builds the fragment with an empty argument bundle; the category arrives later through
     * switchCategory.
     */
    public static ClassifyRightFragment newInstance() {
        Bundle args = new Bundle();
        ClassifyRightFragment fragment = new ClassifyRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_right;
    }

    /**
     * Returns true so that BaseFragment uses EventBus for this fragment; the two notify
     * subscribers below rely on this.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Loads the stored cart before any row is bound so the first bind can show amounts; a null
        // result becomes an empty list so later size checks do not fail.
        super.initData();

        cartItems = AppStorage.getCartItems(mContext);
        if (cartItems == null){
            cartItems = new ArrayList<>();
        }
    }

    @Override
    protected void initView(View view) {
        // Wires both lists to their adapters and sets up brand taps, the brand popup and the
        // refresh callbacks; each of these paths ends in loadProducts.
        super.initView(view);
        rv_right.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new GoodsAdapter(getActivity(), goodsList);
        rv_right.setAdapter(goodsAdapter);

        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_right_top.setLayoutManager(centerLayoutManager);
        brandAdapter = new BrandAdapter(brandNames);
        rv_right_top.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A chip tap highlights the new position, scrolls it into view, filters by that
                // brand and restarts at page 1. isRefresh is left unchanged, but pageNum 1 alone
                // makes showProducts clear the list.
                selectedIndex = position;
                brandAdapter.notifyDataSetChanged();
                rv_right_top.smoothScrollToPosition(position);

                selectedBrand = brandNames.get(position);
                pageNum = 1;
                loadProducts();
            }
        });
        ll_classify_right_total.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The popup is built once and its tags are reset on every tap, so it reflects the
                // latest brandNames; a tap while it is already showing does nothing more.
                if (totalPopup == null) {
                    totalPopup = new MyClassifyTotalPopupView(mContext);

                    totalPopup.setListener(new MyClassifyTotalPopupView.OnTagClickListener() {
                        @Override
                        public void onTagSelected(String s, int position) {
                            // Does the same as a chip tap, so the position picked in the popup
                            // must index brandNames the same way the strip does.
                            selectedIndex = position;
                            brandAdapter.notifyDataSetChanged();
                            rv_right_top.smoothScrollToPosition(position);

                            selectedBrand = brandNames.get(position);
                            pageNum = 1;
                            loadProducts();
                        }
                    });

                    totalPopup.setTags(selectedTotal, brandNames);

                } else {
                    totalPopup.setTags(selectedTotal, brandNames);
                }

                if (totalPopup.isShow()) {
                    return;
                }
                // ConfirmDialog attaches the popup to the total button before showing it.
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.attach(totalPopup, ll_classify_right_total);
                dialog.show();
            }
        });

        smart_refresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and sets isRefresh false, leaving
                // showProducts to decide on clearing by pageNum alone.
                pageNum = 1;
                isRefresh = false;
                loadProducts();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // From page 2, a load-more asks for page 3; if that call fails, the error handler
                // in loadProducts brings pageNum back to 2.
                pageNum++;
                isRefresh = false;
                loadProducts();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyMessage event) {
        event.getMessage();
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyAmount event) {
        // Reloads with the current brand, page and category only for value 2; other values, such
        // as the 1 this fragment posts after a new cart entry, are ignored here.
        int value = event.getValue();
        if (value == 2) {
            loadProducts();
        }
    }

    /**
     * Re-selecting the same category, a new category, or the first one all start again at page 1.
     */
    public void switchCategory(String categoryId) {

        if (this.categoryId != null) {
            if (this.categoryId.equals(categoryId)) {
                isRefresh = true;
                pageNum = 1;
            } else {
                isRefresh = true;
                pageNum = 1;
            }
        } else {
            isRefresh = true;
            pageNum = 1;
        }
        // The brand filter, popup selection and highlighted chip return to their defaults, so the
        // new category starts unfiltered with chip 0 highlighted.
        this.categoryId = categoryId;
        selectedBrand = "";
        selectedTotal = "";
        selectedIndex = 0;

        // Clears any earlier end-of-list state so load-more works again; products are requested
        // first, with selectedBrand already reset to an empty string.
        smart_refresh.resetNoMoreData();
        loadProducts();
        loadBrands(categoryId);
    }

    /**
     * Sends the current selectedBrand, pageNum and categoryId. On error it logs, ends any refresh or
     * load-more and steps back a page that failed to load more, so the shown list stays as it was.
     */
    public void loadProducts() {
        ShopApi.getProductByCategory(selectedBrand, "" + pageNum, categoryId, new ApiCallback() {
            @Override
            public void onError(Exception error, int id) {
                Logger.d("商品listby分类 error:" + error);
                // For example, a failed load-more of page 3 sets pageNum back to 2, so the next
                // load-more asks for page 3 again.
                if (smart_refresh.isLoading() && pageNum > 1) {
                    pageNum--;
                }
                // Both finish calls are made because the failed request may have come from a
                // refresh, a load-more or neither.
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("商品listby分类:" + response);
                PageResponse pageResponse = HttpUtils.parseJson(response, PageResponse.class);
                // The page is shown only when UserHelper.isSuccess accepts the parsed response;
                // otherwise neither showProducts nor any finish call runs.
                if (UserHelper.isSuccess(mContext, pageResponse)) {
                    PageResponse.PageInfo pageInfo = pageResponse.getData();
                    showProducts(pageInfo);
                }
            }
        });
    }

    /**
     * 是否此商品在购物车中
     * 总量是否>0
     */
    private boolean hasCartSku(List<PageResponse.PageInfo.ProductItem.SkuInfo> skuList) {
        // Compares every SKU id with every cart item's skuId and returns true at the first match
        // whose amount is above 0; a match with amount 0 moves on to the next cart item. A null or
        // empty cart gives false without reading skuList.
        if (cartItems != null && cartItems.size() > 0) {
            for (int i = 0; i < skuList.size(); i++) {
                PageResponse.PageInfo.ProductItem.SkuInfo sku = skuList.get(i);
                for (int j = 0; j < cartItems.size(); j++) {
                    CartResponse.CartItem cartItem = cartItems.get(j);
                    int amount = cartItem.getAmount();//规格数量

                    if (sku.getId().equals(cartItem.getSkuId())) {
                        if (amount > 0) {
                            return true;
                        }
                        continue;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Turns one page of records into ProductGroup entries, updates the refresh layout's
     * end-of-list state and toggles the empty view.
     */
    private void showProducts(PageResponse.PageInfo pageInfo) {

        List<PageResponse.PageInfo.ProductItem> list;
        // A category switch or a page-1 response clears what was shown; other pages are appended.
        if (isRefresh || pageNum == 1) {
            goodsList.clear();
        }
        // Rereads the stored cart so hasCartSku and the row bindings see amounts saved since the
        // last load.
        cartItems = AppStorage.getCartItems(mContext);
        if (cartItems == null) {
            cartItems = new ArrayList<>();
        }
        list = pageInfo.getRecords();
        // The page counts as last when total is below size: total 7 with size 10 gives true, total
        // 25 with size 10 gives false.
        boolean isLastPage = pageInfo.getTotal() < pageInfo.getSize();
        if (list != null && list.size() > 0) {

            // Page 1 rebuilds the whole list and re-enables load-more before isLastPage may end it
            // again.
            if (pageNum == 1) {
                goodsList.clear();
                for (int i = 0; i < list.size(); i++) {
                    PageResponse.PageInfo.ProductItem productItem = list.get(i);
                    String name = productItem.getName();
                    String merchantName = productItem.getMerchantName();
                    String pic = productItem.getPic();
                    String picUrl = productItem.getPicUrl();
                    Object ogoodType = productItem.getGoodType();
                    List<PageResponse.PageInfo.ProductItem.SkuInfo> skuList = productItem.getSkuList();
                    // A product with more than one SKU becomes a group with one child per SKU;
                    // each SKU gets the product's name, merchant, pictures and good type so child
                    // rows and addSkuToCart can use the SKU on its own. A null or empty good type
                    // is stored as -1, any other value is cast to Integer.
                    if (skuList.size() > 1) {
                        for (PageResponse.PageInfo.ProductItem.SkuInfo sku : skuList) {
                            sku.setName(name);
                            sku.setMerchantName(merchantName);
                            sku.setPic(pic);
                            sku.setPicUrl(picUrl);
                            if (ogoodType == null || "".equals(ogoodType)){
                                sku.setGoodType(-1);
                            } else {
                                Integer goodType = (Integer) ogoodType;
                                sku.setGoodType(goodType);
                            }
                        }
                        // The flag given to ProductGroup records whether any of these SKUs is in
                        // the cart with an amount above 0.
                        if(hasCartSku(skuList)) {
                            goodsList.add(new ProductGroup(productItem, skuList, true));
                        } else {
                            goodsList.add(new ProductGroup(productItem, skuList, false));
                        }
                    } else {
                        // A product with zero or one SKU gets an empty child list, so it shows as
                        // a single row whose counter works on the product itself.
                        List<PageResponse.PageInfo.ProductItem.SkuInfo> tempList = new ArrayList<>();
                        goodsList.add(new ProductGroup(productItem, tempList, false));
                    }
                }

                // finishRefresh closes a pull-to-refresh; setNoMoreData(false) clears an earlier
                // end-of-list state before isLastPage may set it again.
                smart_refresh.finishRefresh();
                smart_refresh.setNoMoreData(false);
                if (isLastPage) {
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }

            } else {
                // Later pages go through the same conversion per product and are added after the
                // rows already shown.
                for (int i = 0; i < list.size(); i++) {
                    PageResponse.PageInfo.ProductItem productItem = list.get(i);
                    String name = productItem.getName();
                    String merchantName = productItem.getMerchantName();
                    String pic = productItem.getPic();
                    String picUrl = productItem.getPicUrl();
                    Object ogoodType = productItem.getGoodType();
                    List<PageResponse.PageInfo.ProductItem.SkuInfo> skuList = productItem.getSkuList();
                    if (skuList.size() > 1) {
                        for (PageResponse.PageInfo.ProductItem.SkuInfo sku : skuList) {
                            sku.setName(name);
                            sku.setMerchantName(merchantName);
                            sku.setPic(pic);
                            sku.setPicUrl(picUrl);
                            if (ogoodType == null || "".equals(ogoodType)){
                                sku.setGoodType(-1);
                            } else {
                                Integer goodType = (Integer) ogoodType;
                                sku.setGoodType(goodType);
                            }
                        }
                        if(hasCartSku(skuList)) {
                            goodsList.add(new ProductGroup(productItem, skuList, true));
                        } else {
                            goodsList.add(new ProductGroup(productItem, skuList, false));
                        }
                    } else {
                        List<PageResponse.PageInfo.ProductItem.SkuInfo> tempList = new ArrayList<>();
                        goodsList.add(new ProductGroup(productItem, tempList, false));
                    }
                }

                if (isLastPage) {
                    smart_refresh.finishLoadMoreWithNoMoreData();
                } else {
                    smart_refresh.finishLoadMore();
                }
            }
        } else {
            // A null or empty records list ends both refresh and load-more and marks that there is
            // no more data.
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMoreWithNoMoreData();
        }

        // goodsList is the same object the adapter was built with and is handed to setData after
        // the in-place changes.
        goodsAdapter.setData(goodsList);
        // The empty view appears only when nothing is shown, for example when page 1 returns no
        // records; the refresh states are then closed once more.
        if (goodsList.size() > 0) {
            rl_defalut.setVisibility(View.GONE);
        } else {
            rl_defalut.setVisibility(View.VISIBLE);
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Requests the brand names for categoryId and rebuilds brandNames from the comma-separated
     * string in the response data; failures are only logged.
     */
    private void loadBrands(String categoryId) {

        ShopApi.getCategoryByBrand(categoryId, new ApiCallback() {
            @Override
            public void onError(Exception error, int id) {
                Logger.d("商品品牌列表 error:" + error);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("商品品牌列表:" + response);
                BrandListResponse brandResponse = HttpUtils.parseJson(response, BrandListResponse.class);
                if (UserHelper.isSuccess(mContext, brandResponse)) {
                    String data = brandResponse.getData();
                    // brandNames is cleared before the check, so an empty data string leaves no
                    // names and hides the strip.
                    brandNames.clear();
                    if (!StringUtils.isEmpty(data)) {
                        // For data "A,B" the list becomes the leading label, then A, then B.
                        String[] split = data.split(",");
                        if (split != null && split.length > 0) {
                            ll_top_brand.setVisibility(View.VISIBLE);
                            // This entry sits at position 0, the one selectedIndex 0 highlights
                            // after switchCategory.
                            brandNames.add("全部");
                            for (int i = 0; i < split.length; i++) {
                                brandNames.add(split[i]);
                            }
                            brandAdapter.notifyDataSetChanged();
                        } else {
                            ll_top_brand.setVisibility(View.GONE);
                        }
                    } else {
                        ll_top_brand.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Builds a cart entry for a single-SKU product from the product's name, merchant and pictures
     * and the first SKU's price, ids and units, then stores it. The SKU list must not be empty.
     */
    private void addProductToCart(PageResponse.PageInfo.ProductItem productItem, long value) {
        PageResponse.PageInfo.ProductItem.SkuInfo sku = productItem.getSkuList().get(0);
        String goodName = productItem.getName();
        String merchantName = productItem.getMerchantName();
        String pic = productItem.getPic();
        String picUrl = productItem.getPicUrl();

        CartResponse.CartItem cartItem = new CartResponse.CartItem();
        cartItem.setId(productItem.getId());
        cartItem.setProductCategoryId(productItem.getProductCategoryId());
        // The long count goes through a string to Integer: 3 becomes "3" and then 3, while a value
        // outside int range throws NumberFormatException.
        cartItem.setAmount(Integer.valueOf("" + value));
        cartItem.setMerchantId(sku.getMerchantId());
        cartItem.setMercantName(merchantName);
        cartItem.setName(goodName);
        cartItem.setPic(pic);
        if (productItem.getGoodType() == null || "".equals(productItem.getGoodType())){
            cartItem.setGoodType(-1);
        } else {
            cartItem.setGoodType((Integer) productItem.getGoodType());
        }
        // Only the picture URL is stored with its query string removed; pic is kept as given.
        cartItem.setPicUrl(StringFormatter.stripQueryString(picUrl));
        cartItem.setPlatformPrice(sku.getPlatformPrice());
        cartItem.setProductId(sku.getProductId());
        cartItem.setRate(sku.getRate());
        cartItem.setSkuId(sku.getId());

        cartItem.setSpecification(sku.getSpecification());
        cartItem.setUnit(sku.getUnit());
        cartItem.setUomDefault(sku.getUomDefault());

        cartItem.setChecked(true);
        cartItem.setMoq(sku.getMoq());

        // The check runs before addCartItem so it sees the cart as it was before this change;
        // NotifyAmount(1) is posted only when it reported the item as new.
        boolean notInCart = CartChecker.isNotInCart(mContext, cartItem);
        AppStorage.addCartItem(mContext, cartItem);
        //从购物车中没有新增数据的，不更新ui
        if (notInCart) {
            EventBus.getDefault().post(new NotifyAmount(1));
        }
    }

    /**
     * Same as addProductToCart but for one SKU of a multi-SKU product; name, merchant, pictures
     * and good type come from the SKU, which showProducts filled from its product.
     */
    private void addSkuToCart(PageResponse.PageInfo.ProductItem productItem, PageResponse.PageInfo.ProductItem.SkuInfo sku, long count) {
        CartResponse.CartItem cartItem = new CartResponse.CartItem();
        cartItem.setId(productItem.getId());
        cartItem.setProductCategoryId(productItem.getProductCategoryId());
        cartItem.setAmount(Integer.valueOf("" + count));
        cartItem.setMerchantId(sku.getMerchantId());
        cartItem.setMercantName(sku.getMerchantName());
        cartItem.setName(sku.getName());
        cartItem.setPic(sku.getPic());
        cartItem.setPicUrl(StringFormatter.stripQueryString(sku.getPicUrl()));
        cartItem.setPlatformPrice(sku.getPlatformPrice());
        cartItem.setProductId(sku.getProductId());
        cartItem.setRate(sku.getRate());
        cartItem.setSkuId(sku.getId());
        cartItem.setGoodType(sku.getGoodType());
        cartItem.setSpecification(sku.getSpecification());
        cartItem.setUnit(sku.getUnit());
        cartItem.setUomDefault(sku.getUomDefault());

        cartItem.setChecked(true);
        cartItem.setMoq(sku.getMoq());

        boolean notInCart = CartChecker.isNotInCart(mContext, cartItem);
        AppStorage.addCartItem(mContext, cartItem);
        //从购物车中没有新增数据的，不更新ui
        if (notInCart) {
            EventBus.getDefault().post(new NotifyAmount(1));
        }
    }

    /**
     * Shows one group row per product and one child row per SKU of a multi-SKU product, reading
     * the fragment's cartItems and calling back into its cart methods.
     */
    public class GoodsAdapter extends ExpandableRecyclerAdapter<PageResponse.PageInfo.ProductItem, PageResponse.PageInfo.ProductItem.SkuInfo, CartItemViewHolder> {

        private LayoutInflater inflater;
        /**
         * The same list as goodsList; the click and input handlers look up products in it by
         * groupPosition.
         */
        List<ProductGroup> items;

        public GoodsAdapter(Context context, List<ProductGroup> items) {
            super(context, items);
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public boolean isExpandable() {
            return true;
        }

        @Override
        public View createGroupView(ViewGroup parent) {
            return inflater.inflate(R.layout.item_promotion_empty, parent, false);
        }

        @Override
        public View createChildView(ViewGroup parent) {
            return inflater.inflate(R.layout.item_product_group_footer, parent, false);
        }

        /**
         * Group and child rows share the CartItemViewHolder type, with each bind method using
         * different views of it.
         */
        @Override
        public CartItemViewHolder createViewHolder(Context context, View itemView, int viewType) {
            return new CartItemViewHolder(context, itemView, viewType);
        }

        @Override
        public void bindChildView(CartItemViewHolder holder, int groupPosition, int childPosition, int flatPosition, PageResponse.PageInfo.ProductItem.SkuInfo sku) {
            holder.subtotalText.setText(sku.getSpecification());

            String platformPrice = "" + sku.getPlatformPrice();
            holder.quantityText.setText(StringFormatter.formatDecimal(platformPrice));
            holder.remarkText.setText(sku.getUnit());
            // Scans the whole cart; if the same skuId appears more than once, the last entry's
            // amount is used, and none leaves 0.
            Long skuId = sku.getId();
            int number = 0;
            if (cartItems.size() > 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    CartResponse.CartItem cartItem = cartItems.get(i);

                    if (skuId.equals(cartItem.getSkuId())) {
                        number = cartItem.getAmount();
                        continue;
                    }
                }
            }
            // The SKU's moq reaches the widget as an int: null gives 1, and 2.7 gives 2 because
            // intValue truncates.
            Double moq = sku.getMoq();

            holder.stockWidget.bind(new AddWidget.OnValueInputListener() {
                @Override
                public void onValueInput(long value) {
                    // The product is looked up by groupPosition when input arrives, and cartItems
                    // is reread right after the save so rows bound later see the new amount.
                    PageResponse.PageInfo.ProductItem productItem = (PageResponse.PageInfo.ProductItem) goodsAdapter.items.get(groupPosition).getGroup();
                    addSkuToCart(productItem, sku, value);
                    cartItems = AppStorage.getCartItems(ClassifyRightFragment.this.mContext);
                }
            }, number, moq != null ? moq.intValue() : 1);


        }

        @Override
        public void bindGroupView(CartItemViewHolder holder, int groupPosition, int childPosition, PageResponse.PageInfo.ProductItem productItem) {

            List<PageResponse.PageInfo.ProductItem.SkuInfo> skuList = productItem.getSkuList();

            if (skuList.size() > 1) {
                holder.productName.setVisibility(View.VISIBLE);
                holder.countWidget.setVisibility(View.GONE);

                StringBuilder originalPrice = new StringBuilder();
                String unitDefalut = "";
                List<Double> priceList = new ArrayList<>();
                for (int i = 0; i < skuList.size(); i++) {
                    PageResponse.PageInfo.ProductItem.SkuInfo sku = skuList.get(i);
                    String specification = sku.getSpecification();
                    String unit = sku.getUnit();
                    if (skuList.size() == 1){
                        originalPrice.append(specification);
                    } else {

                        // Units are joined with slashes, so SKUs with units box and bag give
                        // box/bag.
                        if (i == 0) {
                            originalPrice.append(unit);
                        } else{
                            originalPrice.append("/" + unit);
                        }
                    }
                    Double platformPrice = sku.getPlatformPrice();
                    int rate = sku.getRate();
                    // Each price is per base unit: platformPrice divided by rate, formatted by
                    // formatPrice and parsed back, so 12.0 at rate 6 gives 2.0.
                    priceList.add(Double.valueOf(StringFormatter.formatPrice("" + (platformPrice / rate))));
                    // The unit of a SKU with rate 1 ends the range text; if several have rate 1
                    // the last wins, and with none the suffix stays empty.
                    if (rate == 1) {
                        unitDefalut = sku.getUnit();
                    }
                }
                holder.originalPriceText.setText(originalPrice);
                // The range reads smallest~largest/unit, so prices 2.0 and 3.5 with unit box give
                // 2.0~3.5/box.
                Double largePrice = Collections.max(priceList);
                Double smallPrice = Collections.min(priceList);
                String unitText = "" + smallPrice + "~" + largePrice + "/" + unitDefalut;
                if (largePrice == smallPrice) {
                    unitText = "" + smallPrice;
                }

                holder.unitText.setText(unitText);
            } else {
                // With no SKUs the counter is made visible but nothing is bound to it and no price
                // text is set.
                holder.productName.setVisibility(View.GONE);
                holder.countWidget.setVisibility(View.VISIBLE);
                if (skuList.size() == 1) {
                    PageResponse.PageInfo.ProductItem.SkuInfo sku = skuList.get(0);
                    holder.originalPriceText.setText(sku.getSpecification());
                    String unitText = StringFormatter.formatDecimal("" + sku.getPlatformPrice()) + "/" + sku.getUnit();
                    holder.unitText.setText(unitText);
                    //此单位的数量
                    Long skuId = sku.getId();
                    // Same cart scan as in bindChildView: the last matching entry's amount is
                    // used, or 0 with no match.
                    int productNowHave = 0;//数量
                    if (cartItems.size() > 0) {
                        for (int i = 0; i < cartItems.size(); i++) {
                            CartResponse.CartItem cartItem = cartItems.get(i);

                            if (skuId.equals(cartItem.getSkuId())) {
                                productNowHave = cartItem.getAmount();
                                continue;
                            }
                        }
                    }
                    Double moq = sku.getMoq();//最低起订数量
                    // After the save, a value below 1 plays the counter's exit animation; the
                    // entry is still written with that amount.
                    holder.countWidget.bind(new AddWidget.OnValueInputListener() {
                        @Override
                        public void onValueInput(long value) {
                            addProductToCart(productItem, value);
                            cartItems = AppStorage.getCartItems(ClassifyRightFragment.this.mContext);
                            if (value < 1) {
                                holder.countWidget.animateOut();
                            }
                        }
                    }, productNowHave, moq != null ? moq.intValue() : 1);
                }
            }

            // The picture and the name are bound for every product, whatever its SKU count.
            ImageLoader.loadImage(ClassifyRightFragment.this.mContext, productItem.getPicUrl(), holder.productImage);
            holder.priceText.setText(productItem.getName());

            // Touches on specLayout are passed to the row's itemView, and its return value decides
            // whether specLayout consumes the event.
            holder.specLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
            // Tapping the picture opens the detail screen for the product found by groupPosition
            // in items, passing its id as a string.
            holder.productImage.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    PageResponse.PageInfo.ProductItem product = (PageResponse.PageInfo.ProductItem) goodsAdapter.items.get(groupPosition).getGroup();
                    GoodDetailActivity.start(ClassifyRightFragment.this.mContext, "" + product.getId());
                }
            });
        }

    }

    /**
     * Chips for brandNames; the chip at selectedIndex gets the highlighted background and blue
     * text and the others the plain look, so a change to selectedIndex shows only after
     * notifyDataSetChanged.
     */
    public class BrandAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BrandAdapter(List<String> data) {
            super(R.layout.item_main_classify_right_top, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textview = helper.getView(R.id.tv_item_main_classift_right_top);
            if (helper.getAdapterPosition() == selectedIndex) {
                textview.setBackground(getResources().getDrawable(R.drawable.machine_shape_search_market));
                textview.setTextColor(getResources().getColor(R.color.blue_537EB7));
            } else {
                textview.setBackground(getResources().getDrawable(R.drawable.machine_shape_search_of_market));
                textview.setTextColor(getResources().getColor(R.color.black_838383));
            }
            textview.setText(item);
        }

    }

}

/*
 * Shows the products of one category on a salesman's catalogue screen, with a horizontal strip of
 * brand tabs above the list that filters it. setCategory resets the brand filter and starts two
 * requests: loadProducts fetches products for the current categoryId and brandName and passes them
 * to bindProductList, which turns each product into an expandable group, and loadBrandList refills
 * brandNames for the tab strip. Quantity edits in group or child rows build a CartItem, write it
 * through AppStorage, then re-read cartItems so later binds show stored amounts. Adding an entry
 * that was not yet in the cart posts NotifyAmount(1), and a received NotifyAmount with value 2
 * reloads the list.
 */
package com.ixretor.shop.ui.salesman;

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
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.BrandListResponse;
import com.ixretor.shop.model.CartResponse.CartItem;
import com.ixretor.shop.model.ProductListResponse;
import com.ixretor.shop.model.ProductListResponse.ProductListData;
import com.ixretor.shop.model.ProductListResponse.ProductListData.ProductItem;
import com.ixretor.shop.model.ProductListResponse.ProductListData.ProductItem.SkuItem;
import com.ixretor.shop.check.CartChecker;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.event.NotifyMessage;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.salesman.cart.SalesManAddWidget;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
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

public class SalesManClassifyRightFragment extends BaseFragment {

    /**
     * The six view fields are assigned by SalesManClassifyRightFragment_ViewBinding from the
     * inflated layout, so they are null until that binding has run.
     */
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    @BindView(R.id.rl_defalut)
    RelativeLayout rl_defalut;
    @BindView(R.id.ll_classify_right_total)
    LinearLayout ll_classify_right_total;
    @BindView(R.id.ll_top_brand)
    LinearLayout ll_top_brand;
    @BindView(R.id.rv_right_top)
    RecyclerView rv_right_top;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    ProductAdapter productAdapter;
    BrandTabAdapter brandAdapter;


    /**
     * productAdapter is built on this same list object in initView, and bindProductList clears and
     * refills it in place rather than replacing it.
     */
    List<ProductGroup> productGroups = new ArrayList<>();
    /**
     * Local copy of the stored cart, re-read in initData, in bindProductList and after every
     * quantity edit; row binds look up amounts here by SKU id, so it must be refreshed after each
     * write.
     */
    List<CartItem> cartItems = new ArrayList<>();
    String categoryId;
    MyClassifyTotalPopupView totalPopup;
    String filterText;
    /**
     * Position of the highlighted brand tab, which BrandTabAdapter compares with each row's
     * adapter position; 0 is the leading label that loadBrandList inserts before the brands.
     */
    private int selectedBrandIndex = 0;
    /**
     * Brand filter sent by loadProducts: empty after setCategory, otherwise the text of the tab or
     * popup entry last chosen.
     */
    String brandName;
    /**
     * Backing list of brandAdapter, also handed to the popup, so the two always show the same
     * entries.
     */
    List<String> brandNames = new ArrayList<>();


    /**
     * Returns true as soon as any SKU in skuList matches a cart entry by id with an amount above
     * zero, and false for an empty cart without scanning. The nested loops cost SKUs times cart
     * lines, e.g. 3 SKUs against 20 cart lines is at most 60 comparisons.
     */
    private boolean hasCartedSku(List<SkuItem> skuList) {
        boolean result = false;
        if (cartItems != null && cartItems.size() > 0) {
            for (int j = 0; j < skuList.size(); j++) {
                SkuItem item = skuList.get(j);
                for (int i = 0; i < cartItems.size(); i++) {
                    CartItem cartItem = cartItems.get(i);
                    int count = cartItem.getAmount();
                    if (item.getId().equals(cartItem.getSkuId())) {
                        if (count > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return result;
    }


    /**
     * Attaches an empty Bundle; the category is supplied later through setCategory, not through
     * arguments.
     */
    public static SalesManClassifyRightFragment newInstance() {
        Bundle args = new Bundle();
        SalesManClassifyRightFragment fragment = new SalesManClassifyRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds productGroups from a product response: products with more than one SKU become
     * groups whose children are those SKUs, while products with one or no SKU get an empty child
     * list and are handled entirely in the group row.
     */
    private void bindProductList(ProductListData data) {
        productGroups.clear();
        // The cart is read first because hasCartedSku, called below, checks against cartItems.
        cartItems = AppStorage.getCartItems(mContext);
        if (cartItems == null) cartItems = new ArrayList<>();

        List<ProductItem> productList = data.getProductList();
        if (productList != null && productList.size() > 0) {
            for (int j = 0; j < productList.size(); j++) {
                ProductItem productItem = productList.get(j);
                String productName = productItem.getName();
                String parentSubtitle = productItem.getMerchantName();
                String parentImg = productItem.getPic();
                String parentImgUrl = productItem.getPicUrl();
                int goodType = productItem.getGoodType();

                List<SkuItem> skuList = productItem.getSkuList();
                // Only multi-SKU products copy the parent's name, merchant, pictures and good type
                // onto each SKU, which child rows and addSkuToCart later read from the SKU itself.
                if (skuList.size() > 1) {
                    for (SkuItem sku : skuList) {
                        sku.setName(productName);
                        sku.setMerchantName(parentSubtitle);
                        sku.setPic(parentImg);
                        sku.setPicUrl(parentImgUrl);
                        sku.setGoodType(goodType);
                    }

                    // The third ProductGroup argument is true only when at least one of this
                    // product's SKUs is already in the cart with a positive amount.
                    boolean skuCarted = hasCartedSku(skuList);
                    if (skuCarted) {
                        ProductGroup group = new ProductGroup(productItem, skuList, true);
                        productGroups.add(group);
                    } else {
                        ProductGroup group = new ProductGroup(productItem, skuList, false);
                        productGroups.add(group);
                    }
                } else {
                    List<SkuItem> skuItems = new ArrayList<>();
                    ProductGroup group = new ProductGroup(productItem, skuItems, false);
                    productGroups.add(group);
                }
            }
        }
        // The placeholder rl_defalut is shown only when no group was built, which includes a null
        // or empty product list.
        productAdapter.setData(productGroups);

        if (productGroups.size() > 0) {
            rl_defalut.setVisibility(View.GONE);
        } else {
            rl_defalut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a cart entry for one child SKU from fields bindProductList copied onto it. The amount
     * is converted through a string, so a long outside int range throws NumberFormatException.
     */
    private void addSkuToCart(SkuItem item, long fixAmount) {
        CartItem cartItem = new CartItem();
        cartItem.setAmount(Integer.valueOf("" + fixAmount));
        cartItem.setMerchantId(item.getMerchantId());
        cartItem.setMercantName(item.getMerchantName());
        cartItem.setName(item.getName());
        cartItem.setPic(item.getPic());
        cartItem.setPicUrl(StringFormatter.stripQueryString(item.getPicUrl()));
        cartItem.setPlatformPrice(item.getPlatformPrice());
        cartItem.setProductId(item.getProductId());
        cartItem.setRate(item.getRate());
        cartItem.setSkuId(item.getId());
        cartItem.setGoodType(item.getGoodType());
        cartItem.setSpecification(item.getSpecification());
        cartItem.setUnit(item.getUnit());
        cartItem.setUomDefault(item.getUomDefault());
        cartItem.setChecked(true);
        cartItem.setMoq(item.getMoq());

        // isNotInCart runs before addCartItem stores this entry, so it describes the cart as it
        // was before the edit; the count event NotifyAmount(1) is posted only when the entry was
        // reported absent.
        boolean notInCart = CartChecker.isNotInCart(mContext, cartItem);

        AppStorage.addCartItem(mContext, cartItem);
        if (notInCart) {
            EventBus.getDefault().post(new NotifyAmount(1));
        }
    }

    /**
     * Fetches a comma-separated brand string for the category. An empty string hides the strip;
     * otherwise brandNames becomes a fixed leading label followed by each brand in response order,
     * e.g. "A,B" yields three tabs. Errors are only logged, leaving the strip as it was.
     */
    private void loadBrandList(String categoryId) {
        ShopApi.getCategoryByBrand(categoryId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("商品品牌列表 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("商品品牌列表:" + response);

                BrandListResponse res = HttpUtils.parseJson(response, BrandListResponse.class);
                // When UserHelper.isSuccess returns false, the callback stops and brandNames and
                // the strip stay unchanged.
                if (!UserHelper.isSuccess(mContext, res)) return;

                String brandStr = res.getData();
                // Cleared before the emptiness check, so a hidden strip does not keep names from
                // the previous category.
                brandNames.clear();
                if (StringUtils.isEmpty(brandStr)) {
                    ll_top_brand.setVisibility(View.GONE);
                } else {
                    String[] brandArr = brandStr.split(",");
                    if (brandArr != null && brandArr.length > 0) {
                        ll_top_brand.setVisibility(View.VISIBLE);
                        brandNames.add("全部");
                        for (int i = 0; i < brandArr.length; i++) {
                            brandNames.add(brandArr[i]);
                        }
                        brandAdapter.notifyDataSetChanged();
                    } else {
                        ll_top_brand.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Builds a cart entry for a single-SKU product, taking price, ids, unit, rate and minimum
     * order quantity from SKU 0 but name, merchant, pictures and good type from the product,
     * because bindProductList copies those onto SKUs only for multi-SKU products. Unlike
     * addSkuToCart it also sets the product id and category id.
     */
    private void addProductToCart(ProductItem product, long fixAmount) {
        SkuItem item = (SkuItem) product.getSkuList().get(0);
        String productName = product.getName();
        String parentSubtitle = product.getMerchantName();
        String parentImg = product.getPic();
        String parentImgUrl = product.getPicUrl();

        CartItem cartItem = new CartItem();
        cartItem.setId(product.getId());
        cartItem.setProductCategoryId(product.getProductCategoryId());
        cartItem.setAmount(Integer.valueOf("" + fixAmount));
        cartItem.setMerchantId(item.getMerchantId());
        cartItem.setMercantName(parentSubtitle);
        cartItem.setName(productName);
        cartItem.setPic(parentImg);
        cartItem.setGoodType(product.getGoodType());
        cartItem.setPicUrl(StringFormatter.stripQueryString(parentImgUrl));
        cartItem.setPlatformPrice(item.getPlatformPrice());
        cartItem.setProductId(item.getProductId());
        cartItem.setRate(item.getRate());
        cartItem.setSkuId(item.getId());
        cartItem.setSpecification(item.getSpecification());
        cartItem.setUnit(item.getUnit());
        cartItem.setUomDefault(item.getUomDefault());
        cartItem.setChecked(true);
        cartItem.setMoq(item.getMoq());

        // As in addSkuToCart, the cart is checked before the write so NotifyAmount(1) is posted
        // only for an entry that was not already there.
        boolean notInCart = CartChecker.isNotInCart(mContext, cartItem);

        AppStorage.addCartItem(mContext, cartItem);
        if (notInCart) {
            EventBus.getDefault().post(new NotifyAmount(1));
        }
    }


    /**
     * Requests products filtered by brandName and categoryId as they stand when called, so callers
     * set those fields first. On success the parsed data goes to bindProductList; errors are only
     * logged and the current list stays on screen.
     */
    public void loadProducts() {
        //商品listby分类
        ShopApi.getCategoryByProduct(brandName, categoryId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("商品listby分类 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("商品listby分类:" + response);

                ProductListResponse res = HttpUtils.parseJson(response, ProductListResponse.class);
                if (!UserHelper.isSuccess(mContext, res)) return;

                ProductListData product = res.getData();
                bindProductList(product);

            }
        });
    }

    /**
     * Entry point for a new category: clears the brand filter, the popup filter text and the tab
     * selection, then starts the product request and the brand request.
     */
    public void setCategory(String id) {
        categoryId = id;
        brandName = "";
        filterText = "";
        selectedBrandIndex = 0;
        loadProducts();
        loadBrandList(id);
    }

    /**
     * Loads the cart early so row binds have a non-null list even before the first product
     * response arrives.
     */
    @Override
    protected void initData() {
        super.initData();
        cartItems = AppStorage.getCartItems(mContext);
        if (cartItems == null) cartItems = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return 2131427516;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Refresh and load-more gestures are turned off, so the list only changes through
     * loadProducts.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(false);

        rv_right.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter shares productGroups with the fragment, so bindProductList's in-place refill
        // is what it displays.
        productAdapter = new ProductAdapter(getActivity(), productGroups);
        rv_right.setAdapter(productAdapter);

        //品牌列表
        CenterLayoutManager manager = new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rv_right_top.setLayoutManager(manager);
        // brandAdapter reads brandNames directly; loadBrandList mutates that list and then calls
        // notifyDataSetChanged.
        brandAdapter = new BrandTabAdapter(brandNames);
        rv_right_top.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight, scrolls the tab into view and reloads with that tab's text
                // as the brand; tapping the first tab therefore sends the leading label, not the
                // empty string setCategory uses.
                selectedBrandIndex = position;
                brandAdapter.notifyDataSetChanged();
                rv_right_top.smoothScrollToPosition(position);
                brandName = brandNames.get(position);
                loadProducts();
            }
        });

        ll_classify_right_total.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The popup is created once and reused on later clicks; its listener mirrors the
                // tab click, with index taken as a position in brandNames.
                if (totalPopup == null) {
                    totalPopup = new MyClassifyTotalPopupView(mContext);
                    totalPopup.setListener(new MyClassifyTotalPopupView.OnTagClickListener() {
                        @Override
                        public void onTagSelected(String tag, int index) {
                            selectedBrandIndex = index;
                            brandAdapter.notifyDataSetChanged();
                            rv_right_top.smoothScrollToPosition(index);
                            brandName = brandNames.get(index);
                            loadProducts();
                        }
                    });
                    // setTags runs on both paths so a reopened popup reflects the latest
                    // brandNames.
                    totalPopup.setTags(filterText, brandNames);
                } else {
                    totalPopup.setTags(filterText, brandNames);
                }

                // Returning while the popup is showing keeps a second dialog from being attached
                // to the same popup.
                if (totalPopup.isShow()) return;
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.attach(totalPopup, ll_classify_right_total);
                dialog.show();

            }
        });
    }

    /**
     * Draws each brand as a tab, choosing one of two background and text-colour resources by
     * whether the row's adapter position equals selectedBrandIndex; any change of selection needs
     * notifyDataSetChanged so every tab is repainted.
     */
    public class BrandTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BrandTabAdapter(List<String> data) {
            super(2131427468, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_tab = helper.getView(R.id.tv_tab);

            if (helper.getAdapterPosition() == selectedBrandIndex) {
                tv_tab.setBackground(getResources().getDrawable(2131165307));
                tv_tab.setTextColor(getResources().getColor(2131034222));
            } else {
                tv_tab.setBackground(getResources().getDrawable(2131165304));
                tv_tab.setTextColor(getResources().getColor(2131034216));
            }
            tv_tab.setText(item);

        }
    }


    /**
     * Expandable adapter over productGroups: group rows show a product and child rows its SKUs,
     * both through SalesManCartViewHolder with different inflated layouts. Amounts shown in rows
     * come from the fragment's cartItems at bind time.
     */
    public class ProductAdapter extends ExpandableRecyclerAdapter<ProductItem, SkuItem, SalesManCartViewHolder> {

        private LayoutInflater inflater;
        /**
         * Kept so the image click can look up a group's product by position.
         */
        List<ProductGroup> items;

        public ProductAdapter(Context context, List<ProductGroup> items) {
            super(context, items);
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public View createGroupView(ViewGroup parent) {
            View view = inflater.inflate(2131427674, parent, false);
            return view;
        }

        @Override
        public View createChildView(ViewGroup parent) {
            View view = inflater.inflate(2131427677, parent, false);
            return view;
        }

        @Override
        public SalesManCartViewHolder createViewHolder(Context context, View view, int viewType) {
            return new SalesManCartViewHolder(context, view, viewType);
        }

        @Override
        public boolean isExpandable() {
            return true;
        }

        /**
         * Fills a SKU row with specification, formatted price and unit, then binds priceWidget
         * with the stored cart amount for this SKU and its minimum order quantity.
         */
        @Override
        public void bindChildView(SalesManCartViewHolder holder, final int groupPosition, final int childPosition, int flatPosition, final SkuItem sku) {
            String specStr = sku.getSpecification();
            holder.deleteText.setText(specStr);
            String price = StringFormatter.formatDecimal("" + sku.getPlatformPrice());
            holder.editText.setText(price);
            String unitStr = sku.getUnit();
            holder.confirmText.setText(unitStr);


            Long skuId = sku.getId();
            int amount = 0;
            // Scans the whole cart; if the same SKU id appears on more than one line the last
            // match wins, and no match leaves 0.
            if (cartItems.size() > 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    CartItem cartItem = cartItems.get(i);
                    if (skuId.equals(cartItem.getSkuId())) {
                        amount = cartItem.getAmount();
                    }
                }
            }

            // The minimum order quantity is truncated to int for the widget, e.g. 2.5 becomes 2.
            Double moq = sku.getMoq();
            holder.priceWidget.bind(new SalesManAddWidget.InputListener() {
                @Override
                public void onCountEdited(final long amount) {
                    addSkuToCart(sku, amount);
                    // Re-reading the cart lets the next bind show the new amount; the row itself
                    // is not rebound here.
                    cartItems = AppStorage.getCartItems(mContext);
                }
            }, amount, moq.intValue());

        }

        @Override
        public void bindGroupView(SalesManCartViewHolder holder, final int groupPosition, int childPosition, final ProductItem product) {
            List<SkuItem> skuItems = product.getSkuList();

            //规格和单位
            if (skuItems.size() > 1) {//多规格
                holder.goodsName.setVisibility(View.VISIBLE);
                holder.quantityWidget.setVisibility(View.GONE);

                StringBuilder strBuilder = new StringBuilder();
                List<Double> prices = new ArrayList<>();
                String minPriceUnitStr = "";
                for (int i = 0; i < skuItems.size(); i++) {
                    SkuItem skuItem = skuItems.get(i);
                    String specStr = skuItem.getSpecification();
                    String unitStr = skuItem.getUnit();
                    if (skuItems.size() == 1) {
                        strBuilder.append(specStr);
                    } else {
                        if (i == 0) {
                            strBuilder.append(unitStr);
                        } else {
                            strBuilder.append("/" + unitStr);
                        }
                    }

                    //显示最大最小单位价格
                    Double skuPrice = skuItem.getPlatformPrice();
                    int rate = skuItem.getRate();
                    Double forPrices = skuPrice / rate;
                    String minPie = StringFormatter.formatPrice("" + forPrices);
                    prices.add(Double.valueOf(minPie));
                    // The unit shown after the range is that of the SKU whose rate is 1; if
                    // several have rate 1 the last one wins, and if none does it stays empty.
                    if (rate == 1) {
                        minPriceUnitStr = skuItem.getUnit();
                    }
                }//end for
                holder.priceText.setText(strBuilder);

                Double max = Collections.max(prices);
                Double min = Collections.min(prices);
                // Text such as "2.0~2.5/pc" for per-unit prices 2.0 and 2.5 with base unit "pc".
                String priceRangeStr = min + "~" + max + "/" + minPriceUnitStr;
                if (max == min) {
                    priceRangeStr = "" + min;
                }

                holder.unitText.setText(priceRangeStr);
            } else {//单规格
                // With exactly one SKU the group row carries its own quantity widget; with none,
                // only image and name are filled below.
                holder.goodsName.setVisibility(View.GONE);
                holder.quantityWidget.setVisibility(skuItems.size() == 1 ? View.VISIBLE : View.GONE);

                if (skuItems.size() == 1) {
                    SkuItem sku = skuItems.get(0);

                    String specStr = sku.getSpecification();
                    holder.priceText.setText(specStr);

                    String price = StringFormatter.formatDecimal("" + sku.getPlatformPrice());
                    String unitStr = sku.getUnit();
                    // Formatted price, a slash and the unit of the single SKU.
                    holder.unitText.setText(price + "/" + unitStr);

                    Long skuId = sku.getId();
                    int amount = 0;
                    if (cartItems.size() > 0) {
                        for (int i = 0; i < cartItems.size(); i++) {
                            CartItem cartItem = cartItems.get(i);
                            if (skuId.equals(cartItem.getSkuId())) {
                                amount = cartItem.getAmount();
                            }
                        }
                    }

                    Double moq = sku.getMoq();

                    // Edits add the whole product through addProductToCart; a count below 1
                    // collapses the widget back to its button after the cart is re-read.
                    holder.quantityWidget.bind(new SalesManAddWidget.InputListener() {
                        @Override
                        public void onCountEdited(final long count) {
                            addProductToCart(product, count);
                            cartItems = AppStorage.getCartItems(mContext);

                            if (count < 1) {
                                holder.quantityWidget.collapseToButton();
                            }

                        }
                    }, amount, moq.intValue());
                }
            }

            // Image and name are set for every group whatever its SKU count.
            ImageLoader.loadImage(mContext, product.getPicUrl(), holder.goodsImage);

            holder.specText.setText(product.getName());

            // When getSalesManBigCustom is "0" and neither the stored first-login id nor content
            // is set, a click shows a toast asking to choose a customer; otherwise it does
            // nothing.
            holder.priceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("0".equals(AppStorage.getSalesManBigCustom(mContext))) {
                        if (StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(mContext)) && StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(mContext))) {
                            ToastUtil.show("请选择客户");
                            return;
                        }
                    }
                }
            });
            // Under the same customer check the touch is left unconsumed; otherwise it is
            // forwarded to the row's itemView, so touches here act like touches on the whole row.
            holder.priceLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if ("0".equals(AppStorage.getSalesManBigCustom(mContext))) {
                        if (StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(mContext)) && StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(mContext))) {
                            return false;
                        }
                    }
                    return holder.itemView.onTouchEvent(motionEvent);

                }
            });


            // After the same customer check, opens the detail screen with the product id read from
            // productAdapter.items at the groupPosition captured when this row was bound.
            holder.goodsImage.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    if ("0".equals(AppStorage.getSalesManBigCustom(mContext))) {
                        if (StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(mContext)) && StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(mContext))) {
                            ToastUtil.show("请选择客户");
                            return;
                        }
                    }
                    ProductItem item = (ProductItem) productAdapter.items.get(groupPosition).getGroup();

                    SalesManGoodDetailActivity.start(mContext, "" + item.getId(), false);
                }
            });
        }

    }

    /**
     * Delivered on the main thread; only value 2 reloads the list, so the value 1 this fragment
     * posts for new cart entries is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyAmount e) {
        if (e.getValue() == 2) {
            loadProducts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyMessage e) {
        e.getMessage();
        throw null;
    }
}

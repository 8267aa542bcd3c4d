/*
 * Shows one product and lets the viewer pick a spec, set a cart quantity, mark it as often bought,
 * or link it to a big customer. The start intent carries the product id and an isBigCustom flag.
 * initData reads them and requests the detail, and fillGoodDetail fills the banner, texts, spec
 * list and HTML body from the response. selectedSku and selectedPosition are shared by the spec
 * click handler, SpecAdapter, addToCart and refreshCount. refreshCount copies the stored cart
 * amount into the count widget under the isCountUpdating guard, so that sync is not written back
 * to the cart, and the other actions go through ShopApi callbacks that update views or finish the
 * page.
 */
package com.ixretor.shop.ui.salesman;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWebView;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.AppUtils2;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.model.DeleteResponse;
import com.ixretor.shop.model.GoodDetailResponse;
import com.ixretor.shop.check.CartChecker;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyAmount;
import com.ixretor.shop.event.TabSelection;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.ui.user.MerchantActivity;
import com.ixretor.shop.utils.AppBarStateListener;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.cart.ShopWidget;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面
 *
 */
public class SalesManGoodDetailActivity extends BaseActivity {

    /**
     * Product id from the intent; it is sent to every product request here and compared as text
     * with each often-bought product id.
     */
    String goodId;
    /**
     * Set only from a successful detail response; addToCart and the save dialog read it, so both
     * assume the detail has arrived.
     */
    GoodDetailResponse.Good goodDetail;

    private SpecAdapter specAdapter;
    /**
     * Replaced by fillGoodDetail; the adapter built in initSpecList gets the real list later
     * through setNewData.
     */
    List<GoodDetailResponse.Good.GoodSku> skuList;

    /**
     * Adapter index of the highlighted spec row. It starts at 0 because fillGoodDetail selects the
     * first SKU, and the click handler keeps it in step with selectedSku.
     */
    private int selectedPosition = 0;
    /**
     * SKU whose price, stock, minimum order and cart count are shown; it stays null when the
     * product has no SKUs, and then refreshCount does nothing.
     */
    GoodDetailResponse.Good.GoodSku selectedSku;

    /**
     * Banner image URLs; the page change listener reads its size for the "/N" counter.
     */
    List<String> albumPics;

    /**
     * Set from the often-bought list or after a toggle; it decides whether toggleOftenBuy removes
     * or adds the product.
     */
    boolean isOftenBuy = false;

    /**
     * Copied from the product: 1 shows the integer stock, and any other value shows the formatted
     * nonStock together with the other delivery text.
     */
    int goodType;
    /**
     * Intent flag; in initView, outside MainActivity.isBuser mode, it swaps the often-buy button,
     * shop link and count widget for the save button.
     */
    boolean isBigCustom=false;


    @BindView(R.id.shop_widget)
    ShopWidget shop_widget;

    @BindView(R.id.rv_spec)
    RecyclerView rv_spec;

    @BindView(R.id.tv_gooddetail_name)
    TextView tv_gooddetail_name;

    /**
     * Text form of the merchant id, passed to MerchantActivity when the merchant tab is tapped.
     */
    String merchantId;

    @BindView(R.id.tv_gooddetail_desc)
    TextView tv_gooddetail_desc;

    @BindView(R.id.tv_gooddetail_sale)
    TextView tv_gooddetail_sale;

    @BindView(R.id.tv_gooddetail_price)
    TextView tv_gooddetail_price;

    @BindView(R.id.tv_gooddeail_logistic)
    TextView tv_gooddeail_logistic;

    @BindView(R.id.tv_gooddetail_stock)
    TextView tv_gooddetail_stock;

    @BindView(R.id.tv_gooddetail_moq)
    TextView tv_gooddetail_moq;

    @BindView(R.id.iv_gooddetail_shop_img)
    CircleImageView iv_gooddetail_shop_img;

    @BindView(R.id.tv_gooddetail_shop_name)
    TextView tv_gooddetail_shop_name;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.tv_gooddetail_shop_desc)
    TextView tv_gooddetail_shop_desc;

    @BindView(R.id.tv_gooddetail_shop)
    TextView tv_gooddetail_shop;

    @BindView(R.id.tv_oftenbuy)
    TextView tv_oftenbuy;

    @BindView(R.id.ll_tab6)
    LinearLayout ll_tab6;

    @BindView(R.id.v_tab6)
    View v_tab6;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.webView)
    AgentWebView webView;

    @BindView(R.id.bannerNormal)
    BGABanner bannerNormal;

    @BindView(2131231611)
    TextView tvGoodDetailTitle;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;

    @BindView(R.id.tv_banner_count2)
    TextView tvBannerCount2;

    @Override
    protected void initData() {
        super.initData();
        // Reads the intent extras and starts the detail request; its response is handled later in
        // loadGoodDetail's callbacks.
        goodId = getIntent().getStringExtra("goodId");
        isBigCustom = getIntent().getBooleanExtra("isBigCustom",false);
        loadGoodDetail();
    }

    @Override
    protected void initView() {
        super.initView();

        // With MainActivity.isBuser set, the often-buy button and merchant tab are hidden.
        // Otherwise the button shows unless stored salesman first-login content is non-empty, and
        // the merchant tab is hidden too. A big-customer visit also hides the button, the shop
        // link and the count widget, and shows the save button.
        if (MainActivity.isBuser){
            tv_oftenbuy.setVisibility(View.GONE);
            ll_tab6.setVisibility(View.GONE);
            v_tab6.setVisibility(View.GONE);
        }else {
            tv_oftenbuy.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(context))){
                tv_oftenbuy.setVisibility(View.GONE);
            }
            ll_tab6.setVisibility(View.GONE);
            v_tab6.setVisibility(View.GONE);

            if (isBigCustom){
                tv_oftenbuy.setVisibility(View.GONE);
                tv_gooddetail_shop.setVisibility(View.GONE);
                shop_widget.setVisibility(View.GONE);
                tv_save.setVisibility(View.VISIBLE);
            }
        }

        initAppBarListener();
        initBanner();

        // fillGoodDetail calls specAdapter.setNewData, so initSpecList has to have run before a
        // detail response is handled.
        initSpecList();
        initShopWidget();
        initClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sales_man_salesman_good_detail;
    }

    /**
     * 添加进购物车
     */
    private void addToCart(int count) {
        // Builds a cart entry from the product and the selected SKU, with the widget's count as
        // the amount. selectedSku and goodDetail must both be set here.
        CartResponse.CartItem goodItem = new CartResponse.CartItem();
        goodItem.setAmount(Integer.valueOf(""+count));
        goodItem.setMerchantId(goodDetail.getMerchantId());
        goodItem.setMercantName(goodDetail.getMerchantName());
        goodItem.setName(goodDetail.getName());
        goodItem.setPic(goodDetail.getPic());
        goodItem.setPicUrl(StringFormatter.stripQueryString(goodDetail.getPicUrl()));
        goodItem.setProductId(goodDetail.getId());
        goodItem.setGoodType(goodDetail.getGoodType());
        goodItem.setPlatformPrice(selectedSku.getPlatformPrice());
        goodItem.setRate(selectedSku.getRate());
        goodItem.setSkuId(selectedSku.getId());
        goodItem.setUserSkuId(selectedSku.getUserSkuId());
        goodItem.setSpecification(selectedSku.getSpecification());
        goodItem.setUnit(selectedSku.getUnit());
        goodItem.setUomDefault(selectedSku.getUomDefault());
        goodItem.setMoq(selectedSku.getMoq());

        // The check runs before the item is stored, so it tells whether this count starts a new
        // cart entry or changes an existing one.
        boolean addNewCartItem = CartChecker.isNotInCart(context,goodItem);

        // Only a new entry is marked checked.
        if (addNewCartItem){
            goodItem.setChecked(true);
        }
        AppStorage.addCartItem(context, goodItem);

        // Amount events are posted only for a new entry. The first change to 1 posts
        // NotifyAmount(1) and NotifyAmount(2), and a later change from 1 to 2 posts neither.
        if (addNewCartItem) {
            EventBus.getDefault().post(new NotifyAmount(1));
            EventBus.getDefault().post(new NotifyAmount(2));
        }
    }

    private void initBanner() {
        {
            //初始化BGABanner
            bannerNormal.setVisibility(View.VISIBLE);
            bannerNormal.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Each page loads its URL from the album list into a center-cropped ImageView.
                    itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImage(context,model,itemView);
                }
            });
            bannerNormal.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int pageIndex) {
                    super.onPageSelected(pageIndex);
                    // Page indexes are 0-based, so with 3 album pictures selecting index 1 shows
                    // "2" and "/3".
                    tvBannerCount.setText(""+(pageIndex+1));
                    tvBannerCount2.setText("/"+albumPics.size());
                }
            });
        }
    }
    private void initAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // Expanded hides the title and collapsed shows it, and both reset isTitleHidden.
                // An in-between offset hides the title only on its first call, which skips
                // repeated setVisibility calls while the bar scrolls.
                if (state == State.EXPANDED){
                    tvGoodDetailTitle.setVisibility(View.GONE);
                    isTitleHidden=false;
                }else if (state == State.COLLAPSED){
                    tvGoodDetailTitle.setVisibility(View.VISIBLE);
                    isTitleHidden=false;
                }else {
                    if(!isTitleHidden){
                        isTitleHidden=true;
                        tvGoodDetailTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initClickListeners() {
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The back icon closes only this page.
                finish();
            }
        });
        tv_gooddetail_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a tab selection of 22, asks UserHelper to close the main activity and
                // finishes this page.
                EventBus.getDefault().post(new TabSelection(22));
                UserHelper.closeMainActivity();
                finish();
            }
        });
        tv_oftenbuy.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                toggleOftenBuy();
            }
        });
        ll_tab6.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                MerchantActivity.start(context,merchantId);
            }
        });

        // After confirmation, links this product to the stored salesman first-login id. On success
        // it toasts and closes the page; on an error or a failed result it only hides the loading
        // view and stays open.
        tv_save.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog= ConfirmDialog.create(context);
                dialog.setContent( "确认关联？",
                        "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showLoading(SalesManGoodDetailActivity.this);
                                // goodDetail is read when the confirm runs, so the detail must
                                // have loaded by then.
                                ShopApi.addBigUserAppProduct(""+goodDetail.getId(), AppStorage.getSalesManFirstLoginId(SalesManGoodDetailActivity.this), new ApiCallback() {
                                    @Override
                                    public void onError(Exception e, int id) {
                                        hideLoading();
                                        Logger.d("关联商品list error:"+e);
                                    }

                                    @Override
                                    public void onSuccess(String response, int id) {
                                        hideLoading();
                                        Logger.d("关联商品list:"+response);
                                        AddGoodResponse res= HttpUtils.parseJson(response, AddGoodResponse.class);
                                        if (UserHelper.isSuccess(context,res)){
                                            showToast("关联成功！");
                                            finish();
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
     * 商品数量
     */

    private void initShopWidget() {
        shop_widget.setOnAddClick(new ShopWidget.OnShopCountListener() {
            @Override
            public void onCountChanged(int currValue) {
                Logger.d("count:"+currValue);
                // Count changes are written to the cart unless refreshCount is setting the widget.
                // isCountUpdating starts true, so changes before the first refreshCount are not
                // added.
                if (!isCountUpdating) {
                    addToCart(currValue);
                }
            }
        });
    }

    //规格
    private void initSpecList() {
        //设置布局管理器
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // Horizontal SKU list; the click handler below drives both the highlight and selectedSku.
        rv_spec.setLayoutManager(centerLayoutManager);
        specAdapter = new SpecAdapter(skuList);
        rv_spec.setAdapter(specAdapter);
        specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                GoodDetailResponse.Good.GoodSku sku = (GoodDetailResponse.Good.GoodSku) adapter.getItem(position);
                selectedSku = sku;
                // Price and stock are rebuilt from the tapped SKU the same way fillGoodDetail does
                // for the first SKU.
                String priceStr = ""+StringFormatter.formatDecimal(""+sku.getPlatformPrice());
                tv_gooddetail_price.setText("¥"+priceStr);
                if (goodType==1){
                    int count = sku.getStock();
                    tv_gooddetail_stock.setText("(库存: " + count + ")");

                }else {
                    String nonStock = StringFormatter.formatDecimal(""+sku.getNonStock());
                    tv_gooddetail_stock.setText("(库存: " + nonStock + ")");
                }
                // Redrawing every row moves the highlight and lets SpecAdapter update the
                // minimum-order text and widget step for the new SKU. refreshCount then shows that
                // SKU's cart amount, or 0.
                specAdapter.notifyDataSetChanged();
                refreshCount();
                rv_spec.smoothScrollToPosition(position);
            }
        });
    }

    //加载常购状态
    private void loadOftenBuyState() {
        // Fetches the often-bought list. It paints tv_oftenbuy yellow with one icon when goodId is
        // among the product ids, and grey with another when it is not or the list is empty.
        int textYellow;
        int textGrey;

        textYellow = ContextCompat.getColor(this.context, R.color.text_yellow);
        textGrey = ContextCompat.getColor(this.context, R.color.text_grey);

        ShopApi.getRelationAppPage("",new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("常购list error:"+e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("常购list:"+response);
                DeleteResponse res = HttpUtils.parseJson(response,DeleteResponse.class);
                // A failed result leaves the button's look and isOftenBuy as they were.
                if (UserHelper.isSuccess(context,res)){
                    DeleteResponse.ProductListData listData = res.getData();
                    List<DeleteResponse.ProductListData.ProductListItem> items = listData.getRecords();
                    if (items!=null&&items.size()>0){
                        // Reset before scanning so a product no longer listed shows as not often
                        // bought. The loop does not stop at a match, which changes nothing because
                        // the flag only turns true.
                        isOftenBuy=false;
                        for (DeleteResponse.ProductListData.ProductListItem item:items){
                            // Compared as text, so a goodId of "15" matches a productId of 15.
                            if (goodId.equals(""+item.getProductId())){
                                isOftenBuy = true;
                            }
                        }
                        if (isOftenBuy){
                            tv_oftenbuy.setTextColor(textYellow);
                            StringFormatter.setTopDrawable(context,tv_oftenbuy,R.drawable.icocang1);
                        }else {
                            tv_oftenbuy.setTextColor(textGrey);
                            StringFormatter.setTopDrawable(context,tv_oftenbuy,R.drawable.ic5gang);
                        }
                    }else {
                        tv_oftenbuy.setTextColor(textGrey);
                        StringFormatter.setTopDrawable(context,tv_oftenbuy,R.drawable.ic5gang);
                    }
                }
            }
        });
    }

    private void fillGoodDetail(GoodDetailResponse.Good goodDetail) {
        // Fills the views in this order: banner, name and description, sales count, first SKU's
        // price and stock, merchant, HTML body, then the cart count for the selected SKU.
        goodType = goodDetail.getGoodType();
        goodDetail.getMerchantId();

        // String.split never returns null and gives at least one element for non-null input, so
        // this branch always runs; an empty album string gives a single empty URL.
        String[] picUrls = goodDetail.getAlbumPicUrls().split(",");
        if (picUrls != null && picUrls.length > 0) {
            albumPics = new ArrayList<>();
            List<String> banners =new ArrayList<>();
            for (int i = 0; i < picUrls.length; i++) {
                String url = picUrls[i];
                albumPics.add(url);
                // Banner tips are the picture indexes as text, "0", "1" and so on, one per
                // picture.
                banners.add(""+i);
            }

            // The counter is set here because the page listener fires only when the page changes.
            tvBannerCount.setText("1");
            tvBannerCount2.setText("/"+albumPics.size());
            bannerNormal.setData(albumPics, banners);

        }

        tv_gooddetail_name.setText(goodDetail.getName());
        tv_gooddetail_desc.setText(goodDetail.getDescription());

        String sale = goodDetail.getSale();
        // An empty or null sale string shows as 0.
        if (StringUtils.isEmpty(sale)) {
            tv_gooddetail_sale.setText("销量: 0");
        } else {
            tv_gooddetail_sale.setText("销量: " + sale);
        }


        skuList = goodDetail.getSkuList();
        // With no SKUs, price and stock show placeholders, and refreshCount below returns at once
        // while selectedSku is null.
        if (skuList == null || skuList.size() <= 0) {
            tv_gooddetail_price.setText("暂无价格");
            tv_gooddetail_stock.setText("(库存: 0)");
        } else {
            specAdapter.setNewData(skuList);
            // Taking the first SKU matches selectedPosition's initial 0, so the highlight and the
            // shown price agree.
            GoodDetailResponse.Good.GoodSku sku = skuList.get(0);
            selectedSku = skuList.get(0);
            String priceStr = ""+StringFormatter.formatDecimal(""+sku.getPlatformPrice());
            tv_gooddetail_price.setText("¥"+priceStr);

            // goodType 1 also picks the afternoon delivery text; other types get the morning one.
            if (goodType==1){
                int count = sku.getStock();
                tv_gooddetail_stock.setText("(库存: " + count + ")");
                tv_gooddeail_logistic.setText("23:59分前下单，预计明天下午送达，由示例商城自建物流配送");
            }else {
                String nonStock = StringFormatter.formatDecimal(""+sku.getNonStock());
                tv_gooddetail_stock.setText("(库存: " + nonStock + ")");
                tv_gooddeail_logistic.setText("23:59分前下单，预计明天上午送达，由示例商城自建物流配送");
            }
        }

        tv_gooddetail_shop_name.setText(goodDetail.getMerchantName());
        tv_gooddetail_shop_desc.setText(goodDetail.getMerchantIntro());

        String pic = goodDetail.getMerchantPic();
        // The merchant image loads only when a URL is present.
        if(!StringUtils.isEmpty(pic)){
            ImageLoader.loadImage(context,pic,iv_gooddetail_shop_img);
        }

        String html = goodDetail.getDetailHtml();
        if (!StringUtils.isEmpty(html)){
            loadDetailHtml(html);
        }
        merchantId = ""+goodDetail.getMerchantId();
        // Runs last so the widget shows the selected SKU's cart amount once the other views are
        // filled.
        refreshCount();
    }

    private void loadDetailHtml(String html) {
        // Rewrites the product HTML so the body has no margins and every image spans the view
        // width, then loads it without a base URL. Wide viewport with overview mode fits the page
        // to the screen, and zoom support is off even though built-in zoom controls are on.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true); //允许执行js
        settings.setBuiltInZoomControls(true); //设置是否支持变焦
        settings.setSupportZoom(false);//设置是否支持缩放
        settings.setDomStorageEnabled(true);//开启localStorage

        //去掉页面边距，图片宽度铺满
        Document document = Jsoup.parse(html);
        Elements elementHead = document.getElementsByTag("head");
        // Jsoup.parse always builds a head element, so the margin style is always appended.
        elementHead.append("<style >body{margin: 0;padding: 0;}</style>");
        Elements elements = document.getElementsByTag("img");
        for (Element e : elements) {
            // Setting the attributes on every img scales each image to the full width and keeps
            // its aspect ratio.
            e.attr("width", "100%");
            e.attr("height", "auto");
        }
        webView.loadDataWithBaseURL(null, document.toString(), "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Measures the view with unspecified width and height each time a page starts
                // loading.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true; //拦截页面内的链接跳转
            }
        });
    }


    public static void start(Context context, String goodId,boolean isBigCustom) {
        Intent intent = new Intent(context, SalesManGoodDetailActivity.class);
        // goodId is passed as ""+goodId, so a null id arrives as the text "null".
        intent.putExtra("goodId", ""+goodId);
        intent.putExtra("isBigCustom", isBigCustom);
        context.startActivity(intent);
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Transparent status bar with dark icons over the page's top content.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected boolean useEventBus() {
        // The page posts EventBus events but declares no subscriber methods here.
        return false;
    }

    /**
     * One row per SKU shows its specification and "price/unit". The row at selectedPosition gets
     * the selected background and white text, and the others get the plain background and color.
     */
    public class SpecAdapter extends BaseQuickAdapter<GoodDetailResponse.Good.GoodSku, BaseViewHolder> {

        public SpecAdapter(List<GoodDetailResponse.Good.GoodSku> data) {
            super(R.layout.item_spec, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodDetailResponse.Good.GoodSku item) {
            LinearLayout ll = helper.getView(R.id.ll_spec_item_container);
            TextView tvSpec = helper.getView(R.id.tv_spec);
            TextView tvPrice = helper.getView(2131231712);
            TextView justPer = helper.getView(2131231713);
            //设置标签被选中的颜色显示
            if (helper.getAdapterPosition() == selectedPosition) {
                ll.setBackground(getResources().getDrawable(2131165345));
                tvSpec.setTextColor(getResources().getColor(R.color.white));
                tvPrice.setTextColor(getResources().getColor(R.color.white));
                justPer.setTextColor(getResources().getColor(R.color.white));
            } else {
                ll.setBackground(getResources().getDrawable(2131165313));
                tvSpec.setTextColor(getResources().getColor(2131034216));
                tvPrice.setTextColor(getResources().getColor(2131034216));
                justPer.setTextColor(getResources().getColor(2131034216));
            }
            // Only the selected SKU's row sets the minimum-order text and widget step, so both
            // follow the selection; selectedSku must be set before rows are bound. A moq of 3.0
            // shows the formatted amount with the unit and makes the widget step by 3, while a
            // null moq or one of at most 1 hides the text and steps by 1.
            if (item.getId().equals(selectedSku.getId())){
                Double moq = item.getMoq();
                if (moq!=null&&moq>1){
                    String moqString = AppUtils2.formatNumber(""+moq);
                    String uom = item.getUnit();
                    tv_gooddetail_moq.setVisibility(View.VISIBLE);
                    tv_gooddetail_moq.setText("(起购"+moqString+uom+")");
                    // intValue drops the fraction, so a moq of 2.5 steps by 2.
                    shop_widget.setCountPace(moq.intValue());
                }else {
                    tv_gooddetail_moq.setVisibility(View.GONE);
                    shop_widget.setCountPace(1);
                }
            }

            tvSpec.setText(item.getSpecification());
            tvPrice.setText(StringFormatter.formatDecimal("" + item.getPlatformPrice()) + "/" + item.getUnit());
        }
    }
    /**
     * True while refreshCount sets the widget, and from creation until the first refreshCount
     * ends; during those times the widget listener skips addToCart.
     */
    boolean isCountUpdating=true;
    /**
     * Shows the selected SKU's cart amount in the widget and sets the widget's step from that
     * SKU's minimum order.
     */
    private void refreshCount() {
        //没有可选规格时不同步数量
        if (selectedSku == null) {
            return;
        }

        //获取购物车列表
        List<CartResponse.CartItem> cartItems = AppStorage.getCartItems(context);
        Long skuId = selectedSku.getId();
        isCountUpdating=true;
        // Reset to 0 first, so a SKU absent from the cart shows 0 instead of the previous SKU's
        // amount.
        shop_widget.setCount(0);
        if (cartItems.size()>0){
            // The loop does not break: if several entries share the SKU id, the last one sets the
            // count. For a matching entry, a null moq or one of at most 1 gives a step of 1.
            for (int i = 0; i < cartItems.size(); i++) {
                CartResponse.CartItem item = cartItems.get(i);
                Long id = item.getSkuId();
                if (skuId.equals(id)){
                    Double moq = selectedSku.getMoq();
                    shop_widget.setCountPace(moq!=null&&moq>1 ? moq.intValue() : 1);
                    shop_widget.setCount(item.getAmount());
                }
            }
        }
        // Cleared after the last setCount, so later changes by the user reach addToCart.
        isCountUpdating=false;
    }

    /**
     * 加载商品详情数据
     */
    public void loadGoodDetail() {

        // When MainActivity.isBuser or isBigCustomerSelected is set, the big-user product detail
        // is requested; otherwise the plain detail is requested together with the often-bought
        // state.
        if (MainActivity.isBuser || MainActivity.isBigCustomerSelected) {
                String getBigUserById = AppStorage.getSalesManFirstLoginId(SalesManGoodDetailActivity.this);
                Log.e("getBuserGoodDetail", "refreshData: "+getBigUserById );

            Log.e("getBuserGoodDetail", "refreshData: "+ MainActivity.isBuser);

            Log.e("getBuserGoodDetail", "refreshData: "+ AppStorage.getUserInfo(SalesManGoodDetailActivity.this).getId());
            // The big-user request sends the stored salesman first-login id, or the logged-in
            // user's own id when MainActivity.isBuser is set.
            String loginId = getBigUserById;
            if (MainActivity.isBuser) {
                loginId = String.valueOf(AppStorage.getUserInfo(SalesManGoodDetailActivity.this).getId());
            }

                ShopApi.getBigUserAppProductDetail(goodId, loginId, new ApiCallback() {
                    @Override
                    public void onError(Exception e, int id) {
                        Logger.d("商品详情 error:" + e);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        Logger.d("getBuserGoodDetail商品详情:" + response);
                        GoodDetailResponse res = HttpUtils.parseJson(response, GoodDetailResponse.class);
                        // Both branches fill the page the same way; an error or a failed result
                        // leaves the layout's defaults showing.
                        if (UserHelper.isSuccess(context, res)) {
                            goodDetail = res.getData();
                            fillGoodDetail(goodDetail);
                        }
                    }
                });

        }else {
            ShopApi.getProductDetail(goodId, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("商品详情 error:"+e);
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("商品详情:"+response);
                    GoodDetailResponse res= HttpUtils.parseJson(response,GoodDetailResponse.class);
                    if (UserHelper.isSuccess(context,res)){
                        goodDetail = res.getData();
                        fillGoodDetail(goodDetail);
                    }
                }
            });

            // Sent alongside the detail request, not after it, since it needs only goodId.
            loadOftenBuyState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every method that touches them assumes this has run.
        ButterKnife.bind(this);
    }
    /**
     * Lets the app bar listener hide the title only once during each in-between phase.
     */
    boolean isTitleHidden=false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is stopped, cleared and destroyed, so
        // the layout no longer holds a destroyed view.
        if (webView!=null){
            ViewParent parent = webView.getParent();
            if (parent!=null){
                ((ViewGroup)parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    //加入或移除常购列表
    private void toggleOftenBuy(){
        // Removes the product when isOftenBuy is set and adds it otherwise. Each success path sets
        // the flag to the new state, then reloads the list through loadOftenBuyState, which
        // repaints the button and, when the list is non-empty, sets the flag again from the
        // server's records.
        if (isOftenBuy){
            ShopApi.removeByProductId(goodId, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("删常购 error:"+e);
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("删常购:"+response);
                    isOftenBuy = false;
                    DeleteResponse res = HttpUtils.parseJson(response,DeleteResponse.class);
                    // The parsed result goes only to UserHelper.isSuccess; the list reload below
                    // runs whatever that returns.
                    UserHelper.isSuccess(context, res);

                    loadOftenBuyState();
                }
            });
        }else {

            ShopApi.addProductRelation(goodId, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("加常购 error:"+e);
                }

                @Override
                public void onSuccess(String response, int id) {
                    Logger.d("加常购:"+response);
                    isOftenBuy = true;
                    DeleteResponse res = HttpUtils.parseJson(response,DeleteResponse.class);
                    UserHelper.isSuccess(context, res);
                    loadOftenBuyState();
                }
            });
        }

    }
}

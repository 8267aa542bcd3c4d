/*
 * Shows one product's detail screen: it reads a product id from the launching intent, fetches the
 * product, and fills the picture banner, texts, SKU list, shop info and HTML description. Data
 * flows from initData to loadGoodDetail, then through a ShopApi callback into bindGood, which
 * selects the first SKU and calls refreshCartState. The selected SKU, its list index and goodType
 * are shared by bindGood, the SKU click handler, SpecAdapter and the cart code. The refreshing
 * flag separates counts the screen sets itself from counts the user changes, so that only user
 * changes reach addToCart. bindGood calls specAdapter, so it relies on initSpecList having created
 * the adapter before a detail response arrives.
 */
package com.ixretor.shop.ui.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ixretor.libbase.utils.common.AppUtils2;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CartResponse.CartItem;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodDetailActivity extends BaseActivity {
    @BindView(R.id.bannerNormal)
    BGABanner bannerNormal;
    @BindView(R.id.tvGoodDetailTitle)
    TextView tvGoodDetailTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_gooddetail_name)
    TextView tv_gooddetail_name;
    @BindView(R.id.tv_gooddetail_desc)
    TextView tv_gooddetail_desc;
    @BindView(R.id.tv_gooddetail_sale)
    TextView tv_gooddetail_sale;
    @BindView(R.id.tv_gooddetail_price)
    TextView tv_gooddetail_price;
    @BindView(R.id.tv_gooddetail_stock)
    TextView tv_gooddetail_stock;
    @BindView(R.id.tv_gooddetail_shop_name)
    TextView tv_gooddetail_shop_name;
    @BindView(R.id.tv_gooddetail_shop_desc)
    TextView tv_gooddetail_shop_desc;
    @BindView(R.id.iv_gooddetail_shop_img)
    CircleImageView iv_gooddetail_shop_img;
    @BindView(R.id.shop_widget)
    ShopWidget shop_widget;
    @BindView(R.id.tv_gooddeail_logistic)
    TextView tv_gooddeail_logistic;
    @BindView(R.id.tv_gooddetail_shop)
    TextView tv_gooddetail_shop;
    @BindView(R.id.tv_oftenbuy)
    TextView tv_oftenbuy;
    @BindView(R.id.tvBannerCount)
    TextView tvBannerCount;
    @BindView(R.id.rv_spec)
    RecyclerView rv_spec;
    @BindView(R.id.tv_gooddetail_moq)
    TextView tv_gooddetail_moq;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.mWebView)
    AgentWebView mWebView;
    @BindView(R.id.ll_tab6)
    LinearLayout ll_tab6;
    @BindView(R.id.v_tab6)
    View v_tab6;
    @BindView(R.id.tvBannerCount2)
    TextView tvBannerCount2;

    //数据
    String goodId;
    /**
     * Set as a string at the end of bindGood, so a null merchant id becomes the text "null". Until
     * a detail response is bound it is still null when the shop tab opens MerchantActivity.
     */
    String merchantId;
    GoodDetailResponse.Good good;
    /**
     * Holds the picture URLs split from the product's comma-separated album string. The
     * page-change listener reads its size to show the total.
     */
    List<String> albumPicUrls;
    List<GoodDetailResponse.Good.GoodSku> skuList;
    /**
     * Starts as the first SKU in bindGood and changes on each SKU click. addToCart,
     * refreshCartState and SpecAdapter read it, and it stays null for a product without SKUs.
     */
    GoodDetailResponse.Good.GoodSku selectedSku;
    /**
     * The adapter position drawn as selected; it starts at 0 to match bindGood picking the first
     * SKU.
     */
    private int selectedSpecIndex = 0;
    SpecAdapter specAdapter;
    /**
     * Set from the server list in loadOftenBuyStatus and flipped in toggleOftenBuy; it decides
     * whether a tap removes or adds the mark.
     */
    boolean isOftenBuy;

    /**
     * Starts true so that ShopWidget count callbacks before the first refreshCartState never call
     * addToCart. Only refreshCartState sets it back to false, after a SKU is selected, so
     * addToCart always finds selectedSku set.
     */
    boolean refreshing=true;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * The id is concatenated into a string, so a null id is passed on as "null" and initData reads
     * it with getStringExtra.
     */
    public static void start(Context context, String goodId) {
        Intent it = new Intent(context, GoodDetailActivity.class);
        it.putExtra("goodId", "" + goodId);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gooddetail;
    }

    /**
     * Taken from the product in bindGood; the value 1 picks integer stock and the afternoon
     * delivery text, and any other value uses the formatted non-stock figure.
     */
    int goodType;
    /**
     * Lets the intermediate app-bar state hide the title only once per scroll instead of on every
     * offset callback.
     */
    boolean titleHidden = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected void initData() {
        super.initData();
        goodId = getIntent().getStringExtra("goodId");
        loadGoodDetail();

    }

    /**
     * Picks the detail endpoint from the static MainActivity flags read at call time. Both
     * callbacks only bind when UserHelper.isSuccess accepts the parsed response, and errors are
     * only logged, which leaves the screen unfilled.
     */
    public void loadGoodDetail(){
        if(MainActivity.isBuser || MainActivity.isBigCustomerSelected){
            // The salesman's first-login id is the default user id, and it is replaced by the
            // logged-in user's own id when isBuser is set.
            String tempId = AppStorage.getSalesManFirstLoginId(this);
            if(MainActivity.isBuser){
                String buserId =  String.valueOf(AppStorage.getUserInfo(this).getId());
                tempId = buserId;
            }
            final String id = tempId;
            ShopApi.getBigUserAppProductDetail(goodId,id, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("商品详情 error:"+e);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(String json, int id) {
                    Logger.d("商品详情:"+json);
                    GoodDetailResponse goodResp = HttpUtils.parseJson(json,GoodDetailResponse.class);
                    if(UserHelper.isSuccess(context,goodResp)){
                        good = goodResp.getData();
                        bindGood(good);
                    }
                }
            });
        }else {
            ShopApi.getProductDetail(goodId, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("商品详情 error:"+e);
                }
                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(String json, int id) {
                    Logger.d("商品详情:"+json);
                    GoodDetailResponse goodResp = HttpUtils.parseJson(json,GoodDetailResponse.class);
                    if(UserHelper.isSuccess(context,goodResp)){
                        good = goodResp.getData();
                        bindGood(good);
                    }
                }
            });
            // The often-buy status is requested only on this path, matching initView, which hides
            // the often-buy button for isBuser. It runs alongside the detail request, not after
            // it.
            loadOftenBuyStatus();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Hides the often-buy button and the shop tab with its divider for isBuser users and shows
        // them otherwise.
        if(MainActivity.isBuser){
            tv_oftenbuy.setVisibility(View.GONE);
            ll_tab6.setVisibility(View.GONE);
            v_tab6.setVisibility(View.GONE);
        }else{
            tv_oftenbuy.setVisibility(View.VISIBLE);
            ll_tab6.setVisibility(View.VISIBLE);
            v_tab6.setVisibility(View.VISIBLE);
        }

        initAppBar();
        initBanner();
        initSpecList();
        initShopWidget();
        initClickListeners();

    }

    /**
     * Each count change from the widget becomes a cart write, except while refreshCartState is
     * setting the count itself.
     */
    private void initShopWidget() {
        shop_widget.setOnAddClick(new ShopWidget.OnShopCountListener() {
            @Override
            public void onCountChanged(int count) {
                Logger.d("count:"+count);
                if(!refreshing){
                    addToCart(count);
                }
            }
        });
    }

    /**
     * Builds a cart entry from the bound product and the selected SKU and stores it with the
     * widget's new count. Both id and productId hold the product id, and skuId tells SKUs of the
     * same product apart.
     */
    private void addToCart(int amount) {
        CartItem item = new CartItem();
        item.setAmount(Integer.valueOf("" + amount));
        item.setMerchantId(good.getMerchantId());
        item.setId(good.getId());
        item.setProductCategoryId(good.getProductCategoryId());
        item.setMercantName(good.getMerchantName());
        item.setName(good.getName());
        item.setPic(good.getPic());
        // The picture URL is stored without its query string.
        item.setPicUrl(StringFormatter.stripQueryString(good.getPicUrl()));
        item.setProductId(good.getId());
        item.setGoodType(good.getGoodType());
        item.setPlatformPrice(selectedSku.getPlatformPrice());
        item.setRate(selectedSku.getRate());
        item.setSkuId(selectedSku.getId());
        item.setUserSkuId(selectedSku.getUserSkuId());
        item.setSpecification(selectedSku.getSpecification());
        item.setUnit(selectedSku.getUnit());
        item.setUomDefault(selectedSku.getUomDefault());
        item.setMoq(selectedSku.getMoq());

        // Checked before storing because afterwards the item would already be present. Only an
        // item not yet in the cart is marked checked and triggers the two NotifyAmount events.
        boolean needNotify = CartChecker.isNotInCart(context,item);
        if(needNotify){
            item.setChecked(true);
        }

        AppStorage.addCartItem(context, item);

        // The events are posted to the default EventBus even though this activity does not
        // register itself (useEventBus returns false).
        if(needNotify){
            EventBus.getDefault().post(new NotifyAmount(1));
            EventBus.getDefault().post(new NotifyAmount(2));
        }
    }

    private void initClickListeners() {
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        tv_gooddetail_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the main screen to switch to tab 2, then closes MainActivity through
                // UserHelper and this screen.
                EventBus.getDefault().post(new TabSelection(2));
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
                // Uses merchantId as bindGood left it, so tapping before the detail has loaded
                // passes null.
                MerchantActivity.start(context,merchantId);
            }
        });
    }

    /**
     * The adapter is created with skuList, which is still null here; bindGood later swaps in the
     * real list with setNewData.
     */
    private void initSpecList() {
        CenterLayoutManager specListManager = new CenterLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        rv_spec.setLayoutManager(specListManager);
        specAdapter = new SpecAdapter(skuList);
        rv_spec.setAdapter(specAdapter);
        specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index and SKU are updated before notifyDataSetChanged so that convert
                // redraws the highlight and the minimum-order text for the new choice.
                selectedSpecIndex = position;
                GoodDetailResponse.Good.GoodSku sku = (GoodDetailResponse.Good.GoodSku) adapter.getItem(position);
                selectedSku = sku;
                String price = StringFormatter.formatDecimal(""+sku.getPlatformPrice());
                tv_gooddetail_price.setText("¥"+price);

                // Matches bindGood: goodType 1 shows the integer stock, and other types show the
                // formatted non-stock value.
                if(goodType==1){
                    int intStock = sku.getStock();
                    tv_gooddetail_stock.setText("(库存: "+intStock+")");
                }else{
                    String nonStock = StringFormatter.formatDecimal(""+sku.getNonStock());
                    tv_gooddetail_stock.setText("(库存: "+nonStock+")");
                }
                specAdapter.notifyDataSetChanged();

                // Resyncs the quantity widget to the cart amount stored for this SKU, or 0 if it
                // is not in the cart, without writing to the cart.
                refreshCartState();

                //scroll 滚动
                rv_spec.smoothScrollToPosition(position);
            }
        });
    }

    private void initAppBar() {
        // The title shows only when the bar is fully collapsed. It is hidden when expanded and
        // hidden once while in between, with titleHidden reset by each end state.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tvGoodDetailTitle.setVisibility(View.GONE);
                    titleHidden = false;
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvGoodDetailTitle.setVisibility(View.VISIBLE);
                    titleHidden = false;
                } else {
                    //中间状态
                    if (!titleHidden) {
                        titleHidden = true;
                        tvGoodDetailTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Draws one chip per SKU and, for the selected SKU, also updates the activity's minimum-order
     * label and the widget's step size.
     */
    public class SpecAdapter extends BaseQuickAdapter<GoodDetailResponse.Good.GoodSku, BaseViewHolder> {
        public SpecAdapter(List<GoodDetailResponse.Good.GoodSku> specList) {
            super(R.layout.item_spec, specList);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodDetailResponse.Good.GoodSku item) {
            LinearLayout ll_spec = helper.getView(R.id.ll_spec);
            TextView tv_specname = helper.getView(R.id.tv_specname);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_unit = helper.getView(R.id.tv_unit);

            // Highlighting follows the position index, while the minimum-order block below matches
            // by SKU id; both point to the same SKU because the click handler sets them together.
            if (helper.getAdapterPosition() == selectedSpecIndex) {
                ll_spec.setBackground(getResources().getDrawable(R.drawable.spec_item_checked_bg));
                tv_specname.setTextColor(getResources().getColor(R.color.white));
                tv_price.setTextColor(getResources().getColor(R.color.white));
                tv_unit.setTextColor(getResources().getColor(R.color.white));
            } else {
                ll_spec.setBackground(getResources().getDrawable(R.drawable.spec_item_bg));
                tv_specname.setTextColor(getResources().getColor(R.color.black));
                tv_price.setTextColor(getResources().getColor(R.color.black));
                tv_unit.setTextColor(getResources().getColor(R.color.black));
            }

            if(item.getId().equals(selectedSku.getId())){
                Double moq = item.getMoq();
                // A minimum order above 1 becomes the widget step, cut to an int, so a moq of 2.5
                // gives a step of 2. A missing moq or a moq of 1 or less uses a step of 1 and
                // hides the label.
                if(moq!=null&&moq>1){
                    String moqStr = AppUtils2.formatNumber(""+moq);
                    String unit = item.getUnit();
                    tv_gooddetail_moq.setVisibility(View.VISIBLE);
                    tv_gooddetail_moq.setText("(起购"+moqStr+unit+")");
                    shop_widget.setCountPace(moq.intValue());
                }else{
                    tv_gooddetail_moq.setVisibility(View.GONE);
                    shop_widget.setCountPace(1);
                }
            }
            tv_specname.setText(item.getSpecification());

            String price = StringFormatter.formatDecimal(""+item.getPlatformPrice());
            tv_price.setText(price+"/"+item.getUnit());
        }
    }

    /**
     * Each banner page loads its URL with center-crop scaling. Page changes update a two-part
     * counter, so position 2 of 5 pictures shows "3" and "/5".
     */
    private void initBanner() {
        bannerNormal.setVisibility(View.VISIBLE);
        //加载普通类型图片
        bannerNormal.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //加载图片
                ImageLoader.loadImage(context, model, itemView);
            }
        });

        bannerNormal.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvBannerCount.setText(""+(position+1));
                tvBannerCount2.setText("/"+albumPicUrls.size());
            }
        });
    }

    /**
     * The colors are resolved before the request so the callback can use them. The response is
     * parsed as DeleteResponse, and the flag is true when any record's productId, turned into a
     * string, equals goodId. For example, a record with productId 1024 matches goodId "1024".
     */
    private void loadOftenBuyStatus() {
        int chosedColor = ContextCompat.getColor(context,R.color.oftenbuy_chosedcolor);
        int default_color = ContextCompat.getColor(context,R.color.gray);
        ShopApi.getRelationAppPage("", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("常购list error:"+e);
            }

            @Override
            public void onSuccess(String json, int id) {
                Logger.d("常购list:"+json);
                DeleteResponse deleteResp = HttpUtils.parseJson(json,DeleteResponse.class);
                if(UserHelper.isSuccess(context,deleteResp)){
                    DeleteResponse.ProductListData data = deleteResp.getData();
                    List<DeleteResponse.ProductListData.ProductListItem> list = data.getRecords();
                    if(list!=null&&list.size()>0){
                        isOftenBuy = false;
                        for (DeleteResponse.ProductListData.ProductListItem item : list) {
                            String productId = ""+item.getProductId();
                            if(goodId.equals(productId)){
                                isOftenBuy=true;
                            }
                        }
                        if(isOftenBuy){
                            tv_oftenbuy.setTextColor(chosedColor);
                            StringFormatter.setTopDrawable(context,tv_oftenbuy,R.drawable.shop_icon_tab1_chosed);
                        }else{
                            tv_oftenbuy.setTextColor(default_color);
                            StringFormatter.setTopDrawable(context,tv_oftenbuy,R.drawable.shop_icon_tab1_default);
                        }
                    }else{
                        // An empty or missing list only resets the look; isOftenBuy keeps its
                        // previous value here.
                        tv_oftenbuy.setTextColor(default_color);
                        StringFormatter.setTopDrawable(context,tv_oftenbuy,R.drawable.shop_icon_tab1_default);
                    }

                }

            }
        });
    }

    /**
     * goodType must be stored before the SKU block below reads it. The method ends with
     * refreshCartState so the widget shows the cart amount for the first SKU.
     */
    private void bindGood(GoodDetailResponse.Good item) {
        goodType = item.getGoodType();
        item.getMerchantId();

        String albumPicUrlsStr = item.getAlbumPicUrls();

        // An album string of "a,b,c" gives three URLs and the banner titles "0", "1" and "2". The
        // counter starts at "1" and "/3" because no page-change callback fires for the first page.
        String[] albumPicUrlsArr = albumPicUrlsStr.split(",");
        if(albumPicUrlsArr!=null&&albumPicUrlsArr.length>0){
            albumPicUrls = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < albumPicUrlsArr.length; i++) {
                String url = albumPicUrlsArr[i];
                albumPicUrls.add(url);
                titles.add(""+i);
            }
            tvBannerCount.setText("1");
            tvBannerCount2.setText("/"+albumPicUrls.size());
            bannerNormal.setData(albumPicUrls, titles);
        }

        tv_gooddetail_name.setText(item.getName());
        tv_gooddetail_desc.setText(item.getDescription());

        String sale = item.getSale();
        if(StringUtils.isEmpty(sale)){
            tv_gooddetail_sale.setText("销量: 0");
        }else{
            tv_gooddetail_sale.setText("销量: "+sale);
        }

        skuList = item.getSkuList();

        // With SKUs, the first one is selected and shown. Without them, selectedSku keeps its
        // earlier value (null on the first bind), so refreshCartState returns early and refreshing
        // stays true, which keeps the widget from adding to the cart.
        if (skuList != null && skuList.size() > 0) {
            specAdapter.setNewData(skuList);
            GoodDetailResponse.Good.GoodSku sku = skuList.get(0);
            selectedSku = skuList.get(0);

            String price = StringFormatter.formatDecimal(""+sku.getPlatformPrice());
            tv_gooddetail_price.setText("¥"+price);

            if(goodType==1){
                int intStock = sku.getStock();
                tv_gooddetail_stock.setText("(库存: "+intStock+")");
                tv_gooddeail_logistic.setText("23:59分前下单，预计明天下午送达，由示例商城自建物流配送");
            }else{
                String nonStock = StringFormatter.formatDecimal(""+sku.getNonStock());
                tv_gooddetail_stock.setText("(库存: "+nonStock+")");
                tv_gooddeail_logistic.setText("23:59分前下单，预计明天上午送达，由示例商城自建物流配送");
            }
        } else {
           tv_gooddetail_price.setText("暂无价格");
           tv_gooddetail_stock.setText("(库存: 0)");
        }

        tv_gooddetail_shop_name.setText(item.getMerchantName());
        tv_gooddetail_shop_desc.setText(item.getMerchantIntro());

        String merchantPic = item.getMerchantPic();
        if(!StringUtils.isEmpty(merchantPic)){
            ImageLoader.loadImage(context,merchantPic,iv_gooddetail_shop_img);
        }
        //加载H5 图文介绍
        String detailHtml = item.getDetailHtml();
        if(!StringUtils.isEmpty(detailHtml)){
            loadDetailHtml(detailHtml);
        }

        // Set last so the shop tab only gets an id after the rest of the product is bound.
        merchantId = ""+item.getMerchantId();
        refreshCartState();
    }

    /**
     * Renders the product's HTML description inline instead of loading a URL.
     */
    private void loadDetailHtml(String htmlStr) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);// 设置是否显示缩放按钮
        webSettings.setSupportZoom(false);// 设置是否支持缩放
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能

        // Jsoup always builds a head element while parsing, so the style rule is appended even
        // when the source HTML has no head. The rule removes the body margin and padding.
        Document document = Jsoup.parse(htmlStr);
        Elements headElement = document.select("head");
        headElement.append("<style >body{margin: 0;padding: 0;}</style>");
        Elements images = document.select("img");
        // Full width and auto height make each picture scale to the WebView's width while keeping
        // its aspect ratio.
        for (Element img : images) {
            img.attr("width", "100%");
            img.attr("height", "auto");
        }

        // A null base URL means relative links in the description have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, document.toString(), "text/html", "utf-8", null);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Unspecified measure specs place no size limit on the view, so it measures to the
                // size of its content.
                int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                view.measure(w,h);

                view.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
            // Returning true keeps the WebView on the description when a link inside it is tapped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    /**
     * Calls the remove or add endpoint depending on the current flag. On success the flag is
     * flipped whatever the response says, and loadOftenBuyStatus then recomputes it from the
     * server list when that list is not empty. On error nothing changes except a log line.
     */
    private void toggleOftenBuy() {
        if(isOftenBuy){
            ShopApi.removeByProductId(goodId, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("删常购 error:"+e);
                }

                @Override
                public void onSuccess(String json, int id) {
                    Logger.d("删常购:"+json);
                    isOftenBuy = false;
                    DeleteResponse deleteResp = HttpUtils.parseJson(json,DeleteResponse.class);
                    UserHelper.isSuccess(context,deleteResp);
                    loadOftenBuyStatus();
                }
            });
        }else{
            ShopApi.addProductRelation(goodId, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("加常购 error:"+e);
                }

                @Override
                public void onSuccess(String json, int id) {
                    Logger.d("加常购:"+json);
                    isOftenBuy = true;
                    DeleteResponse deleteResp = HttpUtils.parseJson(json,DeleteResponse.class);
                    UserHelper.isSuccess(context,deleteResp);
                    loadOftenBuyStatus();
                }
            });
        }
    }

    /**
     * Sets the widget from stored cart data with refreshing raised, so the widget's count
     * callbacks do not write back to the cart.
     */
    private void refreshCartState(){
        // a good without any sku has nothing to sync
        if(selectedSku==null){
            return;
        }
        List<CartItem> carts = AppStorage.getCartItems(context);
        Long skuId = selectedSku.getId();
        refreshing=true;
        // Starts at 0 so a SKU missing from the cart shows an empty count instead of the previous
        // SKU's amount.
        shop_widget.setCount(0);
        if(carts.size()>0){
            for (int i = 0; i < carts.size(); i++) {
                CartItem item = carts.get(i);
                // Matches by SKU id; if several cart entries share the id, the last one's amount
                // is shown.
                if(skuId.equals(item.getSkuId())){
                    // Sets the step before the count, using the same moq rule as SpecAdapter, with
                    // 1 when moq is missing.
                    shop_widget.setCountPace(selectedSku.getMoq()!=null?selectedSku.getMoq().intValue():1);
                    shop_widget.setCount(item.getAmount());
                }
            }
        }
        refreshing=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is taken out of its parent and stopped before destroy, as Android
            // expects a WebView to be detached from the view hierarchy before destroy is called.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}

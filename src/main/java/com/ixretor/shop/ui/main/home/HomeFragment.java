/*
 * Builds the shop home screen. It has a banner carousel and a list header, and the header holds a
 * five-column category grid, a horizontal strip of fresh goods and a scrolling notice line. Below
 * the header sits a two-column paged list of recommended goods. initRecyclerView creates the
 * header and its adapters, and loadData's callbacks later write into those adapters.
 * Pull-to-refresh resets pageNum to 1 and reloads every section, while load-more advances pageNum
 * and appends. At startup a notice dialog is shown first, from cache or from the network, and
 * loadCouponList runs when that dialog closes or when no notice exists.
 */
package com.ixretor.shop.ui.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CategoryModel;
import com.ixretor.shop.model.CouponResponse;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.model.Notice;
import com.ixretor.shop.model.SlideShowModel;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.TabSelection;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.ui.user.LocalActivity;
import com.ixretor.shop.ui.user.NoticeActivity;
import com.ixretor.shop.ui.user.SearchActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.VerticalTextview;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;
import com.ixretor.shop.widget.dialog.callback.PopupDismissCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner_normal)
    BGABanner bannerNormal;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    @BindView(R.id.rl_search_home)
    RelativeLayout rl_search_home;

    /**
     * One-based page index for the recommended list. It is incremented before a load-more request
     * and rolled back if that request fails. Refresh and initData set it back to 1.
     */
    private int pageNum = 1;

    GoodsAdapter goodsAdapter;
    CategoryAdapter categoryAdapter;
    FreshGoodsAdapter freshAdapter;

    /**
     * Holds the slideshow items from the last successful banner response. A banner click indexes
     * this list by position, so it must stay in the same order as the images given to
     * bannerNormal.setData.
     */
    List<SlideShowModel.SlideShowItem> banners;
    VerticalTextview noticeView;
    List<CategoryModel.CategoryData.FirstCategory> categories;
    /**
     * Backing list handed to GoodsAdapter when it is built; initData clears it before reloading.
     */
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goodsList = new ArrayList<>();
    /**
     * Replaced by each fresh-goods response. loadRecommendGoods reads it to tell whether the
     * header has any content at all.
     */
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> freshList = new ArrayList<>();
    /**
     * Set to true when the header found no usable cached notice, so the first successful notice
     * response shows the dialog that was skipped at startup. It is cleared once that response is
     * handled.
     */
    private boolean noticeFallback = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Inflates the list header, wires its three sections and decides the first popup. With cached
     * notices it fills the notice line and opens the notice dialog at once. Otherwise it sets
     * noticeFallback and runs the coupon check straight away.
     */
    private View createHeaderView() {
        View noticeHeader = View.inflate(mContext, R.layout.base_header_view_home, null);
        RecyclerView classifyView = noticeHeader.findViewById(R.id.mRecFirstCat);
        classifyView.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 5));
        categoryAdapter = new CategoryAdapter(categories);
        classifyView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CategoryModel.CategoryData.FirstCategory category = (CategoryModel.CategoryData.FirstCategory) adapter.getItem(position);
                TabSelection tabSelection = new TabSelection(1);
                // The category id is handed over twice, in ClassifyFragment's static field and on
                // the event. The event asking for tab 1 is posted only after both are set.
                ClassifyFragment.pendingCategoryId = category.getId();
                tabSelection.setTmpCategoryId(category.getId());
                org.greenrobot.eventbus.EventBus.getDefault().post(tabSelection);
            }
        });

        RecyclerView freshView = noticeHeader.findViewById(R.id.mRecFresh);
        freshView.setLayoutManager(new LinearLayoutManager(AppUtils.getContext(), LinearLayoutManager.HORIZONTAL, false));
        freshAdapter = new FreshGoodsAdapter(freshList);
        freshView.setAdapter(freshAdapter);
        freshAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem goods = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) adapter.getItem(position);
                // The numeric id is joined with an empty string so it can be passed as a String.
                GoodDetailActivity.start(mContext, goods.getId()+"");
            }
        });

        // The cache is read before the notice line is set up; what is cached is whatever the last
        // successful notice response stored through saveBaseNotice.
        Notice cachedNotice = AppStorage.getBaseNotice(mContext);
        noticeView = noticeHeader.findViewById(2131231668);
        noticeView.setTextStyle(12.0F, 5, getResources().getColor(2131034220));
        noticeView.setTextStillTime(3000L);
        noticeView.setAnimTime(300L);
        noticeView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openActivity(NoticeActivity.class);
            }
        });
        noticeView.startAutoScroll();
        //无缓存公告时，待公告接口返回后再弹出公告
        if (cachedNotice != null && cachedNotice.getData() != null) {
            List<Notice.NoticeItem> items = cachedNotice.getData();
            ArrayList<String> titles = new ArrayList<>();
            // An empty cached list counts the same as no cache at all, so it falls through to the
            // coupon check.
            if (items != null && items.size() > 0) {
                noticeFallback = false;
                for (Notice.NoticeItem item : items) {
                    titles.add(item.getMessage());
                }
                noticeView.setTextList(titles);
                // Only the first title goes into the dialog; the rest appear only in the scrolling
                // line.
                showNoticeDialog(titles.get(0));
            } else {
                noticeFallback = true;
                // No notice dialog will open here, so the coupon check starts now rather than on
                // dismiss.
                loadCouponList();
            }
        } else {
            noticeFallback = true;
            loadCouponList();
        }
        return noticeHeader;
    }


    /**
     * The banner adapter treats each model as an image URL and crops it to fill the item. The
     * image data is set later by loadData, so the banner stays empty until that response arrives.
     */
    private void initBanner() {
        bannerNormal.setVisibility(View.VISIBLE);
        bannerNormal.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImage(mContext, model, itemView);
            }
        });
        bannerNormal.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // loadData builds the image list in banners order, so position i maps back to
                // banners.get(i).
                SlideShowModel.SlideShowItem item = banners.get(position);
                LocalActivity.start(mContext, item.getId() + "");

            }
        });
    }

    private void initSearch() {
        rl_search_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchActivity.class);
            }
        });
    }

    /**
     * Set while the dialog from showNoticeDialog is open, so a second call is ignored until that
     * dialog is dismissed.
     */
    private boolean couponDialogShowing = false;

    /**
     * Shows one notice title in a dialog whose input callback does nothing. Dismissing the dialog
     * clears the guard and then starts the coupon check, so the coupon prompt can only follow the
     * notice.
     */
    private void showNoticeDialog(String title
    ) {
        if (couponDialogShowing) {
            return;
        }
        couponDialogShowing = true;
        ConfirmDialog dialog = ConfirmDialog.create(mContext);
        dialog.setNotice(title,
                new OnInputListener() {
                    @Override
                    public void onInput(String text) {

                    }
                },
                new PopupDismissCallback() {
                    @Override
                    public void onDismiss() {
                        // The guard is cleared before the coupon check runs, so a later notice can
                        // open a new dialog.
                        couponDialogShowing = false;
                        loadCouponList();
                    }

                    @Override
                    public void onBeforeDismiss() {

                    }
                });
        dialog.show();
    }

    /**
     * Sets up the recommended list in a two-column grid with the header and an empty view
     * attached. It also wires load-more, which appends the next page, and pull-to-refresh, which
     * reloads everything from page 1.
     */
    private void initRecyclerView() {
        //初始化列表
        mRecy.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));
        mRecy.addItemDecoration(new GridItemDecoration(mContext, true, true));
        goodsAdapter = new GoodsAdapter(goodsList);
        // createHeaderView is what creates categoryAdapter and freshAdapter. The callbacks in
        // loadData call setNewData on those adapters, so this step has to run before any data is
        // loaded.
        goodsAdapter.addHeaderView(createHeaderView());
        goodsAdapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 3));
        mRecy.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem goods = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) adapter.getItem(position);
                GoodDetailActivity.start(mContext, goods.getId() + "");
            }
        });
        // The adapter is tied to mRecy before the load-more listener is set, so load-more is
        // attached to this list.
        goodsAdapter.bindToRecyclerView(mRecy);
        //设置加载监听事件
        goodsAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. The error path in loadRecommendGoods
                // steps it back for pages above 1, so a failed load-more asks for the same page
                // next time.
                pageNum++;
                loadRecommendGoods();
            }
        });
        smart_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // loadData also calls loadRecommendGoods, so one refresh sends two requests for
                // page 1. Each of them replaces the list through setNewData.
                pageNum = 1;
                loadData();
                loadRecommendGoods();
            }
        });
    }


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True once the coupon check has been requested, so the prompt is not offered twice.
     */
    private boolean couponChecked = false;

    /**
     * Asks for platform coupons at most once per fragment instance. The flag is set before the
     * request goes out, so an error is only logged and the check is not retried. A non-empty
     * coupon list opens a prompt whose button moves to another tab.
     */
    private void loadCouponList() {
        if (couponChecked) {
            return;
        }
        couponChecked = true;
        ShopApi.getPlatformCouponList(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取优惠券list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取优惠券list:" + response);
                CouponResponse couponModel = HttpUtils.parseJson(response, CouponResponse.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, couponModel);
                List<CouponResponse.Coupon> coupons = couponModel.getData();
                if (isSuccess) {
                    if (coupons != null && coupons.size() > 0) {
                        ConfirmDialog dialog = ConfirmDialog.create(mContext);
                        dialog.setMessage("当前有未领取的优惠券，点击下方按钮领取优惠券。", new OnInputListener() {
                            @Override
                            public void onInput(String text) {
                                // Confirming posts a TabSelection for tab 3 through EventBus.
                                TabSelection tabSelection = new TabSelection(3);
                                org.greenrobot.eventbus.EventBus.getDefault().post(tabSelection);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }


    /**
     * Starts separate requests for banners, categories, notices, recommended goods and fresh
     * goods. No callback waits on another, and each one updates only its own section, only when
     * UserHelper.isSuccess accepts the parsed response.
     */
    public void loadData() {
        //加载轮播图
        ShopApi.getSlideshowByType("0", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("轮播图 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("轮播图:" + response);
                SlideShowModel slideShowModel = HttpUtils.parseJson(response, SlideShowModel.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, slideShowModel);
                if (isSuccess) {
                    banners = slideShowModel.getData();
                    if (banners != null && banners.size() > 0) {
                        List<String> imgs = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // Images and titles are collected in the same order as banners, which
                        // keeps the click lookup aligned.
                        for (SlideShowModel.SlideShowItem item : banners) {
                            String title = item.getName();
                            imgs.add(item.getPicUrl());
                            titles.add(title);
                        }
                        bannerNormal.setData(imgs, titles);
                    }
                }
            }
        });

        //加载分类
        ShopApi.initProductCategory(null, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("首页分类list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("首页分类list:" + response);
                CategoryModel categoryModel = HttpUtils.parseJson(response, CategoryModel.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, categoryModel);
                if (isSuccess) {
                    CategoryModel.CategoryData item = categoryModel.getData();
                    // categories is updated here so that loadRecommendGoods can see whether the
                    // header has any content.
                    categories = item.getFirstCategory();
                    categoryAdapter.setNewData(categories);
                }
            }
        });

        //加载公告
        ShopApi.getMessages(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("首页公告list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("首页公告list:" + response);
                Notice notice = HttpUtils.parseJson(response, Notice.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, notice);
                if (isSuccess) {
                    List<Notice.NoticeItem> items = notice.getData();
                    ArrayList<String> titles = new ArrayList<>();
                    if (items != null && items.size() > 0) {
                        for (Notice.NoticeItem item : items) {
                            String title = item.getMessage();
                            titles.add(title);
                        }

                        // onDestroy sets noticeView to null, and this response can arrive after
                        // that, so the handler stops here.
                        if (noticeView == null) {
                            return;
                        }
                        noticeView.setTextList(titles);
                        // The fresh notices become the cache that createHeaderView reads the next
                        // time the header is built.
                        AppStorage.saveBaseNotice(mContext, notice);
                        // This runs only when startup found no cached notice. It reads back what
                        // was just saved and shows its first title, which is the dialog that was
                        // skipped earlier. If the notice request fails or comes back empty,
                        // noticeFallback stays true and only the coupon check started at startup
                        // takes effect.
                        if (noticeFallback) {
                            noticeFallback = false;
                            Notice notice2 = AppStorage.getBaseNotice(mContext);
                            if (notice2 != null && notice2.getData() != null) {
                                List<Notice.NoticeItem> items2 = notice2.getData();
                                ArrayList<String> titles2 = new ArrayList<>();
                                if (items2 != null && items2.size() > 0) {
                                    for (Notice.NoticeItem item : items2) {
                                        String title = item.getMessage();
                                        titles2.add(title);
                                    }
                                    noticeView.setTextList(titles2);
                                    String title = titles2.get(0);
                                    showNoticeDialog(title);
                                } else {
                                    loadCouponList();
                                }
                            } else {
                                loadCouponList();
                            }
                        }
                    }
                }
            }
        });

        //推荐商品列表/首页商品列表
        loadRecommendGoods();

        //加载新鲜商品列表
        ShopApi.getProductByType("1","100", "1", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("首页新鲜好物list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("首页新鲜好物list:" + response);
                MerchantGoodResponse goodsListResponse = HttpUtils.parseJson(response, MerchantGoodResponse.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, goodsListResponse);
                if (isSuccess) {
                    MerchantGoodResponse.MerchantGoodPage goodsListData = goodsListResponse.getData();
                    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goods = goodsListData.getRecords();
                    // The field is replaced by the response's list, which may be null. The
                    // emptiness check in loadRecommendGoods allows for null.
                    freshList = goods;
                    freshAdapter.setNewData(freshList);
                }
            }
        });
    }

    //新鲜商品
    public class FreshGoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, com.chad.library.adapter.base.BaseViewHolder> {

        /**
         * Binds the fresh-goods strip, using one layout per item.
         */
        public FreshGoodsAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> data) {
            super(R.layout.layout_home_fresh, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem item) {
            helper.setText(R.id.tv_good_name_fesh, item.getName() + "");
            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> skuList = item.getSkuList();
            // The price comes from the first SKU only. With no SKUs the price text is cleared, so
            // a recycled row never shows a stale price.
            if (skuList != null && skuList.size() > 0) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku sku = skuList.get(0);
                String unit = sku.getUnit();
                double price = sku.getPlatformPrice();
                // For example, price 12.5 with unit "kg" shows "¥", then formatDecimal's output
                // for "12.5", then "/kg".
                helper.setText(R.id.tv_price_fesh, "¥" + StringFormatter.formatDecimal(price + "") + "/" + unit);
            } else {
                helper.setText(R.id.tv_price_fesh, "");
            }

            ImageView ig_image = helper.getView(R.id.ig_image_fesh);
            ImageLoader.loadImage(mContext, item.getPicUrl(), ig_image);
        }
    }

    public class CategoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CategoryModel.CategoryData.FirstCategory, com.chad.library.adapter.base.BaseViewHolder> {

        public CategoryAdapter(List<CategoryModel.CategoryData.FirstCategory> data) {
            // Binds the category grid cells, showing each category's name and image.
            super(R.layout.layout_good_home, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CategoryModel.CategoryData.FirstCategory item) {
            helper.setText(R.id.tv_category_name, item.getName());
            ImageView ig_image = helper.getView(R.id.ig_category_image);
            ImageLoader.loadImage(mContext, item.getPicUrl(), ig_image);
        }
    }

    public class GoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, com.chad.library.adapter.base.BaseViewHolder> {

        public GoodsAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> data) {
            // Binds the recommended-goods cards: name, description, first-SKU price and image.
            super(R.layout.layout_home_recommend, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem item) {
            helper.setText(R.id.tv_good_name_home_recommend, item.getName());
            helper.setText(R.id.tv_good_desc_home_recommend, item.getDescription());
            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> skuList = item.getSkuList();
            if (skuList != null && skuList.size() > 0) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku sku = skuList.get(0);
                double price = sku.getPlatformPrice();
                String unit = sku.getUnit();
                // The price format matches the fresh strip but has no currency sign, for example
                // the formatted price followed by "/box".
                helper.setText(R.id.tv_price_home_recommend, StringFormatter.formatDecimal(price + "") + "/" + unit);
            } else {
                helper.setText(R.id.tv_price_home_recommend, "");
            }

            LinearLayout parent = helper.getView(R.id.layout_good_parent_recommend);
            // The "type_null" unit marks the placeholder item created in loadRecommendGoods. Its
            // card is made INVISIBLE, which keeps its grid cell but shows nothing. Every other
            // item resets the card to VISIBLE so recycled rows recover.
            if ("type_null".equals(item.getUnit())) {
                parent.setVisibility(View.INVISIBLE);
            } else {
                parent.setVisibility(View.VISIBLE);
            }
            ImageView ig_image = helper.getView(R.id.ig_image_home_recommend);
            ImageLoader.loadImage(mContext, item.getPicUrl(), ig_image);
        }
    }

    /**
     * Starts a full load from page 1 with the recommended list emptied.
     */
    @Override
    public void initData() {
        pageNum = 1;

        if (goodsList != null) {
            goodsList.clear();
        }
        loadData();
    }

    @Override
    public void initView(View rootView) {
        initBanner();
        initRecyclerView();
        initSearch();
    }

    /**
     * Stops the notice scrolling and drops the view, so notice responses that arrive late return
     * early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != noticeView) {
            noticeView.stopAutoScroll();
            noticeView = null;
        }
    }

    /**
     * Requests page pageNum of the recommended goods, 20 per page, type "0". Page 1 replaces the
     * list and later pages append to it; results are shown only when UserHelper.isSuccess accepts
     * the response.
     */
    public void loadRecommendGoods() {
        ShopApi.getProductByType(pageNum +"","20","0", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("首页推荐商品list error:" + e);
                // The refresh spinner is always stopped. The page is rolled back only for
                // load-more, since page 1 has nothing to roll back to.
                smart_refresh.finishRefresh();
                if (pageNum > 1) {
                    pageNum--;
                    goodsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                smart_refresh.finishRefresh();
                Logger.d("首页推荐商品list:" + response);
                MerchantGoodResponse goodsListResponse = HttpUtils.parseJson(response, MerchantGoodResponse.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, goodsListResponse);
                if (isSuccess) {
                    MerchantGoodResponse.MerchantGoodPage goodsListData = goodsListResponse.getData();
                    // Compares total with page size. For example, total 15 and size 20 gives true,
                    // and the branches below then call loadMoreEnd; total 45 and size 20 gives
                    // false.
                    boolean canLoadMore = goodsListData.getTotal() < goodsListData.getSize() ? true : false;
                    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goods = goodsListData.getRecords();
                    if (goods != null && goods.size() > 0) {
                        // Page 1 replaces the list and re-enables the refresh layout's
                        // no-more-data state. Later pages append to the list.
                        if (pageNum == 1) {
                            goodsAdapter.setNewData(goods);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (canLoadMore) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            goodsAdapter.addData(goods);
                            if (canLoadMore) {
                                goodsAdapter.loadMoreEnd();
                            } else {
                                goodsAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty page stops both the refresh and further load-more requests.
                        smart_refresh.finishRefresh();
                        goodsAdapter.loadMoreEnd();
                        //显示空数据
                        if ((categories == null || categories.isEmpty()) && (freshList == null || freshList.isEmpty())) {
                            //无任何数据
                            return;
                        }
                        // On an empty first page, the list is replaced by one placeholder item
                        // with unit "type_null". This keeps the adapter's data non-empty, so the
                        // header stays above an invisible cell instead of the badge empty view.
                        // This only happens when categories or fresh goods exist, since otherwise
                        // the method has already returned.
                        if (pageNum == 1) {
                            //无首页数据,用占位布局
                            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goods2 = new ArrayList<>();
                            MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem good = new MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem();
                            good.setUnit("type_null");
                            goods2.add(good);
                            goodsAdapter.setNewData(goods2);
                            smart_refresh.setNoMoreData(false);

                        }
                    }
                }
            }
        });
    }

}

/*
 * Shows a two-column, paged product grid for one slideshow entry. initData reads slideId from the
 * intent that start builds and calls loadBanner. On success, loadBanner stores activityType and
 * draws the cover image, and only then triggers the first loadGoods, because the product request
 * needs activityType. Pull-to-refresh resets page to 1 and load-more increments it; both call
 * loadGoods, which replaces the list on page 1 and appends on later pages. The app bar listener
 * toggles a title that appears when collapsed. Tapping a product finishes any open
 * GoodDetailActivity before opening a new one.
 */
package com.ixretor.shop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.ActivityStack;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.api.model.BannerResponse;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.utils.AppBarStateListener;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalActivity extends BaseActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.iv_bg_merchant)
    ImageView iv_bg_merchant;

    @BindView(R.id.tvGoodDetailTitle)
    TextView tvGoodDetailTitle;

    /**
     * Starting data handed to the adapter when it is created in setupRecyclerView.
     */
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goodsList = new ArrayList<>();
    GoodsAdapter goodsAdapter;
    /**
     * One-based page number. Load-more raises it before the request, and an error on a later page
     * lowers it back.
     */
    private int page = 1;
    /**
     * Slideshow id read from the intent extra; it is null if the screen was opened without that
     * extra.
     */
    String slideId;
    /**
     * Product type filter taken from the banner response; it stays 0 until loadBanner succeeds.
     */
    int activityType;

    public class GoodsAdapter
            extends BaseQuickAdapter<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, BaseViewHolder> {

        public GoodsAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goods) {
            super(R.layout.item_simple_product, goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem item) {
            helper.setText(R.id.tv_goods_name, item.getName());
            helper.setText(R.id.tv_goods_desc, item.getDescription());
            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> skuList = item.getSkuList();
            // Without SKUs the price text is cleared for this cell.
            if (skuList != null && skuList.size() > 0) {
                List<Double> priceList = new ArrayList<>();
                int rate;
                // Stays empty when no SKU has rate 1, so the price text then ends in a bare slash.
                String unit = "";
                // Each SKU's display price is platformPrice divided by its rate and then formatted
                // by StringFormatter; for example, 12.0 at rate 3 divides to 4.0 before
                // formatting. The unit comes from a SKU with rate 1, and the last such SKU wins.
                for (int i = 0; i < skuList.size(); i++) {
                    MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku goodsSku = skuList.get(i);
                    Double platformPrice = goodsSku.getPlatformPrice();
                    rate = goodsSku.getRate();
                    priceList.add(Double.valueOf(StringFormatter.formatDecimal((platformPrice / rate) + "")));//view 展示价格
                    if (rate == 1) {
                        unit = goodsSku.getUnit();
                    }
                }
                // The minimum and maximum over all SKU prices give the range. For example, 4.0 and
                // 6.5 show "4.0~6.5/unit", while equal values show a single price.
                Double priceMax = Collections.max(priceList);
                Double priceMin = Collections.min(priceList);

                String priceStr = priceMin + "~" + priceMax + "/" + unit;

                helper.setText(R.id.tv_goods_price, priceMax.equals(priceMin) ? priceMin + "/" + unit : priceStr);
            } else {
                helper.setText(R.id.tv_goods_price, "");
            }
            // The image loads for every cell, including cells without SKUs.
            ImageView iv_goods = helper.getView(R.id.iv_goods_icon);
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_goods);
        }
    }

    private View createEmptyView() {
        return View.inflate(context, R.layout.empty_my_order, null);
    }

    /**
     * Records that the in-between state has already hidden the title, so repeated offset callbacks
     * in that state skip setVisibility.
     */
    boolean titleHidden = false;

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // The title is hidden when fully expanded, shown when collapsed, and hidden once
                // on entering any other state.
                if (state == State.EXPANDED) {
                    tvGoodDetailTitle.setVisibility(View.GONE);
                    titleHidden = false;
                } else if (state == State.COLLAPSED) {
                    tvGoodDetailTitle.setVisibility(View.VISIBLE);
                    titleHidden = false;
                } else {
                    if (!titleHidden) {
                        titleHidden = true;
                        tvGoodDetailTitle.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void loadBanner() {
        ShopApi.getSlideshowDetail(slideId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取轮播图 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取轮播图:" + response);
                BannerResponse baseResponse = HttpUtils.parseJson(response, BannerResponse.class);
                // A failed check or null data never starts the product load, so the grid stays
                // unloaded.
                if (UserHelper.isSuccess(context, baseResponse)) {
                    BannerResponse.BannerData data = baseResponse.getData();
                    if (data != null) {
                        // activityType must be stored before loadGoods, which reads it when
                        // building the request.
                        activityType = data.getActivityType();
                        loadGoods();

                        String activityCoverPic = data.getActivityPicUrl();
                        if (!StringUtils.isEmpty(activityCoverPic)) {
                            ImageLoader.loadImageSimple(context, activityCoverPic, iv_bg_merchant);
                        }
                    }
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Lays the product grid out two columns per row.
        rv_goods.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));
        rv_goods.addItemDecoration(new GridItemDecoration(context, true, true));

        goodsAdapter = new GoodsAdapter(goodsList);
        goodsAdapter.setEmptyView(createEmptyView());
        goodsAdapter.setEmptyView(BadgeFactory.createBadgeView(context, 3));
        rv_goods.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any GoodDetailActivity held in ActivityStack is finished first. Then a new one
                // opens for the tapped product, with the id passed as a string.
                ActivityStack.instance.finishActivity(GoodDetailActivity.class);//关闭商品详情
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem orderGoodsItem = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) adapter.getItem(position);
                GoodDetailActivity.start(context, "" + orderGoodsItem.getId());
            }
        });

        goodsAdapter.bindToRecyclerView(rv_goods);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, and onError steps it back if the fetch
                // fails.
                page++;
                loadGoods();
            }
        });

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the success path replaces the list rather than
                // appending to it.
                page = 1;
                loadGoods();
            }
        });
    }

    private void loadGoods() {
        // Requests 20 items per page, filtered by the activityType from the banner.
        ShopApi.getProductByType(page + "", "20", activityType + "", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("首页推荐商品list error:" + e);
                smart_refresh.finishRefresh();
                // Only load-more failures roll the page back and mark the load as failed; a failed
                // first page just ends the refresh spinner.
                if (page > 1) {
                    page--;
                    goodsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                smart_refresh.finishRefresh();
                Logger.d("首页推荐商品list:" + response);
                MerchantGoodResponse baseResponse = HttpUtils.parseJson(response, MerchantGoodResponse.class);
                if (UserHelper.isSuccess(context, baseResponse)) {
                    MerchantGoodResponse.MerchantGoodPage data = baseResponse.getData();
                    // lastPage is true when total is below size. For example, total 15 with size
                    // 20 marks the page as last and ends load-more.
                    boolean lastPage = data.getTotal() < data.getSize(); //是否最后一页，根据长度
                    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goods = data.getRecords();
                    if (goods != null && goods.size() > 0) {
                        // Page 1 replaces the list and resets the refresh layout's no-more-data
                        // flag; later pages append instead.
                        if (page == 1) {
                            goodsAdapter.setNewData(goods);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (lastPage) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            goodsAdapter.addData(goods);
                            if (lastPage) {
                                goodsAdapter.loadMoreEnd();
                            } else {
                                // Marks this load as done, so the next scroll to the end can
                                // request another page.
                                goodsAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty page clears the list only when it is page 1, and load-more ends
                        // in either case. For example, page 3 returning nothing keeps the earlier
                        // items and stops further requests.
                        smart_refresh.finishRefresh();
                        if (page == 1) {
                            goodsAdapter.setNewData(new ArrayList<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem>());
                        }
                        goodsAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * Starts the screen with slideId as its only extra, which initData reads back.
     */
    public static void start(Context context, String slideId) {
        Intent intent = new Intent(context, LocalActivity.class);
        intent.putExtra("slideId", slideId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets paging so the first loadGoods, triggered from loadBanner, takes the replace path.
        page = 1;
        slideId = getIntent().getStringExtra("slideId");
        loadBanner();
    }

    @Override
    protected void initView() {
        super.initView();
        setupRecyclerView();
        setupAppBarListener();
        img_chosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with dark text. This does not call the BaseActivity
        // version, so this setup replaces it.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}

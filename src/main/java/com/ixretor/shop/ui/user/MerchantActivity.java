/*
 * Shows one merchant's storefront: a header with logo, cover image, name and introduction, above a
 * two-column grid of that merchant's goods. start() passes the merchant id as an Intent extra.
 * initData reads it and sends two independent requests, one for the header and one for the first
 * page of goods. Paging state lives in pageNum: pull-to-refresh resets it to 1 and the adapter's
 * load-more callback raises it. loadGoods reads it to build the request and again in its callbacks
 * to choose between replacing and appending rows.
 */
package com.ixretor.shop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.ActivityStack;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.model.MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem;
import com.ixretor.shop.model.MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku;
import com.ixretor.shop.model.MerchantInfoModel;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.utils.AppBarStateListener;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MerchantActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.mRecy)
    RecyclerView rv_goods;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.tv_merchant_title)
    TextView tv_merchant_title;

    @BindView(R.id.tv_merchant_content)
    TextView tv_merchant_content;

    @BindView(R.id.iv_merchant_img)
    CircleImageView iv_merchant_img;  // 商家LOGO

    @BindView(R.id.iv_bg_merchant)
    ImageView iv_bg_merchant; // 顶图

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;  // 顶部

    @BindView(R.id.tvGoodDetailTitle)
    TextView tvGoodDetailTitle; // 商家标题

    GoodsAdapter goodsAdapter;

    /**
     * Read from the "merchantId" extra in initData and sent unchanged to both requests; it is null
     * if the activity was started without that extra.
     */
    String merchantId;

    /**
     * Starts empty and is handed to GoodsAdapter in setupRecycler; after that, rows change only
     * through setNewData and addData in loadGoods.
     */
    List<MerchantGoodItem> goodsList = new ArrayList<>();
    /**
     * The 1-based page being requested; it is raised before a load-more request and lowered again
     * if that request fails, so after an error it still names the last page that loaded.
     */
    private int pageNum = 1;

    /**
     * Set on the first in-between app bar state and cleared on full expansion or collapse, so the
     * in-between branch runs its body once per pass between the two ends.
     */
    boolean titleShown = false;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private View createEmptyView() {
        // Inflated without a parent; setupRecycler adds it as a header row above the goods.
        return View.inflate(context, R.layout.common_empty, null);
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // 根据展开、折叠状态做下响应 的事件

                if (state == State.EXPANDED) {
                    tvGoodDetailTitle.setVisibility(View.VISIBLE);  // 显示文字内容
                    titleShown = false;
                } else if (state == State.COLLAPSED) {
                    tvGoodDetailTitle.setVisibility(View.VISIBLE);  // 显示文字内容
                    titleShown = false;
                } else {
                    if (!titleShown) {
                        titleShown = true;
                        tvGoodDetailTitle.setVisibility(View.VISIBLE);  // 显示文字内容
                    }
                }
            }
        });
    }

    private void loadMerchantInfo() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int wPixels = dm.widthPixels;
        // Makes the cover 864/1536 (9/16) of the screen width; a 1080-pixel screen gives 864 *
        // 1080 / 1536 = 607 after integer division, and multiplying first matters because 864 /
        // 1536 alone is 0 in integer math.
        int targetHeight = (864 * wPixels) / 1536;

        ViewGroup.LayoutParams lp = iv_bg_merchant.getLayoutParams();
        lp.height = targetHeight;
        iv_bg_merchant.setLayoutParams(lp);

        ShopApi.getMerchantDetail(merchantId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取商家信息 error:" + e);

            }

            @Override
            public void onSuccess(String result, int id) {
                Logger.d("获取商家信息:" + result);
                MerchantInfoModel merchantInfoModel = HttpUtils.parseJson(result, MerchantInfoModel.class);

                // The parsed model is read only when UserHelper.isSuccess accepts it; errors are
                // only logged, so the header keeps its previous content.
                if (UserHelper.isSuccess(context, merchantInfoModel)) {
                    MerchantInfoModel.MerchantData data = merchantInfoModel.getData();
                    // The shop picture URL goes to the round logo and the icon URL goes to the
                    // cover; an empty URL leaves that view as it was.
                    String imgUrl = data.getMerchantShopPicUrl();
                    String bgUrl = data.getIconUrl();
                    if (!StringUtils.isEmpty(imgUrl)) {
                        ImageLoader.loadImage(context, imgUrl, iv_merchant_img);
                    }

                    if (!StringUtils.isEmpty(bgUrl)) {
                        ImageLoader.loadImage(context, bgUrl, iv_bg_merchant);
                    }

                    tvGoodDetailTitle.setText(data.getNickName()); // 商家名字
                    tv_merchant_content.setText(data.getMerchantShopIntro()); // 商家简介
                }

            }
        });
    }

    private void setupRecycler() {
        rv_goods.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));//布局管理器
        rv_goods.addItemDecoration(new GridItemDecoration(context, true, true));

        goodsAdapter = new GoodsAdapter(goodsList);
        // The common_empty view becomes a header row, while the BadgeFactory view is what the
        // adapter shows when it holds no goods.
        goodsAdapter.addHeaderView(createEmptyView()); // 空
        goodsAdapter.setEmptyView(BadgeFactory.createBadgeView(context, 3));

        rv_goods.setAdapter(goodsAdapter);

        // 点击效果
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Asks ActivityStack to finish GoodDetailActivity before starting it again for the
                // tapped item, whose numeric id is turned into a String with + "".
                ActivityStack.instance.finishActivity(GoodDetailActivity.class);
                MerchantGoodItem item = (MerchantGoodItem) adapter.getItem(position);
                GoodDetailActivity.start(context, item.getId() + "");
            }
        });

        /** 监控RecycleView滑动到最底部 */
        goodsAdapter.bindToRecyclerView(rv_goods);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it; onError in loadGoods steps it back if
                // this request fails.
                pageNum++;
                loadGoods();
            }
        });

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Restarting from page 1 makes the next success replace the adapter's rows instead
                // of appending to them.
                pageNum = 1;
                loadGoods();
            }
        });

    }

    private void loadGoods() {
        String pageNo = "" + pageNum;
        ShopApi.getMerchantProductPage(pageNo, merchantId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("商家good error:" + e);
                // The pull indicator stops on every error, but only a load-more failure (pageNum
                // above 1) undoes the increment and marks the footer as failed; a failed first
                // page leaves pageNum at 1 and the rows unchanged.
                smart_refresh.finishRefresh();
                if (pageNum > 1) {
                    pageNum--;
                    goodsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(String result, int id) {
                Logger.d("商家good:" + result);
                smart_refresh.finishRefresh();

                MerchantGoodResponse goodResponse = HttpUtils.parseJson(result, MerchantGoodResponse.class);
                if (UserHelper.isSuccess(context, goodResponse)) {
                    MerchantGoodResponse.MerchantGoodPage goodData = goodResponse.getData();
                    int total = goodData.getTotal();
                    int size = goodData.getSize();
                    boolean hasMore = false;
                    // hasMore becomes true only when total is below size: total 8 with size 10
                    // sets it, while total 25 with size 10 leaves it false.
                    if (total < size) {
                        hasMore = true;
                    }

                    List<MerchantGoodItem> goodItems = goodData.getRecords();
                    // Null or empty records skip both branches below; on page 1 the adapter is then
                    // cleared.
                    if (null != goodItems && goodItems.size() > 0) {
                        if (pageNum == 1) { // 初始化
                            goodsAdapter.setNewData(goodItems);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            // On the first page, loadMoreEnd is called only when hasMore is true,
                            // and no other load-more call is made here.
                            if (hasMore) {
                                goodsAdapter.loadMoreEnd();
                            }
                        } else {
                            // Later pages are appended; hasMore ends load-more, and otherwise
                            // loadMoreComplete lets the footer ask for the next page once the list
                            // is scrolled to the end again.
                            goodsAdapter.addData(goodItems);
                            if (hasMore) {
                                goodsAdapter.loadMoreEnd();
                            } else {
                                goodsAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        smart_refresh.finishRefresh();
                        if (pageNum == 1) {
                            goodsAdapter.setNewData(new ArrayList<MerchantGoodItem>());
                        }
                        // With no records, load-more is ended on any page; the empty list set on
                        // page 1 lets the adapter fall back to its empty view.
                        goodsAdapter.loadMoreEnd();
                    }

                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant;
    }

    public static void start(Context context, String merchantId) {
        Intent intent = new Intent(context, MerchantActivity.class);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        pageNum = 1; // 初始化页面

        merchantId = getIntent().getStringExtra("merchantId");
        loadMerchantInfo(); // 获取商家信息
        loadGoods(); // 获取商家商品
    }

    @Override
    protected void initView() {
        super.initView();
        // This must run before any goods response arrives, because the callbacks in loadGoods use
        // goodsAdapter.
        setupRecycler();
        setupAppBarListener();

        img_chosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Fills one item_merchant_good cell per goods item with its name, description, per-base-unit
     * price text and picture.
     */
    public class GoodsAdapter extends BaseQuickAdapter<MerchantGoodItem, BaseViewHolder> {

        public GoodsAdapter(List<MerchantGoodItem> data) {
            super(R.layout.item_merchant_good, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantGoodItem item) {
            helper.setText(R.id.good_title, item.getName());
            helper.setText(R.id.good_tip, item.getDescription());

            // The price range is built only when the item has SKUs; otherwise the price view is
            // cleared.
            List<GoodSku> skuList = item.getSkuList();
            if (null != skuList && skuList.size() > 0) {
                List<Double> goodPriceList = new ArrayList<>();
                String baseUnit = "";
                for (int i = 0; i < skuList.size(); i++) {
                    GoodSku sku = skuList.get(i);
                    Double price = sku.getPlatformPrice();
                    int rate = sku.getRate();
                    // Each SKU price is divided by its rate to give a per-base-unit price, then
                    // passed through StringFormatter.formatDecimal and parsed back to a Double for
                    // comparison; 24.0 at rate 12 gives 2.0 before formatting.
                    double newCur = price / rate; // 转换为最小单位价格
                    goodPriceList.add(Double.valueOf(StringFormatter.
                            formatDecimal(newCur + "")));

                    // The unit after the slash comes from a SKU with rate 1; if several have rate
                    // 1 the last one wins, and if none does the label stays empty.
                    if (rate == 1) { // 最小单位
                        baseUnit = sku.getUnit();
                    }
                }

                double maxNum = Collections.max(goodPriceList); // 最大
                double minNum = Collections.min(goodPriceList); // 最小

                // Formatted values 2.0 and 3.5 with base unit "pc" give "2.0~3.5/pc"; when every
                // SKU yields the same value it becomes "2.0/pc".
                String price = minNum + "~" + maxNum + "/" + baseUnit;
                if (maxNum == minNum) {
                    price = minNum + "/" + baseUnit;
                }

                helper.setText(R.id.good_price, price);
            } else {
                helper.setText(R.id.good_price, "");
            }

            ImageView goodImg = helper.getView(R.id.good_img);
            ImageLoader.loadImage(mContext, item.getPicUrl(), goodImg);


        }
    }

}

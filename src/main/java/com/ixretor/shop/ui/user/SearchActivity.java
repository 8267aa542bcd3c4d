/*
 * Runs a product search screen: a two-column grid of goods with a header of saved search-history
 * tags, filled page by page from ShopApi.getProductPage. The search button, a history tag tap,
 * pull-to-refresh and load-more each set keyword and page and then call loadGoodsList.
 * loadGoodsList captures the page it asked for, so the reply either replaces the list (page 1) or
 * appends to it. The page field is shared by these triggers and the reply handlers, which drop
 * stale replies and step page back on error. History is kept in AppStorage and redrawn through
 * refreshHistoryTags after each search or clear.
 */
package com.ixretor.shop.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_search)
    EditTextWithDel et_search;

    /**
     * Backing list handed to the adapter when it is built; later changes go through
     * adapter.setNewData and addData.
     */
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goodsList = new ArrayList<>();
    SearchActivity.SearchResultAdapter adapter;
    ImageView clearButton;
    TagFlowLayout historyLayout;
    /**
     * The tag click listener reads this field by position, so it must always be the list the
     * current tag adapter was built from.
     */
    List<String> historyList;
    /**
     * Text of the last search; every page request sends it, including load-more for later pages.
     */
    String keyword;
    /**
     * Next page to request; 1 means the reply replaces the shown goods, anything higher appends.
     */
    private int page = 1;

    /**
     * 创建搜索历史头部视图
     */
    private View createHeaderView() {
        // Inflated without a parent because the adapter hosts it as a header, so the history tags
        // scroll together with the results.
        View headerView = View.inflate(mContext, R.layout.item_search_head, null);
        // 初始化视图
        historyLayout = headerView.findViewById(R.id.historyTagFlowLayout);
        TagFlowLayout hotLayout = headerView.findViewById(R.id.hotTagFlowLayout);
        clearButton = headerView.findViewById(R.id.clearButton);

        // 设置清空历史按钮的点击事件
        clearButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                confirmDialog.setContent("您确定要清空历史数据吗？", "清空", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppStorage.clearSearchHistory(mContext);
                        refreshHistoryTags();
                    }
                });
                confirmDialog.show();
            }
        });
        // 设置历史记录标签
        setupHistoryTags();
        return headerView;
    }

    /**
     * 搜索历史记录
     */
    private void setupHistoryTags() {
        // 加载历史记录并填充到historyLayout
        historyList = AppStorage.getSearchHistory(mContext);
        // 获取布局填充器
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // 设置历史记录的Adapter
        if (historyList != null && historyList.size() > 0) {
            // The adapter is set only when history has entries, so an empty store leaves the
            // layout with no tags.
            historyLayout.setAdapter(new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView textView = (TextView) mInflater.inflate(R.layout.tv_history, historyLayout, false);
                    textView.setText(item);
                    return textView;
                }
            });
        }
        // 设置标记点击事件监听器
        historyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the field at tap time; refreshHistoryTags replaces the field and the
                // adapter together, so the position still matches the tag shown.
                String tag = historyList.get(position);
                et_search.setText(tag);
                keyword = tag;
                // Page is reset before loading so the reply replaces the grid; unlike the search
                // button, a tag tap does not add the word to history again.
                page = 1;
                loadGoodsList();
                return true;
            }
        });
    }

    private void initRecyclerView() {
        // Two goods per row; the history header is added to the same adapter.
        rv_goods.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));
        rv_goods.addItemDecoration(new GridItemDecoration(mContext, true, true));
        adapter = new SearchActivity.SearchResultAdapter(goodsList);
        // The header is attached before setAdapter, so the history shows with the first layout
        // pass.
        adapter.addHeaderView(createHeaderView());
        rv_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem model = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) adapter.getItem(position);
                // The detail screen takes the id as a string, so the number is concatenated with
                // an empty string.
                GoodDetailActivity.start(mContext, model.getId() + "");
            }
        });

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always restarts from the first page of the current keyword.
                page = 1;
                loadGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request; if the request fails, onError steps it back
                // so the next load-more asks for the same page.
                page++;
                loadGoodsList();
            }
        });
    }

    /**
     * 加载商品
     */
    private void loadGoodsList() {
        // The page is captured when the request is sent, so a page change in between does not
        // decide whether the result replaces or appends.
        final int requestPage = page;
        ShopApi.getProductPage(keyword, requestPage, new ApiCallback() {
            @Override
            public void onSuccess(String result, int id) {
                Logger.d("商品搜索list:" + result);
                // Example: load-more sends page 3, then a new search sets page to 1; when the
                // page-3 reply arrives, 3 != 1, so it only stops the load-more spinner and leaves
                // the new results alone.
                if (requestPage != page) {
                    // A reply for a page that a newer search or refresh has replaced.
                    smart_refresh.finishLoadMore();
                    return;
                }
                MerchantGoodResponse model = HttpUtils.parseJson(result, MerchantGoodResponse.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    boolean isOver;
                    MerchantGoodResponse.MerchantGoodPage pageData = model.getData();
                    // Example: total 7 with size 10 gives isOver true and no more loading; total
                    // 25 with size 10 gives isOver false.
                    if (pageData.getTotal() < pageData.getSize()) {
                        isOver = true;
                    } else {
                        isOver = false;
                    }
                    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> dataList = pageData.getRecords();
                    if (dataList != null && dataList.size() > 0) {
                        if (requestPage == 1) {
                            // Replaces the grid, then clears any no-more-data state left by an
                            // earlier query so load-more works again for this keyword.
                            adapter.setNewData(dataList);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (isOver) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append after the items already shown.
                            adapter.addData(dataList);
                            if (isOver) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty or null record list takes this path whatever the page; the
                        // first page clears the shown items, later pages keep them.
                        if (requestPage == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        // Both spinners are finished because the reply may answer either a refresh
                        // or a load-more; further loading is then turned off.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(Exception e, int id) {
                // Errors are logged and the spinners finished; a failed later page is requested
                // again by the next load-more, and the list keeps its current values.
                Logger.d("商品搜索list error:" + e);
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                // Example: page 3 fails while page is still 3, so page becomes 2 and the next
                // load-more asks for 3 again; a page-1 failure leaves page at 1.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
            }
        });
    }

    /**
     * 刷新历史记录数据
     */
    private void refreshHistoryTags() {
        // 重新加载最新的历史记录数据
        historyList = AppStorage.getSearchHistory(mContext);
        // 获取布局填充器
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // 设置历史记录的Adapter
        if (historyList == null) {
            // A null store becomes an empty list, so an adapter is always set and tags cleared by
            // the dialog disappear from the screen.
            historyList = new ArrayList<>();
        }
        historyLayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView textView = (TextView) mInflater.inflate(R.layout.tv_history, historyLayout, false);
                textView.setText(item);
                return textView;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        img_chosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The keyword field is set before loadGoodsList, which reads it; the word is then
                // saved and the tags are redrawn so it shows up at once.
                keyword = et_search.getText().toString();
                page = 1;
                loadGoodsList();
                hideSoftInput();
                AppStorage.addSearchHistory(mContext, keyword);
                refreshHistoryTags();
            }
        });
    }

    /**
     * An inner class so convert can use the activity's mContext for image loading.
     */
    public class SearchResultAdapter extends BaseQuickAdapter<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, BaseViewHolder> {

        public SearchResultAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> data) {
            super(R.layout.item_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_description, item.getDescription());
            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> skuList = item.getSkuList();
            // With no SKUs, tv_price is cleared.
            if (skuList != null && skuList.size() > 0) {
                List<Double> prices = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                // 规格和最小售卖单位
                String unitSmall = "";
                for (int i = 0; i < skuList.size(); i++) {
                    MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku sku = skuList.get(i);
                    String specification = sku.getSpecification();
                    String unit = sku.getUnit();
                    if (skuList.size() == 1) {
                        sb.append(specification);
                    } else {
                        if (i == 0) {
                            sb.append(unit);
                        } else {
                            sb.append("/" + unit);
                        }
                    }
                    // Each SKU's unit price is its platform price divided by its rate, run through
                    // formatPrice and parsed back; for example 12.0 with rate 4 gives 3.0 before
                    // formatting.
                    Double sellingPrice = sku.getPlatformPrice();
                    int skuRate = sku.getRate();
                    prices.add(Double.valueOf(StringFormatter.formatPrice(sellingPrice/skuRate+"")));
                    // The unit of an SKU with rate 1 labels the range; if several SKUs have rate
                    // 1, the last one wins.
                    if (skuRate == 1) {
                        unitSmall = sku.getUnit();
                    }
                }
                Double max = Collections.max(prices);
                Double min = Collections.min(prices);
                // Example: prices 3.0 and 5.5 with unit "box" give "3.0~5.5/box"; when the lowest
                // and highest are equal, only the single price is shown, with no unit.
                String priceRange = min + "~" + max + "/" + unitSmall;
                if (max.equals(min)) {
                    priceRange = "" + min;
                }
                helper.setText(R.id.tv_price, priceRange);
            } else {
                // With no SKUs, any price left from a recycled view is cleared.
                helper.setText(R.id.tv_price, "");
            }
            // 设置图片
            ImageView imageView = helper.getView(R.id.image_product);
            // The image view is looked up on every bind because the holder is reused for different
            // goods.
            ImageLoader.loadImage(mContext, item.getPicUrl(), imageView);
        }
    }
}

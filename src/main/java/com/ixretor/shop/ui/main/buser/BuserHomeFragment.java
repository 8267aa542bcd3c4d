/*
 * Shows a paged, two-column product grid loaded from ShopApi.getBigUserAppProductPage, with
 * pull-to-refresh and load-more. The shared page counter drives every request: initData and
 * onRefresh set it to 1, onLoadMore increments it, and the callback in loadProducts decrements it
 * again when a later page fails. On success, page 1 replaces the adapter data and later pages are
 * appended. The refresh layout's header and footer are always closed from inside that callback.
 */
package com.ixretor.shop.ui.main.buser;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BuserHomeFragment extends BaseFragment {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    ProductAdapter adapter;
    /**
     * One-based page number sent with each request. It is changed before the request goes out, so
     * a failed load-more must undo the increment for a retry to ask for the same page again.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter constructor; initData clears it before the first load.
     */
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> products = new ArrayList<>();

    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static BuserHomeFragment newInstance() {
        Bundle args = new Bundle();
        BuserHomeFragment fragment = new BuserHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_buser;
    }

    @Override
    public void initView(View view) {
        setupViews();
    }

    private void setupViews() {
        // Two columns per row; the layout manager gets the application context from AppUtils, not
        // the fragment's context.
        mRecy.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));
        mRecy.addItemDecoration(new GridItemDecoration(mContext, false, true));
        adapter = new ProductAdapter(products);
        // The adapter shows this view whenever its data is empty, including before the first
        // response arrives.
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 3));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Items are the response records; the numeric id is turned into a string by
                // concatenating it with "".
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem goods = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) baseAdapter.getItem(position);
                GoodDetailActivity.start(mContext, "" + goods.getId());
            }
        });
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success path replace the data through setNewData
                // rather than append to it.
                page = 1;
                loadProducts();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advancing first means loadProducts requests the next page; onError and a
                // non-success response roll this back, but only when page is above 1.
                page++;
                loadProducts();
            }
        });
    }

    @Override
    public void initData() {
        Log.e("TAGinitData", "initData: ");
        // Resets paging and empties the backing list so this first load starts clean, whatever
        // state the fragment held before.
        page = 1;
        if (products != null) {
            products.clear();
        }
        loadProducts();
    }

    @Override
    protected boolean isLazyLoad() {
        // Returns false to BaseFragment's lazy-load check.
        return false;
    }

    public class ProductAdapter extends BaseQuickAdapter<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, BaseViewHolder> {
        public ProductAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> data) {
            super(R.layout.item_product, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem item) {
            helper.setText(R.id.tv_good_name, item.getName());
            helper.setText(R.id.tv_good_desc, item.getDescription());
            // Only the first SKU is shown. With no SKUs the price text is cleared. Example: price
            // 12.5 with unit "box" gives formatDecimal("12.5") + "/box".
            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> skuList = item.getSkuList();
            if (skuList != null && skuList.size() > 0) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku goodsSku = skuList.get(0);
                double price = goodsSku.getPlatformPrice();
                String unit = goodsSku.getUnit();
                helper.setText(R.id.tv_good_price, StringFormatter.formatDecimal(price + "") + "/" + unit);
            } else {
                helper.setText(R.id.tv_good_price, "");
            }
            ImageView imageView = helper.getView(R.id.iv_product);
            ImageLoader.loadImage(mContext, item.getPicUrl(), imageView);
        }
    }

    public void loadProducts() {
        // Page number and page size are both sent as strings, and the size is fixed at 20 items.
        ShopApi.getBigUserAppProductPage(page + "", "20", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("大客户首页商品list error:" + e);
                // Both finish calls run because the failed request may have come from either a
                // refresh or a load-more, and only the active indicator needs stopping.
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(String res, int id) {
                // Runs before parsing so the refresh header stops even when the response is
                // rejected below.
                smart_refresh.finishRefresh();
                Logger.d("getBuserProduct大客户首页商品list:" + res);
                MerchantGoodResponse response = HttpUtils.parseJson(res, MerchantGoodResponse.class);
                // A rejected response ends load-more as failed and restores the previous page
                // number, so the next pull asks for the same page.
                if (!UserHelper.isSuccess(mContext, response)) {
                    smart_refresh.finishLoadMore(false);
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                MerchantGoodResponse.MerchantGoodPage data = response.getData();
                // hasMore holds View.VISIBLE when total is below size and View.GONE otherwise, and
                // VISIBLE leads to finishLoadMoreWithNoMoreData. Example: total 15, size 20 gives
                // VISIBLE, so the footer stops offering more. Total 45, size 20 gives GONE, so a
                // later page ends with a plain finishLoadMore.
                int hasMore = (data.getTotal() < data.getSize()) ? View.VISIBLE : View.GONE;
                List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> list = data.getRecords();
                if (list != null && list.size() > 0) {
                    // The first page goes through setNewData and later pages through addData. The
                    // flag decides which extra layout call follows.
                    if (page == 1) {
                        adapter.setNewData(list);
                        smart_refresh.finishRefresh();
                        // Clears any no-more-data state left by an earlier load, so load-more
                        // works again after a refresh.
                        smart_refresh.setNoMoreData(false);
                        if (hasMore == View.VISIBLE) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        adapter.addData(list);
                        if (hasMore == View.VISIBLE) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            smart_refresh.finishLoadMore();
                        }

                    }
                } else {
                    // Null or empty records empty the list on the first page, and leave the
                    // adapter data untouched on later pages.
                    if (page == 1) {
                        adapter.setNewData(new ArrayList<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem>());
                    }
                    smart_refresh.finishRefresh();
                    // Any empty page ends both indicators and marks the list as having no more
                    // data.
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}

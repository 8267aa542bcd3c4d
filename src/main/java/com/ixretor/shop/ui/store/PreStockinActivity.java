/*
 * Shows stock-in records, fetched page by page, for the line id and send type passed through
 * start. initData reads those extras and loads page 1. Pull-to-refresh resets pageNo to 1 and
 * load-more advances it; both then call loadStockinList. A success on page 1 replaces the adapter
 * data and a success on a later page appends to it; a failed or unsuccessful response rolls back a
 * load-more step. Each row shows the collector name and the first item of the record.
 */
package com.ixretor.shop.ui.store;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.StockinHistoryResponse;
import com.ixretor.shop.model.StockinHistoryResponse.Data.Record;
import com.ixretor.shop.model.StockinHistoryResponse.Data.Record.Item;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PreStockinActivity extends BaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    /**
     * Backing list handed to the adapter; later pages reach the screen through the adapter's
     * setNewData and addData.
     */
    List<Record> stockinRecords = new ArrayList<>();
    StockinAdapter adapter;
    String lineId;
    String sendType;
    /**
     * pageNo is sent as the page to fetch, and selects whether a response takes the first-page
     * path or the later-page path.
     */
    private int pageNo = 1;

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void start(Context context, String lineId, String sendType) {
        Intent intent = new Intent(context, PreStockinActivity.class);
        intent.putExtra("lineId", lineId);
        intent.putExtra("sendType", sendType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.recycler_model_white;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // lineId and sendType are null if the activity was started without these extras; they are
        // passed to the request exactly as read.
        lineId = getIntent().getStringExtra("lineId");
        sendType = getIntent().getStringExtra("sendType");
        loadStockinList();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecycler();


        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging so the response takes the first-page path and replaces the list.
                pageNo = 1;
                loadStockinList();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the failure paths decrement it again,
                // so a retry asks for the same page.
                pageNo += 1;
                loadStockinList();
            }
        });
    }

    public class StockinAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {
        public StockinAdapter(List<Record> data) {
            super(R.layout.prepare_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Record item) {
            helper.setText(R.id.tv_mineral, item.getCollectorName());
            List<Item> stockinItems = item.getSmsStockinItems();
            // Only the first item of a record is displayed; a record with no items sets only the
            // collector name.
            if (stockinItems != null && !stockinItems.isEmpty()) {
                Item stockinItem = stockinItems.get(0);
                ImageView imageView = (ImageView) helper.getView(R.id.product_image);
                ImageLoader.loadImage(mContext, stockinItem.getPicUrl(), imageView);

                helper.setText(R.id.product_title, stockinItem.getProductName());
                // The price reads as ¥, the formatted price, a slash and the unit; the quantity
                // reads as x followed by the formatted count.
                helper.setText(R.id.product_price, "¥" + StringFormatter.formatDecimal("" + stockinItem.getProductPrice())+"/"+stockinItem.getProductSkuUnit());
                helper.setText(R.id.tv_sku_spec, stockinItem.getProductSkuSpec());
                helper.setText(R.id.tv_product_count, "x" + StringFormatter.formatDecimal("" + stockinItem.getProductQuantity()));
            }
        }

    }

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Rows are stacked vertically with a divider of size 10 between them.
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 10, getResources().getColor(2131034337)));
        adapter = new StockinAdapter(stockinRecords);
        mRecy.setAdapter(adapter);

    }

    private void loadStockinList() {
        // The callback reads pageNo when the response arrives, so it sees any change made to
        // pageNo since the request was sent.
        ShopApi.getStockInedList(lineId, sendType, pageNo + "", new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                // The list stays as it was. A load-more step is undone and the refresh layout
                // is finished.
                Logger.d("获取待入库列表 error:" + e);
                if (pageNo > 1) {
                    pageNo--;
                }
                // Both finishers run because the failed request may have been either a refresh or
                // a load-more.
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String response, int code) {
                Logger.d("获取待入库列表:" + response);
                StockinHistoryResponse preStockinModel = HttpUtils.parseJson(response, StockinHistoryResponse.class);
                if (UserHelper.isSuccess(mContext, preStockinModel)) {
                    StockinHistoryResponse.Data page = preStockinModel.getData();
                    // isLastPage is true when the total count is below the page size: total 7 with
                    // size 10 gives true, total 25 with size 10 gives false.
                    boolean isLastPage = page.getTotal() < page.getSize();
                    List<Record> records = page.getRecords();
                    // A null or empty page clears the adapter when pageNo is 1 and leaves it
                    // unchanged on later pages.
                    if (records != null && records.size() > 0) {
                        // First page: replace the data, end the refresh, and clear any earlier
                        // no-more-data state before setting it again when this is the last page.
                        if (pageNo == 1) {
                            adapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (isLastPage) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later page: append the records, then end load-more with or without
                            // the no-more-data mark.
                            adapter.addData(records);
                            if (isLastPage) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }

                        }
                    } else {
                        if (pageNo == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        // An empty page ends both a refresh and a load-more and marks that no more
                        // data follows.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A response that UserHelper rejects is handled like a network error: the
                    // load-more step is undone and both states end as failed.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    smart_refresh.finishRefresh(false);
                    smart_refresh.finishLoadMore(false);
                }
            }
        });
    }
}

/*
 * Shows one tab's stock-out totals as a paged list, for the line in StockoutFragment.lineId and
 * the slot given by the position argument. Nothing loads on setup. A NotifyCount of 2 clears the
 * rows and fetches page 1, pull-to-refresh fetches page 1, and load-more fetches the next page.
 * Each reply either replaces the rows (page 1) or appends them, and ends the refresh or load-more
 * state. A failed later page steps pageNum back, so the same page is requested again.
 */
package com.ixretor.shop.ui.main.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.StockoutFastList;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockoutListFragment extends BaseFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    /**
     * Tab index read from the arguments in onCreate; sent to the server as the slot.
     */
    int position = 0;
    private int pageNum = 1;
    private int pageSize = 50;
    StockoutListAdapter adapter;
    List<StockoutFastList.StockoutFastListData.StockoutFastListRecord> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_stockout_list;
    }

    public static StockoutListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        StockoutListFragment fragment = new StockoutListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Resets the page counter and empties the shown rows before a fresh load; the catch takes the
     * failure if this runs before initView has created the adapter.
     */
    private void clearAndReload() {
        try {
            pageNum = 1;
            items.clear();
            adapter.setNewData(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Only resets state; the first request comes from the NotifyCount event or a pull.
        pageNum = 1;
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void initView(View view) {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.split_line)));
        // The adapter starts on items; later replies replace or extend the adapter's data
        // directly.
        adapter = new StockoutListAdapter(items);
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 2));
        mRecy.setAdapter(adapter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request; onError moves it back for pages past 1.
                pageNum++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount notifyCount) {
        if (notifyCount.getValue() == 2) {
            clearAndReload();
            loadList();
        }
    }

    public class StockoutListAdapter extends BaseQuickAdapter<StockoutFastList.StockoutFastListData.StockoutFastListRecord, BaseViewHolder> {

        public StockoutListAdapter(List<StockoutFastList.StockoutFastListData.StockoutFastListRecord> data) {
            super(R.layout.item_shop_stockout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockoutFastList.StockoutFastListData.StockoutFastListRecord item) {
            ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_pic);
            helper.setText(R.id.tv_product_name, item.getProductName());
            helper.setText(R.id.tv_property, item.getSpec());
            String xnum = StringFormatter.formatDecimal(item.getTotalQuantity() + "");
            helper.setText(R.id.tv_product_num, "x" + xnum);
        }

    }

    public void loadList() {
        // Without a chosen line no request is sent, and a running refresh or load-more is not
        // finished here.
        if (!StringUtils.isEmpty(StockoutFragment.lineId)) {
            ShopApi.getStockOutSum(position, StockoutFragment.lineId, pageNum, pageSize, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    Logger.d("获取快速出库单list error:" + e);
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page; page 1 stays 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    smart_refresh.finishRefresh(false);
                    smart_refresh.finishLoadMore(false);
                }

                @Override
                public void onSuccess(String string, int id) {
                    Logger.d("获取快速出库单list:" + string);
                    StockoutFastList response = HttpUtils.parseJson(string, StockoutFastList.class);
                    if (UserHelper.isSuccess(mContext, response)) {
                        StockoutFastList.StockoutFastListData data = response.getData();
                        // True when the reported total is below the reported page size, and then
                        // the footer is set to no-more-data; for example total 12 with size 50
                        // gives true.
                        boolean hasMore = data.getTotal() < data.getSize();
                        List<StockoutFastList.StockoutFastListData.StockoutFastListRecord> list = data.getRecords();
                        if (list != null && list.size() > 0) {
                            if (pageNum == 1) {
                                // Page 1 replaces the rows and clears any earlier no-more-data
                                // state; the flag may set it again just below.
                                adapter.setNewData(list);
                                smart_refresh.finishRefresh();
                                smart_refresh.setNoMoreData(false);
                                if (hasMore) {
                                    smart_refresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Later pages are appended to the rows already shown.
                                adapter.addData(list);
                                if (hasMore) {
                                    smart_refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    smart_refresh.finishLoadMore();
                                }
                            }
                        } else {
                            // An empty first page also clears the shown rows.
                            if (pageNum == 1) {
                                adapter.setNewData(new ArrayList<StockoutFastList.StockoutFastListData.StockoutFastListRecord>());
                            }
                            // After an empty reply, both states end and no further pages are
                            // offered until a page-1 success clears the flag.
                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle with a position key, which newInstance always supplies.
        position = getArguments().getInt("position");
    }
}

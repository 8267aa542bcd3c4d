/*
 * Shows the merchant stock-in list from a single request sent with 0 as its first argument, each
 * row showing icon, name, phone and a count. initData clears the list and loads it.
 * Pull-to-refresh and a NotifyCount event with value 1 reload the same list, and a successful
 * response replaces the adapter data. Tapping a row opens StockinOldDetailActivity with only the
 * merchant id, with no collector involved.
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
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.StockinListModel;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.store.StockinOldDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockinOldFragment extends BaseFragment {
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stockin_old;
    }

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_list)
    RecyclerView mRecy;
    StockinOldAdapter adapter;
    /**
     * Fixed at page 1 with size 1000, so every load requests the same single page.
     */
    private int pageNo = 1;
    private int pageSize = 1000;

    /**
     * Reassigned to the response list on each successful load, so after the first success it is no
     * longer the list the adapter was built with.
     */
    List<StockinListModel.StockinMerchant> stockinOldList = new ArrayList<>();

    public StockinOldFragment() {
        new ArrayList<>();
    }

    @Override
    public void initData() {
        // Clearing this list only empties the initial list; what is on screen changes when the
        // response arrives.
        pageNo = 1;
        if (stockinOldList != null) {
            stockinOldList.clear();
        }
        loadStockinOldList();
    }


    @Override
    public void initView(View view) {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(
                mContext, 1,
                10, getResources().getColor(R.color.white)));
        // Starts from the empty list; data arrives through setNewData in loadStockinOldList.
        adapter = new StockinOldAdapter(stockinOldList);
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockinListModel.StockinMerchant beanItemAdapter = (StockinListModel.StockinMerchant)adapter.getItem(position);
                // The merchant id is passed as a string.
                StockinOldDetailActivity.start(mContext, beanItemAdapter.getMerchantId()+"");
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadStockinOldList();
                // finishRefresh is called as soon as the request starts, so the spinner ends
                // before the response.
                smart_refresh.finishRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount b) {
        int value = b.getValue();
        // Only value 1 reloads; other values do nothing here.
        if (value == 1) {
            loadStockinOldList();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * 加载入库单列表
     */
    public void loadStockinOldList() {
        // Unlike StockinFragment's call, pageNo comes before pageSize here.
        ShopApi.getStockInList(0, pageNo, pageSize, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                // An error leaves whatever list is shown unchanged.
                Logger.d("获取入库单list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取入库单list:" + response);
                StockinListModel response1 = HttpUtils.parseJson(response, StockinListModel.class);
                // A response that fails UserHelper.isSuccess also leaves the list unchanged.
                if (UserHelper.isSuccess(mContext, response1)) {
                    stockinOldList = response1.getData();
                    adapter.setNewData(stockinOldList);
                }
            }
        });
    }

    public class StockinOldAdapter extends BaseQuickAdapter<StockinListModel.StockinMerchant, BaseViewHolder> {
        public StockinOldAdapter(List<StockinListModel.StockinMerchant> list) {
            super(R.layout.shop_sellict_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, StockinListModel.StockinMerchant bean) {
            ImageView view = holder.getView(R.id.iv_icon);
            ImageLoader.loadImage(mContext, bean.getIconUrl(), view);
            holder.setText(R.id.tv_name, bean.getMerchantName());
            holder.setText(R.id.tv_phone,bean.getMerchantPhone());
            // Appending "" turns the count into text. A bare int would pick the setText overload
            // that takes a string resource id.
            holder.setText(R.id.tv_num,bean.getNum()+"");
        }
    }
}

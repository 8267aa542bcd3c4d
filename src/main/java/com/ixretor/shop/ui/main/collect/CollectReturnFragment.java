/*
 * Lists return pickup orders. A request to ShopApi.getCollectOrderList with list type -1 loads the
 * list, and each row shows a merchant icon, name and phone. Tapping a row opens
 * CollectDetailActivity with the merchant id and "-1". The list reloads from initData, from
 * pull-to-refresh, and when a NotifyCount of value 7 arrives on the EventBus; useEventBus returns
 * true so that subscription is registered.
 */
package com.ixretor.shop.ui.main.collect;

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
import com.ixretor.shop.model.OrderListResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.collect.CollectDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectReturnFragment extends BaseFragment {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(2131231390)
    RecyclerView mRecy;

    /**
     * Each request asks for page pageNum of size pageSize. pageNum is only ever reset to 1 here,
     * so every load fetches the first page of 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    ReturnListAdapter adapter;
    /**
     * The list handed to the adapter at creation; a successful load replaces the reference with
     * the response's list.
     */
    List<OrderListResponse.OrderItem> items = new ArrayList<>();
    /**
     * Set to -1 before every request and passed as a string to the detail screen.
     */
    int listType;

    public static CollectReturnFragment newInstance() {
        Bundle args = new Bundle();
        CollectReturnFragment fragment = new CollectReturnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets to the first page and empties the current list before loading.
     */
    @Override
    public void initData() {
        pageNum = 1;
        if (items != null) {
            items.clear();
        }
        loadReturnList();
    }

    @Override
    public void initView(View rootView) {

        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context, 1, 10, getResources().getColor(2131034337)));

        adapter = new ReturnListAdapter(items);
        // BadgeFactory builds the view the adapter shows while the list is empty, here of kind 2.
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));

        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListResponse.OrderItem item = (OrderListResponse.OrderItem) adapter.getItem(position);
                // Both ids become strings by concatenation with ""; for example, merchant 42 opens
                // with "42" and "-1".
                CollectDetailActivity.start(context, item.getMerchantId() + "", listType + "");
            }
        });

        smart_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Loads from the same first page; the load's callbacks stop the refresh animation.
                loadReturnList();
            }
        });

    }

    /**
     * Delivered on the main thread. Only value 7 triggers a reload, and other values are ignored;
     * OrderListFragment reacts to 3 instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount event) {
        if (event.getValue() == 7) {
            loadReturnList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void loadReturnList() {

        listType = -1;//表示退货揽件单
        ShopApi.getCollectOrderList(-1, pageSize, pageNum, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取退货揽件单list error:" + e);
                // The refresh is ended on error too, so the spinner never stays up after a failed
                // request.
                smart_refresh.finishRefresh();
            }

            @Override
            public void onSuccess(String result, int gold) {
                Logger.d("获取退货揽件单list:" + result);
                // Refresh ends before parsing, so a response that fails the success check still
                // stops the spinner.
                smart_refresh.finishRefresh();

                OrderListResponse response = HttpUtils.parseJson(result, OrderListResponse.class);
                // Only a response that UserHelper.isSuccess accepts replaces the list; otherwise
                // the previous rows stay.
                if (UserHelper.isSuccess(context, response)) {

                    items = response.getData();
                    // setNewData swaps the adapter's contents for the new list and redraws.
                    adapter.setNewData(items);
                }
            }
        });
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 2131427537;
    }

    @Override
    protected boolean isLazyLoad() {
        // Lazy loading means initData runs when the fragment is first shown rather than when it is
        // created.
        return true;
    }

    /**
     * Row binder: convert loads the icon through ImageLoader and fills the merchant name and phone
     * views.
     */
    public class ReturnListAdapter extends BaseQuickAdapter<OrderListResponse.OrderItem, BaseViewHolder> {
        public ReturnListAdapter(List<OrderListResponse.OrderItem> list) {
            super(2131427671, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListResponse.OrderItem item) {

            ImageView iv_img = helper.getView(2131231130);
            ImageLoader.loadImage(mContext, item.getIconUrl(), iv_img);

            helper.setText(2131231742, item.getMerchantName());
            helper.setText(2131231748, item.getMerchantPhone());
        }
    }
}

/*
 * Shows one tab of pickup orders for CollectFragment. The tab index, position, doubles as the list
 * type sent to getCollectOrderList. Each load requests page 1 with up to 1000 items.
 * CollectFragment.fastMode chooses both the row layout and the detail screen opened on tap. Rows
 * hide the order count in fast mode, and taps open CollectFastDetailActivity rather than
 * CollectDetailActivity. The list reloads from initData, from pull-to-refresh, and on NotifyCount
 * value 3.
 */
package com.ixretor.shop.ui.main.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ixretor.shop.ui.collect.CollectFastDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(2131231390)
    RecyclerView mRecy;

    private int pageNum = 1;
    /**
     * Page size 1000 with pageNum fixed at 1, so one request is expected to cover the whole list.
     */
    private int pageSize = 1000;
    OrderListAdapter adapter;
    List<OrderListResponse.OrderItem> items = new ArrayList<>();
    /**
     * Filled from the arguments in onCreate; it is 0 until then.
     */
    int position = 0;

    /**
     * The fragment must be created through this factory, because onCreate reads the "position"
     * argument from getArguments().
     */
    public static OrderListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        pageNum = 1;
        if (items != null) {
            items.clear();
        }
        loadOrderList();
    }

    @Override
    public void initView(View rootView) {

        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context, 1, 10, getResources().getColor(2131034337)));

        adapter = new OrderListAdapter(items);
        adapter.setEmptyView(BadgeFactory.createBadgeView(context, 2));

        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListResponse.OrderItem item = (OrderListResponse.OrderItem) adapter.getItem(position);

                if (CollectFragment.fastMode) {
                    // OrderListFragment.this is required because the click parameter named
                    // position, the row index, hides the field. For example, a tap on row 3 in tab
                    // 1 sends "1", not "3".
                    CollectFastDetailActivity.start(context, item.getMerchantId() + "", OrderListFragment.this.position + "");
                } else {
                    CollectDetailActivity.start(context, item.getMerchantId() + "", OrderListFragment.this.position + "");
                }

            }
        });

        // The request is asynchronous; its callbacks end the refresh.
        smart_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrderList();
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount event) {
        // Value 3 is what CollectFragment posts when the mode changes. Every subscribed tab
        // reloads, so its rows are rebound under the new fastMode.
        if (event.getValue() == 3) {
            loadOrderList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the tab index passed to newInstance.
        position = getArguments().getInt("position");
    }

    public void loadOrderList() {

        // position is sent as the list type: 0 for the first tab, 1 for the second.
        ShopApi.getCollectOrderList(position, pageSize, pageNum, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取揽件单list error:" + e);
                // Passing false marks the refresh as failed, unlike the plain finishRefresh used
                // on success.
                smart_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(String result, int gold) {
                Logger.d("获取揽件单list:" + result);
                smart_refresh.finishRefresh();

                OrderListResponse response = HttpUtils.parseJson(result, OrderListResponse.class);
                // Only a response that UserHelper.isSuccess accepts replaces the rows; otherwise
                // the old list stays shown.
                if (UserHelper.isSuccess(context, response)) {

                    items = response.getData();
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
        return 2131427519;
    }

    @Override
    protected boolean isLazyLoad() {
        // Lazy loading means each tab's initData runs when that tab is first shown.
        return true;
    }

    public class OrderListAdapter extends BaseQuickAdapter<OrderListResponse.OrderItem, BaseViewHolder> {
        public OrderListAdapter(List<OrderListResponse.OrderItem> list) {
            super(2131427661, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListResponse.OrderItem item) {

            ImageView iv_img = helper.getView(2131231130);
            ImageLoader.loadImage(mContext, item.getIconUrl(), iv_img);

            helper.setText(2131231742, item.getMerchantName());
            helper.setText(2131231748, item.getMerchantPhone());

            TextView tv_order_num = helper.getView(2131231747);

            // fastMode is read at bind time, so rows change only when rebound, which the
            // NotifyCount reload triggers.
            if (CollectFragment.fastMode) {
                tv_order_num.setVisibility(View.GONE);
            } else {
                tv_order_num.setVisibility(View.VISIBLE);
                // The count is turned into a string first, because the int form of setText takes a
                // string resource id.
                helper.setText(2131231747, item.getNum() + "");
            }

        }
    }
}

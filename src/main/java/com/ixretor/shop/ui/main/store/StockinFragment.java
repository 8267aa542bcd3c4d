/*
 * Lists merchants' stock-in orders for one selected platform collector and lets the user switch
 * collector from the title text. initData first requests the company's staff, passing the company
 * id from stored user info and "8". If no collector is selected yet, it picks the first one and
 * then calls loadStockinList, which fetches orders for selectedStaffId and replaces the adapter
 * data. The title picker, pull-to-refresh and a NotifyCount event with value 1 all reload that
 * same list. Tapping a row opens the detail screen with the merchant id and the selected staff id.
 */
package com.ixretor.shop.ui.main.store;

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
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.OrderListResponse;
import com.ixretor.shop.model.UserListResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.store.StockinDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockinFragment extends BaseFragment {
    @Override
    protected boolean useEventBus() {
        // notify below gets NotifyCount posts only while this instance is on the event bus, and
        // this flag asks the base fragment for that.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stockin;
    }

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_list)
    RecyclerView mRecy;
    StockinAdapter adapter;
    /**
     * pageNo stays 1 and pageSize 1000, so each load asks for one large page; nothing here moves
     * to a later page.
     */
    private int pageNo = 1;
    private int pageSize = 1000;
    /**
     * Collector whose orders are shown. It stays null until loadStaffList picks the first staff
     * member or the picker sets one, and loadStockinList sends whatever value it holds.
     */
    String selectedStaffId;
    int companyId; // 公司id

    /**
     * Reassigned to the response list on each successful load and then handed to the adapter, so
     * it is not the same list that was cleared in initData.
     */
    List<OrderListResponse.OrderItem> stockinList = new ArrayList<>();

    /**
     * Nick names of staffList in the same order, rebuilt on every title tap, so a picker index
     * maps back into staffList by position.
     */
    List<LineOption> staffPickerItems = new ArrayList<>();
    List<UserListResponse.UserItem> staffList = new ArrayList<>(); // 平台揽件员列表
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    public static StockinFragment newInstance() {
        Bundle args = new Bundle();
        StockinFragment fragment = new StockinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Paging is reset and the list cleared before the staff request. Orders load only after
        // that request succeeds, not in parallel with it.
        pageNo = 1;
        if (stockinList != null) {
            stockinList.clear();
        }
        loadStaffList();
    }


    @Override
    public void initView(View view) {
        // Only attaches the click listener; the title text and staffList are filled later by
        // loadStaffList.
        setupStaffPicker();
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(
                mContext, 1,
                10, getResources().getColor(R.color.white)));
        // The adapter starts with the empty stockinList and gets real data through setNewData
        // after a load.
        adapter = new StockinAdapter(stockinList);
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListResponse.OrderItem beanItemAdapter = (OrderListResponse.OrderItem)adapter.getItem(position);
                // selectedStaffId can still be null here if the staff request has not succeeded
                // yet.
                StockinDetailActivity.start(mContext, beanItemAdapter.getMerchantId()+"", selectedStaffId); // 商家id,员工id
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadStockinList();
                // finishRefresh runs right after the request is started, not when it returns, so
                // the spinner stops before new data arrives.
                smart_refresh.finishRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount b) {
        int value = b.getValue();
        // Only value 1 triggers a reload; any other value is ignored.
        if (value == 1) {
            loadStockinList();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载平台揽件员列表, 成功后加载揽件单列表
     */
    private void loadStaffList() {
        UserInfo userInfo = AppStorage.getUserInfo(mContext);
        // Without stored user info, companyId keeps its last value (0 on first use), and the
        // request is still sent with it.
        if (userInfo != null) {
            companyId = userInfo.getCompanyId();
        }
        // 获取平台揽件员
        ShopApi.getCompanyRoles(companyId+"", "8", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                // On error the order list is never requested, so the screen stays empty after
                // initData.
                Logger.d("获取平台揽件员 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取平台揽件员:" + response);
                UserListResponse response1 = HttpUtils.parseJson(response, UserListResponse.class);
                // A response that fails UserHelper.isSuccess leaves the staff list and the orders
                // as they were.
                if (UserHelper.isSuccess(mContext, response1)) {
                    staffList = response1.getData();
                    // An existing selection is kept across reloads. With an empty staff list,
                    // selectedStaffId stays as it was, possibly null, and loadStockinList still
                    // runs.
                    if (StringUtils.isEmpty(selectedStaffId)) {
                        // 如果没有被选中的员工, 把第一个员工的id赋值给它
                        if (staffList.size() > 0) {
                            UserListResponse.UserItem firstStaff = staffList.get(0);
                            selectedStaffId = firstStaff.getId() + "";
                            tv_title_right.setText(firstStaff.getNickName()); // 修改title的文字
                        }
                    }

                    loadStockinList();
                }
            }
        });
    }

    /**
     * 根据员工列表, 组装staffPickerItems
     */
    private void buildStaffPickerItems() {
        // Clearing first stops the options from doubling on each tap.
        staffPickerItems.clear();

        LineOption option = new LineOption();
        for (int i = 0; i < staffList.size(); i++) {
            String nickName = staffList.get(i).getNickName();
            LineOption tmp = new LineOption(nickName);
            staffPickerItems.add(tmp);
        }
    }
    /**
     * 给title右侧文字加监听事件
     * 本函数调用后, 点该文字会弹出可选的揽件员列表, 用户选中某个揽件员的话, loadStockinList() 加载该揽件员的订单列表
     */
    private void setupStaffPicker() {
        tv_title_right .setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                buildStaffPickerItems();
                // The current title text goes to the dialog as its preselected choice.
                String defaultText = tv_title_right.getText().toString();
                ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);

                confirmDialog.setOptionList(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int index, String name) {
                        // The title changes before the index is checked, so an out-of-range pick
                        // shows the new name while the previous id is kept.
                        tv_title_right.setText(name);
                        if (null != staffList && index >= 0 && index < staffList.size()) {
                            // 找到并赋值给selectedStaffId
                            // The index follows staffList order, since the picker items are built
                            // from it. With no such entry, the previous id is kept.
                            UserListResponse.UserItem tmp = staffList.get(index);
                            selectedStaffId = tmp.getId() + "";
                        }
                        // Reloads on every pick, even when selectedStaffId did not change.
                        loadStockinList();
                    }
                }, staffPickerItems, "请选择揽件员", defaultText);
                confirmDialog.show();
            }
        });
    }

    /**
     * 根据平台揽件员id, 获取到他的所有商家订单列表
     */
    public void loadStockinList() {
        // This call takes pageSize before pageNo.
        ShopApi.getStockInListByCollector(selectedStaffId, pageSize, pageNo, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取揽件单list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取揽件单list:" + response);
                OrderListResponse response1 = HttpUtils.parseJson(response, OrderListResponse.class);
                // On failure or error the list on screen is left unchanged.
                if (UserHelper.isSuccess(mContext, response1)) {
                    stockinList = response1.getData();
                    adapter.setNewData(stockinList);
                }
            }
        });
    }

    /**
     * Binds each order row in shop_sellict_item to its merchant icon, name and phone.
     */
    public class StockinAdapter extends BaseQuickAdapter<OrderListResponse.OrderItem, BaseViewHolder> {
        public StockinAdapter(List<OrderListResponse.OrderItem> list) {
            super(R.layout.shop_sellict_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderListResponse.OrderItem bean) {
            ImageView view = holder.getView(R.id.iv_icon);
            ImageLoader.loadImage(mContext, bean.getIconUrl(), view);
            holder.setText(R.id.tv_name, bean.getMerchantName());
            holder.setText(R.id.tv_phone,bean.getMerchantPhone());
        }
    }
}

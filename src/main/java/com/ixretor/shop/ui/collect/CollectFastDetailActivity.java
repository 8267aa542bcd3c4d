/*
 * Shows one merchant's waybill items for a given delivery status and morning or afternoon slot,
 * and lets the user load them onto the vehicle (status 0) or mark them delivered (status 1),
 * either one row at a time or for all checked rows. initData reads the merchant id and status from
 * the launching intent and calls loadData. loadData requests the merchant header and one page of
 * items. initView sets up the refresh layout, the title, the buttons and the adapter that
 * loadData's callbacks fill. The fields page, status and isMorning, and the adapter's data, are
 * shared by all these paths, and every successful dispatch or slot switch resets to page 1 and
 * reloads.
 */
package com.ixretor.shop.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CollectDetailModel;
import com.ixretor.shop.model.WaybillListResponse;
import com.ixretor.shop.model.WaybillListResponse.WaybillListData.WaybillItem;
import com.ixretor.shop.model.MerchantInfoModel;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectFastDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.ll_one_driver)
        LinearLayout ll_one_driver;  //一键装车或一键送达
    TextView tvMerchantName;
    TextView tvMerchantPhone;
    TextView tvMerchantAddress;
    @BindView(R.id.tv_one_allcar)
    TextView tv_one_allcar;  //一键装车或一键送达
    @BindView(R.id.img_back_half)
    ImageView img_chosed;               // 返回按钮
    @BindView(R.id.cb_item_select_all)
    CheckBox cbItemSelectAll;           // 全选按钮
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;               // 已选几单

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_right)
    TextView tv_right;   // 上下午按钮

    /**
     * Created in initRecycler. loadData's callbacks and all list listeners read its data, so
     * initRecycler has to run before any response arrives.
     */
    CollectDetailAdapter adapter;
    /**
     * Backs the adapter when it is created, and is reused as the emptied list whenever the screen
     * resets or page 1 comes back empty.
     */
    List<WaybillItem> items = new ArrayList<>();
    String merchantId;
    /**
     * Parsed from the intent: 0 selects loading, 1 delivery, and 2 a finished list with no action
     * bar. It is also sent with every list request.
     */
    int status;
    /**
     * Inserted into both confirmation messages; initView overwrites it for status 1.
     */
    String actionText = "装车"; // 装车：0待揽件，送达：1配送中
    boolean allSelected;//是否选中订单id列表=appaper上的所有订单id列表
    /**
     * Chooses the slot sent as 0 or 1 to the list request; tv_right toggles it.
     */
    public boolean isMorning = true;
    /**
     * 1-based page for the next list request. Load-more increments it, a failed request steps it
     * back, and refresh or reset sets it to 1.
     */
    private int page = 1;


    /**
     * 派单：装车 或 送达
     */
    private void dispatchOrders(String ids) {
        // Stops with a toast when the id string is empty, so no request is sent without targets.
        if (StringUtils.isEmpty(ids)) {
            showToast("请选择操作数据", 4);
            return;
        }
        int listSize=adapter.getData().size();
        // Status 0 loads the items onto the vehicle and status 1 marks them delivered; any other
        // status sends nothing.
        if (status == 0) {
            showLoading(mContext);
            ShopApi.updateCollectInstallCar(ids, new ApiCallback() {
                @Override
                public void onError(Exception e, int code) {
                    // On failure only the spinner is hidden; the list and the checks stay as they
                    // were.
                    hideLoading();
                    Logger.d("揽件单装车 error:" + e);
                }

                @Override
                public void onSuccess(String response, int code) {
                    hideLoading();
                    Logger.d("揽件单装车:" + response);
                    CollectDetailModel model = HttpUtils.parseJson(response, CollectDetailModel.class);
                    if (UserHelper.isSuccess(mContext, model)) {
                        showToast("装车成功", 1);
                        // On success the changed totals are announced as NotifyCount(3) on the
                        // default EventBus. The list then restarts from page 1, which drops the
                        // checked state of the old rows.
                        EventBus.getDefault().post(new NotifyCount(3));
                        resetList();
                        loadData();
                    }
                }
            });
        } else if (1 == status) {
                showLoading(mContext);
                ShopApi.updateCollectOk(ids, new ApiCallback() {
                    @Override
                    public void onError(Exception e, int code) {
                        hideLoading();
                        Logger.d("揽件单送达 error:" + e);
                    }

                    @Override
                    public void onSuccess(String response, int code) {
                        hideLoading();
                        Logger.d("揽件单送达:" + response);
                        CollectDetailModel model = HttpUtils.parseJson(response, CollectDetailModel.class);
                        if (UserHelper.isSuccess(mContext, model)) {
                            showToast("送达成功", 1);
                            EventBus.getDefault().post(new NotifyCount(3));
                            resetList();
                            loadData();
                        }
                    }
                });
        }

    }

    /**
     * Inflates the merchant header and keeps its three text views, which loadData fills once the
     * merchant request succeeds. The header is added to the adapter, so it scrolls with the rows.
     */
    private View createHeaderView() {
        View headerView = View.inflate(mContext, R.layout.header_collect_fast_detail, null);
        tvMerchantName = headerView.findViewById(R.id.tv_merchant_name);
        tvMerchantPhone = headerView.findViewById(R.id.tv_merchant_phone);
        tvMerchantAddress = headerView.findViewById(R.id.tv_merchant_address);
        return headerView;
    }

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, 1, 5, getResources().getColor(R.color.bg_page));
        mRecy.addItemDecoration(dividerItemDecoration);

        adapter = new CollectDetailAdapter(items);
        adapter.addHeaderView(createHeaderView());

        mRecy.setAdapter(adapter);
    }

    private void loadData() {
        // Two independent requests are sent, merchant details for the header and one page of
        // items, and their callbacks may arrive in either order.
        ShopApi.getMerchantDetail(merchantId, new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                Logger.d("获取商家信息 error:" + e);
            }

            @Override
            public void onSuccess(String response, int code) {
                Logger.d("获取商家信息:" + response);
                MerchantInfoModel model = HttpUtils.parseJson(response, MerchantInfoModel.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    MerchantInfoModel.MerchantData data = model.getData();
                    tvMerchantName.setText(data.getMerchantName());
                    tvMerchantPhone.setText(data.getMerchantPhone());
                    // Joins province, city and region directly and puts a comma before the detail
                    // address, e.g. A, B, C and D give "ABC,D".
                    String address =data.getMerchantProvince()+data.getMerchantCity()+data.getMerchantRegion()+","+data.getMerchantDetailAddress();
                    tvMerchantAddress.setText(address);
                }
            }
        });


        int ii = isMorning ? 0 : 1;  // 0 上午，1 下午
        // Page, status and slot are sent as strings, e.g. page 2, status 1 and afternoon give "2",
        // "1" and "1".
        ShopApi.getCollectSum(page + "", merchantId, status + "", ii + "", new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                Logger.d("获取fast揽件单detail error:" + e);
                // A failed load-more steps page back, so the next pull asks for the same page
                // again; page 1 is never decremented. Both the refresh and load-more indicators
                // are stopped, whichever one was running.
                if (page > 1) {
                    page--;
                }
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }

            @Override
            public void onSuccess(String response, int code) {
                Logger.d("获取fast揽件单detail:" + response);
                WaybillListResponse model = HttpUtils.parseJson(response, WaybillListResponse.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    WaybillListResponse.WaybillListData pageObj = model.getData();
                    boolean isLoadMore;
                    // No more data is signalled when total is smaller than size, e.g. total 8 and
                    // size 10 give true, while total 25 and size 10 give false.
                    isLoadMore = pageObj.getTotal() < pageObj.getSize();
                    List<WaybillItem> records = pageObj.getRecords();


                    if (records != null && records.size() > 0) {
                        // Page 1 replaces the rows and clears an earlier no-more-data state; later
                        // pages append to what is already shown.
                        if (page == 1) {
                            adapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (isLoadMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            adapter.addData(records);
                            if (isLoadMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }

                        }
                    } else {
                        // An empty first page clears the list on screen. An empty later page keeps
                        // the existing rows and only ends loading.
                        if (page == 1) {
                            items.clear();
                            adapter.setNewData(items);
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                    // Recounts the checks after every successful load, because replaced or
                    // appended rows carry their own checked flags.
                    updateSelectedCount();
                }
            }
        });

    }

    /**
     * Counts the checked rows among all loaded pages and shows "已选" followed by the number; an
     * empty or null list shows 0.
     */
    private void updateSelectedCount() {
        List<WaybillItem> list = adapter.getData();
        int count = 0;
        if (list != null && list.size() > 0) {
            for (WaybillItem item : list) {
                if (item.isChecked()) {
                    count++;
                }
            }
        }
        tv_selecded.setText("已选" + count);
    }

    /**
     * Returns to page 1 with an empty list and the select-all box unchecked, and callers then call
     * loadData. Any exception is caught and printed, so that reload still runs.
     */
    private void resetList() {
        try {
            page = 1;
            items.clear();
            adapter.setNewData(items);
            // If the box was checked, unchecking it fires its listener, which finds the list empty
            // and sets the count to 0.
            cbItemSelectAll.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status travels as a string, and initData parses it with Integer.valueOf. It must therefore
     * be a decimal integer such as "0" or "1"; anything else, including null, throws
     * NumberFormatException there.
     */
    public static void start(Context context, String merchantId, String status) {
        Intent intent = new Intent(context, CollectFastDetailActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        merchantId =getIntent().getStringExtra("merchantId");
        status = Integer.valueOf(getIntent().getStringExtra("status"));
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1. Load-more advances page before loading, and
                // loadData steps it back if the request fails.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });


        // Status picks the title, the bar button text and actionText. Status 2 hides the bar, and
        // any other value leaves the layout defaults.
        if (status == 0) {
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_title.setText("待揽件");
            tv_one_allcar.setText("一键装车");
            actionText = "装车";
        } else if (1 == status) {
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_title.setText("配送中");
            tv_one_allcar.setText("一键送达");
            actionText = "送达";
        } else if (2 == status) {   //已送达不显示此按钮
            ll_one_driver.setVisibility(View.GONE);
            tv_title.setText("配送完成");
        }

        // Copies the select-all state to every loaded row and redraws them; the count is updated
        // even when the list is empty.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<WaybillItem> list = adapter.getData();
                if (list != null && list.size() > 0) {
                    for (WaybillItem item : list) {
                        item.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                updateSelectedCount();
            }
        });


        // The adapter is built here, before its child-click listener is attached.
        initRecycler();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row's action button, registered in convert, dispatches only that row's ids
                // after confirmation, whatever the checkboxes say.
                String ids = ((WaybillItem) adapter.getItem(position)).getIds();
                int id = view.getId();
                if (id == R.id.tv_item_do_action) {  //单个装车或送达
                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    dialog.setContent("确认进行"+actionText, "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            dispatchOrders(ids);
                        }
                    });
                    dialog.show();
                }
            }
        });

//        一键派单
        tv_one_allcar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setContent("确认进行此一键"+actionText, "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Collects the ids of checked rows across all loaded pages and sends them
                        // joined with commas; unchecked rows are left out.
                        List<WaybillItem> list = adapter.getData();
                        List<String> tempList = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (WaybillItem item : list) {
                                if (item.isChecked()) {
                                    tempList.add("" + item.getIds());
                                }
                            }
                        }
                        if (list.size() == tempList.size()) {
                            allSelected = true;
                        }
                        String ids = OrderStatusUtil.joinWithComma(tempList);
                        dispatchOrders(ids);
                    }
                });
                dialog.show();
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });


//        上下午  切换
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The button text holds the slot state: "上午" switches to afternoon and anything
                // else switches back to morning. The list then restarts at page 1 for the new
                // slot.
                if (tv_right.getText().toString().equals("上午")) {
                    tv_right.setText("下午");
                    isMorning = false;
                } else {
                    isMorning = true;
                    tv_right.setText("上午");
                }

                resetList();
                loadData();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_fast_detail;
    }

    /**
     * Declared as an inner class so that rows can read status and call updateSelectedCount on the
     * activity.
     */
    public class CollectDetailAdapter extends BaseQuickAdapter<WaybillItem, BaseViewHolder> {
        public CollectDetailAdapter(List<WaybillItem> data) {
            super(R.layout.item_collect_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final WaybillItem item) {
            TextView tv_item_do_action = helper.getView(R.id.tv_item_do_action);      //装车或送达
            // Status 0 labels the button as loading; every other status, including 2, labels it as
            // delivery.
            if(status==0){
                tv_item_do_action.setText("装车");
            }else{
                tv_item_do_action.setText("送达");
            }
            // Registers the button so that the activity's child-click listener receives its taps.
            helper.addOnClickListener(R.id.tv_item_do_action);


            ImageView imgView = helper.getView(R.id.iv_product_pic);
            ImageLoader.loadImage(mContext, item.getPicUrl(), imgView);
            helper.setText(R.id.tv_product_name, item.getProductName());
            helper.setText(R.id.tv_product_spec, item.getSpec());
            // The quantity is shown with an x prefix after StringFormatter.formatDecimal.
            helper.setText(R.id.tv_buy_count, "x" + StringFormatter.formatDecimal("" + item.getTotalQuantity()));

            final CheckBox cb_item_select = helper.getView(R.id.cb_select);
            // The checkbox is driven from the item's flag, so the flag survives row recycling.
            cb_item_select.setChecked(item.isChecked());
            // A click listener is used because, unlike a checked-change listener, it does not fire
            // on the setChecked call above when a recycled row is rebound.
            cb_item_select.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    item.setChecked(cb_item_select.isChecked());
                    updateSelectedCount();
                }
            });
        }
    }
}

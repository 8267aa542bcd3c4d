/*
 * Shows the items waiting in a shared warehouse for one merchant and line, and lets the user tick
 * them and send them, singly or in bulk, to a pre-stock-out request. initData reads merchantId and
 * lineId from the launch intent and calls loadData. loadData fetches the merchant header and one
 * page of items for the current morning or afternoon choice. Refresh, load-more and the time
 * toggle each reset or move pageNum and call loadData again. Checked state lives on each item
 * object, shared by the row checkbox, select-all, updateSelectedCount and the bulk action. A
 * successful pre-stock-out posts a NotifyCount event, resets the list and reloads page one.
 */
package com.ixretor.shop.ui.store;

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
import com.ixretor.shop.model.MerchantInfoModel;
import com.ixretor.shop.model.WaybillListResponse;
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

public class StockoutShareDetailActivity extends BaseActivity {
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.ll_one_stockin)
    LinearLayout ll_one_stockin;
    @BindView(R.id.tv_one_stockin)
    TextView tv_one_stockin;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.cbItemSelectAll)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    ProductAdapter productAdapter;
    /**
     * Backing list given to the adapter in initRecycler; resetList clears it and passes it back
     * through setNewData to empty the screen.
     */
    List<WaybillListResponse.WaybillListData.WaybillItem> productList = new ArrayList<>();
    String merchantId;
    String lineId;
    TextView tvMerchantName;
    TextView tvMerchantPhone;

    /**
     * Sends a comma-joined id string to the pre-stock-out endpoint; an empty string only shows a
     * toast and sends nothing. On success it posts NotifyCount(5), then resetList sets pageNum to
     * 1 and clears select-all before loadData fetches page one again. On error only the loading
     * dialog is hidden and the list stays as it was.
     */
    private void preStockout(String ids) {
        if (StringUtils.isEmpty(ids)) {
            showToast("请选择操作数据", 4);
            return;
        }
        productAdapter.getData().size();
        showLoading(mContext);
        ShopApi.getBeforeStockOut(ids, new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                hideLoading();
                Logger.d("共享仓库预出库 error:" + e);
            }

            @Override
            public void onSuccess(String result, int id) {
                hideLoading();
                Logger.d("共享仓库预出库:" + result);
                CollectDetailModel model = HttpUtils.parseJson(result, CollectDetailModel.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    showToast("预出库成功", 1);
                    EventBus.getDefault().post(new NotifyCount(5));
                    resetList();
                    loadData();
                }
            }
        });
    }

    /**
     * initData reads both values back under these same extra keys, so the keys here and there must
     * match.
     */
    public static void launch(Context context, String merchantId, String lineId) {
        Intent intent = new Intent(context, StockoutShareDetailActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("lineId", lineId);
        context.startActivity(intent);
    }


    /**
     * tvMerchantName and tvMerchantPhone stay null until this runs, and the merchant callback in
     * loadData writes into them.
     */
    private View createHeaderView() {
        View headerView = View.inflate(mContext, R.layout.header_stockoutsharedetail, null);
        tvMerchantName = headerView.findViewById(R.id.tvMerchantName);
        tvMerchantPhone = headerView.findViewById(R.id.tvMerchantPhone);
        return headerView;
    }

    /**
     * productAdapter is created here, so initView calls this before attaching the child-click
     * listener to it.
     */
    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL,
                10, getResources().getColor(R.color.group_bg)));
        productAdapter = new ProductAdapter(productList);
        productAdapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(productAdapter);
    }

    /**
     * Fires two independent requests, the merchant header and one item page. The page request
     * takes pageNum and isMorning as they are at call time, both sent as strings.
     */
    private void loadData() {
        ShopApi.getMerchantDetail(merchantId, new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                Logger.d("获取商家信息 error:" + e);
            }

            @Override
            public void onSuccess(String result, int id) {
                Logger.d("获取商家信息:" + result);
                MerchantInfoModel model = HttpUtils.parseJson(result, MerchantInfoModel.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    MerchantInfoModel.MerchantData data = model.getData();
                    tvMerchantName.setText(data.getMerchantName());
                    tvMerchantPhone.setText(data.getMerchantPhone());
                }
            }
        });

        // Morning maps to 0 and afternoon to 1 for the sampleTimeType parameter.
        int sampleTimeType = isMorning ? 0 : 1;
        ShopApi.getStockOutSampleSum("" + pageNum, "" + sampleTimeType, merchantId, lineId, new ApiCallback() {
            @Override
            public void onError(Exception e, int code) {
                Logger.d("获取共享仓库detail error:" + e);
                // Undoes the increment made by onLoadMore so a retry asks for the same page; for
                // example a failure on page 3 leaves pageNum at 2, and page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String result, int id) {
                Logger.d("获取共享仓库detail:" + result);
                WaybillListResponse model = HttpUtils.parseJson(result, WaybillListResponse.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    WaybillListResponse.WaybillListData listPage = model.getData();
                    // hasMore is true when the reported total is below the page size, and in that
                    // case load-more is closed with no more data; for example total 8 with size 10
                    // closes it, while total 25 with size 10 leaves it open.
                    boolean hasMore = listPage.getTotal() < listPage.getSize();

                    List<WaybillListResponse.WaybillListData.WaybillItem> records = listPage.getRecords();
                    if (records != null && records.size() > 0) {
                        // Page one replaces the list and re-enables load-more before possibly
                        // closing it again; later pages are appended instead.
                        if (pageNum == 1) {
                            productAdapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            productAdapter.addData(records);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty page clears the list only on page one; an empty later page
                        // keeps what is shown, leaves pageNum as is and just closes load-more.
                        if (pageNum == 1) {
                            productAdapter.setNewData(new ArrayList<>());
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                    // Recounts after records are replaced or appended, since fresh records carry
                    // their own checked flags.
                    updateSelectedCount();
                }
            }
        });
    }

    /**
     * One-based page index shared by loadData and its callbacks: initData, onRefresh and resetList
     * set it to 1, onLoadMore adds one, and a failed request on a later page takes one back.
     */
    private int pageNum = 1;


    boolean allChecked;

    /**
     * Reads the launch extras before the first loadData, since both ids go into the requests.
     */
    @Override
    protected void initData() {
        super.initData();
        pageNum = 1;
        merchantId = getIntent().getStringExtra("merchantId");
        lineId = getIntent().getStringExtra("lineId");
        loadData();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stockoutsharedetail;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected void initView() {
        super.initView();



        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }
        });
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The label text decides the direction: if it shows the morning label it switches
                // to afternoon, otherwise to morning, and isMorning follows. resetList then sets
                // pageNum to 1, so the new period starts from page one.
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
        // Applies the box's state to every item in the adapter and redraws. It also fires when
        // resetList unchecks a checked box; the list is already empty then, so only the count
        // label changes, to zero.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<WaybillListResponse.WaybillListData.WaybillItem> data = productAdapter.getData();
                if (data != null && data.size() > 0) {
                    for (WaybillListResponse.WaybillListData.WaybillItem item : data) {
                        item.setChecked(cbItemSelectAll.isChecked());
                    }
                    productAdapter.notifyDataSetChanged();
                }
                updateSelectedCount();
            }
        });
        initRecycler();
        // convert registers only btnToCollect as a child click, so the id check selects that
        // button. That row's ids go to preStockout once the user confirms.
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillListResponse.WaybillListData.WaybillItem item = (WaybillListResponse.WaybillListData.WaybillItem) adapter.getItem(position);
                String ids = item.getIds();
                if (view.getId() == R.id.btnToCollect) {
                    // 单个物品预出库
                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    dialog.setContent("确认进行预出库", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            preStockout(ids);
                        }
                    });
                    dialog.show();
                }
            }
        });
        tv_one_stockin.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                // The checked ids are gathered when the user confirms, not when the dialog opens,
                // so any ticks changed while it is showing are included.
                confirmDialog.setContent("确认进行此一键预出库", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        List<WaybillListResponse.WaybillListData.WaybillItem> data = productAdapter.getData();
                        ArrayList<String> items = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (WaybillListResponse.WaybillListData.WaybillItem item : data) {
                                if (item.isChecked()) {
                                    items.add("" + item.getIds());
                                }
                            }
                        }
                        if (data.size() == items.size()) {
                            allChecked = true;
                        }
                        String join = OrderStatusUtil.joinWithComma(items);
                        preStockout(join);
                    }
                });
                confirmDialog.show();
            }
        });
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    /**
     * Counts the checked flags across the adapter's current data and writes the total into the
     * label; a null or empty list shows zero.
     */
    private void updateSelectedCount() {
        List<WaybillListResponse.WaybillListData.WaybillItem> data = productAdapter.getData();
        int count = 0;
        if (data != null && data.size() > 0) {
            for (WaybillListResponse.WaybillListData.WaybillItem item : data) {
                if (item.isChecked()) {
                    count++;
                }
            }
        }
        tv_selecded.setText("已选" + count);
    }

    /**
     * Sets pageNum to 1, empties the shared list and shows it, and unchecks select-all; any
     * exception is printed and not rethrown.
     */
    private void resetList() {
        try {
            pageNum = 1;
            productList.clear();
            productAdapter.setNewData(productList);
            cbItemSelectAll.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Current time period, starting as morning; loadData reads it and the tv_right toggle flips
     * it.
     */
    public boolean isMorning = true;

    /**
     * Binds each item row. The row checkbox writes straight into the item, so ticks survive row
     * recycling and are read by updateSelectedCount and the bulk action.
     */
    public class ProductAdapter extends BaseQuickAdapter<WaybillListResponse.WaybillListData.WaybillItem, BaseViewHolder> {

        public ProductAdapter(List<WaybillListResponse.WaybillListData.WaybillItem> data) {
            super(R.layout.item_stockoutsharedetail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillListResponse.WaybillListData.WaybillItem item) {
            // Registers the button for the child-click listener set on this adapter in initView.
            helper.addOnClickListener(R.id.btnToCollect);
            ImageView ivPortrait = helper.getView(R.id.ivPortrait);
            ImageLoader.loadImage(mContext, item.getPicUrl(), ivPortrait);
            helper.setText(R.id.tvProductName, item.getProductName());
            helper.setText(R.id.tvQuantity, item.getSpec());
            // The total quantity goes through StringFormatter.formatDecimal as a string before the
            // x prefix is added.
            helper.setText(R.id.tvPrice, "x" + StringFormatter.formatDecimal("" + item.getTotalQuantity()));
            CheckBox cb = helper.getView(R.id.cbSelect);
            // Reset from the item on every bind because row views are recycled; setChecked does
            // not trigger the click listener below, so binding leaves the item unchanged.
            cb.setChecked(item.isChecked());
            cb.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    item.setChecked(cb.isChecked());
                    updateSelectedCount();
                }
            });
        }
    }
}

/*
 * Shows the stock-in rows for one merchant and collector, loaded page by page for a morning or
 * afternoon slot, and lets the user stock in one row or every ticked row after a confirmation
 * dialog. initData reads the merchant and collector ids from the launch intent and calls
 * loadDetail. loadDetail sends two independent requests: one fills the merchant name and phone in
 * the list header, the other fills the adapter with the current page. The page counter, the
 * morning flag and each row's checked flag are shared state. Pull-to-refresh, load-more, the slot
 * toggle and a successful stock-in each change that state and then call loadDetail again, while
 * updateSelectedCount rebuilds the "已选" label from the adapter's rows.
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
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CollectDetailModel;
import com.ixretor.shop.model.MerchantInfoModel;
import com.ixretor.shop.model.WaybillListResponse;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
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

public class StockinDetailActivity extends BaseActivity {

    /**
     * Views below are bound by id from activity_stockin_detail, so they are null until binding has
     * run and no listener or request may touch them earlier.
     */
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

    /**
     * Created in initRecycler; loadDetail's callbacks, updateSelectedCount and the select-all
     * listener all read it, so initRecycler must have run before any of them fires.
     */
    StockinDetailAdapter adapter;
    /**
     * Given to the adapter at construction; setNewData(records) later gives the adapter the
     * response list instead, and resetList passes this cleared list back to it.
     */
    List<WaybillListResponse.WaybillListData.WaybillItem> stockinItems = new ArrayList<>();

    /**
     * Chooses the slot sent to the server as type "0" when true or "1" when false; only the
     * tv_right click handler flips it, together with its label.
     */
    public boolean isMorning = true ;
    /**
     * 1-based page asked for by loadDetail; onRefresh and resetList set it to 1, onLoadMore
     * advances it before loading, and a failed load above page 1 steps it back.
     */
    private int  page = 1;
    /**
     * Header TextViews assigned in createHeaderView, so they exist only after initRecycler; the
     * merchant-info callback writes into them.
     */
    TextView merchantNameView;
    TextView merchantPhoneView;

    /**
     * Both are read from the launch extras written by start(), under the same keys.
     */
    String merchantId;
    String collectorId;
    boolean  allChecked ;

    /**
     * 入库单入库
     */
    private void submitStockin(String detailIds) {

        // An empty id string stops here with a toast, before the loading overlay or any request.
        if (StringUtils.isEmpty(detailIds)) {
            showToast("请选择操作数据", 4);
            return;
        }
        adapter.getData().size();
        // hideLoading is called in both callbacks, so the overlay comes down whether the request
        // fails or succeeds.
        showLoading(mContext);
        ShopApi.stockIn(detailIds, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                hideLoading();
                Logger.d("入库单入库 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                hideLoading();
                Logger.d("入库单入库:" + response);
                CollectDetailModel detailModel = HttpUtils.parseJson(response, CollectDetailModel.class);
                if (UserHelper.isSuccess(mContext, detailModel)) {
                    showToast("入库成功", 1);
                    // Posts NotifyCount events with codes 1 and 8 on the default EventBus, then
                    // clears the list and reloads it from page 1 with select-all unticked.
                    EventBus.getDefault().post(new NotifyCount(1));
                    EventBus.getDefault().post(new NotifyCount(8));
                    resetList();
                    loadDetail();
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        // A launch without these extras leaves the fields null, and they are passed on as they are
        // to the API calls in loadDetail.
        merchantId = getIntent().getStringExtra("merchantId");
        collectorId = getIntent().getStringExtra("collectorId");
        loadDetail();
    }

    /**
     * Inflated without a parent because the adapter adds it as a header row; the two TextViews are
     * kept in fields so the merchant-info callback can fill them later.
     */
    private View createHeaderView() {

        View viewHeader = View.inflate(mContext, R.layout.header_stockin_detail, null);
        merchantNameView = viewHeader.findViewById(R.id.tv_merchant_name);
        merchantPhoneView = viewHeader.findViewById(R.id.tv_merchant_phone);
        return viewHeader;
    }

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.line)));
        adapter = new StockinDetailAdapter(stockinItems);
        adapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(adapter);

    }

    /**
     * 获取入库单详情
     * merchantId
     */
    private void loadDetail() {

        // The merchant request and the page request below are sent one after the other without
        // waiting, so a failure of one does not stop the other.
        ShopApi.getMerchantDetail(merchantId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取商家信息 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取商家信息:" + response);
                MerchantInfoModel detailModel = HttpUtils.parseJson(response, MerchantInfoModel.class);
                if (UserHelper.isSuccess(mContext, detailModel)) {
                    MerchantInfoModel.MerchantData merchantData =  detailModel.getData();
                    // Runs only when UserHelper.isSuccess accepts the response; otherwise the
                    // header keeps its previous text.
                    merchantNameView.setText(merchantData.getMerchantName());
                    merchantPhoneView.setText(merchantData.getMerchantPhone());
                }
            }
        });

        // 0 = morning, 1 = afternoon
        String type = isMorning ? "0":"1";
          // Page and slot go out as strings; for example, a load-more from page 2 in the afternoon
          // sends "3" and "1".
          ShopApi.getCollectByStockInSum(page+"", type, merchantId, collectorId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取入库单detail error:" + e);
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page 1 is left as it is.
                if (page > 1) {
                    page = page - 1;
                }
                // Both finish calls are made so that whichever spinner started this request,
                // refresh or load-more, is stopped.
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取入库单detail:" + response);
                WaybillListResponse listResponse = HttpUtils.parseJson(response, WaybillListResponse.class);
                if (UserHelper.isSuccess(mContext, listResponse)) {
                    WaybillListResponse.WaybillListData collectList = listResponse.getData();
                    boolean hasMore = collectList.getTotal()<collectList.getSize();
                    List<WaybillListResponse.WaybillListData.WaybillItem>  records = collectList.getRecords();
                    // A non-empty page 1 replaces the adapter data and re-enables load-more, while
                    // a later page is appended; hasMore decides whether the footer is then closed
                    // with no-more-data.
                    if(records!=null && records.size()>0){
                        if(page==1) {
                            adapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData( false);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        }else {
                            adapter.addData(records);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    }else{
                        // An empty or absent page stops both spinners and shows no-more-data,
                        // leaving the rows already loaded in place.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }

                    // Recounts after each successful response, since replaced or appended rows
                    // bring their own checked flags.
                    updateSelectedCount();
                } else {
                    smart_refresh.finishRefresh();
                    smart_refresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Load-more advances the page before requesting; refresh restarts at page 1, and
        // setNewData in the callback then replaces the rows.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                loadDetail();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadDetail();
            }
        });

        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The label text decides the toggle: "上午" switches to the afternoon, and any other
                // text switches back to the morning. The list is then cleared and reloaded from
                // page 1 for the new slot.
                if(tv_right.getText().toString().equals("上午")){
                    tv_right.setText("下午");
                    isMorning = false ;
                }else{
                    isMorning = true ;
                    tv_right.setText("上午");
                }
                resetList();
                loadDetail();
            }
        });

        // Copies the new select-all state onto every loaded row and redraws them; it also fires
        // when resetList unticks a ticked box.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<WaybillListResponse.WaybillListData.WaybillItem> list = adapter.getData();
                if (list != null && list.size() > 0) {
                    for (WaybillListResponse.WaybillListData.WaybillItem record : list) {
                        record.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                updateSelectedCount();
            }
        });
        // Must come before setOnItemChildClickListener, because the adapter is created inside
        // initRecycler.
        initRecycler();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_stockin is registered as a child click view in convert; the row's ids
                // string is sent to submitStockin unchanged once the dialog is confirmed.
                WaybillListResponse.WaybillListData.WaybillItem stockinItem = (WaybillListResponse.WaybillListData.WaybillItem) adapter.getItem(position);

                String  detailIds = stockinItem.getIds();
                if (view.getId() == R.id.tv_stockin) {
                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    dialog.setContent("确认进行入库", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            submitStockin(detailIds);
                        }
                    });
                    dialog.show();
                }

            }
        });

        tv_one_stockin.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setContent("确认进行此一键入库", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        List<WaybillListResponse.WaybillListData.WaybillItem> list = adapter.getData();
                        // Ids of ticked rows are gathered in list order; for example, rows A, B
                        // and C with A and C ticked yield A's and C's ids, which OrderStatusUtil
                        // joins with commas.
                        List<String> choseIds = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (WaybillListResponse.WaybillListData.WaybillItem record : list) {
                                if (record.isChecked()) {
                                    choseIds.add("" + record.getIds());
                                }
                            }
                        }
                        int cartCount = list.size();
                        int childCount = choseIds.size();
                        if (cartCount == childCount) {
                            allChecked = true;
                        }
                        String detailIds = OrderStatusUtil.joinWithComma(choseIds);
                        submitStockin(detailIds);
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
    }

    private void updateSelectedCount() {
        List<WaybillListResponse.WaybillListData.WaybillItem> list =adapter.getData() ;
        int choseCount = 0;
        if (list != null && list.size() > 0) {
            for (WaybillListResponse.WaybillListData.WaybillItem record  : list) {
                if (record.isChecked()) {
                    choseCount++;
                }
            }
        }
        // Shows the number of ticked rows among those loaded; for example, three ticked rows give
        // "已选3".
        tv_selecded.setText("已选" + choseCount);
    }

    /**
     * Resets page to 1, empties the shown rows and unticks select-all; callers then call
     * loadDetail to fetch the first page again.
     */
    private void resetList (){
        try{
             page = 1;
            stockinItems.clear();
            adapter.setNewData(stockinItems);
            cbItemSelectAll.setChecked(false);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with dark text and icons.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stockin_detail;
    }

    /**
     * Returns false to BaseActivity; this screen only posts NotifyCount events and declares no
     * subscriber methods.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Launch helper; initData reads the two extras back under the same keys.
     */
    public static void start(Context context,String merchantId,String  collectorId){

        Intent intent = new Intent(context, StockinDetailActivity.class);
        intent.putExtra("merchantId",merchantId);
        intent.putExtra("collectorId",collectorId);
        context.startActivity(intent);
    }

    /**
     * An inner (non-static) class, so convert's checkbox listener can call the activity's
     * updateSelectedCount.
     */
    public class StockinDetailAdapter extends BaseQuickAdapter<WaybillListResponse.WaybillListData.WaybillItem, BaseViewHolder> {

        public StockinDetailAdapter(List<WaybillListResponse.WaybillListData.WaybillItem> detailItems) {

            super(R.layout.item_stockin_detail, detailItems);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillListResponse.WaybillListData.WaybillItem item) {
            // Registers tv_stockin for the activity's OnItemChildClickListener, which opens the
            // confirm dialog for this row.
            helper.addOnClickListener(R.id.tv_stockin);

            ImageView view = helper.getView(R.id.img_prod_cover);
            ImageLoader.loadImage(mContext, item.getPicUrl(), view);
            helper.setText(R.id.tv_prod_name, item.getProductName());
            helper.setText(R.id.tv_prod_sep, item.getSpec());
            String quantityStr = "x" + StringFormatter.formatDecimal("" + item.getTotalQuantity());
            helper.setText(R.id.tv_prod_quantity, quantityStr);
            CheckBox checkBoxOne = helper.getView(R.id.cb_select_one);
            // The checkbox is set from the item before a click listener is attached. A click
            // listener, unlike OnCheckedChangeListener, does not fire on setChecked, so rebinding
            // a recycled row cannot write a stale state into a different item.
            checkBoxOne.setChecked(item.isChecked());
            checkBoxOne.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    item.setChecked(checkBoxOne.isChecked());
                    updateSelectedCount();
                }
            });
        }
    }


}

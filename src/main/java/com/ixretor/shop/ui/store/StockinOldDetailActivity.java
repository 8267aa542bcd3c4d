/*
 * Shows one merchant's stock-in rows from a single request without paging, and lets the user stock
 * in one row or every ticked row after a confirmation dialog. initData reads the merchant id from
 * the intent and calls loadDetail, whose response carries the header's merchant name and phone
 * together with the item list. fillDetail puts both on screen and recounts the selection. Each
 * row's checked flag, set per row or by select-all, is the state read by the one-key action and
 * the "已选" label. allChecked is set before each submission and decides whether a successful
 * stock-in also closes the screen.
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
import com.ixretor.shop.model.OldStockinDetailResponse;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StockinOldDetailActivity extends BaseActivity {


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
    /**
     * Created in initRecycler; loadDetail's callback, updateSelectedCount and every listener read
     * it, so initRecycler must run before any of them fires.
     */
    StockinOldDetailAdapter adapter;
    /**
     * Given to the adapter at construction, and replaced by the response list in fillDetail.
     */
    List<OldStockinDetailResponse.OldStockinDetail.OldStockinItem> stockinItems = new ArrayList<>();
    TextView merchantNameView;
    TextView merchantPhoneView;

    String merchantId;
    /**
     * When true, a successful stock-in calls finish(). A row stock-in clears it, one-key sets it
     * to whether every row is ticked, and submitStockin sets it whenever exactly one row is
     * loaded.
     */
    boolean allChecked =false;

    /**
     * 入库单入库
     */
    private void submitStockin(String detailIds) {

        // An empty id string ends here with a toast, before allChecked is touched and before any
        // request.
        if (StringUtils.isEmpty(detailIds)) {
            showToast("请选择操作数据", 4);
            return;
        }
        // A list of one row counts as all rows; for example, stocking in the only row by its own
        // button still closes the screen on success.
        int childCount =adapter.getData().size();
        if(childCount == 1){
            allChecked = true;
        }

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
                    EventBus.getDefault().post(new NotifyCount(1));
                    // finish() does not stop this method, so loadDetail below is still sent after
                    // it.
                    if(allChecked){
                        finish();
                    }
                    loadDetail();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Must match the key written by start(); without the extra the id stays null and is sent
        // as it is.
        merchantId = getIntent().getStringExtra("merchantId");
        loadDetail();
    }

    private View createHeaderView() {

        // Inflated without a parent because the adapter adds it as a header row; fillDetail writes
        // the merchant name and phone into the two kept TextViews.
        View viewHeader = View.inflate(mContext, R.layout.header_stockin_detail, null);
        merchantNameView = viewHeader.findViewById(R.id.tv_merchant_name);
        merchantPhoneView = viewHeader.findViewById(R.id.tv_merchant_phone);

        return viewHeader;

    }

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.line)));
        adapter = new StockinOldDetailAdapter(stockinItems);
        adapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(adapter);

    }

    /**
     * 获取入库单详情
     * merchantId
     */
    private void loadDetail() {
        // One request returns both the header data and every row; errors are only logged, leaving
        // the previous content on screen.
        ShopApi.getStockInDetail(merchantId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取入库单detail error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取入库单detail:" + response);
                OldStockinDetailResponse detailResponse = HttpUtils.parseJson(response, OldStockinDetailResponse.class);
                if (UserHelper.isSuccess(mContext, detailResponse)) {
                    OldStockinDetailResponse.OldStockinDetail detail =detailResponse.getData();
                    fillDetail(detail);
                }
            }
        });
    }

    /**
     * Counts ticked rows; for example, two ticked out of five give "已选2".
     */
    private void updateSelectedCount() {
        List<OldStockinDetailResponse.OldStockinDetail.OldStockinItem> list =adapter.getData() ;
        int choseCount = 0;
        if (list != null && list.size() > 0) {
            for (OldStockinDetailResponse.OldStockinDetail.OldStockinItem record : list) {
                if (record.isChecked()) {
                    choseCount++;
                }
            }
        }
        tv_selecded.setText("已选" + choseCount);
    }

    /**
     * Rows and their checked flags come entirely from the new response once stockinItems is
     * replaced, and the count is refreshed to match them.
     */
    private void fillDetail(OldStockinDetailResponse.OldStockinDetail detail) {

            merchantNameView.setText(detail.getMerchantName());
            merchantPhoneView.setText(detail.getMerchantPhone());
            stockinItems = detail.getStockinItemVOS();
            adapter.setNewData(stockinItems);
            updateSelectedCount();
    }

    @Override
    protected void initView() {
        super.initView();
        // Copies the select-all state onto every row and redraws them; with no rows, only the
        // count is refreshed.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<OldStockinDetailResponse.OldStockinDetail.OldStockinItem> list = adapter.getData();
                if (list != null && list.size() > 0) {
                    for (OldStockinDetailResponse.OldStockinDetail.OldStockinItem record : list) {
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
                final OldStockinDetailResponse.OldStockinDetail.OldStockinItem stockinItem = (OldStockinDetailResponse.OldStockinDetail.OldStockinItem) adapter.getItem(position);
                // Read before the dialog opens, so the confirm callback uses this row's id even if
                // the list is reloaded in the meantime.
                final Long  orderId = stockinItem.getId();
                if (view.getId() == R.id.tv_stockin) {
                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    dialog.setContent("确认进行入库", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Cleared so that a row stock-in closes the screen only when
                            // submitStockin finds a one-row list.
                            allChecked = false;
                            submitStockin(""+ orderId);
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
                        // Gathers the ids of ticked rows in list order, then joins them with
                        // commas through OrderStatusUtil.
                        List<OldStockinDetailResponse.OldStockinDetail.OldStockinItem> list = adapter.getData();
                        List<String> choseIds = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (OldStockinDetailResponse.OldStockinDetail.OldStockinItem record : list) {
                                if (record.isChecked()) {
                                    choseIds.add("" + record.getId());
                                }
                            }
                        }
                        int cartCount = list.size();
                        int childCount = choseIds.size();
                        // For example, 3 rows with 3 ticked give true and the screen closes after
                        // success, while 3 rows with 2 ticked give false and the list is reloaded.
                        allChecked = cartCount == childCount;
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
        return R.layout.activity_stockin_old_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Launch helper; initData reads the extra back under the same key.
     */
    public static void start(Context context, String merchantId) {
        Intent intent = new Intent(context, StockinOldDetailActivity.class);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    /**
     * An inner class, so its checkbox listener can call the activity's updateSelectedCount.
     */
    public class StockinOldDetailAdapter extends BaseQuickAdapter<OldStockinDetailResponse.OldStockinDetail.OldStockinItem, BaseViewHolder> {
        public StockinOldDetailAdapter(List<OldStockinDetailResponse.OldStockinDetail.OldStockinItem> detailItems) {
            super(R.layout.item_old_stockin_detail, detailItems);
        }

        @Override
        protected void convert(BaseViewHolder helper, OldStockinDetailResponse.OldStockinDetail.OldStockinItem item) {

            helper.addOnClickListener(R.id.tv_stockin);
            helper.setText(R.id.tv_order_sn, item.getOrderSn());
            helper.setText(R.id.tv_create_time, item.getCreateTime());
            helper.setText(R.id.tv_shop_name, item.getMerchantName());
            ImageView view = helper.getView(R.id.img_prod_cover);
            ImageLoader.loadImage(mContext, item.getProductPicUrl(), view);
            helper.setText(R.id.tv_prod_name, item.getProductName());
            // The price line is "¥", the formatted price, "/" and the SKU unit; the quantity line
            // below is "x" followed by the formatted quantity.
            helper.setText(R.id.tv_prod_sep, "¥"+StringFormatter.formatDecimal(""+item.getProductPrice())+"/"+item.getProductSkuUnit());
            helper.setText(R.id.tv_prod_quantity, "x"+StringFormatter.formatDecimal(""+item.getProductQuantity()));
            CheckBox checkBoxOne = helper.getView(R.id.cb_select_one);
            // The state is set before the click listener is attached. A click listener, unlike a
            // checked-change listener, does not fire on setChecked, so rebinding a recycled view
            // cannot write its old state into this item.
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

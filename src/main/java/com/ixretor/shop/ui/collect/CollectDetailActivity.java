/*
 * Shows one merchant's collector order items for a given status and lets the user load them onto a
 * vehicle or confirm delivery, one row at a time or for all checked rows at once. start passes
 * merchantId and status as string extras; initData parses them and requests the detail, initView
 * sets the title and bulk bar from status and builds the list, and loadDetail's response flows
 * through bindDetail into the header views and the adapter. Selection is kept only in each item's
 * checked flag, which updateSelectedCount and the bulk action both read. Every successful action
 * unchecks select-all, posts a NotifyCount event and reloads the list.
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
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CollectDetailModel;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectDetailActivity extends BaseActivity {

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_one_driver) //一键装车 一键送达--可选数据
    LinearLayout ll_one_driver;
    @BindView(R.id.tv_one_allcar)
    TextView tv_one_allcar;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.cb_item_select_all) //全选
            CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded) //已选数量
            TextView tv_selecded;

    /** 商户ID */
    String merchantId;
    /** 订单状态 */
    int status;
    /** 是否全部选中 */
    boolean allSelected;

    /**
     * Created in initRecycler; every method that calls adapter.getData() relies on initView having
     * built it.
     */
    CollectDetailAdapter adapter;
    /**
     * Backing list for the adapter; bindDetail reassigns it to each server response.
     */
    List<CollectDetailModel.CollectDetailData.CollectorOrderItem> items = new ArrayList<>();

    /**
     * Verb used in both confirm dialogs; initView sets it from status, and status 2 keeps this
     * default.
     */
    String actionText = "装车";

    /**
     * Status travels as text and is parsed in initData, so it must be an integer string such as
     * "0", "1", "-1", "-2" or "2".
     */
    public static void start(Context context, String merchantId, String status) {
        Intent intent = new Intent(context, CollectDetailActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collect_list_layout;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        merchantId = getIntent().getStringExtra("merchantId");
        String str_status = getIntent().getStringExtra("status");
        // Integer.valueOf throws NumberFormatException if the extra is missing or not numeric; the
        // parsed value then picks titles, endpoints and the quantity column everywhere else.
        status = Integer.valueOf(str_status);
        loadDetail();

    }

    @Override
    protected void initView() {
        super.initView();

        // Maps status to title, bulk-button label and dialog verb: 0 awaiting pickup uses load, 1
        // delivering and -1 returning use deliver, while -2 and 2 are finished states whose bulk
        // bar is hidden. Any other value leaves the layout defaults.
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
        } else if (-1 == status) {
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_title.setText("退货中");
            tv_one_allcar.setText("一键送达");
            actionText = "送达";
        } else if (-2 == status) {
            ll_one_driver.setVisibility(View.GONE);
            tv_title.setText("退货完成");
            actionText = "送达";
        } else if (2 == status) {
            ll_one_driver.setVisibility(View.GONE);
            tv_title.setText("配送完成");
        }

        // This listener also fires on programmatic setChecked, so the setChecked(false) after each
        // successful action clears every item's flag and resets the count too.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 全选框状态变化时, 同步所有条目的选中状态
                List<CollectDetailModel.CollectDetailData.CollectorOrderItem> list = adapter.getData();
                if (list != null && list.size() > 0) {
                    for (CollectDetailModel.CollectDetailData.CollectorOrderItem item : list) {
                        item.setChecked(cbItemSelectAll.isChecked());
                    }
                    // Full refresh so every visible row checkbox redraws with the new flag.
                    adapter.notifyDataSetChanged();
                }
                // 更新选中数量
                updateSelectedCount();
            }
        });
        // Must run before the child-click listener below is attached, because that line
        // dereferences adapter.
        initRecycler();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectDetailModel.CollectDetailData.CollectorOrderItem item = ((CollectDetailModel.CollectDetailData.CollectorOrderItem) adapter.getItem(position));
                Long id = item.getId();
                switch (view.getId()) {
                    // Only the row's action button is registered through addOnClickListener in
                    // convert, so this is the only child id that arrives here.
                    case R.id.tv_action: {
                        ConfirmDialog dialog = ConfirmDialog.create(mContext);
                        dialog.setContent("确认进行" + actionText, "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // A single id goes through the same doAction path as the
                                // comma-joined bulk string.
                                doAction("" + String.valueOf(id));
                            }
                        });
                        dialog.show();
                    }
                    break;
                }
            }
        });
        tv_one_allcar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setContent("确认进行此一键" + actionText, "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        List<CollectDetailModel.CollectDetailData.CollectorOrderItem> list = adapter.getData();
                        ArrayList<String> itemIds = new ArrayList<>();
                        // Collects ids of checked rows in list order; for rows 11, 12 and 13 with
                        // 11 and 13 checked, itemIds holds "11" and "13".
                        if (list != null && list.size() > 0) {
                            for (CollectDetailModel.CollectDetailData.CollectorOrderItem item : list) {
                                if (item.isChecked()) {
                                    itemIds.add("" + item.getId());
                                }
                            }
                        }
                        if (list.size() == itemIds.size()) {
                            allSelected = true;
                        }
                        String joinIds = OrderStatusUtil.joinWithComma(itemIds);
                        // doAction rejects an empty id string with a toast instead of calling the
                        // server.
                        doAction(joinIds);
                    }
                });
                dialog.show();
            }
        });

        // The close icon just finishes the activity.
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    /**
     * Sends itemId, either one id or several joined ids, to the endpoint matching status: 0 loads
     * onto the vehicle, 1 confirms delivery, -1 confirms a return delivery. For -2, 2 or any other
     * status no request is made.
     */
    private void doAction(String itemId) {
        if (StringUtils.isEmpty(itemId)) {
            showToast("请选择操作数据", 4);
            return;
        }
        int size = adapter.getData().size();

        if (status == 0) {
            // The loading indicator is hidden in both callbacks; a failure is only logged, with no
            // toast and no reload.
            showLoading(mContext);
            ShopApi.updateCollectInstallCar(itemId, new ApiCallback() {
                @Override
                public void onError(Exception e, int i) {
                    hideLoading();
                    Logger.d("揽件单装车 error:" + e);
                }

                @Override
                public void onSuccess(String s, int i) {
                    hideLoading();
                    Logger.d("揽件单装车:" + s);
                    CollectDetailModel cdModel = HttpUtils.parseJson(s, CollectDetailModel.class);
                    // isSuccess decides whether the parsed response counts as success; on false
                    // the current list stays as it is.
                    if (!UserHelper.isSuccess(mContext, cdModel)) {
                        return;
                    }
                    showToast("装车成功", 1);
                    // Loading and delivery post NotifyCount(3), while the return branch below
                    // posts NotifyCount(7), for subscribers elsewhere.
                    EventBus.getDefault().post(new NotifyCount(3));
                    // Null check because the response can arrive after unbind has cleared the
                    // views; unchecking fires the select-all listener, which clears every item's
                    // flag before the reload.
                    if (cbItemSelectAll != null) {
                        cbItemSelectAll.setChecked(false);
                    }
                    // Reload shows the server's current items for this status.
                    loadDetail();
                }
            });
        } else if (1 == status) {
            showLoading(mContext);
            ShopApi.updateCollectOk(itemId, new ApiCallback() {
                @Override
                public void onError(Exception e, int i) {
                    hideLoading();
                    Logger.d("揽件单送达 error:" + e);
                }

                @Override
                public void onSuccess(String s, int i) {
                    hideLoading();
                    Logger.d("揽件单送达:" + s);
                    CollectDetailModel cdModel = HttpUtils.parseJson(s, CollectDetailModel.class);
                    if (!UserHelper.isSuccess(mContext, cdModel)) {
                        return;
                    }
                    showToast("送达成功", 1);
                    EventBus.getDefault().post(new NotifyCount(3));
                    if (cbItemSelectAll != null) {
                        cbItemSelectAll.setChecked(false);
                    }
                    loadDetail();
                }
            });
        } else if (-1 == status) {
            showLoading(mContext);
            ShopApi.updateCollectReturnOk(itemId, new ApiCallback() {
                @Override
                public void onError(Exception e, int i) {
                    hideLoading();
                    Logger.d("退货揽件单送达 error:" + e);
                }

                @Override
                public void onSuccess(String s, int i) {
                    hideLoading();
                    Logger.d("退货揽件单送达:" + s);
                    CollectDetailModel cdModel = HttpUtils.parseJson(s, CollectDetailModel.class);
                    if (!UserHelper.isSuccess(mContext, cdModel)) {
                        return;
                    }
                    showToast("送达成功", 1);
                    EventBus.getDefault().post(new NotifyCount(7));
                    if (cbItemSelectAll != null) {
                        cbItemSelectAll.setChecked(false);
                    }
                    loadDetail();
                }
            });
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar build = ImmersionBar.with(this);
        build.transparentStatusBar();
        build.statusBarDarkFont(true);
        build.init();
    }

    /**
     * Inner, non-static class so convert can read the activity's status and call
     * updateSelectedCount.
     */
    public class CollectDetailAdapter extends BaseQuickAdapter<CollectDetailModel.CollectDetailData.CollectorOrderItem, BaseViewHolder> {
        /**
         * 构造方法
         *
         * @param data 数据
         */
        public CollectDetailAdapter(List<CollectDetailModel.CollectDetailData.CollectorOrderItem> data) {
            super(R.layout.collect_detail_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectDetailModel.CollectDetailData.CollectorOrderItem item) {
            // Row label follows status: load only for 0, deliver for every other value.
            TextView t_action = (TextView)helper.getView(R.id.tv_action); // 取出控件
            if (status == 0) {
                t_action.setText("装车");
            }else {
                t_action.setText("送达");
            }
            // Registers the button so taps reach the activity's OnItemChildClickListener with the
            // row position.
            helper.addOnClickListener(R.id.tv_action); // 设置需要点击的Item的子控件ID
            helper.setText(R.id.tv_line_order_id, item.getOrderSn()); // 订单号
            helper.setText(R.id.tv_line_ctime, OrderStatusUtil.formatDateTime(item.getCreateTime())); // 下单时间
            TextView returnTimeLabel = (TextView)helper.getView(R.id.tv_return_time_label);
            TextView returnTimeValue = (TextView)helper.getView(R.id.tv_return_time);
            String returnTime = item.getReturnTime();
            // The return-time pair is shown only when returnTime is non-empty and hidden
            // otherwise, so a recycled row never keeps a previous item's return time.
            if (!StringUtils.isEmpty(returnTime)) {
                returnTimeLabel.setVisibility(View.VISIBLE);
                returnTimeValue.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_return_time, OrderStatusUtil.formatDateTime(returnTime)); // 退货时间
            } else {
                returnTimeLabel.setVisibility(View.GONE);
                returnTimeValue.setVisibility(View.GONE);
            }
            ImageView product_image = (ImageView)helper.getView(R.id.product_image); // 产品图像
            ImageLoader.loadImage(mContext, item.getProductPicUrl(), product_image);
            helper.setText(R.id.tv_name, item.getProductName()); // 产品名称
            // Price text is the yuan sign, the formatted price, a slash and the SKU unit.
            helper.setText(R.id.tv_price, "¥" + StringFormatter.formatDecimal(item.getProductPrice() + "") + "/" + item.getProductSkuUnit());
            String nums = StringFormatter.formatDecimal(item.getProductQuantity() + "");
            int status2 = status;
            // Return statuses -1 and -2 show the returned quantity, all others the ordered
            // quantity, both prefixed with "x".
            helper.setText(R.id.tv_buy_num, "x" + ((-1 == status2 || -2 == status2) ? StringFormatter.formatDecimal(item.getReturnQuantity() + "") : nums));

            CheckBox checkBox = helper.getView(R.id.cb_select_item);
            // State is restored before the listener is attached; an OnClickListener fires only on
            // user taps, so rebinding a recycled row never writes back into the item.
            checkBox.setChecked(item.isChecked());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs the box already shows its new state, which is
                    // copied into the item before recounting.
                    item.setChecked(checkBox.isChecked());
                    updateSelectedCount();
                }
            });
        }
    }

    private void initRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        mRecy.setLayoutManager(llm);
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, LinearLayout.VERTICAL, 10, getResources().getColor(R.color.base_windowBackground)));
        adapter = new CollectDetailAdapter(items);
        // The header holds merchant name, phone and address; it is inflated once here and filled
        // by bindDetail.
        adapter.addHeaderView(inflateHeader());
        mRecy.setAdapter(adapter);
    }

    /**
     * Header views found by inflateHeader; they stay null until initRecycler runs, and bindDetail
     * dereferences them.
     */
    TextView tvMerchantName;
    TextView tvMerchantPhone;
    TextView tvAllAddr;

    private View inflateHeader() {
        // Inflated without a parent because the adapter attaches it as its header.
        View view = View.inflate(mContext, R.layout.item_collect_detail_header, null);
        tvMerchantName = view.findViewById(R.id.tv_item_name);
        tvMerchantPhone = view.findViewById(R.id.tv_item_phone);
        tvAllAddr = view.findViewById(R.id.tv_item_addr);
        return view;
    }

    /**
     * 加载揽件单详情
     *
     */
    private void loadDetail() {
        // Status is sent back as text, so -1 becomes "-1"; unlike doAction this request shows no
        // loading indicator, and errors are only logged.
        ShopApi.getCollectOrderDetail(merchantId, "" + status, new ApiCallback() {
            @Override
            public void onError(Exception e, int i) {
                Logger.d("获取揽件单detail error:" + e);
            }

            @Override
            public void onSuccess(String s, int i) {
                Logger.d("获取揽件单detail:" + s);
                CollectDetailModel cdModel = HttpUtils.parseJson(s, CollectDetailModel.class);
                if (!UserHelper.isSuccess(mContext, cdModel)) {
                    return;
                }
                CollectDetailModel.CollectDetailData data = cdModel.getData();
                bindDetail(data);
            }
        });
    }

    /**
     * Counts items whose checked flag is set; with five rows and two checked the label reads
     * "已选2", and an empty or null list gives "已选0".
     */
    private void updateSelectedCount() {
        List<CollectDetailModel.CollectDetailData.CollectorOrderItem> list2 = adapter.getData();
        int selectedCount = 0;
        if (list2 != null && list2.size() > 0) {
            for (CollectDetailModel.CollectDetailData.CollectorOrderItem item : list2) {
                if (item.isChecked()) {
                    selectedCount++;
                }
            }
        }
        tv_selecded.setText("已选" + selectedCount);
    }

    /**
     * 绑定页面数据
     *
     * @param body 对象数据
     */
    private void bindDetail(CollectDetailModel.CollectDetailData body) {
        tvMerchantName.setText(body.getMerchantName()); //商户名称
        tvMerchantPhone.setText(body.getMerchantPhone()); //电话
        tvAllAddr.setText(body.getAllAddr()); //地址
        // Swaps in the server's item list, hands it to the adapter and recounts, so the label
        // matches the new data's flags.
        items = body.getOmsCollectorOrderItems();
        adapter.setNewData(items);
        updateSelectedCount();
    }
}

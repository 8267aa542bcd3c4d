/*
 * Shows one return waybill as a list: a header with order, line, box, driver and receiver details
 * sits above rows of returned items, with a select-all box and a selected count. start passes the
 * order id and a status as string extras; initData parses them and fetches the detail. bindDetail
 * then fills the header, swaps the item list into the adapter and recounts the selection. status
 * chooses the title and whether the one-tap action bar is visible in initView, and for -3 it also
 * hides each row's menu. Tapping the receiver phone requests the call permission and then dials.
 */
package com.ixretor.shop.ui.driver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.WaybillDetailResponse;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货运单详情
 */
public class WaybillReturnHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView mRecy;

    @BindView(R.id.ll_one_driver)
    LinearLayout ll_one_driver;
    @BindView(R.id.tv_one_allcar)
    TextView tv_one_allcar;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.cb_item_select_all)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;
    @BindView(R.id.tv_title)
    TextView tv_title;
    ReturnItemAdapter adapter;

    /**
     * Waybill status parsed from the start extra; the values 0, 1, 2, -2 and -3 each select a
     * title in initView.
     */
    int status;
    String orderId;

    /**
     * Header text views assigned in createHeaderView; they stay null until initRecycler has run,
     * and bindDetail needs them set.
     */
    TextView tvOrderSn;
    TextView tvCreateTime;
    TextView tvLineName;
    TextView tvBoxNo;
    TextView tvDriverName;
    TextView tvDriverPhone;
    TextView tvReceiverName;
    TextView tvReceiverPhone;
    TextView tvReceiverAddr;
    /**
     * The verb shown in the confirm dialog; only statuses 0 and 1 set it, so for any other status
     * it stays null.
     */
    String actionText;

    List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> items = new ArrayList<>();

    /**
     * Becomes true once a confirm finds every item checked, and is not cleared afterwards.
     */
    boolean allSelected;

    private View createHeaderView() {
        // Inflated without a parent and added as the adapter's header, so it scrolls with the item
        // rows.
        View headerView = View.inflate(mContext, R.layout.item_waybill_return_detail, null);
        tvOrderSn = headerView.findViewById(R.id.tv_order_id);
        tvCreateTime = headerView.findViewById(R.id.tv_create_time);
        tvLineName = headerView.findViewById(R.id.tv_line_name);
        tvBoxNo = headerView.findViewById(R.id.tv_box_no);
        tvDriverName = headerView.findViewById(R.id.tv_driver_name);
        tvDriverPhone = headerView.findViewById(R.id.tv_driver_phone);
        tvReceiverName = headerView.findViewById(R.id.tv_receiver);
        tvReceiverPhone = headerView.findViewById(R.id.tv_receiver_phone);
        tvReceiverAddr = headerView.findViewById(R.id.tv_receiver_addr);

        tvReceiverPhone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Dials whatever text the phone view shows at tap time, which is the receiver
                // phone written by bindDetail.
                String phone = tvReceiverPhone.getText().toString();
                dialPhone(phone);
            }
        });

        return headerView;
    }

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.eb)));
        adapter = new ReturnItemAdapter(items);
        adapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(adapter);
    }

    private void loadDetail() {
        // Sends the status back as a string along with the order id; errors are only logged, so
        // the header and list stay empty.
        ShopApi.getWaybillReturnDetail(orderId, "" + status, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取退货运单detail error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取退货运单detail:" + response);
                WaybillDetailResponse baseResponse = HttpUtils.parseJson(response, WaybillDetailResponse.class);
                // Only a response that UserHelper accepts reaches bindDetail; any other response
                // leaves the screen's current contents unchanged.
                if (UserHelper.isSuccess(mContext, baseResponse)) {
                    WaybillDetailResponse.WaybillDetail detail = baseResponse.getData();
                    bindDetail(detail);
                }
            }
        });
    }

    /**
     * Counts the checked items in the adapter's current data and shows that count. For example, 2
     * of 5 checked gives 已选2, and an empty or null list gives 已选0.
     */
    private void updateSelectedCount() {
        List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> list = adapter.getData();
        int num = 0;
        if (list != null && list.size() > 0) {
            for (WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item : list) {
                if (item.isChecked()) {
                    num++;
                }
            }
        }

        tv_selecded.setText("已选" + num);
    }

    private void bindDetail(WaybillDetailResponse.WaybillDetail detail) {
        tvOrderSn.setText(detail.getOrderSn());
        tvCreateTime.setText(OrderStatusUtil.formatDateTime(detail.getCreateTime()));

        tvLineName.setText(detail.getLineName());
        String boxNo = detail.getBoxNo();
        // An empty or null box number is shown as an empty string.
        if (StringUtils.isEmpty(boxNo)) {
            boxNo = "";
        }
        tvBoxNo.setText(boxNo);
        tvDriverName.setText(detail.getDriverName());
        tvDriverPhone.setText(detail.getDriverPhone());
        tvReceiverName.setText(detail.getReceiverName());
        tvReceiverPhone.setText(detail.getReceiverPhone());
        tvReceiverAddr.setText(detail.getReceiverAddr());
        // The items field is replaced by the response's list, which is handed to the adapter. The
        // count is then refreshed because the new items carry their own checked flags.
        items = detail.getOmsWaybillOrderItems();
        adapter.setNewData(items);
        updateSelectedCount();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    public static void start(Context context, String orderId, int status) {
        Intent intent = new Intent(context, WaybillReturnHistoryDetailActivity.class);
        intent.putExtra("orderId", orderId);
        // The status travels as a string extra, and initData converts it back with
        // Integer.valueOf.
        intent.putExtra("status", "" + status);
        context.startActivity(intent);
    }

    private void dialPhone(String phone) {
        // An empty number stops here with a toast, before any permission request.
        if (StringUtils.isEmpty(phone)) {
            showToast("拨打电话不能位空!", 4);
            return;
        }

        PermissionUtils.PermissionCallback callback;
        callback = new PermissionUtils.PermissionCallback() {

            @Override
            public void onGranted() {
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why the CALL_PHONE permission is requested first.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                mContext.startActivity(intent);
            }

            @Override
            public void onDenied() {
                ToastUtil.show("授权失败", 2);
                // Denying the permission also closes this screen.
                finish();
            }
        };
        PermissionUtils.requestPermissions(this, callback, Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        // Integer.valueOf throws NumberFormatException if the status extra is missing or not
        // numeric, so this screen has to be opened through start.
        status = Integer.valueOf(getIntent().getStringExtra("status"));
        loadDetail();
    }

    @Override
    protected void initView() {
        super.initView();

        // Reads the status parsed in initData; for any value not listed below, the title and
        // action bar keep their layout defaults.
        if (status == 0) {
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_one_allcar.setText("一键装车");
            actionText = "装车";
            tv_title.setText("待配送");
        } else if (status == 1) {
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_one_allcar.setText("一键送达");
            actionText = "送达";
            tv_title.setText("配送中");
        } else if (status == 2) {
            ll_one_driver.setVisibility(View.GONE);
            tv_title.setText("配送完成");
        } else if (status == -2) {
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_title.setText("退货中");
        } else if (status == -3) {
            ll_one_driver.setVisibility(View.GONE);
            tv_title.setText("退货完成");
        }

        // Copies the box's state onto every item and redraws the list, then refreshes the count;
        // with no items, only the count is updated.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> list = adapter.getData();
                if (list != null && list.size() > 0) {
                    for (WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item : list) {
                        item.setChecked(cbItemSelectAll.isChecked());
                    }

                    adapter.notifyDataSetChanged();
                }
                updateSelectedCount();
            }
        });

        initRecycler();
        tv_one_allcar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setContent("确认进行此一键" + actionText, "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Collects the ids of checked items as strings, e.g. items 11 and 12
                        // checked gives ["11", "12"], and marks allSelected when every item is
                        // checked.
                        List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> list = adapter.getData();
                        List<String> items = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item : list) {
                                if (item.isChecked()) {
                                    items.add("" + item.getId());
                                }
                            }
                        }

                        if (list.size() == items.size()) {
                            allSelected = true;
                        }

                        OrderStatusUtil.joinWithComma(items);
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
    protected int getLayoutId() {
        return R.layout.act_waybill_return_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Binds one returned item per row: merchant, picture, name, price per SKU unit, return
     * quantity and an optional return time.
     */
    public class ReturnItemAdapter extends BaseQuickAdapter<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem, BaseViewHolder> {

        public ReturnItemAdapter(List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> data) {
            super(R.layout.item_waybill_return_merchant, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item) {
            // Registers the menu view for the adapter's child-click callback.
            helper.addOnClickListener(R.id.menu);
            TextView menu_view = (TextView) helper.getView(R.id.menu);
            // For completed returns (status -3), the row menu is hidden.
            if (status == -3) {
                menu_view.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_merchant_name, item.getMerchantName());
            ImageView img_url = (ImageView) helper.getView(R.id.img_url);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img_url);
            helper.setText(R.id.good_name, item.getProductName());
            // Price and quantity are turned into strings and passed through
            // StringFormatter.formatDecimal before the currency sign and the unit are added.
            helper.setText(R.id.good_price, "¥" + StringFormatter.formatDecimal(item.getProductPrice() + "") + "/" + item.getProductSkuUnit());
            helper.setText(R.id.tv_quantity, "x" + StringFormatter.formatDecimal(item.getReturnQuantity() + ""));
            TextView tv_return_time = (TextView) helper.getView(R.id.tv_return_time);
            String returnTime = item.getReturnTime();
            // The return-time line is shown only when a time is present and hidden otherwise, so
            // each bind sets its visibility.
            if (!StringUtils.isEmpty(returnTime)) {
                tv_return_time.setVisibility(View.VISIBLE);
                tv_return_time.setText("退货时间: " + OrderStatusUtil.formatDateTime(returnTime));
            } else {
                tv_return_time.setVisibility(View.GONE);
            }
        }
    }
}

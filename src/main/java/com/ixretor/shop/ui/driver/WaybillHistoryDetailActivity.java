/*
 * Shows one waybill's detail to a driver and lets them act on its items according to the status
 * passed in: 0 loads the car, 1 delivers, 2 is view only. launch packs the order id and status
 * into the intent, initData reads them back and fetches the detail, and fillDetail writes it into
 * a header view and into the rows of WaybillItemAdapter. Items are acted on one at a time from
 * each row's button or in bulk from the checked rows; both go through submitAction, which calls
 * the load or deliver API for the current status. After a successful call the screen either closes
 * or reloads the detail, as decided by the shared finishAfterAction flag.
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
import com.ixretor.shop.model.CollectDetailModel;
import com.ixretor.shop.model.WaybillDetailResponse;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WaybillHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    /**
     * Created in initRecycler; loadDetail's callback and every click handler read it, so
     * initRecycler must have run before any of them fires.
     */
    WaybillItemAdapter adapter;
    /**
     * Starting list for the adapter; fillDetail replaces it with the server's list, so
     * adapter.getData() is what the selection and bulk-action code reads.
     */
    List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> items = new ArrayList<>();

    /**
     * Header fields are found in createHeaderView rather than bound by ButterKnife, since they
     * live in the separately inflated header layout.
     */
    TextView tvOrderSn, tvCreateTime, tvLineName, tvBoxNo, tvDriverName, tvDriverPhone;
    TextView tvReceiverName, tvReceiverPhone, tvReceiverAddr;

    String orderId;
    /**
     * Parsed from the intent in initData; it picks the title, whether the bulk-action bar shows,
     * each row's button and which API submitAction calls.
     */
    int status;
    //0-装车 1-配送 2-完成

    @BindView(R.id.ll_one_driver)
    LinearLayout ll_one_driver;
    @BindView(R.id.tv_one_allcar)
    TextView tv_one_allcar;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.cbItemSelectAll)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Verb shown in the confirm dialogs; it is set only for status 0 or 1, the only statuses that
     * show the action controls.
     */
    String actionText;

    /**
     * Inflates the header shown above the item rows and keeps its text views for fillDetail;
     * tapping the receiver phone dials whatever text that field holds at the moment of the tap.
     */
    private View createHeaderView() {
        View headerView = View.inflate(context, R.layout.layout_about_head_view, null);

        tvOrderSn = headerView.findViewById(R.id.tvOrderSn);
        tvCreateTime = headerView.findViewById(R.id.tvCreateTime);
        tvLineName = headerView.findViewById(R.id.tvLineName);
        tvBoxNo = headerView.findViewById(R.id.tvBoxNo);
        tvDriverName = headerView.findViewById(R.id.tvDriverName);
        tvDriverPhone = headerView.findViewById(R.id.tvDriverPhone);
        tvReceiverName = headerView.findViewById(R.id.tvReceiverName);
        tvReceiverPhone = headerView.findViewById(R.id.tvReceiverPhone);
        tvReceiverAddr = headerView.findViewById(R.id.tvReceiverAddr);

        tvReceiverPhone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String phone = tvReceiverPhone.getText().toString();
                callPhone(phone);
            }
        });
        return headerView;
    }

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context,
                1, 10, getResources().getColor(R.color.transparent)));
        adapter = new WaybillItemAdapter(items);
        adapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(adapter);
    }

    /**
     * Fetches the detail for orderId. Only a response that UserHelper.isSuccess accepts reaches
     * fillDetail; errors are just logged, so the screen keeps its previous content.
     */
    private void loadDetail() {
        ShopApi.getWaybillDetailPc(orderId, new ApiCallback() {

            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取运单detail error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取运单detail:" + response);
                WaybillDetailResponse detailResponse = HttpUtils.parseJson(response, WaybillDetailResponse.class);
                if (UserHelper.isSuccess(context, detailResponse)) {
                    WaybillDetailResponse.WaybillDetail data = detailResponse.getData();
                    fillDetail(data);
                }
            }
        });
    }

    /**
     * Counts the checked items in the adapter's current data and shows the count in the selected
     * label; a null or empty list shows 0. For example, four items with two checked shows 2.
     */
    private void updateSelectedCount() {
        List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> tempList = adapter.getData();
        int size = 0;
        if (tempList != null && tempList.size() > 0) {
            for (WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item : tempList) {
                if (item.isChecked()) {
                    size++;
                }
            }
        }
        tv_selecded.setText("已选" + size);
    }

    /**
     * Writes the detail into the header and replaces the list. The selection count is recomputed
     * because the new items bring their own checked state.
     */
    private void fillDetail(WaybillDetailResponse.WaybillDetail data) {
        tvOrderSn.setText(data.getOrderSn());
        tvCreateTime.setText(data.getCreateTime());
        tvLineName.setText(data.getLineName());
        // An empty box number is normalised to an empty string, so the header shows a blank field.
        String boxno = data.getBoxNo();
        if (StringUtils.isEmpty(boxno)) {
            boxno = "";
        }
        tvBoxNo.setText(boxno);
        tvDriverName.setText(data.getDriverName());
        tvDriverPhone.setText(data.getDriverPhone());
        tvReceiverName.setText(data.getReceiverName());
        tvReceiverPhone.setText(data.getReceiverPhone());
        tvReceiverAddr.setText(data.getReceiverAddr());

        // The items field and the adapter share the new list, so later reads through either see
        // the same data.
        items = data.getOmsWaybillOrderItems();
        adapter.setNewData(items);
        updateSelectedCount();
    }

    /**
     * status travels as a string extra and is parsed back with Integer.valueOf in initData, so
     * callers should open this screen through launch.
     */
    public static void launch(Context context, String orderId, int status) {
        Intent lIntent = new Intent(context, WaybillHistoryDetailActivity.class);
        lIntent.putExtra("orderId", orderId);
        lIntent.putExtra("status", status + "");
        context.startActivity(lIntent);
    }

    /**
     * An empty number shows a toast and stops. Otherwise the call is placed only after CALL_PHONE
     * is granted; a denial shows a toast and closes this screen.
     */
    private void callPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            showToast("拨打电话不能位空!", 4);
            return;
        }
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {

            @Override
            public void onGranted() {
                Intent intent = new Intent();// 创建Intent对象
                intent.setAction(Intent.ACTION_CALL);// 设置Intent action属性
                intent.setData(Uri.parse("tel:" + phone));// 设置Intent data属性
                context.startActivity(intent);// 启动Activity
            }

            @Override
            public void onDenied() {
                ToastUtil.show("授权失败", 2);
                finish();
            }
        }, Manifest.permission.CALL_PHONE);

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        // The status extra must be present and numeric, as launch provides; otherwise
        // Integer.valueOf throws.
        status = Integer.valueOf(getIntent().getStringExtra("status"));

        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_waybill_history_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // status is set only in initData. Any value other than 0, 1 or 2 leaves the action bar and
        // the title as the layout defines them.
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
        }

        // Checking or unchecking select-all copies that state onto every loaded item and redraws
        // the rows. The count is refreshed even when the list is empty, which shows 0.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> tempList = adapter.getData();
                if (tempList != null && tempList.size() > 0) {
                    for (WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item : tempList) {
                        item.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                updateSelectedCount();
            }
        });

        // The adapter exists only after initRecycler, so the listeners registered below must come
        // after this call.
        initRecycler();
        //子条目点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's own id is sent alone.
                WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item = (WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem) adapter.getItem(position);
                Long id = item.getId();
                if (view.getId() == R.id.tv_operate) {
                    ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                    confirmDialog.setContent("确认进行" + actionText, "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Resetting to false makes a single-row action reload the detail,
                            // unless submitAction finds only one item in the list and sets the
                            // flag back to true.
                            finishAfterAction = false;
                            submitAction(id + "");
                        }
                    });
                    confirmDialog.show();
                }
            }
        });

        tv_one_allcar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                confirmDialog.setContent("确认进行此一键" + actionText, "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Collects the ids of the checked rows. If every row is checked, the
                        // screen closes after success; otherwise it reloads. For example, 5 rows
                        // with 5 checked closes, and 5 rows with 3 checked reloads. With no row
                        // checked, idList stays empty and submitAction rejects the joined ids with
                        // a toast.
                        List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> tempList = adapter.getData();
                        List<String> idList = new ArrayList<>();
                        if (tempList != null && tempList.size() > 0) {
                            for (WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item : tempList) {
                                if (item.isChecked()) {
                                    idList.add(item.getId() + "");
                                }
                            }
                        }
                        finishAfterAction = tempList.size() == idList.size();
                        String orderIds = OrderStatusUtil.joinWithComma(idList);
                        submitAction(orderIds);
                    }
                });
                confirmDialog.show();
            }
        });

        // The image acts as a back control that closes this screen.
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    /**
     * Shared by the click handlers and submitAction's callbacks: true closes the screen after a
     * successful action, false reloads the detail.
     */
    boolean finishAfterAction = false;

    /**
     * Sends the action for the given ids to the API that matches status: 0 calls
     * updateItemInstallCar, 1 calls updateItemOk, and 2 sends nothing. When the list holds exactly
     * one item, the screen closes after success whatever the caller set.
     */
    private void submitAction(String orderIds) {
        if (StringUtils.isEmpty(orderIds)) {
            showToast("请选择操作数据", 4);
            return;
        }

        if (adapter.getData().size() == 1) {
            finishAfterAction = true;
        }

        if (status == 0) {
            // The loading indicator is hidden in both callbacks, so it never stays up after the
            // request ends.
            showLoading(context);
            ShopApi.updateItemInstallCar(orderIds, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    hideLoading();
                    Logger.d("运单装车 error:" + e);
                }

                @Override
                public void onSuccess(String response, int id) {
                    hideLoading();
                    Logger.d("运单装车:" + response);
                    CollectDetailModel detailResponse = HttpUtils.parseJson(response, CollectDetailModel.class);
                    // Only an accepted response shows the toast and posts NotifyCount(4). The
                    // event is posted before the finish or reload branch, so it goes out in both
                    // cases.
                    if (UserHelper.isSuccess(context, detailResponse)) {
                        showToast("装车成功", 1);
                        EventBus.getDefault().post(new NotifyCount(4));
                        if (finishAfterAction) {
                            finish();
                        } else {
                            loadDetail();
                        }
                    }
                }
            });
        } else if (status == 1) {
            showLoading(context);
            // Same flow as the loading branch, but through the delivery API and with delivery
            // messages.
            ShopApi.updateItemOk(orderIds, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    hideLoading();
                    Logger.d("运单送达 error:" + e);
                }

                @Override
                public void onSuccess(String response, int id) {
                    hideLoading();
                    Logger.d("运单送达:" + response);
                    CollectDetailModel detailResponse = HttpUtils.parseJson(response, CollectDetailModel.class);
                    if (UserHelper.isSuccess(context, detailResponse)) {
                        showToast("送达成功", 1);
                        EventBus.getDefault().post(new NotifyCount(4));
                        if (finishAfterAction) {
                            finish();
                        } else {
                            loadDetail();
                        }
                    }
                }
            });
        }
    }

    /**
     * Inner class so that convert can read the activity's status; each row shows one waybill item,
     * and its button taps reach the child-click listener set in initView.
     */
    public class WaybillItemAdapter extends BaseQuickAdapter<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem, BaseViewHolder> {

        public WaybillItemAdapter(List<WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem> data) {
            super(R.layout.item_driver_waybill, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillDetailResponse.WaybillDetail.OmsWaybillOrderItem item) {
            // Registering the child click here is what routes taps on tv_operate to
            // onItemChildClick.
            helper.addOnClickListener(R.id.tv_operate);
            TextView tv_operate = helper.getView(R.id.tv_operate);
            if (status == 0) {
                tv_operate.setVisibility(View.VISIBLE);
                tv_operate.setText("装车");
            } else if (status == 1) {
                tv_operate.setVisibility(View.VISIBLE);
                tv_operate.setText("送达");
            } else if (status == 2) {
                tv_operate.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_name, item.getMerchantName());
            ImageView imgProduct = helper.getView(R.id.imgProduct);
            // ImageLoader draws the product picture from its URL into this row's image view.
            ImageLoader.loadImage(mContext, item.getPicUrl(), imgProduct);
            helper.setText(R.id.tv_sku, item.getProductName());
            String priceStr = "¥" + StringFormatter.formatDecimal(item.getProductPrice() + "") + "/" + item.getProductSkuUnit();
            helper.setText(R.id.tv_price, "单位：" + "斤");
            // Quantity goes through StringFormatter.formatDecimal and gets an x prefix.
            helper.setText(R.id.tv_qual, "x" + StringFormatter.formatDecimal(item.getProductQuantity() + ""));
        }
    }
}

/*
 * Lists the waybill return records for one user and status, page by page, and lets the driver mark
 * them delivered one at a time or as a checked batch. Callers open it with start(), which puts the
 * user, the header texts and the status into the intent. initData reads them and loads page 1, and
 * initView configures the views according to the status. The checked flag stored on each record
 * drives the selected count and the batch action. submitWaybills sends ids to one of two endpoints
 * chosen by status, then closes the screen or reloads, depending on finishAfterAction.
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
import com.ixretor.shop.model.WaybillDetailResponse2;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaybillReturnDetailActivity extends BaseActivity {


    @BindView(R.id.smart_refresh)
    com.scwang.smart.refresh.layout.SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    @BindView(R.id.tv_one_allcar)
    TextView tv_one_allcar;
    @BindView(R.id.ll_one_driver)
    LinearLayout ll_one_driver;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    /**
     * These header fields are set in createHeaderView and filled in again from the intent values
     * after each successful load.
     */
    TextView headerHotelName;
    TextView headerPhone;
    TextView headerAddress;

    @BindView(R.id.tv_selecded)
    TextView tv_selecded;

    @BindView(R.id.cb_item_select_all)
    CheckBox cbItemSelectAll;

    /**
     * Starting list handed to the adapter, and rows are read back through adapter.getData() after
     * that.
     */
    List<WaybillDetailResponse2.WaybillPage.WaybillRecord> returnItems = new ArrayList<>();

    /**
     * A 1-based page number, raised before each load-more and lowered again if that load fails.
     */
    private int pageNo = 1;
    ReturnItemAdapter adapter;
    String userId;
    String hotelName;
    String phone;
    String address;
    /**
     * Parsed from the intent, and used to pick the request endpoint, the screen title, the bulk
     * bar and the row button.
     */
    int status;

    String actionLabel;

    /**
     * When true, a successful submit finishes the activity instead of reloading the list.
     */
    boolean finishAfterAction = false;

    /**
     * 提交运单
     */
    private void submitWaybills(String waybillIdStr) {
        // The empty check covers both a single row with no id text and a batch with nothing
        // joined.
        if (StringUtils.isEmpty(waybillIdStr)) {
            showToast("请选择操作数据", 4);
            return;
        }

        // With exactly one loaded row, any successful submit empties the list, so the screen
        // closes whatever the caller set.
        if (adapter.getData().size() == 1) {
            finishAfterAction = true;
        }

        // Only statuses -2 and 1 send a request, and for any other status nothing is sent.
        if (status == -2) {
            showLoading(mContext);
            ShopApi.confirmWaybillReturn(waybillIdStr, new ApiCallback() {
                @Override
                public void onError(Exception error, int errorCode) {
                    // On error the loading dialog closes and the list is left as it was.
                    hideLoading();
                    Logger.d("运单退货送达 error:" + error);
                }

                @Override
                public void onSuccess(String json, int id) {
                    hideLoading();
                    Logger.d("运单退货送达:" + json);
                    CollectDetailModel res = HttpUtils.parseJson(json,
                            CollectDetailModel.class);
                    if (UserHelper.isSuccess(mContext, res)) {
                        showToast("送达成功", 1);
                        // The posted count differs by endpoint: 6 here and 4 after updateItemOk.
                        EventBus.getDefault().post(new NotifyCount(6));
                        if (finishAfterAction) {
                            finish();
                        } else {
                            // The reload uses the current pageNo, so it fetches the page that was
                            // last loaded.
                            loadReturnDetails();
                        }
                    }

                }


            });
        } else if (status == 1) {
            showLoading(mContext);
            ShopApi.updateItemOk(waybillIdStr, new ApiCallback() {
                @Override
                public void onError(Exception error, int errorCode) {
                    hideLoading();
                    Logger.d("运单送达 error:" + error);
                }

                @Override
                public void onSuccess(String json, int id) {
                    hideLoading();
                    Logger.d("运单送达:" + json);
                    CollectDetailModel res = HttpUtils.parseJson(json,
                            CollectDetailModel.class);
                    if (UserHelper.isSuccess(mContext, res)) {
                        showToast("送达成功", 1);
                        EventBus.getDefault().post(new NotifyCount(4));
                        if (finishAfterAction) {
                            finish();
                        } else {
                            loadReturnDetails();
                        }
                    }
                }


            });
        }
    }

    private View createHeaderView() {
        View headerView = View.inflate(mContext, R.layout.header_waybill_planorder, null);
        headerHotelName = headerView.findViewById(R.id.tv_hotelname);
        headerPhone = headerView.findViewById(R.id.tv_phone);
        headerPhone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The number is read from the header at tap time, so it matches what the last
                // successful load displayed.
                String phone = headerPhone.getText().toString();
                callPhone(phone);
            }
        });
        headerAddress = headerView.findViewById(R.id.tv_addr);


        return headerView;
    }

    private void setupRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(
                mContext,
                1,
                10,
                getResources().getColor(R.color.split_line_color)
        ));

        // setupRecycler must run before anything touches adapter, because the adapter is only
        // created here.
        adapter = new ReturnItemAdapter(returnItems);
        View headerView = createHeaderView();
        adapter.addHeaderView(headerView);
        mRecy.setAdapter(adapter);

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh returns to page 1, and loadReturnDetails then replaces the rows
                // instead of appending them.
                pageNo = 1;
                loadReturnDetails();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, and onError moves it back if the
                // request fails.
                pageNo++;
                loadReturnDetails();
            }
        });
    }

    private void loadReturnDetails() {
        // All three query values are sent as strings, so status -2 goes out as "-2".
        ShopApi.getWaybillOrderItemPage(userId, status + "", pageNo + "", new ApiCallback() {
            @Override
            public void onError(Exception error, int errorCode) {
                Logger.d("司机退货详情 error:" + error);
                // The page number is rolled back only for a failed load-more. For example, if page
                // 3 fails, pageNo returns to 2, and the next load-more asks for 3 again.
                if (smart_refresh.isLoading() && pageNo > 1) {
                    pageNo--;
                }
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String json, int id) {
                Logger.d("司机退货详情:" + json);
                WaybillDetailResponse2 res = HttpUtils.parseJson(json,
                        WaybillDetailResponse2.class);
                if (UserHelper.isSuccess(mContext, res)) {
                    WaybillDetailResponse2.WaybillPage data = res.getData();

                    // The flag is true when total is below size: for example total 5 with size 10
                    // gives true, which then ends loading with no more data.
                    boolean hasMore = false;
                    if (data.getTotal() < data.getSize()) {
                        hasMore = true;
                    }

                    List<WaybillDetailResponse2.WaybillPage.WaybillRecord> records = data.getRecords();
                    if (records != null && records.size() > 0) {
                        // Page 1 replaces the rows and resets the no-more-data state, while later
                        // pages append.
                        if (pageNo == 1) {
                            adapter.setNewData(records);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            adapter.addData(records);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty page ends both a refresh and a load-more, and marks the list as
                        // having no more data.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }

                    headerHotelName.setText(hotelName);
                    headerPhone.setText(phone);
                    headerAddress.setText(address);

                    // The count is taken again because the displayed rows, and their checked flags
                    // from the response, may have changed.
                    updateSelectedCount();

                }
            }


        });
    }

    /**
     * Counts checked flags across all loaded rows, not only the visible ones: 5 rows with 2
     * checked show "已选2".
     */
    private void updateSelectedCount() {
        List<WaybillDetailResponse2.WaybillPage.WaybillRecord> records = adapter.getData();
        int selectedCount = 0;
        if (records != null && records.size() > 0) {
            for (WaybillDetailResponse2.WaybillPage.WaybillRecord record :
                    records) {
                if (record.isChecked()) {
                    selectedCount++;
                }
            }
        }
        tv_selecded.setText("已选" + selectedCount);
    }

    public static void start(Context context, String userId, String hotelname, String phone,
                             String addr, int status) {
        Intent intent = new Intent(context, WaybillReturnDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("hotelname", hotelname);
        intent.putExtra("phone", phone);
        intent.putExtra("addr", addr);
        // The status travels as a string, and initData parses it with Integer.valueOf. A missing
        // or non-numeric extra throws NumberFormatException there.
        intent.putExtra("status", "" + status);
        context.startActivity(intent);
    }

    // 拨打电话
    private void callPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            showToast("拨打电话不能位空!", 4);
            return;
        }
        // ACTION_CALL dials the number directly, so it is started only after the CALL_PHONE
        // permission is granted.
        PermissionUtils.PermissionCallback callback = new PermissionUtils.PermissionCallback() {

            @Override
            public void onGranted() {
                Intent intentPhone = new Intent();
                intentPhone.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intentPhone.setData(data);
                mContext.startActivity(intentPhone);
            }

            @Override
            public void onDenied() {
                ToastUtil.show("授权失败", 2);
                // A denied permission closes the whole detail screen, not only the call attempt.
                WaybillReturnDetailActivity.this.finish();
            }
        };
        //校验权限
        PermissionUtils.requestPermissions(this, callback, Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void initData() {
        super.initData();
        pageNo = 1;
        userId = getIntent().getStringExtra("userId");
        hotelName = getIntent().getStringExtra("hotelname");
        phone = getIntent().getStringExtra("phone");
        address = getIntent().getStringExtra("addr");
        status = Integer.valueOf(getIntent().getStringExtra("status"));
        loadReturnDetails();
    }

    @Override
    protected void initView() {
        super.initView();
        // Status -2 shows the one-tap delivery bar. Status -3 hides it and sets only the title and
        // label, and other statuses keep the layout's defaults.
        if (status == -2) {
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_one_allcar.setText("一键送达");
            actionLabel = "送达";
            tv_title.setText("退货中");
        } else if (status == -3) {
            ll_one_driver.setVisibility(View.GONE);

            actionLabel = "送达";
            tv_title.setText("退货完成");
        }

        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 全选/清空
                List<WaybillDetailResponse2.WaybillPage.WaybillRecord> rlist = adapter.getData();
                if (rlist != null && rlist.size() > 0) {
                    for (WaybillDetailResponse2.WaybillPage.WaybillRecord record :
                            rlist) {
                        // Every loaded row takes the checkbox's current state, so a tap selects or
                        // clears them all at once.
                        record.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                updateSelectedCount();
            }
        });
        // The listeners below call adapter methods, so they are attached only after this call
        // creates the adapter.
        setupRecycler();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillDetailResponse2.WaybillPage.WaybillRecord record =
                        (WaybillDetailResponse2.WaybillPage.WaybillRecord) adapter
                                .getItem(position);
                Long returnId = record.getId();
                // Only the row's tv_carry button is handled, and convert registers it for child
                // clicks.
                if (view.getId() == R.id.tv_carry) {

                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    dialog.setContent("确认进行" + actionLabel, "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Clearing the flag first means a single-row tap still closes the
                            // screen, since submitWaybills sets it again when just one row is
                            // loaded.
                            finishAfterAction = false;
                            submitWaybills("" + String.valueOf(returnId));
                        }
                    });

                    dialog.show();
                }
            }
        });

        tv_one_allcar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setContent("确认进行此一键" + actionLabel, "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        List<WaybillDetailResponse2.WaybillPage.WaybillRecord> records =
                                adapter.getData();

                        // Only checked rows are collected, and their ids are joined with commas
                        // for the request.
                        ArrayList<String> ids = new ArrayList<>();
                        if (records != null && records.size() > 0) {
                            for (WaybillDetailResponse2.WaybillPage.WaybillRecord record :
                                    records) {
                                if (record.isChecked()) {
                                    ids.add("" + record.getId());
                                }
                            }
                        }

                        finishAfterAction = false;
                        // If every loaded row is checked, for example 3 of 3, the screen closes
                        // after a successful submit. With 2 of 3 it reloads instead.
                        if (records.size() == ids.size()) {
                            finishAfterAction = true;
                        }

                        String idsStr = OrderStatusUtil.joinWithComma(ids);
                        submitWaybills(idsStr);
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
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The status bar becomes transparent with dark icons, so they stay readable on a light
        // header.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    public class ReturnItemAdapter extends BaseQuickAdapter<WaybillDetailResponse2.WaybillPage.WaybillRecord, BaseViewHolder> {
        public ReturnItemAdapter(List<WaybillDetailResponse2.WaybillPage.WaybillRecord> data) {
            super(R.layout.item_return_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillDetailResponse2.WaybillPage.WaybillRecord item) {
            // Registering tv_carry here is what makes the activity's child-click listener fire for
            // that button.
            helper.addOnClickListener(R.id.tv_carry);

            TextView tv_carry = helper.getView(R.id.tv_carry);
            // Status -2 shows a 送达 button on each row, and status 2 hides it.
            if (status == -2) {
                tv_carry.setVisibility(View.VISIBLE);
                tv_carry.setText("送达");
            } else if (status == 2) {
                tv_carry.setVisibility(View.GONE);
            }


            ImageView iv_photo = helper.getView(R.id.iv_photo);
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_photo);
            helper.setText(R.id.tv_productname, item.getProductName());
            helper.setText(R.id.tv_price, "¥" + StringFormatter.formatDecimal(item.getProductPrice() + "") + "/" + item.getProductSkuUnit());
            helper.setText(R.id.tv_sku_spec, item.getProductSkuSpec());
            helper.setText(R.id.tv_xd_time, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));

            TextView tv_return_time = helper.getView(R.id.tv_return_time);
            String ttt = item.getReturnTime();
            // Visibility is set in both branches because rows are recycled, and a reused view
            // could otherwise keep the last row's return time.
            if (!StringUtils.isEmpty(ttt)) {
                tv_return_time.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_return_time, "退货时间: " + OrderStatusUtil.formatDateTime(ttt));
            } else {
                tv_return_time.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_count, "x" + StringFormatter.formatDecimal(item.getReturnQuantity() + ""));
            helper.setText(R.id.tv_orderid, "订单编号: " + item.getOrderSn());

            CheckBox checkBox = helper.getView(R.id.cb_item_select);
            // The box is set from the model on every bind, so a recycled view shows its own row's
            // state.
            checkBox.setChecked(item.isChecked());
            // A click listener, unlike a checked-change listener, runs only on user taps, so the
            // setChecked call during binding never writes back to the record.
            checkBox.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    item.setChecked(checkBox.isChecked());
                    updateSelectedCount();
                }
            });
        }
    }

}

/*
 * Shows one customer's waybill items for a single delivery status as a paged, pull-to-refresh
 * list, and lets the driver load or deliver them one row at a time or all checked rows at once.
 * start() packs the customer details, send type and status into extras, and initData reads them
 * back and requests page 1. Each successful page fills the adapter and the customer header. Row
 * checkboxes and the select-all box write a checked flag onto the records, which
 * updateSelectedCount tallies. Confirmed actions go through dispatchOrders, which picks the API by
 * status and, on success, empties the list and reloads from page 1.
 */
package com.ixretor.shop.ui.driver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.ixretor.shop.model.WaybillDetailResponse2.WaybillPage;
import com.ixretor.shop.model.WaybillDetailResponse2.WaybillPage.WaybillRecord;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.user.PhotoActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.PermissionUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：司机确认订单
 */
public class WaybillDetailActivity extends BaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.ll_one_driver) //一键装车
    LinearLayout ll_one_driver;
    @BindView(R.id.tv_one_allcar)
    TextView tv_one_allcar;
    @BindView(R.id.img_right)
    ImageView img_chosed;
    /**
     * Built in initRecyclerView over items; the selection, counting and bulk logic all read its
     * current data, which after a load is the page list rather than items.
     */
    OrderItemAdapter adapter;
    /**
     * Starting data list for the adapter; resetList clears it and hands it back, so the screen
     * empties before a reload.
     */
    List<WaybillRecord> items = new ArrayList<>();
    @BindView(R.id.cb_item_select_all)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;
    /**
     * Header views, found in createHeaderView and filled with the customer fields after each
     * successful page load.
     */
    TextView tvHotelName;
    TextView tvPhone;
    TextView tvAddr;
    String userId;
    String hotelName;
    String phone;
    String addr;
    String sendType;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Set to true in the bulk confirm when every loaded record is checked.
     */
    boolean allSelected;
    /**
     * Verb shown in the confirm dialogs; initView sets it only for status 0 and 1.
     */
    String actionText;
    int status; // -1备货中；0待配送；1配送中；2配送完成
    /**
     * Page to request next: onRefresh and resetList set it to 1, onLoadMore raises it, and a
     * failed request steps it back.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_m_order_item_list;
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


    /*
    私有方法
     */
    //订单装车或者送达
    private void dispatchOrders(String ids) {
        // An empty ids string means nothing was selected, so no request is sent.
        if (StringUtils.isEmpty(ids)) {
            showToast("请选择操作数据", 4);
            return;
        }
        adapter.getData().size();
        // Status 0 loads the items onto the truck and status 1 marks them delivered; any other
        // status sends nothing.
        if (status == 0) {
            showLoading(mContext);
            ShopApi.updateItemInstallCar(ids, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    hideLoading();
                    Logger.d("运单装车 error:" + e);
                }
                @Override
                public void onSuccess(String response, int id) {
                    hideLoading();
                    Logger.d("运单装车:" + response);
                    CollectDetailModel model = HttpUtils.parseJson(response, CollectDetailModel.class);
                    if (UserHelper.isSuccess(mContext, model)) {
                        showToast("装车成功", 1);
                        // After success a count event with code 4 is posted, then the list is
                        // emptied and page 1 is fetched again, so the screen shows the server's
                        // current list.
                        EventBus.getDefault().post(new NotifyCount(4));
                        resetList();
                        loadPage();
                    }
                }
            });
        } else if (status == 1) {
            showLoading(mContext);
            ShopApi.updateItemOk(ids, new ApiCallback() {
                @Override
                public void onError(Exception e, int id) {
                    hideLoading();
                    Logger.d("运单送达 error:" + e);
                }

                @Override
                public void onSuccess(String response, int id) {
                    hideLoading();
                    Logger.d("运单送达:" + response);
                    CollectDetailModel model = HttpUtils.parseJson(response, CollectDetailModel.class);
                    if (UserHelper.isSuccess(mContext, model)) {
                        showToast("送达成功", 1);
                        EventBus.getDefault().post(new NotifyCount(4));
                        resetList();
                        loadPage();
                    }
                }
            });
        }
    }

    private View createHeaderView() {
        // Inflated with a null parent because the adapter attaches it as its header; the three
        // text views are kept for loadPage to fill.
        View view = View.inflate(mContext, R.layout.hotel_header, null);
        tvHotelName = view.findViewById(R.id.tv_order_detail_hotelname);
        tvPhone = view.findViewById(R.id.tv_order_detail_phone);
        tvAddr = view.findViewById(R.id.tv_order_detail_addr);
        tvPhone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Dials whatever text the header shows at that moment, which is the phone extra
                // once a load has succeeded.
                String phone = tvPhone.getText().toString();
                callPhone(phone);
            }
        });
        return view;
    }

    private void initRecyclerView() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, OrientationHelper.VERTICAL, 10, getResources().getColor(R.color.bg)));
        adapter = new OrderItemAdapter(items);
        // The header takes the first adapter position, above the records.
        adapter.addHeaderView(createHeaderView());
        mRecy.setAdapter(adapter);
        smart_refresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1, which loadPage treats as replacing the
                // list.
                pageNum = 1;
                loadPage();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Raised before the request; onError lowers it again, so a retried load-more asks
                // for the same page.
                pageNum++;
                loadPage();
            }
        });
    }


    //加载分页
    private void loadPage() {
        // Status and page number are sent as text; for example, status 0 becomes "0".
        ShopApi.getWaybillOrderItemPageBySendType(userId, status+"", sendType, ""+ pageNum, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("司机用户详情 error:" + e);
                // Example: if page 3 fails, pageNum drops to 2 and the next load-more requests 3
                // again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }
            @Override
            public void onSuccess(String response, int id) {
                Logger.d("司机用户详情:" + response);
                WaybillDetailResponse2 model = HttpUtils.parseJson(response, WaybillDetailResponse2.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    WaybillPage pageModel = model.getData();
                    int total = pageModel.getTotal();
                    int size = pageModel.getSize();
                    // The list is treated as complete when total is below size; for example, total
                    // 8 with size 10 gives true and ends load-more.
                    boolean isLoadMore = total<size;
                    List<WaybillRecord> newItems = pageModel.getRecords();
                    if (newItems != null && newItems.size() > 0) {
                        // Page 1 replaces the rows and re-enables load-more, then closes it again
                        // if the list is complete.
                        if (pageNum == 1) {
                            adapter.setNewData(newItems);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if(isLoadMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append, so the checked flags on earlier rows are kept.
                            adapter.addData(newItems);
                            if(isLoadMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty first page clears the rows; an empty later page leaves them in
                        // place and only stops load-more.
                        if (pageNum == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                    // The header is refreshed on every successful load, even an empty one.
                    tvHotelName.setText(hotelName);
                    tvPhone.setText(phone);
                    tvAddr.setText(addr);
                    // Recounts, since setNewData or addData may have changed which records are
                    // checked.
                    updateSelectedCount();
                }
            }
        });
    }


    private void updateSelectedCount() {
        // Counts checked records among all loaded rows, not only the visible ones; for example,
        // two of twenty checked shows 已选2.
        int cc = 0;
        List<WaybillRecord> data = adapter.getData();
        if (data != null && data.size() > 0) {
            for (WaybillRecord item : data) {
                if (item.isChecked()) {
                    cc++;
                }
            }
        }
        tv_selecded.setText("已选" + cc);
    }

    private void resetList() {
        // Any exception while clearing is printed and swallowed, so the reload in dispatchOrders
        // still follows.
        try {
            pageNum = 1;
            items.clear();
            adapter.setNewData(items);
            // If the box was checked, unchecking it fires its listener, which finds the list empty
            // and recounts to zero.
            cbItemSelectAll.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 跳转
     */
    public static void start(Context context, String userId, String hotelname, String phone, String addr, String sendType, int status) {
        // Status is stored as a string; initData parses it back with Integer.valueOf, so the extra
        // must be present and numeric.
        Intent intent = new Intent(context, WaybillDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("hotelname", hotelname);
        intent.putExtra("phone", phone);
        intent.putExtra("addr", addr);
        intent.putExtra("sendType", sendType);
        intent.putExtra("status", status+ "");
        context.startActivity(intent);
    }


    //拨打电话，权限检测
    private void callPhone(String tel) {
        // A blank number stops here with a toast, and no permission is requested.
        if (StringUtils.isEmpty(tel)) {
            showToast("拨打电话不能位空!", 4);
            return;
        }
        // ACTION_CALL needs CALL_PHONE, so the call intent is built only after PermissionUtils
        // reports the permission granted.
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // 授权通过，可以执行拨打电话的操作
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                //url:统一资源定位符
                //uri:统一资源标示符（更广）
                intent.setData(Uri.parse("tel:" + tel));
                mContext.startActivity(intent);
            }

            @Override
            public void onDenied() {
                ToastUtil.show("授权失败", 2);
                // Denial closes this screen, not just the call attempt.
                finish();
            }
        }, Manifest.permission.CALL_PHONE);
    }

    private void openPhotoPreview(ImageView imageView, String url) {
        int locationX;
        int locationY;
        if (Build.VERSION.SDK_INT >= 19) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int[] location = new int[2];
            // Screen coordinates of the thumbnail, passed on together with its size.
            imageView.getLocationOnScreen(location);
            locationX = location[0];
            locationY = location[1] + 0;
        } else {
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            locationX = location[0];
            locationY = location[1];
        }
        imageView.invalidate();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        Intent intent = new Intent(WaybillDetailActivity.this, PhotoActivity.class);

        Bundle bundleObject = new Bundle();
        bundleObject.putString("imageUrl", url);
        intent.putExtras(bundleObject);

        // Gives PhotoActivity the image index, the thumbnail's screen position and its size.
        intent.putExtra("PHOTO_SELECT_POSITION", 0);
        //传递图片在屏幕上的位置和尺寸给PhotoActivity
        intent.putExtra("PHOTO_SELECT_X_TAG", locationX);
        intent.putExtra("PHOTO_SELECT_Y_TAG", locationY);
        intent.putExtra("PHOTO_SELECT_W_TAG", width);
        intent.putExtra("PHOTO_SELECT_H_TAG", height);
        startActivity(intent);
        // Zero animations suppress the default window transition when PhotoActivity opens.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Page 1 is requested first whenever the screen is initialised.
        pageNum = 1;
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        hotelName = intent.getStringExtra("hotelname");
        phone = intent.getStringExtra("phone");
        addr = intent.getStringExtra("addr");
        sendType = intent.getStringExtra("sendType");
        // Integer.valueOf throws NumberFormatException if the extra is missing or not a number;
        // the parsed value decides which actions initView and the adapter offer.
        status = Integer.valueOf(intent.getStringExtra("status"));
        //根据订单状态去拉取数据
        loadPage();
    }

    @Override
    protected void initView() {
        super.initView();
        // Statuses 0 and 1 show the bulk button with a matching verb, while 2 and -1 hide it; any
        // other value leaves the layout defaults and actionText null.
        if (status == 0) {//待配送--装车
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_one_allcar.setText("一键装车");
            actionText = "装车";
            tv_title.setText("待配送");
        } else if (status == 1) { //配送中--送达
            ll_one_driver.setVisibility(View.VISIBLE);
            tv_one_allcar.setText("一键送达");
            actionText = "送达";
            tv_title.setText("配送中");
        } else if (status == 2) { //已配送--无需操作
            ll_one_driver.setVisibility(View.GONE);
            tv_title.setText("配送完成");
        } else if (status == -1) {
            ll_one_driver.setVisibility(View.GONE);
            tv_title.setText("备货中");
        }
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Applies the box's state to every loaded record, then redraws all rows so their
                // checkboxes follow it.
                List<WaybillRecord> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    for (WaybillRecord item : data) {
                        item.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs even when the list is empty, so the counter resets.
                updateSelectedCount();
            }
        });
        initRecyclerView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillRecord item = (WaybillRecord) adapter.getItem(position);
                Long id = item.getId();
                // Only the row action button opens the confirm dialog, and it sends that single
                // record's id to dispatchOrders.
                if (view.getId() == R.id.tv_action) {
                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    dialog.setContent("确认进行" + actionText, "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            dispatchOrders(id + "");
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
                dialog.setContent("确认进行此一键" + actionText, "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Ids are gathered when the dialog is confirmed, so boxes changed while it
                        // was open are counted.
                        List<WaybillRecord> data = adapter.getData();
                        ArrayList<String> ids = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (WaybillRecord item : data) {
                                if (item.isChecked()) {
                                    ids.add(item.getId()+ "");
                                }
                            }
                        }
                        if (data.size() == ids.size()) {
                            allSelected = true;
                        }
                        // The checked ids, for example 12 and 15, are joined into one string by
                        // OrderStatusUtil.joinWithComma before dispatching.
                        String idsStr = OrderStatusUtil.joinWithComma(ids);
                        dispatchOrders(idsStr);
                    }
                });
                dialog.show();
            }
        });
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The top-right icon closes the screen.
                finish();
            }
        });
    }

    /**
     * 商品列表适配器
     */
    public class OrderItemAdapter extends BaseQuickAdapter<WaybillRecord, BaseViewHolder> {
        /**
         * Rows use item_one_order_1 and start on the activity's items list.
         */
        public OrderItemAdapter(List<WaybillRecord> items) {
            super(R.layout.item_one_order_1, items);
        }
        @Override
        protected void convert(BaseViewHolder helper, final WaybillRecord record) {
            // Registers tv_action so taps reach the child click listener set in initView.
            helper.addOnClickListener(R.id.tv_action);
            TextView tv_action = helper.getView(R.id.tv_action);
            // Uses the same status mapping as initView, applied per row; the rows carry no status
            // of their own.
            if (status == 0) {//待配送--装车
                tv_action.setVisibility(View.VISIBLE);
                tv_action.setText("装车");
            } else if (status == 1) { //配送中--送达
                tv_action.setVisibility(View.VISIBLE);
                tv_action.setText("送达");
            } else if (status == 2) { //已配送--无需操作
                tv_action.setVisibility(View.GONE);
            } else if (status == -1) {
                tv_action.setVisibility(View.GONE);
            }
            final ImageView image = helper.getView(R.id.image);
            ImageLoader.loadImage(mContext,record.getPicUrl(),image);
            helper.setText(R.id.order_name,record.getProductName());
            String price =  "¥"+ StringFormatter.formatDecimal("" + record.getProductPrice())+"/"+record.getProductSkuUnit();
            helper.setText(R.id.order_stand_count, "单位：斤");
            helper.setText(R.id.order_color, record.getProductSkuSpec());
            // Tapping the thumbnail opens the full-size preview from its on-screen position.
            image.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {

                    openPhotoPreview(image, record.getPicUrl());
                }
            });
            helper.setText(R.id.cart_price, "x" + StringFormatter.formatDecimal("" + record.getProductQuantity()));
            helper.setText(R.id.tv_order_no, "订单编号:" + record.getOrderSn());
            CheckBox cb = helper.getView(R.id.cb_item_select);
            // Rows are recycled, so the box is reset from its record on every bind.
            cb.setChecked(record.isChecked());
            cb.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    // Writes the new box state back to the record the row is bound to now, then
                    // recounts.
                    record.setChecked(cb.isChecked());
                    updateSelectedCount();
                }
            });
        }
    }
}

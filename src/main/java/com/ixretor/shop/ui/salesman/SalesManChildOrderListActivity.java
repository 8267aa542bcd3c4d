package com.ixretor.shop.ui.salesman;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.ChildOrderListModel;
import com.ixretor.shop.model.OrderListModel;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPair;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.order.OrderDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the child orders of one parent order, pages them with pull-to-refresh and load-more, and
 * can save a share image built from the parent order plus every child order loaded so far.
 */
public class SalesManChildOrderListActivity extends BaseActivity {

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    OrderAdapter adapter;

    String orderId;

    List<ChildOrderListModel.PageData.OrderRecord> orderList = new ArrayList<>();
    /**
     * Kept apart from the adapter's list so the share image gets every loaded page, in load order.
     */
    List<ChildOrderListModel.PageData.OrderRecord> pagedOrders = new ArrayList<>();
    OrderListModel.PageData.OrderRecord orderModel = null;
    private int pageNum = 1;


    /**
     * The extra keys "orderId" and "orderModel" must match what initData reads back; initData
     * needs orderRecord, so it must not be null.
     */
    public static void start(Context activity, String orderId, OrderListModel.PageData.OrderRecord orderRecord) {
        Intent intent = new Intent(activity, SalesManChildOrderListActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderModel", orderRecord);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The right title button stays hidden until the first successful load (see loadOrders), so
        // the share data exists before this can run.
        tv_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                SalesManChildOrderListActivity.this.saveShareImage();
            }
        });

        mRecy.setLayoutManager(new LinearLayoutManager(this.mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(this.mContext, 1, 10, getResources().getColor(R.color.color_f3f5f9)));
        adapter = new OrderAdapter(orderList);
        // Shown when the adapter holds no rows.
        adapter.setEmptyView(BadgeFactory.createBadgeView(this.mContext, 2));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                final ChildOrderListModel.PageData.OrderRecord orderRecord = (ChildOrderListModel.PageData.OrderRecord) quickAdapter.getItem(i);
                String orderState = OrderStatusUtil.getOrderStatusText(orderRecord.getStatus());
                // The id is turned into a String by concatenation before it goes to the detail
                // screen.
                OrderDetailActivity.start(SalesManChildOrderListActivity.this.mContext, orderRecord.getId() + "", orderState);
            }
        });

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) { // 下拉刷新
                // A refresh always starts again at the first page, which loadOrders treats as a
                // full replace.
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and is rolled back if the
                // request fails.
                pageNum++;
                loadOrders();
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    /**
     * From Android Q on, this is the app's own external files folder plus "/current/". Below Q,
     * the listed brands get "<external storage>/DCIM/Camera/" and all other brands get "<external
     * storage>/DCIM/". The trailing slash is part of the result.
     */
    public static String getPhotoSaveDir(Context context) {
        String dir = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = context.getExternalFilesDir("").getAbsolutePath() + "/current/";

        } else {
            if ("Xiaomi".equalsIgnoreCase(Build.BRAND)) {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("HUAWEI".equalsIgnoreCase(Build.BRAND)) {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("HONOR".equalsIgnoreCase(Build.BRAND)) {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("OPPO".equalsIgnoreCase(Build.BRAND)) {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("vivo".equalsIgnoreCase(Build.BRAND)) {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
        }
        File f = new File(dir);
        // The result of mkdirs is ignored; it is also false when the folder already exists.
        if (f.mkdirs()) {
        }
        return dir;
    }

    /**
     * Returns false for a null or empty path. From Q on, it also returns false when the folder
     * does not exist or insertImage throws. Below Q it returns false when the image file
     * cannot be written.
     */
    public static boolean saveImageToAlbum(Context context, String dirPath, Bitmap bmp) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        if (isAndroidQ()) {
            if (!dir.exists()) {
                return false;
            }
            try {
                // The title is the folder's last name segment; for the Q path "…/current/" that is
                // "current".
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, dir.getName(), "Image Description");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        ContentValues captureValues = new ContentValues();
        captureValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        captureValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_TAKEN is stored as the text form of the current epoch millis.
        captureValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, captureValues);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        return true;

    }


    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    ShareInfo shareInfo = null;

    public void saveShareImage() {
        // shareInfo is only created in initData, so this does nothing before that.
        if (shareInfo == null) return;
        ConfirmDialog w = ConfirmDialog.create(this.mContext);
        w.setContent("确认生成图片并保存相册?", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                ShareView shareView = new ShareView(SalesManChildOrderListActivity.this, shareInfo);
                Bitmap bmp = shareView.toBitmap();
                // The folder is resolved again on every save; this also creates it when it is
                // missing.
                Boolean isSuccess = saveImageToAlbum(SalesManChildOrderListActivity.this, getPhotoSaveDir(SalesManChildOrderListActivity.this), bmp);
                if (isSuccess) {
                    ToastUtil.show("保存相册成功！", 1);

                } else {
                    ToastUtil.show("保存相册失败！", 1);
                }

                // The bitmap is not used after saving, so it is freed right away whatever the save
                // result.
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        });
        w.show();
    }

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    private void onLoadFailed() {
        if (pageNum > 1) pageNum--;
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
    }

    /**
     * Request the page in pageNum. Page 1 replaces the rows and the share list; any later page is
     * appended to both.
     */
    public void loadOrders() {
        ShopApi.getAdminOrderPage(orderId, pageNum, new ApiCallback() {
            @Override
            public void onError(Exception e, int requestCode) {
                Logger.d("获取子订单list error:" + e);
                onLoadFailed();
            }

            @Override
            public void onSuccess(String result, int requestCode) {
                Logger.d("获取子订单list:" + result);
                ChildOrderListModel model = HttpUtils.parseJson(result, ChildOrderListModel.class);
                if (UserHelper.isSuccess(SalesManChildOrderListActivity.this.mContext, model)) {
                    ChildOrderListModel.PageData page = model.getData();
                    // When the page total is below the page size, loading more is closed off.
                    // Example: total 8, size 10 gives true.
                    boolean isHasMore = page.getTotal() < page.getSize() ? true : false;
                    List<ChildOrderListModel.PageData.OrderRecord> orders = page.getRecords();
                    if (orders != null && orders.size() > 0) {
                        if (pageNum == 1) {
                            adapter.setNewData(orders);
                            //设置分享信息
                            pagedOrders = new ArrayList<>();
                            pagedOrders.addAll(orders);
                            smart_refresh.finishRefresh();
                            // Clears a no-more-data state left by an earlier load before this
                            // refresh decides again.
                            smart_refresh.setNoMoreData(false);//复位
                            if (isHasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            adapter.addData(orders);
                            for (int i = 0; i < orders.size(); i++) {
                                pagedOrders.add(orders.get(i));
                            }
                            if (isHasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        if (pageNum == 1) {
                            adapter.setNewData(new ArrayList<ChildOrderListModel.PageData.OrderRecord>());
                            pagedOrders = new ArrayList<>();
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                    // Runs after every successful response, even an empty one, so the share image
                    // always reflects what has been loaded.
                    if (pagedOrders != null)
                        shareInfo.setProducts(pagedOrders);
                    tv_title_right.setVisibility(View.VISIBLE);
                } else {
                    onLoadFailed();
                }
            }
        });
    }

    @Override
    public void initData() {
        this.pageNum = 1;
        orderId = getIntent().getStringExtra("orderId");
        // Throws in the lines below if the "orderModel" extra is missing, since orderModel is used
        // without a null check.
        orderModel = (OrderListModel.PageData.OrderRecord) getIntent().getSerializableExtra("orderModel");
        shareInfo = new ShareInfo();
        // Each empty value is stored as "" so the share view never gets null text. Values go to
        // the setters exactly as written here.
        shareInfo.setCustomerName(com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getUserHotelname()) ? "" : orderModel.getUserHotelname());
        shareInfo.setCustomerPhone(com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getReceiverPhone()) ? "" : orderModel.getReceiverPhone());
        shareInfo.setAddress(com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getOrderSn()) ? "" : orderModel.getOrderSn());
        shareInfo.setRemark((com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getReceiverProvince()) ? "" : orderModel.getReceiverProvince()) +
                (com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getReceiverCity()) ? "" : orderModel.getReceiverCity()) +
                (com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getReceiverRegion()) ? "" : orderModel.getReceiverRegion()) +
                (com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getReceiverDetailAddress()) ? "" : orderModel.getReceiverDetailAddress())
        );
        shareInfo.setContact(com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getNote()) ? "" : orderModel.getNote());
        shareInfo.setTotalAmount(orderModel.getPayAmount() + "");

        // getUserInfo must return a user; its fields are read without a null check.
        UserInfo user = AppStorage.getUserInfo(mContext);
        shareInfo.setSalesmanName(com.ixretor.libbase.utils.StringUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());
        shareInfo.setSalesmanPhone(com.ixretor.libbase.utils.StringUtils.isEmpty(user.getPhone()) ? "" : user.getPhone());

        shareInfo.setOrderTime(com.ixretor.libbase.utils.StringUtils.isEmpty(orderModel.getCreateTime()) ? "" : orderModel.getCreateTime());


        // Start with no rows before the first-page request.
        if (orderList != null) {
            orderList.clear();
        }
        loadOrders();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public class OrderAdapter extends BaseQuickAdapter<ChildOrderListModel.PageData.OrderRecord, BaseViewHolder> {
        public OrderAdapter(List<ChildOrderListModel.PageData.OrderRecord> data) {
            super(R.layout.order_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChildOrderListModel.PageData.OrderRecord item) {
            helper.setText(R.id.tv_order_name, item.getMerchantName());
            helper.setText(R.id.tv_order_status, OrderStatusUtil.getOrderStatusText(item.getStatus()));
            if (!com.ixretor.libbase.utils.StringUtils.isEmpty(item.getCreateTime()))
                helper.setText(R.id.tv_order_time, "下单时间: " + OrderStatusUtil.formatDateTime(item.getCreateTime()));
            ImageView order_good_pic = helper.getView(R.id.order_good_pic);
            ImageLoader.loadImage(mContext,  item.getPicUrl(),order_good_pic);
            helper.setText(R.id.tv_good_name, item.getProductName());
            // Example: price 12.5 and unit "box" give "¥" + formatNumber("12.5") + "/box".
            helper.setText(R.id.tv_good_price, "¥" + StringFormatter.formatDecimal(item.getProductPrice()+"") + "/" + item.getProductSkuUnit());
            helper.setText(R.id.tv_good_type, item.getProductSkuSpec());
            helper.setText(R.id.tv_good_count, "x" + StringFormatter.formatDecimal(item.getProductQuantity()+""));

            TextView tv_return = helper.getView(R.id.tv_return);
            Double quantity = item.getReturnQuantity();
            // num is formatted before the null check, but it is only shown when quantity is above
            // zero.
            String num = StringFormatter.formatDecimal(quantity + "");
            if (quantity != null && quantity > 0) {
                tv_return.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_return, "退货: x" + num);
            } else {
                tv_return.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_order_price, StringFormatter.formatDecimal(item.getTotalAmount()+"") + "元");
        }
    }

    /**
     * Runs on the main thread. Only value 1 triggers a reload, starting again at the first page,
     * which replaces the loaded rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyPair event) {
        if (event.getValue() == 1) {
            pageNum = 1;
            loadOrders();
        }
    }
}

/*
 * Shows one user's waybill order items for a driver as a paged list, with a header for the hotel
 * name, phone and address passed in through launch. launch packs the caller's values into the
 * intent, initData reads them back and requests page 1, and initView builds the list and the
 * refresh listeners. Every request goes through loadDetail, whose callback replaces the rows for
 * page 1 or appends them for later pages, closes the refresh or load-more footer, and fills the
 * header text. The page field is shared by the refresh listener, the load-more listener and the
 * callback, which undoes a failed load-more step.
 */
package com.ixretor.shop.ui.driver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.WaybillDetailResponse2;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.user.PhotoActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机运单详情
 */
public class WaybillDetailPreActivity extends BaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Header text views; inflateHeader looks them up, the binding class does not set them, and
     * they stay null until initList has run.
     */
    TextView tvHotelName;
    TextView tvPhone;
    TextView tvAddress;

    ProductAdapter adapter;
    /**
     * The adapter is built with this list; page 1 responses go through setNewData and later pages
     * through addData.
     */
    List<WaybillDetailResponse2.WaybillPage.WaybillRecord> records = new ArrayList<>();

    /**
     * Current page, starting at 1; refresh sets it back to 1, load-more raises it before the
     * request, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Read from the intent in initData; userId, sendType and status go into every page request,
     * while hotelName, phone and addr only fill the header.
     */
    String userId, hotelName, phone, addr, sendType;
    /**
     * Parsed from the string extra that launch writes, and sent back as text in each request.
     */
    int status;

    @Override
    protected int getLayoutId() {
        return 2131427456;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Inflates the header view and keeps its three text views so the success callback can fill
     * them; initList calls it once.
     */
    private View inflateHeader() {
        View headerView = View.inflate(mContext, 2131427743, null);

        tvHotelName = headerView.findViewById(R.id.tv_hotelname);
        tvPhone = headerView.findViewById(R.id.tv_phone);
        tvAddress = headerView.findViewById(R.id.tv_address);

        return headerView;
    }

    private void initList() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10,
                getResources().getColor(2131034337)));
        adapter = new ProductAdapter(records);
        // The header is added before the adapter is attached and is kept apart from records, so it
        // sits above the first product row.
        adapter.addHeaderView(inflateHeader());
        mRecy.setAdapter(adapter);

        // Both gestures go through loadDetail; only the page number they leave behind differs.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the callback replace the rows instead of appending to
                // them.
                page = 1;
                loadDetail();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, onError lowers it again, so
                // a failed step from page 2 to 3 leaves page at 2 and the next load-more asks for
                // page 3 again.
                page++;
                loadDetail();
            }
        });
    }

    /**
     * Binds each record to one product row with its picture, name, spec, quantity and order
     * number; tapping the picture opens it in PhotoActivity.
     */
    public class ProductAdapter extends BaseQuickAdapter<WaybillDetailResponse2.WaybillPage.WaybillRecord, BaseViewHolder> {

        public ProductAdapter(List<WaybillDetailResponse2.WaybillPage.WaybillRecord> list) {
            super(2131427742, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final WaybillDetailResponse2.WaybillPage.WaybillRecord item) {
            ImageView product_iv = (ImageView) helper.getView(R.id.img);

            ImageLoader.loadImage(mContext, item.getPicUrl(), product_iv);

            helper.setText(R.id.tv_product_name, item.getProductName());
            String strPrice = "¥" + StringFormatter.formatDecimal("" + item.getProductPrice()) + "/" + item.getProductSkuUnit();
            helper.setText(R.id.tv_product_price, "单位：斤");
            helper.setText(R.id.tv_product_spec, item.getProductSkuSpec());
            // The listener is set on every bind because a recycled row view may now hold another
            // record, so it must capture the current item's picture URL.
            product_iv.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    openPhoto(product_iv, item.getPicUrl());
                }
            });
            // The quantity is turned into text before formatDecimal, which takes a string, and the
            // result is prefixed with an x.
            String strCount = "x" + StringFormatter.formatDecimal("" + item.getProductQuantity());
            helper.setText(R.id.tv_product_count, strCount);

            helper.setText(R.id.tv_order_sn, "订单编号:" + item.getOrderSn());
        }
    }

    /**
     * Starts the screen with the values initData reads back; status is stored as text, e.g. 3
     * becomes "3", because initData reads it with getStringExtra and parses it with
     * Integer.valueOf.
     */
    public static void launch(Context context, String userId, String hotelname, String phone, String addr, String sendType, int status) {
        Intent intent = new Intent(context, WaybillDetailPreActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("hotelname", hotelname);
        intent.putExtra("phone", phone);
        intent.putExtra("addr", addr);
        intent.putExtra("sendType", sendType);
        intent.putExtra("status", status + "");
        context.startActivity(intent);
    }

    /**
     * Hands PhotoActivity the image URL, selected position 0 and the tapped view's on-screen x and
     * y (location[0] and location[1]) plus its width and height, then turns off the default window
     * animation with overridePendingTransition(0, 0).
     */
    private void openPhoto(ImageView imageView, String imageUrl){
        int[] location = new int[2];
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Rect outRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            imageView.getLocationOnScreen(location);
            location[1] += statusBarHeight;
        }else {
            imageView.getLocationOnScreen(location);
        }
        imageView.invalidate();
        // Width and height are the laid-out size in pixels; a view not yet laid out reports 0.
        int width = imageView.getWidth();
        int height = imageView.getHeight();

        Intent intent = new Intent(this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        intent.putExtras(bundle);
        intent.putExtra("PHOTO_SELECT_POSITION", 0);
        intent.putExtra("PHOTO_SELECT_X_TAG", location[0]);
        intent.putExtra("PHOTO_SELECT_Y_TAG", location[1]);
        intent.putExtra("PHOTO_SELECT_W_TAG", width);
        intent.putExtra("PHOTO_SELECT_H_TAG", height);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Makes the status bar transparent with dark text and icons; init applies the settings, so it
     * must come after the two setters.
     */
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

        page = 1;

        userId = getIntent().getStringExtra("userId");
        hotelName = getIntent().getStringExtra("hotelname");
        phone = getIntent().getStringExtra("phone");
        addr = getIntent().getStringExtra("addr");
        sendType = getIntent().getStringExtra("sendType");
        // The status extra must be a numeric string, as launch writes it; a missing extra gives
        // null and Integer.valueOf then throws NumberFormatException.
        status = Integer.valueOf(getIntent().getStringExtra("status"));
        // The response callback uses the adapter and header views created in initList, so those
        // must exist before a response arrives.
        loadDetail();
    }

    @Override
    protected void initView() {
        super.initView();

        initList();

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    /**
     * Requests one page of order items for WaybillPreActivity.categoryId with userId, status,
     * sendType and page, the numbers sent as text.
     */
    private void loadDetail() {
        ShopApi.getWaybillOrderItemOrderPage(WaybillPreActivity.categoryId, userId, status + "", sendType, page + "", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("司机用户详情 error:" + e);
                // A failed load-more undoes its page step and closes the footer as failed; a
                // failed first page closes the refresh as failed instead.
                if (page > 1) {
                    page--;
                    smart_refresh.finishLoadMore(false);
                } else {
                    smart_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("司机用户详情:" + response);
                WaybillDetailResponse2 detail = HttpUtils.parseJson(response, WaybillDetailResponse2.class);
                // Only a response that UserHelper.isSuccess accepts changes the rows, the footer
                // or the header.
                if (UserHelper.isSuccess(mContext, detail)) {
                    WaybillDetailResponse2.WaybillPage data = detail.getData();
                    boolean hasMore = (data.getTotal() < data.getSize() ? true : false);
                    List<WaybillDetailResponse2.WaybillPage.WaybillRecord> list = data.getRecords();
                    // For a null or empty record list on a later page, the adapter is not called
                    // and the rows already shown stay; on the first page the rows are cleared.
                    if (list != null && list.size() > 0) {
                        if (page == 1) {
                            adapter.setNewData(list);
                            smart_refresh.finishRefresh();
                            // Re-opens load-more after a refresh, since an earlier last page may
                            // have left the footer in its no-more-data state.
                            smart_refresh.setNoMoreData(false);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            // Appends after the rows already shown, leaving their positions
                            // unchanged.
                            adapter.addData(list);

                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        if (page == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        // A missing or empty page ends both refresh and load-more with the footer
                        // set to no more data, which stays until a page 1 response with records
                        // calls setNoMoreData(false).
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }

                    // The header shows the intent values and is set again on each accepted
                    // response, not once in initData.
                    tvHotelName.setText(hotelName);
                    tvPhone.setText(phone);
                    tvAddress.setText(addr);
                }
            }
        });
    }
}

/*
 * Lists the salesman's coupons and opens AddCouponActivity to create new ones. loadCoupons fetches
 * the list for the stored salesman id and swaps it into the adapter; it runs from initData, from
 * pull-to-refresh and after returning from the add screen. Load-more is switched off, so the list
 * is always one full fetch. An empty-state badge shows when the adapter has no rows.
 */
package com.ixretor.shop.ui.salesman;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.CouponListResponse;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.check.BadgeFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Starts empty and is the adapter's initial list; later results replace it through setNewData.
     */
    List<CouponListResponse.Coupon> couponList = new ArrayList<>();

    CouponAdapter couponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }


    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        loadCoupons();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL, 10, getResources().getColor(R.color.bg_gray)));
        couponAdapter = new CouponAdapter(couponList);
        // The badge with argument 4 is shown in place of rows whenever the adapter's list is
        // empty.
        couponAdapter.setEmptyView(BadgeFactory.createBadgeView(context, 4));
        mRecy.setAdapter(couponAdapter);

        // With load-more disabled, the empty onLoadMore is not used; only onRefresh reloads.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCoupons();
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Request code 1234; onActivityResult reloads without checking this code or the
                // result code.
                startForResult(AddCouponActivity.class, 1234);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded after any return, including a cancelled add, and the no-more-data
        // state is reset first.
        smart_refresh.resetNoMoreData();
        loadCoupons();
    }

    public class CouponAdapter extends BaseQuickAdapter<CouponListResponse.Coupon, BaseViewHolder> {

        public CouponAdapter(List<CouponListResponse.Coupon> data) {
            super(R.layout.st_item_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponListResponse.Coupon coupon) {
            // Casting to int drops any fractional part, so an amount of 10.5 would show as
            // "10元立减优惠券" and "¥10".
            helper.setText(R.id.tv_coupon_rule,
                    (int) coupon.getAmount() + "元立减优惠券");
            helper.setText(R.id.tv_coupon_price,
                    "¥" + (int) coupon.getAmount());
            // Every row shows the same stored salesman phone rather than a value from the coupon.
            helper.setText(R.id.tv_coupon_user,
                    "指定用户使用：" + AppStorage.getSalesManFirstLoginPhone(CouponListActivity.this));
            helper.setText(R.id.tv_coupon_time,
                    "创建时间：" + OrderStatusUtil.formatDateTime(coupon.getCreateTime()));
        }
    }

    public void loadCoupons() {
        ShopApi.getSalesmanCouponList(AppStorage.getSalesManFirstLoginId(this),
                "0", new ApiCallback() {
                    @Override
                    public void onError(Exception e, int id) {
                        Logger.d("获取优惠券list error:" + e);
                        smart_refresh.finishRefresh();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        Logger.d("获取优惠券list:" + response);
                        CouponListResponse couponListResponse = HttpUtils.parseJson(response, CouponListResponse.class);
                        // If isSuccess rejects the response, the rows stay as they were and only
                        // the refresh indicator is stopped below.
                        if (UserHelper.isSuccess(context, couponListResponse)) {
                            List<CouponListResponse.Coupon> data = couponListResponse.getData();
                            // A null result leaves the previous rows on screen rather
                            // than clearing them.
                            if (data != null) {
                                couponAdapter.setNewData(data);
                                smart_refresh.setNoMoreData(false);
                            }
                        }
                        // Runs whether or not the response was accepted, so pull-to-refresh always
                        // ends.
                        smart_refresh.finishRefresh();
                    }
                });
    }
}

/*
 * Shows one coupon list inside the coupon pager, switching between the platform's claimable
 * coupons (status 0) and the user's claimed ones (status 1). The status starts from the pager
 * position argument and is changed by NotifyValue events from the host screen, and each change
 * calls loadCoupons. loadCoupons picks the API for the current status, copies claimed items into
 * the same coupon model, and hands the list to the adapter while finishing the pull-to-refresh.
 * Rows show a claim button only while status is 0. A confirmed claim posts the coupon id and
 * reloads the claimable list.
 */
package com.ixretor.shop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.model.CouponResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyValue;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FatherCouponListFragment extends BaseFragment {
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    /**
     * Built in initView around the coupons list; later loads replace its data through setNewData.
     */
    CouponListAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    List<CouponResponse.Coupon> coupons = new ArrayList<>();
    /**
     * Read both by loadCoupons and by row binding, so changing it affects the next request and
     * whether claim buttons show.
     */
    int status = 0;//初始0（待领取） 1（已领取）

    /**
     * Only this factory sets the position argument that onCreate reads; a fragment created any
     * other way has null arguments and fails there.
     */
    public static FatherCouponListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FatherCouponListFragment fragment = new FatherCouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Empties the list the adapter was built with before the first request.
        if (coupons != null) coupons.clear();
        loadCoupons();
    }

    @Override
    public void initView(View view) {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.bg)));
        adapter = new CouponListAdapter(coupons);
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext,4));
        mRecy.setAdapter(adapter);
        // Load more is disabled, so only pull-to-refresh reaches the listener, and it reloads
        // whatever status is current.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadCoupons();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyValue obj) {
        if (obj.getValue() == 0) {//待领取列表
            status = 0;
            loadCoupons();
        }
        if (obj.getValue() == 1) {//已领取列表
            status = 1;
            loadCoupons();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager position becomes the starting status: page 0 shows claimable coupons and page
        // 1 claimed ones.
        status = (getArguments().getInt("position"));
    }

    /**
     * Binds one coupon per row from the shared list; the outer fragment's status decides whether
     * the claim button shows.
     */
    public class CouponListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CouponResponse.Coupon, BaseViewHolder> {

        public CouponListAdapter(List<CouponResponse.Coupon> data) {
            super(R.layout.item_coupon_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponResponse.Coupon coupon) {
            helper.setText(R.id.tv_coupon_name, coupon.getName());
            // Numbers are turned into strings before formatting; the price line is ¥ followed by
            // the formatted amount, and the threshold line wraps the formatted minimum spend.
            helper.setText(R.id.tv_coupon_price, "¥" + StringFormatter.formatPrice("" + coupon.getAmount()));
            helper.setText(R.id.tv_minPoint, "满" + StringFormatter.formatPrice("" + coupon.getMinPoint()) + "元使用");
            helper.setText(R.id.tv_coupon_date, "使用时间：" + OrderStatusUtil.formatDate(coupon.getStartTime()) + "至" + OrderStatusUtil.formatDate(coupon.getEndTime()));
            TextView tv_get_coupon = (TextView) helper.getView(R.id.tv_get_coupon);
            // Rows are recycled, so visibility is set on every bind rather than hidden once.
            tv_get_coupon.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            tv_get_coupon.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    ConfirmDialog dialog = ConfirmDialog.create(CouponListAdapter.this.mContext);
                    dialog.setContent("确认领取?", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The loading indicator is hidden on both the error path and the
                            // success path.
                            FatherCouponListFragment.this.showLoading(CouponListAdapter.this.mContext);
                            ShopApi.addCouponHistory("" + coupon.getId(), new ApiCallback() {
                                @Override
                                public void onError(Exception error, int errCode) {
                                    Logger.d("领取优惠券list error:" + error);
                                    FatherCouponListFragment.this.hideLoading();
                                }

                                @Override
                                public void onSuccess(String obj, int responseCode) {
                                    Logger.d("领取优惠券list:" + obj);
                                    AddGoodResponse response = HttpUtils.parseJson(obj, AddGoodResponse.class);
                                    boolean isSuccess = UserHelper.isSuccess(CouponListAdapter.this.mContext, response);
                                    FatherCouponListFragment.this.hideLoading();
                                    // After a successful claim the list returns to the claimable
                                    // view and reloads, so it shows the server's current claimable
                                    // coupons.
                                    if (isSuccess) {
                                        status = 0;
                                        loadCoupons();
                                        ToastUtil.show("领取成功！");
                                    }
                                }
                            });
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Only status 0 and 1 send a request; any other value loads nothing. In both branches errors
     * are logged and the refresh is finished as failed.
     */
    public void loadCoupons() {
        if (status == 0) {
            ShopApi.getPlatformCouponList(new ApiCallback() {
                @Override
                public void onError(Exception error, int errCode) {
                    Logger.d("获取优惠券list error:" + error);
                    smart_refresh.finishRefresh(false);
                }

                @Override
                public void onSuccess(String obj, int responseCode) {
                    Logger.d("获取优惠券list:" + obj);
                    CouponResponse response = HttpUtils.parseJson(obj, CouponResponse.class);
                    boolean isSuccess = UserHelper.isSuccess(mContext, response);
                    // The data is read before the success check, but only a successful response
                    // replaces the list; otherwise the shown rows stay as they were.
                    List<CouponResponse.Coupon> data = response.getData();
                    if (isSuccess) {
                        adapter.setNewData(data);
                        // Resets the no-more-data state on each successful load.
                        smart_refresh.setNoMoreData(false);
                    }
                    // Finished as successful even when isSuccess is false, because the request
                    // itself returned.
                    smart_refresh.finishRefresh();
                }
            });
        }else if (status == 1) {
            ShopApi.getUserCouponList(new ApiCallback() {
                @Override
                public void onError(Exception error, int errCode) {
                    Logger.d("获取已领取优惠券list error:" + error);
                    smart_refresh.finishRefresh(false);
                }

                @Override
                public void onSuccess(String obj, int responseCode) {
                    Logger.d("获取已领取优惠券list:" + obj);
                    com.ixretor.shop.api.model.CouponResponse response = (com.ixretor.shop.api.model.CouponResponse) HttpUtils.parseJson(obj, com.ixretor.shop.api.model.CouponResponse.class);
                    boolean isSuccess = UserHelper.isSuccess(mContext, response);
                    List<com.ixretor.shop.api.model.CouponResponse.CouponItem> data = response.getData();
                    if (isSuccess) {
                        // Claimed items use a different model, so each one is copied into the list
                        // model: couponName maps to name and couponId to id, and other fields of
                        // the new Coupon keep their defaults.
                        List<CouponResponse.Coupon> newCoupon = new ArrayList<>();
                        for (com.ixretor.shop.api.model.CouponResponse.CouponItem collectedCoupon : data) {
                            CouponResponse.Coupon coupon = new CouponResponse.Coupon();
                            coupon.setAmount(collectedCoupon.getAmount());
                            coupon.setName(collectedCoupon.getCouponName());
                            coupon.setMinPoint(collectedCoupon.getMinPoint());
                            coupon.setStartTime(collectedCoupon.getStartTime());
                            coupon.setEndTime(collectedCoupon.getEndTime());
                            coupon.setId(collectedCoupon.getCouponId());
                            newCoupon.add(coupon);
                        }
                        // Replaces the adapter data with the copied list, in the same order as the
                        // response.
                        adapter.setNewData(newCoupon);
                        smart_refresh.setNoMoreData(false);
                    }
                    smart_refresh.finishRefresh();
                }
            });
        }
    }
}

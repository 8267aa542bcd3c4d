/*
 * Shows the driver's profile screen: the stored user's nickname and phone, a set of rows that each
 * open another driver screen, a logout icon, and amounts for today and for this month. initView
 * fills the static parts once and wires the clicks. onResume calls loadStatistics each time the
 * fragment returns to the foreground, so the two amount labels refresh after coming back from any
 * opened screen. The amounts arrive as JSON, are rounded to two decimals and are written into
 * tv_day and tv_month.
 */
package com.ixretor.shop.ui.main.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.DriverStatsResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.driver.ProductSearchActivity;
import com.ixretor.shop.ui.driver.StandardProductOverviewActivity;
import com.ixretor.shop.ui.driver.UserSortActivity;
import com.ixretor.shop.ui.driver.WaybillHistoryActivity;
import com.ixretor.shop.ui.driver.WaybillPreActivity;
import com.ixretor.shop.ui.driver.WaybillReturnHistoryActivity;

import java.math.BigDecimal;

public class DriverMeFragment extends BaseFragment {

    @BindView(R.id.ll_collectme_history)
    LinearLayout ll_collectme_history;
    @BindView(R.id.iv_logout)
    ImageView iv_logout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_collectme_sort)
    LinearLayout ll_collectme_sort;
    @BindView(R.id.ll_collectme_search)
    LinearLayout ll_collectme_search;
    @BindView(R.id.ll_driverme_return)
    LinearLayout ll_driverme_return;
    @BindView(R.id.ll_collectme_pre)
    LinearLayout ll_collectme_pre;
    @BindView(R.id.ll_standard_product_overview)
    LinearLayout ll_standard_product_overview;
    /**
     * tv_day and tv_month are written only by loadStatistics and showStatistics; until the first
     * response they keep the text the layout gives them.
     */
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;


    @Override
    protected boolean useEventBus() {
        // No EventBus subscriber methods exist in this class, so registration is turned off.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_me;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // When no user info is stored, the name and phone labels keep the layout's text.
        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null) {
            tv_name.setText(userInfo.getNickName());
            tv_phone.setText(userInfo.getPhone());
        }

        ll_collectme_history.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(WaybillHistoryActivity.class);
            }
        });
        iv_logout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                UserHelper.confirmLogout(context);
            }
        });
        ll_collectme_sort.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(UserSortActivity.class);
            }
        });
        ll_collectme_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(ProductSearchActivity.class);
            }
        });
        ll_driverme_return.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(WaybillReturnHistoryActivity.class);
            }
        });
        // These two rows use a plain View.OnClickListener, unlike the rows above, which go through
        // SafeClickListener.
        ll_collectme_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(WaybillPreActivity.class);
            }
        });
        ll_standard_product_overview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(StandardProductOverviewActivity.class);
            }
        });

    }

    /**
     * The argument Bundle is empty, and nothing in this fragment reads arguments.
     */
    public static DriverMeFragment newInstance() {
        Bundle args = new Bundle();
        DriverMeFragment fragment = new DriverMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initView means each return to this screen sends a new
        // request.
        loadStatistics();

    }

    private void loadStatistics() {
        ShopApi.getTotalAmount(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                // On failure only a log line is written, and both labels keep their previous text.
                Logger.d("获取司机订单日月统计 error:" + e);
            }

            @Override
            public void onSuccess(String json, int id) {
                Logger.d("获取司机订单日月统计:" + json);
                DriverStatsResponse response = HttpUtils.parseJson(json, DriverStatsResponse.class);
                if (UserHelper.isSuccess(context, response)) {
                    DriverStatsResponse.DriverStatsData data = response.getData();
                    // Example: a dayAmount of 12.345 becomes BigDecimal 12.345 and rounds HALF_UP
                    // to 12.35, shown as "本日:¥ 12.35"; 12.5 rounds to 12.50, but doubleValue drops
                    // the trailing zero, so it shows 12.5.
                    double dayAmount = data.getDayAmount();
                    double monthAmount = data.getMonthAmount();
                    BigDecimal dayValue = BigDecimal.valueOf(dayAmount);
                    BigDecimal monthValue = BigDecimal.valueOf(monthAmount);
                    // A value that rounds to zero, such as 0.004, becomes the double 0.0, whose
                    // string is "0.0"; that case is written as fixed text with two decimals
                    // instead of the shorter "0.0".
                    if ("0.0".equals(dayValue.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "")) {
                        tv_day.setText("本日:¥ 0.00");
                    } else {
                        tv_day.setText("本日:¥ " + dayValue.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                    if ("0.0".equals(monthValue.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "")) {
                        tv_month.setText("本月:¥ 0.00");
                    } else {
                        tv_month.setText("本月:¥ " + monthValue.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    }

                } else {
                    // Any response that UserHelper.isSuccess rejects resets both labels to zero
                    // amounts.
                    showStatistics("本日:¥ 0.00", "本月:¥ 0.00");
                }
            }
        });
    }

    /**
     * Writes both prepared labels together; the only caller is the zero fallback above.
     */
    private void showStatistics(String day, String month) {
        tv_day.setText("" + day);
        tv_month.setText("" + month);
    }
}

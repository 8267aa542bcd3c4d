/*
 * Shows order counts per day for a chosen month and line, plus the month's total. initData opens a
 * loading dialog and fetches the company's lines into lines, appending an all-lines entry with id
 * -1. Picking a month in the date dialog sets timePicker, and picking a line sets curLineId.
 * Either choice calls loadMonthStats, which refills monthStats, the list the adapter displays.
 * loadMonthStats does nothing but warn until a month has been picked. Tapping any row opens the
 * detail screen with the month text and the line id.
 */
package com.ixretor.shop.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.CityResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.api.model.MonthStatsResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnPairListener;
import com.ixretor.shop.widget.pickview.WheelDateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UmsplatformuserActivity extends BaseActivity {


    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.selectTime)
    TextView selectTime;
    @BindView(R.id.lineBtn)
    TextView lineBtn;
    @BindView(R.id.searchBtn)
    TextView searchBtn;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Filled by loadLines with the server's lines and a trailing all-lines entry of id -1; it
     * stays empty until that request succeeds.
     */
    List<CityResponse.City> lines = new ArrayList<>();
    /**
     * The adapter built in initView wraps this same list object, so it is cleared and refilled in
     * place, never reassigned.
     */
    List<MonthStatsResponse.MonthStats.MonthStatItem> monthStats = new ArrayList<>();
    /**
     * Empty when the all-lines entry is chosen; it is sent with the monthly request and passed to
     * the detail screen.
     */
    public String curLineId = "";
    BaseQuickAdapter adapter;
    List<LineOption> lineOptions = new ArrayList<>();
    /**
     * Non-null only after a month has been picked; it gates loadMonthStats and is handed back to
     * the date dialog as its starting selection.
     */
    WheelDateUtils timePicker;
    public String lineName;

    private void loadLines() {
        UserInfo user = AppStorage.getUserInfo(mContext);
        // Without stored user info, the company id sent is -10.
        ShopApi.getLineList("" + (user != null ? user.getCompanyId() : -10), new ApiCallback2() {
            @Override
            public void onSuccess(String result, int flag) {
                Logger.d("获取所有线路根据公司id:" + result);
                CityResponse response = HttpUtils.parseJson(result, CityResponse.class);
                boolean success = UserHelper.isSuccess(mContext, response);
                // The dialog opened in initData is closed here whether or not the call succeeded.
                hideLoading();
                if (success) {
                    // On success the response list becomes lines, and the all-lines entry is
                    // appended after the real lines.
                    lines = response.getData();
                    CityResponse.City e = new CityResponse.City();
                    e.setName("全部线路");
                    e.setId(-1L);
                    lines.add(e);
                }

            }
        });
    }

    /**
     * Rebuilds lineOptions from scratch in list order, each option holding the line name and its
     * id as text, so the all-lines entry becomes "-1".
     */
    private void buildLineOptions(List<CityResponse.City> lines) {
        lineOptions.clear();
        LineOption lineOption = new LineOption();
        for (CityResponse.City line : lines) {
            LineOption option = new LineOption(line.getName(), String.valueOf(line.getId()));
            lineOptions.add(option);
        }
    }

    private void loadMonthStats() {
        // With no month picked, warn and skip the request.
        if (timePicker == null) {
            ToastUtil.show("必须选择日期");
            return;
        }
        showLoading(mContext);
        // The month is sent as the label text shown in selectTime, together with the current line
        // id.
        ShopApi.getMonthPage(selectTime.getText().toString(), curLineId, new ApiCallback2() {
            @Override
            public void onSuccess(String result, int flag) {
                Logger.d("客服按月份查询家数接口:" + result);
                MonthStatsResponse response = HttpUtils.parseJson(result, MonthStatsResponse.class);
                boolean success = UserHelper.isSuccess(mContext, response);
                hideLoading();
                if (success) {
                    MonthStatsResponse.MonthStats stats = response.getData();
                    List<MonthStatsResponse.MonthStats.MonthStatItem> data = stats.getMonthList();
                    tvRight.setText(stats.getMonthTotalOrders() + "");
                    // Clearing before refilling means a successful reply with a null or empty
                    // month list empties the table instead of leaving old rows.
                    monthStats.clear();
                    if (data != null && data.size() > 0) {
                        monthStats.addAll(response.getData().getMonthList());
                    }
                    adapter.notifyDataSetChanged();
                    // The refresh and load-more indicators are finished only when the call
                    // succeeds.
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    private void showLinePicker() {
        // Options are rebuilt on every opening, so they reflect whatever loadLines last stored.
        buildLineOptions(lines);
        ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
        confirmDialog.setOptionPicker(new OnPairListener() {
            @Override
            public void onPair(String s, String s1) {
                lineBtn.setText(s1);
                // s is used as the line id and s1 as the shown name; the all-lines id "-1" becomes
                // an empty curLineId, and every pick reloads the table at once.
                curLineId = s.equals("-1") ? "" : s;
                lineName = s1;
                loadMonthStats();
            }
        }, lineOptions, "请选择线路", lineBtn.getText().toString());
        confirmDialog.show();
    }

    private void onTimeSelected(String date, String date_label) {
        Log.e("TAG", "onClick: " + date_label);
        // An empty date clears the month, its label and the table, so no stale counts stay
        // visible.
        if (TextUtils.isEmpty(date)) {
            timePicker = null;
            selectTime.setText("");
            ToastUtil.show("必须选择日期");
            monthStats.clear();
            adapter.notifyDataSetChanged();
        } else {
            // The label must hold at least two dash-separated integers; for "p0-p1", p0 and p1 are
            // parsed and passed with 1 to WheelDateUtils.target, and fewer parts or a non-number
            // throws.
            String[] split = date_label.split("-");
            timePicker = WheelDateUtils.target(Integer.valueOf(split[0]), Integer.valueOf(split[1]),1);
            selectTime.setText(date_label);
            loadMonthStats();
        }
    }

    private void onSelectTimeClick(View view) {
        ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
        // timePicker, null before the first pick, becomes the dialog's starting selection.
        confirmDialog.setDatePicker((date, date_label) -> onTimeSelected(date, date_label)
                , timePicker);
        confirmDialog.show();
    }

    private void onLineBtnClick(View view) {
        hideKeyboard();
        showLinePicker();
    }

    private void onSearchClick(View view) {
        loadMonthStats();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void initData() {
        showLoading(mContext);
        loadLines();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_umsplatformuser;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        // Picking a month or a line reloads by itself; the search button only repeats the request
        // with the current choices.
        selectTime.setOnClickListener(view -> onSelectTimeClick(view));
        lineBtn.setOnClickListener(view -> onLineBtnClick(view));
        searchBtn.setOnClickListener(view -> onSearchClick(view));
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.addItemDecoration(new DividerItemDecoration(mContext, 0, 2, getResources().getColor(R.color.bg_center)));
        // Rows show each item's day and its total orders.
        rvGoods.setAdapter(adapter = new BaseQuickAdapter<MonthStatsResponse.MonthStats.MonthStatItem, BaseViewHolder>(R.layout.item_customer_month_stats, monthStats) {
            @Override
            protected void convert(BaseViewHolder helper, MonthStatsResponse.MonthStats.MonthStatItem item) {
                helper.setText(R.id.date, item.getOrderDay())
                        .setText(R.id.count, item.getTotalOrders());
            }


        });
        adapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 4));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used: every row opens the detail screen with the same
                // month text and line id, read there from the "data" and "curLineId" extras.
                startActivity(new Intent(UmsplatformuserActivity.this, UmsplatformuserDetailActivity.class)
                        .putExtra("data", selectTime.getText().toString())
                        .putExtra("curLineId", curLineId));
            }
        });
    }
}

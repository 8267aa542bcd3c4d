/*
 * Runs the stock-out screen: a line picker in the title bar, two tabs backed by
 * StockoutListFragment pages, and two floating buttons. loadLines fetches the company's lines,
 * settles the static lineId and lineName, then calls reloadAndNotify. That refreshes the list
 * button and posts NotifyCount(2), which the list pages answer by reloading for the current
 * lineId. Switching tab updates selectedTab, which is both the page index and the slot value sent
 * to the server. Picking a line rewrites lineId and triggers the same refresh. The quick stock-out
 * button asks for confirmation, submits for lineId and selectedTab, and refreshes on success.
 */
package com.ixretor.shop.ui.main.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.DensityUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.CityResponse;
import com.ixretor.shop.model.CollectDetailModel;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.StockinHistoryResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.store.PreStockinActivity;
import com.ixretor.shop.ui.store.StockoutShareActivity;
import com.ixretor.shop.utils.ScaleTransitionPagerTitleView;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockoutFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.floatbutton)
    FloatingActionButton floatbutton;
    @BindView(R.id.floatbutton_list)
    FloatingActionButton floatbutton_list;

    /**
     * Index of the shown tab, 0 or 1 with the two titles; it is sent to the server as the delivery
     * slot and picks orderTitle, so it must follow the pager.
     */
    private int selectedTab = 0;
    /**
     * The number of titles fixes the number of tabs, the number of pages and the pager's offscreen
     * limit.
     */
    private String[] tabTitles = {"上午配送", "下午配送"};
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();
    private StockoutPagerAdapter pagerAdapter;
    /**
     * Stays 0 when no stored user is found, and 0 is then sent as the company id.
     */
    int companyId;
    /**
     * Static so StockoutListFragment pages can read the chosen line without holding this fragment;
     * it outlives the fragment, and loadLines keeps it when it still matches a fetched line. A
     * null or empty value stops the list pages from loading.
     */
    public static String lineId;
    public String lineName;
    String orderTitle = "上午订单";
    /**
     * Lines fetched by loadLines; the picker's option positions map onto this list by index.
     */
    List<CityResponse.City> lines = new ArrayList<>();
    List<LineOption> lineOptions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_stockin;
    }

    public static StockoutFragment newInstance() {
        Bundle args = new Bundle();
        StockoutFragment fragment = new StockoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        loadLines();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setupLineSelector();
        setupTabs();
        floatbutton_list.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Sends the current line and the tab index as a string.
                PreStockinActivity.start(mContext, lineId, selectedTab + "");
            }
        });
        floatbutton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The slot label only feeds the confirmation text; the request itself uses
                // selectedTab.
                if (selectedTab == 0) {
                    orderTitle = "上午订单";
                } else {
                    orderTitle = "下午订单";
                }
                final ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                // lineName is null until loadLines or the picker sets it.
                confirmDialog.setContent("确认一键出库"+lineName+"-"+orderTitle+"?",
                        "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                submitQuickOut();
                            }
                        });
                confirmDialog.show();
            }
        });
        tv_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(StockoutShareActivity.class);
            }
        });
    }

    /**
     * 一键出库
     */
    private void submitQuickOut() {
        // The loading indicator is hidden in both the error and the success callback.
        showLoading(mContext);
        ShopApi.confirmStockOutSum(lineId, selectedTab, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                hideLoading();
                Logger.d("出库单快速出库 error:" + e);
            }

            @Override
            public void onSuccess(String string, int id) {
                hideLoading();
                Logger.d("出库单快速出库:" + string);
                CollectDetailModel collectResponse = HttpUtils.parseJson(string, CollectDetailModel.class);
                // Only a response accepted by UserHelper.isSuccess shows the toast and reloads the
                // button and the lists.
                if (UserHelper.isSuccess(mContext, collectResponse)) {
                    showToast("出库成功", 1);
                    reloadAndNotify();
                }
            }
        });
    }

    private void loadLines() {
        UserInfo user = AppStorage.getUserInfo(mContext);
        if (user != null) {
            companyId = user.getCompanyId();
        }
        // The id is sent as a string; only the success path is overridden here, so a failed
        // request leaves lineId and the title as they were.
        ShopApi.getLineByCompanyId(companyId + "", new ApiCallback2() {
            @Override
            public void onSuccess(String string, int id) {
                Logger.d("获取所有线路根据公司id:" + string);
                CityResponse cityResponse = HttpUtils.parseJson(string, CityResponse.class);
                if (UserHelper.isSuccess(mContext, cityResponse)) {
                    // Replaces the list wholesale, so the picker's next build reflects only this
                    // response.
                    lines = cityResponse.getData();
                    // An earlier choice held in the static lineId is kept when it is one of these
                    // lines. Otherwise the first line is taken. An empty list leaves lineId empty.
                    CityResponse.City chosen = null;
                    if (!StringUtils.isEmpty(lineId)) {
                        // If ids repeat, the loop keeps the last matching city.
                        for (CityResponse.City city : lines) {
                            if ((city.getId() + "").equals(lineId)) {
                                chosen = city;
                            }
                        }
                    }
                    if (chosen == null && lines.size() > 0) {
                        chosen = lines.get(0);
                    }
                    if (chosen != null) {
                        lineId = chosen.getId() + "";
                        lineName = chosen.getName();
                        tv_title_left.setText(chosen.getName());
                    } else {
                        lineId = null;
                    }
                    // Runs even with no line; the list pages then skip loading because lineId is
                    // empty, while the button request still goes out with a null line.
                    reloadAndNotify();
                }
            }
        });
    }

    /**
     * Builds one option per line, by name and in the same order, so a chosen position indexes
     * straight into lines; it runs on each click, so the options match the latest fetch.
     */
    private void buildLineOptions() {
        lineOptions.clear();
        LineOption lo = new LineOption();
        for (int i = 0; i < lines.size(); i++) {
            CityResponse.City city = lines.get(i);
            String cityName = city.getName();
            LineOption lineOption = new LineOption(cityName);
            lineOptions.add(lineOption);
        }
    }

    private void setupLineSelector() {
        tv_title_left.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                buildLineOptions();
                String line = tv_title_left.getText().toString();
                final ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                confirmDialog.setOptionList(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String content) {
                        // The position follows lines order, since the options are built from it.
                        // With no such entry, the title changes but lineId and lineName stay as
                        // they were.
                        tv_title_left.setText(content);
                        if (lines != null && position >= 0 && position < lines.size()) {
                            CityResponse.City city = lines.get(position);
                            lineId = city.getId() + "";
                            lineName = city.getName();
                        }
                        reloadAndNotify();
                    }
                }, lineOptions, "请选择线路", line);
                confirmDialog.show();
            }
        });
    }

    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(17);
        // Adjust mode spreads the tabs across the navigator width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The same dimension serves as line height and corner radius, which fully rounds
                // the indicator ends.
                float high = context.getResources().getDimension(R.dimen.r4dp);
                indicator.setLineHeight(high);
                indicator.setLineWidth(DensityUtils.dp2px(25.0f));
                indicator.setRoundRadius(high);
                indicator.setColors(ContextCompat.getColor(context, R.color.cheng2));
                indicator.setMode(2);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabTitles[position]);
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.hui5));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.cheng2));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click moves the pager; ViewPagerHelper.bind below makes the
                        // indicator follow both clicks and swipes.
                        view_pager.setCurrentItem(position);
                    }
                });
                titleViews.put(position, titleView);
                return titleView;
            }
        });
        // init pager
        if (pagerAdapter == null) {
            pagerAdapter = new StockoutFragment.StockoutPagerAdapter(getChildFragmentManager(), tabTitles);
        }
        view_pager.setAdapter(pagerAdapter);
        // With two titles this is 1, so neither page is destroyed while the other is shown.
        view_pager.setOffscreenPageLimit(tabTitles.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        // Restores the stored tab, which is 0 on first creation.
        view_pager.setCurrentItem(selectedTab, true);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, view_pager);
        // Marks the starting tab in the indicator, since the binding only reacts to later page
        // changes.
        mMagicIndicator.onPageSelected(selectedTab);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedTab in step with the visible page, so the buttons and the
                // list-button query use the shown slot.
                selectedTab = position;
                refreshFloatButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Both steps read lineId and selectedTab, so callers set those first; value 2 is the event the
     * list pages reload on.
     */
    private void reloadAndNotify() {
        refreshFloatButton();
        EventBus.getDefault().post(new NotifyCount(2));
    }

    public void refreshFloatButton() {
        // Asks for page "1" of the list for this line and slot, and shows the list button only
        // when that page has at least one record; errors only log, so the button keeps its state.
        ShopApi.getStockInedList(lineId, selectedTab + "", "1", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取待入库列表 error:" + e);
            }

            @Override
            public void onSuccess(String string, int id) {
                Logger.d("获取待入库列表:" + string);
                StockinHistoryResponse model = HttpUtils.parseJson(string, StockinHistoryResponse.class);
                if (UserHelper.isSuccess(mContext, model)) {
                    StockinHistoryResponse.Data data = model.getData();
                    List<StockinHistoryResponse.Data.Record> records = data.getRecords();
                    if (records != null && records.size() > 0) {
                        floatbutton_list.setVisibility(View.VISIBLE);
                    } else {
                        floatbutton_list.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Builds one StockoutListFragment per title and passes the index as its position, the same
     * index selectedTab holds for that page.
     */
    public class StockoutPagerAdapter extends FragmentPagerAdapter {

        private String[] tabTitles;

        public StockoutPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.tabTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return StockoutListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }


    /**
     * Refreshes the list button for value 8 only; value 2, which this fragment posts, is handled
     * by the list pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount notifyCount) {
        if (notifyCount.getValue() == 8) {
            refreshFloatButton();
        }
    }

}

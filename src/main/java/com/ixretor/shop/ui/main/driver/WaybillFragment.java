/*
 * Hosts the driver's waybill tabs: a MagicIndicator title strip above a ViewPager with four pages,
 * each a WaybillListFragment created for its position. initView calls initIndicator, which builds
 * the navigator and its titles, attaches the pager adapter and binds strip and pager, so swiping
 * moves the underline and tapping a title moves the pager. The right-hand title text opens
 * FastWaybillActivity, and NotifyCount events with value 2 are received on the main thread.
 */
package com.ixretor.shop.ui.main.driver;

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

import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.DensityUtils;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.ui.driver.FastWaybillActivity;
import com.ixretor.shop.utils.ScaleTransitionPagerTitleView;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillFragment extends BaseFragment {
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * The page shown and highlighted first; nothing in this class changes it, so it stays 0.
     */
    private int selectedIndex = 0;

    /**
     * Kept across view rebuilds, so the same adapter and its child fragments are reused.
     */
    private WaybillPagerAdapter pagerAdapter;
    /**
     * The array length sets the number of titles, the number of pages and the offscreen limit, and
     * the order must match the tab positions that WaybillListFragment maps to request values.
     */
    private String[] titles = {"待配送(上)", "配送中(上)", "待配送(下)", "配送中(下)"};

    /**
     * getTitleView fills this map with each created title view, keyed by its index.
     */
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill;
    }

    public static WaybillFragment newInstance() {
        Bundle args = new Bundle();
        WaybillFragment fragment = new WaybillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setLeftPadding(17);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 4 for the current titles.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The line height comes from a dimension resource and also serves as the corner
                // radius, so the ends of the line are rounded.
                float height = context.getResources().getDimension(R.dimen.divide_strong);
                linePagerIndicator.setLineHeight(height);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(25.0F));
                linePagerIndicator.setRoundRadius(height);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.main_green));
                // MODE_EXACTLY draws the line at the fixed 25dp width set above instead of at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.txt_gray));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.main_green));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps its own tab number.
                        view_pager.setCurrentItem(index);
                    }
                });
                titleViews.put(index, titleView);
                return titleView;
            }
        });
        if (pagerAdapter == null) {
            pagerAdapter = new WaybillPagerAdapter(getChildFragmentManager(), titles);
        }
        view_pager.setAdapter(pagerAdapter);
        // With 4 titles this keeps 3 pages beside the current one alive, so all four lists stay
        // created and do not reload when the user swipes between them.
        view_pager.setOffscreenPageLimit(titles.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        // Because this selection happens before the strip is bound, the indicator does not hear
        // it, so onPageSelected is called on the indicator directly below.
        view_pager.setCurrentItem(selectedIndex, true);
        mMagicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mMagicIndicator, view_pager);
        mMagicIndicator.onPageSelected(selectedIndex);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initIndicator();
        refresh();
        tv_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(FastWaybillActivity.class);
            }
        });
    }

    //EventBus 消息 回调 使用 @ Subscribe 注解
    // threadMode ：设置在哪个线程接收
    //MAIN,事件在UI线程执行
    //ASYNC,事件在后台单独一个线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount event) {
        if (event.getValue() == 2) {
            refresh();
        }

    }

    private void refresh() {
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so each
     * list fragment is created once per child FragmentManager.
     */
    public class WaybillPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;

        public WaybillPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return WaybillListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // The page count follows the titles passed in, matching the navigator's count.
            return titles.length;
        }
    }


}

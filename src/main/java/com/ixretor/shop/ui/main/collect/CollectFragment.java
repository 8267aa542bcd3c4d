/*
 * Builds a two-tab screen whose tabs, "待揽件" and "配送中", each hold an OrderListFragment, with a
 * MagicIndicator title strip bound to a ViewPager. A header label toggles between "快速" and "普通"
 * and stores the choice in the static fastMode. OrderListFragment reads fastMode when it draws
 * rows and when it opens a detail screen. Toggling posts NotifyCount(3), which OrderListFragment
 * subscribes to so it reloads. initView first sets the label from fastMode, then calls
 * initMagicIndicator to build the navigator and pager adapter and bind them together.
 */
package com.ixretor.shop.ui.main.collect;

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
import com.ixretor.shop.utils.ScaleTransitionPagerTitleView;

import java.util.HashMap;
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

public class CollectFragment extends BaseFragment {

    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Bound by a raw numeric view id rather than an R constant.
     */
    @BindView(2131231495)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    /**
     * Created only when null, so a later initView call reuses the same adapter.
     */
    private CollectFragment.CollectPagerAdapter pagerAdapter;

    /**
     * Index of the tab selected during setup; it is not reassigned in this class, so setup always
     * starts on the first tab.
     */
    private int currentTab = 0;

    /**
     * The array's length drives the navigator's count, the pager's count and the offscreen limit.
     * Index i becomes OrderListFragment.newInstance(i), so the order fixes which list each tab
     * requests.
     */
    private String[] titles = {"待揽件", "配送中"};
    /**
     * Filled by getTitleView, keyed by position; a later call for the same position replaces the
     * earlier entry.
     */
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();

    /**
     * Static, so it is shared with OrderListFragment and with every instance of this fragment, and
     * it keeps its value when the fragment is recreated in the same process; it starts as true.
     */
    public static boolean fastMode = true;

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setLeftPadding(17);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The line height comes from a dimension resource and is reused as the corner
                // radius, which gives the indicator line rounded ends.
                float lineHeight = context.getResources().getDimension(2131100042);
                indicator.setLineHeight(lineHeight);
                // MODE_EXACTLY keeps the line at this fixed 25dp width, converted to pixels,
                // instead of sizing it to the title text.
                indicator.setLineWidth(DensityUtils.dp2px(25.0f));
                indicator.setRoundRadius(lineHeight);
                // Uses the same color resource as the selected title color, so the underline
                // matches the highlighted tab.
                indicator.setColors(ContextCompat.getColor(context, 2131034222));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // position runs from 0 to getCount() - 1, so it always indexes titles.
                scaleTransitionPagerTitleView.setText(titles[position]);
                scaleTransitionPagerTitleView.setTextSize(14.0f);
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, 2131034221));
                scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, 2131034222));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title only moves the pager; ViewPagerHelper then reports the
                        // page change back to the indicator.
                        view_pager.setCurrentItem(position);
                    }
                });
                titleViews.put(position, scaleTransitionPagerTitleView);
                return scaleTransitionPagerTitleView;
            }
        });

        //初始化ViewPager
        if (pagerAdapter == null) {
            // Uses the child fragment manager so the tab fragments are nested under this fragment.
            pagerAdapter = new CollectFragment.CollectPagerAdapter(getChildFragmentManager(), titles);
        }
        view_pager.setAdapter(pagerAdapter);
        // With two titles the limit is 1, which keeps both tab fragments alive, so switching tabs
        // does not rebuild them.
        view_pager.setOffscreenPageLimit(titles.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        view_pager.setCurrentItem(currentTab, true);

        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, view_pager);
        // The pager was moved to currentTab before the indicator was bound, so this call syncs the
        // highlighted title with the pager.
        mMagicIndicator.onPageSelected(currentTab);//更新选项
    }


    public static CollectFragment newInstance() {
        Bundle args = new Bundle();
        CollectFragment fragment = new CollectFragment();
        // The argument bundle is empty; the fragment needs no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 2131427518;
    }

    @Override
    protected void initView(View savedInstanceState) {
        super.initView(savedInstanceState);

        // The label is set from the static flag, so the screen shows whichever mode was last
        // chosen.
        if (fastMode) {
            tv_right.setText("快速");
        } else {
            tv_right.setText("普通");
        }

        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The branch is chosen from the label text; each branch updates the label and
                // fastMode together so the two stay in step. Both branches post NotifyCount(3),
                // and each OrderListFragment reloads and redraws its rows for the new mode.
                if (tv_right.getText().toString().equals("快速")) {
                    tv_right.setText("普通");
                    EventBus.getDefault().post(new NotifyCount(3));
                    fastMode = false;
                } else {
                    EventBus.getDefault().post(new NotifyCount(3));
                    fastMode = true;
                    tv_right.setText("快速");
                }
            }
        });

        initMagicIndicator();

        initEmptyState();
    }


    private void initEmptyState() {

    }


    /**
     * Supplies one OrderListFragment per title, passing the page index as that fragment's
     * position.
     */
    public class CollectPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;

        public CollectPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager has no fragment for the
            // position yet, so each page's fragment is created once and then reused.
            OrderListFragment orderListFragment = OrderListFragment.newInstance(position);
            return orderListFragment;
        }
    }
}

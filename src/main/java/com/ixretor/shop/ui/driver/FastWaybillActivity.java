/*
 * Sets up a two-tab screen in which a MagicIndicator title bar is bound to a ViewPager whose pages
 * are FastWaybillListFragment instances for the morning and afternoon delivery lists. initView
 * wires the two title-bar buttons and then calls setupIndicator, which builds the navigator,
 * creates the pager adapter and binds the indicator to the pager. The tab index flows from the
 * titles array into WaybillPagerAdapter and on to each fragment through newInstance, so the order
 * of titles decides which list each tab shows.
 */
package com.ixretor.shop.ui.driver;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.DensityUtils;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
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

/**
 * 快速装车：上午配送、下午配送
 */
public class FastWaybillActivity extends BaseActivity {
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    /**
     * Created once and reused if setupIndicator runs again, so the pager keeps the same adapter.
     */
    private WaybillPagerAdapter pagerAdapter;
    /**
     * Tab selected when the pager is first shown; nothing here changes it from 0, so the first
     * title's tab opens.
     */
    private int currentPosition = 0;
    /**
     * Order matters: index 0 becomes the morning list and index 1 the afternoon list in
     * FastWaybillListFragment.
     */
    private String[] titles = new String[]{"上午配送", "下午配送"};
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_waybill;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        // The right-hand title text opens the product search screen.
        tv_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(ProductSearchActivity.class);
            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        setupIndicator();
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(17);
        commonNavigator.setAdjustMode(true);//模式：每一项平分指示器栏
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The start edge of the underline accelerates and its end edge decelerates while
                // sliding between tabs, so the line stretches and then contracts during a switch.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                float lineHeight = context.getResources().getDimension(R.dimen.line_height);
                indicator.setLineHeight(lineHeight);
                // With MODE_EXACTLY the line is drawn at this fixed 25dp width under each title,
                // rather than matching the title's width.
                indicator.setLineWidth(DensityUtils.dp2px(25.0f));
                // A corner radius equal to the line height is at least half the height, so both
                // ends of the line are fully rounded.
                indicator.setRoundRadius(lineHeight);
                indicator.setColors(ContextCompat.getColor(context, R.color.main_red));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            // 设置正常和选中时的标题样式
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[position]);
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.main_red));
                // Tapping a title moves the pager, and the indicator then follows through the
                // ViewPagerHelper binding.
                titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // position is captured per title view, so each title jumps to its own
                        // page.
                        view_pager.setCurrentItem(position);
                    }
                });
                titleViews.put(position, titleView);
                return titleView;
            }
        });
        if (pagerAdapter == null) {
            pagerAdapter = new WaybillPagerAdapter(getSupportFragmentManager(), titles);
        }
        view_pager.setAdapter(pagerAdapter);
        // With two titles the limit is 1, which keeps both list fragments alive, so switching tabs
        // does not destroy the other fragment's view.
        view_pager.setOffscreenPageLimit(titles.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        // The current item is set before the indicator is bound, so the indicator misses this
        // selection; that is why onPageSelected is called by hand after binding.
        view_pager.setCurrentItem(currentPosition, true);

        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // tracks swipes.
        ViewPagerHelper.bind(mMagicIndicator, view_pager);
        mMagicIndicator.onPageSelected(currentPosition);
    }

    /**
     * Supplies one FastWaybillListFragment per title; FragmentPagerAdapter calls getItem only when
     * the FragmentManager does not already hold a fragment for that position.
     */
    public class WaybillPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        public WaybillPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {

            // The tab index becomes the fragment's "position" argument, which the fragment turns
            // into the status it sends to the server.
            return FastWaybillListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}

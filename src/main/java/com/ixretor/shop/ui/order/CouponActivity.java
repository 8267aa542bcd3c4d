/*
 * Hosts a two-page coupon screen: a MagicIndicator tab strip bound to a ViewPager whose pages are
 * FatherCouponListFragment instances, one per title. The start helper passes the wanted tab as a
 * string extra, initData parses it, and initTabs uses it as the first selected page. Tab clicks
 * and page selections post a NotifyValue of 0 or 1 on the default EventBus. The activity does not
 * subscribe itself, but the fragments do and reload their lists from it. A back image finishes the
 * screen, and onDestroy empties the cached title views.
 */
package com.ixretor.shop.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.DensityUtils;
import com.ixretor.shop.R;
import com.ixretor.shop.event.NotifyValue;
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

public class CouponActivity extends BaseActivity {
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Order matters: index 0 is the to-claim page and index 1 the claimed page, matching the
     * status values the fragments use. The array length also sets the tab count, the pager count
     * and the offscreen limit.
     */
    private String[] titles = {"待领取", "已领取"};
    /**
     * Title views keyed by tab position, filled each time the navigator builds a title and emptied
     * in onDestroy.
     */
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();
    /**
     * Page selected when the screen opens; it is set in initData from the intent extra and stays 0
     * if that has not run.
     */
    private int initialPosition;//初始位置
    private CouponPagerAdapter pagerAdapter;

    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(17);
        // Adjust mode spreads the titles across the full strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The same dimension is used as line height and corner radius, so the indicator
                // ends are fully rounded.
                float mIndicatorHeight = context.getResources().getDimension(R.dimen.indicator_height);
                linePagerIndicator.setLineHeight(mIndicatorHeight);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(25.0F));
                linePagerIndicator.setRoundRadius(mIndicatorHeight);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
                linePagerIndicator.setMode(2);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[position]);
                titleView.setTextSize(14f);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.t4));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page and tells the fragments which list to show: position 0
                        // posts 0 and any other position posts 1.
                        view_pager.setCurrentItem(position);
                        EventBus.getDefault().post(new NotifyValue(position == 0 ? 0 : 1));
                    }
                });
                titleViews.put(position, titleView);
                return titleView;
            }
        });
        // Created once and reused if initTabs runs again, so the pager keeps the same adapter
        // instance.
        if (pagerAdapter == null)
            pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), titles);
        view_pager.setAdapter(pagerAdapter);
        // With two titles this is 1, so both fragments stay alive and both receive every posted
        // NotifyValue.
        view_pager.setOffscreenPageLimit(titles.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        view_pager.setCurrentItem(initialPosition, true);
        // The listener is added only after the initial setCurrentItem, so opening on a page posts
        // no event; each fragment instead takes its first status from its position argument.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new NotifyValue(position == 0 ? 0 : 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, view_pager);
        // The helper forwards only later pager callbacks, so the indicator is told about the
        // initial page directly to match the pager.
        mMagicIndicator.onPageSelected(initialPosition);
    }

    /**
     * Creates a fresh list fragment for each page index and passes the index on as that fragment's
     * starting status.
     */
    public class CouponPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;


        public CouponPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }


        @Override
        public Fragment getItem(int position) {
            return FatherCouponListFragment.newInstance(position);
        }


        @Override
        public int getCount() {
            return titles.length;
        }


    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, CouponActivity.class);
        // The position travels as a decimal string, for example 1 becomes "1", and initData turns
        // it back into an int.
        intent.putExtra("position", "" + position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the extra set by start: Integer.valueOf needs a decimal string and throws on a
        // missing or non-numeric value. initTabs reads this field, so this must run before
        // initView for the requested tab to open.
        initialPosition = Integer.valueOf(getIntent().getStringExtra("position"));
    }

    @Override
    protected void initView() {
        super.initView();
        initTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean useEventBus() {
        // Not registered, because this screen only posts NotifyValue events for its fragments.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Keeps the content below the status bar instead of drawing under it.
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    /**
     * The back image closes the coupon screen.
     */
    @OnClick(R.id.img_chosed)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_chosed:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titleViews != null) {
            titleViews.clear();
        }
    }
}

/*
 * Shows a salesman's orders as four swipeable tabs. Each page is a SalesManFatherOrderListFragment
 * created for its tab index together with the payShow value passed in at launch. start packs the
 * initial tab and payShow into the intent, initData reads them back, and initView then builds the
 * tab strip and pager through initIndicator. initData has to run before initView, because
 * initIndicator selects currentPosition and every page it creates reads payShow. The
 * MagicIndicator tab strip and the ViewPager are tied together, so swiping moves the underline and
 * tapping a title moves the pager.
 */
package com.ixretor.shop.ui.salesman;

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

public class SalesManOrderActivity extends BaseActivity {

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Tab labels in pager order. Their count sets both the indicator's tab count and the pager's
     * page count, and index i here is the index handed to the page fragment.
     */
    private String[] titles = {"待配送", "配送中", "待支付", "全部"};
    /**
     * Tab to open first, parsed from the string extra "position"; for example, start(ctx, 2, p)
     * opens the third tab.
     */
    private int currentPosition;
    String payShow;

    /**
     * Creates one order-list fragment per title. getItem passes the position and the activity's
     * current payShow, so payShow must already be set when the pager asks for pages.
     */
    public class SalesManOrderPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        public SalesManOrderPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return SalesManFatherOrderListFragment.newInstance(position, payShow);
        }
    }

    private SalesManOrderPagerAdapter pagerAdapter;

    // 一个标题一个标题View，(需要更新标题的情况适用)
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(17);
        // Adjust mode spreads the titles over the strip's full width instead of letting the strip
        // scroll.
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
                // The dimension comes back in pixels and is used both as line thickness and as
                // corner radius, which rounds the ends of the underline.
                float lindeHeight = context.getResources().getDimension(2131100042);
                indicator.setLineHeight(lindeHeight);
                indicator.setLineWidth(DensityUtils.dp2px(25f));
                indicator.setRoundRadius(lindeHeight);
                indicator.setColors(ContextCompat.getColor(context, 2131034222));
                // MODE_EXACTLY keeps the underline at the 25dp width set above, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, 2131034221));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, 2131034222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager; the underline follows through the
                        // page-change binding made later in initIndicator.
                        view_pager.setCurrentItem(position);
                    }
                });
                titleViews.put(position, simplePagerTitleView);
                return simplePagerTitleView;
            }
        });
        // The adapter is created once and reused if initIndicator runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new SalesManOrderPagerAdapter(getSupportFragmentManager(), titles);
        }
        view_pager.setAdapter(pagerAdapter);
        // With four titles the limit is 3, so every page stays alive once created and switching
        // tabs does not rebuild the order lists.
        view_pager.setOffscreenPageLimit(titles.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        view_pager.setCurrentItem(currentPosition, true);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, view_pager);
        // The pager was moved before the indicator was bound, so the indicator is told the
        // starting tab directly in order to draw its selection there.
        mMagicIndicator.onPageSelected(currentPosition);
    }

    public static void start(Context context, int position, String payShow) {
        Intent intent = new Intent(context, SalesManOrderActivity.class);
        // The position travels as a string, and initData turns it back with Integer.valueOf. An
        // intent built without this extra would make that parse fail.
        intent.putExtra("position", position + "");
        intent.putExtra("payshow", payShow);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131427420;
    }

    @Override
    protected void initData() {
        super.initData();
        currentPosition = Integer.valueOf(getIntent().getStringExtra("position"));
        payShow = getIntent().getStringExtra("payshow");
    }

    @Override
    protected void initView() {
        super.initView();
        initIndicator();
        setupEmpty();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titleViews != null) {
            titleViews.clear();
        }
    }

    @OnClick({R.id.img_chosed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_chosed:
                // The close icon only finishes the activity.
                finish();
                break;
        }
    }

    private void setupEmpty() {
    }

}

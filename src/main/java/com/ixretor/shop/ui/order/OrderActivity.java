/*
 * Hosts the order screen: a ViewPager of four FatherOrderListFragment pages with a MagicIndicator
 * tab strip above it. The starting tab arrives as a string extra from start and is parsed in
 * initData. initIndicator then builds the tab strip, attaches the pager adapter, binds the two
 * together and selects that tab. Each page's index is passed to its fragment, which turns it into
 * the order status it loads.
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

public class OrderActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    /**
     * The order of these labels fixes the index each page's fragment receives, and their count
     * sets both the tab count and the page count.
     */
    private String[] titles = {"待配送", "配送中", "待支付", "全部"};
    /**
     * Title views by index, filled as the navigator creates them and cleared in onDestroy.
     */
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();

    /**
     * Needs position from initData. Adjust mode spreads the titles evenly across the strip width.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(17);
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
                // The same dimension is used for the line height and the corner radius, so the
                // indicator ends are fully rounded.
                float navigatorHeight = context.getResources().getDimension(R.dimen.buttons_height_43px);
                //绘制线高度
                indicator.setLineHeight(navigatorHeight);
                indicator.setLineWidth(DensityUtils.dp2px(25.0f));
                //设置图形圆角
                indicator.setRoundRadius(navigatorHeight);
                indicator.setColors(ContextCompat.getColor(context, R.color.sui_tv_red));
                // Exact mode draws the line at the fixed 25dp width instead of the width of the
                // title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.black_light));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.sui_tv_red));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager, and the indicator follows through
                        // ViewPagerHelper.
                        view_pager.setCurrentItem(index);
                    }
                });
                titleViews.put(index, titleView);

                return titleView;
            }
        });
        // Reused if it already exists, so a second call does not create a second adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), titles);
        }
        view_pager.setAdapter(pagerAdapter);
        // With four titles this keeps the other three pages attached, so switching tabs does not
        // destroy their views.
        view_pager.setOffscreenPageLimit(titles.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        view_pager.setCurrentItem(position, true);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, view_pager);
        // The indicator is told the starting page directly, so its highlight matches the page
        // chosen through start.
        mMagicIndicator.onPageSelected(position);
    }

    /**
     * Passes the tab index as a string extra; initData parses it back.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("position", "" + position);
        context.startActivity(intent);
    }

    private int position;

    @Override
    protected void initData() {
        super.initData();
        // Integer.valueOf throws NumberFormatException when the extra is missing or not a number,
        // so the activity depends on being opened through start.
        position = Integer.valueOf(getIntent().getStringExtra("position"));

    }

    @Override
    protected void initView() {
        super.initView();
        initIndicator();
        initListeners();
    }

    private void initListeners() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Applies the system window insets as padding, so content is not drawn under the status
        // bar.
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.img_chosed})
    public void onViewClicked(View view) {
        // The close button finishes the activity.
        if (view.getId() == R.id.img_chosed) {
            finish();
        }
    }

    private OrderPagerAdapter pagerAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titleViews != null) {
            titleViews.clear();
        }
    }

    /**
     * Creates each page's fragment from its index. FragmentPagerAdapter keeps created fragments in
     * the FragmentManager and calls getItem only when a page has none yet.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        public OrderPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return FatherOrderListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Matches the navigator's tab count, since both come from the same titles array.
            return titles.length;
        }

    }
}

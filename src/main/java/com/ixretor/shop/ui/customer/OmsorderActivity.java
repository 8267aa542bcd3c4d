/*
 * Hosts the customer's order screen: a search bar, a two-tab MagicIndicator and a ViewPager
 * holding one OmsOrderFragment per tab. initView wires the back button, the keyword watcher and
 * the search button. It then creates the fragments (positions 0 and 90) and the titles before
 * initIndicator builds the navigator and pager adapter that read them. searchKeyword and
 * currentPage are shared state: the fragments read the keyword in loadOrders, and a search sends
 * the current tab's position to both fragments so only that tab hides the loading indicator.
 */
package com.ixretor.shop.ui.customer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class OmsorderActivity extends BaseActivity {


    @BindView(R.id.img_chosed)
    ImageView imgChosed;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_clear_edit)
    ImageView imgClearEdit;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels in the same order as fragments; both lists must have the same length, because the
     * pager counts titles but fetches fragments.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Index 0 pairs with the first title and position 0, and index 1 with the second title and
     * position 90; the search button addresses both indexes directly.
     */
    List<OmsOrderFragment> fragments = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;
    /**
     * Index of the selected page, updated by onPageSelected and used by the search button to pick
     * the position passed to searchData.
     */
    private int currentPage;
    /**
     * Title views by index, filled each time getTitleView builds one.
     */
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();

    /**
     * Trimmed text of the search box, updated on every edit and read by each fragment's
     * loadOrders; null until the first edit.
     */
    public String searchKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_omsorder;
    }

    /**
     * Must run after titles and fragments are filled, since the navigator count, the pager count
     * and getItem all read them.
     */
    private void initIndicator() {

        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(17);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);

                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                float height = context.getResources().getDimension(R.dimen.line_height);
                linePagerIndicator.setLineHeight(height);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(25.0F));
                // Using the line height as the radius rounds the ends of the indicator.
                linePagerIndicator.setRoundRadius(height);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.blue_status));
                linePagerIndicator.setMode(2);

                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);

                titleView.setText(titles.get(index));
                titleView.setTextSize(14);

                titleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_02));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue_status));

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind keeps the
                        // indicator in step.
                        viewPager.setCurrentItem(index);
                    }
                });
                titleViews.put(index, titleView);
                return titleView;
            }
        });
        // The adapter is built once and keeps a reference to the titles list, so later changes to
        // titles change its count.
        if (pagerAdapter == null) {
            pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), titles);

        }

        viewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 1, which keeps both fragments alive so a search can reach
        // the one off screen.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setNestedScrollingEnabled(false);
        viewPager.setCurrentItem(currentPage, true);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
        mMagicIndicator.onPageSelected(currentPage);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment the FragmentManager already holds instead
            // of getItem's instance; storing it in fragments lets searches reach the fragment
            // actually shown.
            OmsOrderFragment fragment = (OmsOrderFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        imgChosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the stored keyword changes here; results reload when the search button is
                // pressed or the list is pulled to refresh.
                searchKeyword = s.toString().trim();
            }
        });

        tvSearch.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // pageNum is reset on both fragments so each search starts from page 1. For
                // example, with the second tab selected, both fragments reload with tabIndex 90
                // and only the second one hides the indicator.
                showLoading(mContext);
                fragments.get(0).pageNum = 1;
                fragments.get(1).pageNum = 1;
                fragments.get(0).searchData(fragments.get(currentPage).position);
                fragments.get(1).searchData(fragments.get(currentPage).position);
            }
        });
        // Shown before the fragments exist; the first fragment's initial load hides it, because
        // its position and default tabIndex are both 0.
        showLoading(mContext);

        fragments.add(OmsOrderFragment.newInstance(0));
        fragments.add(OmsOrderFragment.newInstance(90));

        titles.add("已支付");
        titles.add("未支付");
        initIndicator();
    }
}

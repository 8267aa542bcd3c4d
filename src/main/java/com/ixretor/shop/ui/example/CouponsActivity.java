/*
 * Builds a three-tab coupon screen: a MagicIndicator tab strip over a ViewPager, both sized from
 * the same titles array. initView builds the navigator, whose adapter makes one rounded line
 * indicator plus a scaling, colour-changing title view per tab, and records each title view in
 * titleViews by position. It then gives the pager a CouponsPagerAdapter and binds strip and pager,
 * so swipes and tab taps stay in step. titleViews is emptied in onDestroy.
 */
package com.ixretor.shop.ui.example;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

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

public class CouponsActivity extends BaseActivity {

	@BindView(R.id.magic_indicator)
	MagicIndicator mMagicIndicator;

	@BindView(R.id.view_pager)
	ViewPager view_pager;

	/**
	 * Tab labels; their count sets the number of tabs, the number of pages and the offscreen page
	 * limit.
	 */
	private String[] titles = {"未使用", "已使用", "已过期"};
	/**
	 * Filled as the navigator asks for title views, keyed by tab index; a later call for the same
	 * index replaces the earlier view.
	 */
	private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();
	private CouponsPagerAdapter pagerAdapter;

	/**
	 * Index of the tab shown on entry; it is never assigned here, so it stays 0 and the first tab
	 * is selected.
	 */
	private int selectedPosition;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_coupons_layout;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		// fitsSystemWindows makes the layout leave room for the system bars instead of drawing
		// under them.
		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.init();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		super.initView();
		initMagicIndicator();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (titleViews != null) {
			titleViews.clear();
		}
	}

	/**
	 * 初始化 tabs
	 */
	private void initMagicIndicator() {
		CommonNavigator commonNavigator = new CommonNavigator(context);
		commonNavigator.setLeftPadding(17);
		// Adjust mode spreads the tabs evenly across the strip width instead of letting the strip
		// scroll.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				// A null array yields zero tabs rather than an exception.
				return titles == null ? 0 : titles.length;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
				// The same dimension serves as line height and corner radius, so the indicator's
				// ends are rounded.
				float lineHeight = context.getResources().getDimension(R.dimen.text_4);
				indicator.setLineHeight(lineHeight);
				indicator.setLineWidth(DensityUtils.dp2px(30));
				indicator.setRoundRadius(lineHeight);
				indicator.setColors(Color.parseColor("#FF9603"));
				// Exact mode keeps the line at the fixed 30dp width set above rather than
				// following the title width.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				return indicator;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int position) {
				ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
				titleView.setText(titles[position]);
				titleView.setTextSize(16);
				titleView.setNormalColor(Color.parseColor("#2E3033"));
				titleView.setSelectedColor(Color.parseColor("#FF9603"));
				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A tab tap only moves the pager; the pager then updates the strip through
						// the binding made below.
						view_pager.setCurrentItem(position);
					}
				});
				titleViews.put(position, titleView);
				return titleView;
			}
		});

		// Reuses an existing adapter if initMagicIndicator runs again.
		if (pagerAdapter == null) {
			pagerAdapter = new CouponsPagerAdapter(getSupportFragmentManager(), titles);
		}

		view_pager.setAdapter(pagerAdapter);
		// With three titles the limit is 2, so all three pages stay created while any one is
		// shown.
		view_pager.setOffscreenPageLimit(titles.length - 1);
		view_pager.setNestedScrollingEnabled(false);
		view_pager.setCurrentItem(selectedPosition, true);

		mMagicIndicator.setNavigator(commonNavigator);
		// Forwards pager scroll and selection events to the strip; setNavigator has to come first
		// so there is a navigator to drive.
		ViewPagerHelper.bind(mMagicIndicator, view_pager);
		// Marks the starting tab as selected in the strip so it matches the pager's current item.
		mMagicIndicator.onPageSelected(selectedPosition);
	}

	/**
	 * Page count follows the titles array passed in; every position gets a new CommonFragment.
	 */
	public class CouponsPagerAdapter extends FragmentPagerAdapter {

		private String[] titles;

		public CouponsPagerAdapter(FragmentManager fm, String[] titles) {
			super(fm);
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int i) {
			// The index is ignored, so every tab shows the same demo content.
			return CommonFragment.newInstance();
		}

		@Override
		public int getCount() {
			return titles.length;
		}
	}

	private void initListeners() {
	}

	@OnClick({R.id.iv_back, R.id.tv_title_desc})
	public void onViewClicked(View view) {
		// Only the back icon has an action; taps on the title description arrive here but match no
		// case.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}
}

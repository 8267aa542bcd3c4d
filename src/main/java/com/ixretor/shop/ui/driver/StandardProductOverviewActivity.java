/*
 * Hosts two tabs, each a StandardProductOverviewFragment, in a ViewPager with a MagicIndicator tab
 * strip above it. initView wires up the close icon and then calls setupMagicIndicator. That method
 * builds the tab titles and the underline, attaches OverviewPagerAdapter to the pager, and binds
 * the strip to the pager so that swipes and title taps stay in sync. tabTitles sets both the
 * number of tabs in the strip and the number of pages, so adding a title adds a page. Each
 * fragment receives its tab index as position.
 */
package com.ixretor.shop.ui.driver;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StandardProductOverviewActivity extends BaseActivity {

   @BindView(R.id.mMagicIndicator)
   MagicIndicator mMagicIndicator;

   @BindView(R.id.img_chosed)
   ImageView img_chosed;

   @BindView(R.id.view_pager)
   ViewPager view_pager;

   /**
    * The tab selected at start. Nothing changes it afterwards, so the pager always opens on the
    * first tab.
    */
   private int currentTab = 0;

   /**
    * Both the indicator adapter and the pager adapter take their counts from this array, which
    * keeps the number of titles equal to the number of pages.
    */
   private String[] tabTitles = new String[]{"上午配送", "下午配送"};

   private OverviewPagerAdapter pagerAdapter;

   private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<>();

   @Override
   protected int getLayoutId() {
      return R.layout.activity_product_overview;
   }

   @Override
   protected boolean useEventBus() {
      return false;
   }

   /**
    * Creates a page through getItem only when FragmentPagerAdapter needs one, passing the page
    * index as the fragment's position.
    */
   public class OverviewPagerAdapter extends FragmentPagerAdapter {
      /**
       * Only the array's length is used here, as the page count.
       */
      private String[] tabTitles;

      public OverviewPagerAdapter(FragmentManager fm, String[] tabTitles) {
         super(fm);
         this.tabTitles = tabTitles;
      }

      @Override
      public Fragment getItem(int position) {
         return StandardProductOverviewFragment.newInstance(position);
      }

      @Override
      public int getCount() {
         return tabTitles.length;
      }

   }

   private void setupMagicIndicator() {
      CommonNavigator commonNavigator = new CommonNavigator(mContext);
      commonNavigator.setLeftPadding(17);
      commonNavigator.setAdjustMode(true);
      commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

         @Override
         public int getCount() {
            // A null title array gives zero tabs instead of throwing.
            return tabTitles == null ? 0 : tabTitles.length;
         }

         @Override
         public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            // The same dimension is used for the line height and the corner radius.
            float indicatorHeight = context.getResources().getDimension(R.dimen.font_indicator_height);
            indicator.setLineHeight(indicatorHeight);
            // The underline width is fixed at 25 dp, converted to pixels.
            indicator.setLineWidth(DensityUtils.dp2px(25.0F));
            indicator.setRoundRadius(indicatorHeight);//设置圆角
            indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
            indicator.setMode(2);
            return indicator;
         }

         @Override
         public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
            ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
            simplePagerTitleView.setText(tabTitles[index]);
            simplePagerTitleView.setTextSize(14);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.font_black));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Tapping a title only moves the pager; the strip follows through the
                  // ViewPagerHelper binding.
                  view_pager.setCurrentItem(index);
               }
            });
            titleViews.put(index, simplePagerTitleView);
            return simplePagerTitleView;
         }

      });

      // Reuses the existing adapter if setup runs again.
      if (pagerAdapter == null) {
         pagerAdapter = new OverviewPagerAdapter(getSupportFragmentManager(), tabTitles);
      }
      view_pager.setAdapter(pagerAdapter);
      // With two titles the limit is 1, so the fragment of the other tab stays alive and is not
      // recreated when switching tabs.
      view_pager.setOffscreenPageLimit(tabTitles.length - 1);
      view_pager.setNestedScrollingEnabled(false);
      view_pager.setCurrentItem(currentTab, true);

      mMagicIndicator.setNavigator(commonNavigator);
      // Forwards the pager's scroll and selection changes to the strip.
      net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mMagicIndicator, view_pager);
      // The pager was positioned before the binding existed, so the strip is told which tab is
      // selected directly.
      mMagicIndicator.onPageSelected(currentTab);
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

      setupMagicIndicator();
   }
}

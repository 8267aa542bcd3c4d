/*
 * Shows a two-tab pager of waybill lists, one tab per half of the day, with an optional category
 * filter picked from the title bar. The activity fetches first-level categories once, in initData,
 * and stores them in firstCategories. Tapping the title-right text builds a picker from that list.
 * A pick writes the chosen id into the static categoryId and posts NotifyCount(9) on the default
 * EventBus. setupMagicIndicator connects the tab strip to the ViewPager, and WaybillPagerAdapter
 * creates one list fragment per tab position.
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
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CategoryModel;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ScaleTransitionPagerTitleView;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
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

public class WaybillPreActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * Page selected when the pager is first set up; nothing in this class changes it after its
     * initial value of 0.
     */
    private int currentIndex = 0;

    private WaybillPagerAdapter pagerAdapter;
    /**
     * Tab labels, and also the source of both the tab count and the page count, which is 2 here.
     */
    private String[] timePeriods = new String[]{"上午", "下午"};
    /**
     * Filled by getTitleView with each created title view, keyed by its tab index.
     */
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<Integer, SimplePagerTitleView>();

    /**
     * A static field, so its value is shared across instances and readable from anywhere in the
     * app without a reference to the activity. It holds "" for no filter, or a category id as
     * text.
     */
    public static String categoryId;

    /**
     * Rows for the category picker, rebuilt from firstCategories each time the picker opens.
     */
    List<LineOption> pickerItems = new ArrayList<>();
    /**
     * Replaced as a whole when the category request succeeds, so it stays empty until then.
     */
    List<CategoryModel.CategoryData.FirstCategory> firstCategories = new ArrayList<>();

    private void buildPickerItems() {
        // Clearing first keeps entries from piling up when the picker is opened again.
        pickerItems.clear();
        LineOption ll;
        new LineOption();
        // The fixed first option means no filter, and onItemClick matches it by this same text.
        ll = new LineOption("全部");
        pickerItems.add(ll);

        // Category names keep server order after the fixed option, so categories [A, B] give [全部,
        // A, B].
        for (int i = 0; i < firstCategories.size(); i++) {

            String name = firstCategories.get(i).getName();
            ll = new LineOption(name);
            pickerItems.add(ll);
        }
    }

    // 加载一级分类
    private void loadFirstCategories() {
        // The request is asynchronous, so showCategoryPicker does nothing until onSuccess has
        // stored a non-empty list.
        ShopApi.initProductCategory(null, new ApiCallback() {
            @Override
            public void onError(Exception error, int errorCode) {
                Logger.d("一级分类list error:" + error);
            }

            @Override
            public void onSuccess(String json, int id) {
                Logger.d("一级分类list:" + json);
                CategoryModel res = HttpUtils.parseJson(json, CategoryModel.class);
                // The list is replaced only on a success response, and an error keeps the old,
                // possibly empty, list.
                if (UserHelper.isSuccess(mContext, res)) {
                    CategoryModel.CategoryData data = res.getData();
                    // This may set the field to null, which the null checks in showCategoryPicker
                    // allow for.
                    firstCategories = data.getFirstCategory();
                }
            }
        });
    }

    private void showCategoryPicker() {
        if (firstCategories != null && firstCategories.size() > 0) {
            buildPickerItems();
            // The current title text is passed in as the option the dialog starts from.
            String curline = tv_title_right.getText().toString();
            ConfirmDialog dialog = ConfirmDialog.create(mContext);
            dialog.setOptionList(new OnItemClickListener() {

                @Override
                public void onItemClick(int pos, String name) {
                    // The title changes even when no category matches the name below, and in that
                    // case categoryId keeps its old value.
                    tv_title_right.setText(name);
                    if (firstCategories != null && firstCategories.size() > 0) {
                        if ("全部".equals(name)) {
                            categoryId = "";
                            EventBus.getDefault().post(new NotifyCount(9));
                        } else {
                            // All categories are scanned, so if two share a name the last match
                            // sets categoryId and NotifyCount(9) is posted once for each match.
                            for (CategoryModel.CategoryData.FirstCategory cat :
                                    firstCategories) {
                                String catName = cat.getName();
                                String catId = cat.getId() + "";
                                if (catName.equals(name)) {
                                    categoryId = catId;
                                    EventBus.getDefault().post(new NotifyCount(9));
                                }
                            }
                        }
                    }
                }
            }, pickerItems, "请选择分类", curline);

            dialog.show();
        }
    }

    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(17);
        // Adjust mode lets the two titles share the navigator width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null check keeps the count at 0 if the label array is ever missing.
                return timePeriods == null ? 0 : timePeriods.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                float lineWidth = context.getResources().getDimension(R.dimen.indicator_line_width);
                indicator.setLineHeight(lineWidth);
                indicator.setLineWidth(DensityUtils.dp2px(25));
                // The radius equals the line height, which rounds the ends of the indicator line.
                indicator.setRoundRadius(lineWidth);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_primary));
                indicator.setMode(2);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(timePeriods[index]);
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.tab_normal));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_primary));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager, and the bound indicator then
                        // follows the page change.
                        view_pager.setCurrentItem(index);
                    }
                });
                titleViews.put(index, titleView);
                return titleView;
            }
        });
        // The adapter is made only once, so a repeated call reuses the existing fragments'
        // adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new WaybillPagerAdapter(getSupportFragmentManager(), timePeriods);
        }
        view_pager.setAdapter(pagerAdapter);
        // A limit of length - 1, which is 1 for two tabs, keeps the other page's fragment alive
        // while one is shown.
        view_pager.setOffscreenPageLimit(timePeriods.length - 1);
        view_pager.setNestedScrollingEnabled(false);
        view_pager.setCurrentItem(currentIndex, true);
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scroll and page selection.
        ViewPagerHelper.bind(mMagicIndicator, view_pager);
        // This marks the starting tab directly, so the indicator shows it without waiting for a
        // page change.
        mMagicIndicator.onPageSelected(currentIndex);
    }

    @Override
    protected void initData() {
        super.initData();
        // The static id outlives earlier instances, so each new screen starts with no filter.
        categoryId = "";
        loadFirstCategories();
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
        tv_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showCategoryPicker();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_pre;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so each tab
     * gets one list fragment built from its index.
     */
    public class WaybillPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;

        public WaybillPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return WaybillListPreFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

    }


}

/*
 * Splits the users of one line and month into those who ordered and those who did not, shown in
 * two tabs. initView creates the two fragments and placeholder titles, then wires the tab strip to
 * the pager. initData reads the month text and line id from the intent and calls loadAllUsers.
 * After it succeeds, loadAllUsers chains into loadPaidUsers, and both paths end in refreshTabs.
 * refreshTabs flags paid users in the full list, derives the unpaid list, hands both lists to the
 * fragments and rewrites the tab titles with counts. It relies on fragments and navigatorAdapter,
 * so initView must run before any reply arrives.
 */
package com.ixretor.shop.ui.customer;

import android.content.Context;
import android.util.Log;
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
import butterknife.OnClick;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.DensityUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.LineUserListModel;
import com.ixretor.shop.okhttp.base.HttpUtils;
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

public class UmsplatformuserDetailActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView imgChosed;
    @BindView(R.id.rightBtn)
    TextView rightBtn;
    /**
     * The same list object is shared with DetailPagerAdapter and read by the navigator adapter, so
     * refreshTabs edits it in place.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Index 0 shows the paid list and index 1 the unpaid list; the order must match titles.
     */
    List<UmsplatUserFragment> fragments = new ArrayList<>();
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    CommonNavigatorAdapter navigatorAdapter;
    /**
     * Holds each created tab title view by index; later calls for the same index replace the
     * earlier entry.
     */
    private Map<Integer, SimplePagerTitleView> titleViews = new HashMap<Integer, SimplePagerTitleView>();
    /**
     * Never assigned, so the pager and indicator open on the first tab.
     */
    private int startPage;
    private DetailPagerAdapter pagerAdapter;
    /**
     * Full user list from loadAllUsers; refreshTabs sets payStatus on these objects.
     */
    List<LineUserListModel.LineUser> allOrders = new ArrayList<>();
    List<LineUserListModel.LineUser> paidOrders = new ArrayList<>();
    List<LineUserListModel.LineUser> unpaidOrders = new ArrayList<>();
    /**
     * Month text from the caller's "data" extra; a null value makes both loaders warn and return
     * without a request.
     */
    String selectedDate;
    String lineId;

    private void setupIndicator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        int leftMargin = 17;
        navigator.setLeftPadding(leftMargin);
        navigator.setAdjustMode(true);
        navigator.setAdapter(navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, so the retitling in refreshTabs keeps two tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                float height = context.getResources().getDimension(R.dimen.dp_2);
                linePagerIndicator.setLineHeight(height);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(25));
                linePagerIndicator.setRoundRadius(height);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(14); //14sp
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.text_black99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so each tab jumps its pager to its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                titleViews.put(index, simplePagerTitleView);
                return simplePagerTitleView;
            }
        });

        // The pager adapter is built once and keeps a reference to titles, so its count follows
        // the activity's list.
        if (pagerAdapter == null) {
            pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), titles);
        }
        viewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 1, which keeps both fragments alive and lets refreshTabs
        // update either one.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setNestedScrollingEnabled(false);
        viewPager.setCurrentItem(startPage, true);

        //Indicator绑定到ViewPager
        mMagicIndicator.setNavigator(navigator);

        // Binding forwards pager scroll and selection to the indicator; the explicit selection
        // after it highlights the starting tab without waiting for a swipe.
        ViewPagerHelper.bind(mMagicIndicator, viewPager);

        //重新选中显示
        mMagicIndicator.onPageSelected(startPage);
    }

    private void loadAllUsers() {
        if (selectedDate == null) {
            ToastUtil.show("必须选择日期");
            return;
        }
        // The loading dialog opened here is closed in loadPaidUsers, or in the failure branch
        // below.
        showLoading(mContext);
        ShopApi.getMonthAllUser(selectedDate, lineId, new ApiCallback2() {
            @Override
            public void onSuccess(String result, int flag) {
                Logger.d("monthalluser:" + result);
                LineUserListModel response = HttpUtils.parseJson(result, LineUserListModel.class);
                boolean success = UserHelper.isSuccess(mContext, response);
                if (success) {
                    List<LineUserListModel.LineUser> data = response.getData();
                    allOrders.clear();
                    allOrders.addAll(data);
                    // The paid list is requested only after the full list has been stored, so
                    // refreshTabs compares against a current full list.
                    loadPaidUsers();
                } else {
                    hideLoading();
                    // On failure the tabs are rebuilt from whatever lists were last loaded.
                    refreshTabs();
                }
            }
        });

    }


    private void loadPaidUsers() {
        if (selectedDate == null) {
            ToastUtil.show("必须选择日期");
            return;
        }
        ShopApi.getMonthPayUser(selectedDate, lineId, new ApiCallback2() {
            @Override
            public void onSuccess(String result, int flag) {
                Logger.d("monthpayuser:" + result);
                LineUserListModel response = HttpUtils.parseJson(result, LineUserListModel.class);
                boolean success = UserHelper.isSuccess(mContext, response);
                // refreshTabs runs on both outcomes; on failure, paidOrders keeps its previous
                // contents.
                hideLoading();
                if (success) {
                    List<LineUserListModel.LineUser> data = response.getData();
                    paidOrders.clear();
                    paidOrders.addAll(data);
                }
                refreshTabs();
            }
        });
    }

    public void refreshTabs() {
        Log.e("TAG", "allList: " + allOrders.size());
        Log.e("TAG", "payList: " + paidOrders.size());
        // Each user in the full list whose userId equals that of any paid user is flagged paid;
        // e.g. all = A, B, C and paid = B flags only B.
        for (LineUserListModel.LineUser user1 : allOrders) {
            for (LineUserListModel.LineUser user2 : paidOrders) {
                if (user1.getUserId().equals(user2.getUserId())) {
                    user1.setPayStatus(true);
                }
            }
        }

        unpaidOrders.clear();
        // Users not flagged paid form the unpaid list; in the example that is A and C.
        for (LineUserListModel.LineUser user : allOrders) {
            if (!user.isPayStatus()) {
                unpaidOrders.add(user);
            }
        }
        Log.e("TAG", "unparList: " + unpaidOrders.size());
        // The paid tab gets paidOrders as returned, not a subset of allOrders, so paid users
        // missing from the full list still appear there.
        fragments.get(0).updateUsers(paidOrders);

        fragments.get(1).updateUsers(unpaidOrders);

        // Titles are rebuilt with counts, giving "已下单(1)" and "未下单(2)" for the example, and the
        // navigator is told to redraw them.
        titles.clear();
        titles.add("已下单" + "(" + paidOrders.size() + ")");
        titles.add("未下单" + "(" + unpaidOrders.size() + ")");
        navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras are written by UmsplatformuserActivity's row click.
        selectedDate = getIntent().getStringExtra("data");
        lineId = getIntent().getStringExtra("curLineId");
        Log.e("TAG", "initData: " + selectedDate);
        Log.e("TAG", "initData: " + lineId);
        loadAllUsers();
    }

    @Override
    protected void initView() {
        super.initView();
        // Fragment creation and the placeholder titles must come before setupIndicator, which
        // sizes the pager from titles.
        fragments.add(UmsplatUserFragment.newInstance(0));
        fragments.add(UmsplatUserFragment.newInstance(1));
        titles.add("已下单");
        titles.add("未下单");
        setupIndicator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_umsplatform_user_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @OnClick({R.id.img_chosed, R.id.rightBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_chosed:
                finish();
                break;
            case R.id.rightBtn:
                // The right button reruns the whole two-request chain with the same month and
                // line.
                loadAllUsers();
                break;
        }
    }

    /**
     * Pages come from the outer fragments list, while the count comes from the titles list passed
     * in, so both lists must have the same length.
     */
    public class DetailPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;

        public DetailPagerAdapter(FragmentManager fm, List<String> titles) {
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


    }
}

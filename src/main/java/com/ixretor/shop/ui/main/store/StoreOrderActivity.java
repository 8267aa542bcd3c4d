/*
 * Shows orders for one salesman, chosen from the company's salesman list. loadMerchants reads the
 * company id from the stored user info, fetches the list, selects its first entry and opens a
 * picker dialog. Choosing an item sets the title text and selectedMerchantId, then builds the
 * single-page ViewPager. The pager adapter reads selectedMerchantId when it creates a page and
 * folds it into the item id, so each selection gets its own StoreFatherOrderListFragment. Tapping
 * the title reloads the list and shows the picker again.
 */
package com.ixretor.shop.ui.main.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.UserListResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderActivity extends BaseActivity {

    /**
     * The adapter is an inner, non-static class so that getItem and getItemId can read the
     * activity's current selectedMerchantId.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        public OrderPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem runs only when the FragmentManager holds no fragment for this position and
            // salesman yet. selectedMerchantId is read at that moment.
            return StoreFatherOrderListFragment.newInstance(position, selectedMerchantId);
        }

        @Override
        public long getItemId(int position) {
            // Each salesman gets its own fragment tag, so a new selection builds a new page.
            return ((long) selectedMerchantId.hashCode() << 32) | (position & 0xffffffffL);
        }

        @Override
        public int getCount() {
            // One title gives exactly one page.
            return titles.length;
        }
    }

    @BindView(R.id.iv_defalut)
    ImageView iv_defalut;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    private OrderPagerAdapter fragmentAdapter;

    /**
     * Rebuilt from merchants in the same order, so a picker index is also an index into merchants.
     */
    private List<LineOption> merchantOptions = new ArrayList<>();
    private List<UserListResponse.UserItem> merchants = new ArrayList<>();
    /**
     * Empty until a list arrives. The pager is built only after a pick, and a pick can only follow
     * a successful non-empty load, so getItem does not see this empty value.
     */
    private String selectedMerchantId = "";
    /**
     * Stays 0 when no user info is stored, and 0 is then sent in the request.
     */
    private int companyId;

    /**
     * Clears and refills the options so they stay aligned index for index with merchants. Each
     * option carries only the nickname.
     */
    private void buildMerchantOptions() {
        merchantOptions.clear();
        LineOption updis = new LineOption();
        for (int i = 0; i < merchants.size(); i++) {
            String nickName = merchants.get(i).getNickName();
            LineOption option = new LineOption(nickName);
            merchantOptions.add(option);
        }
    }

    /**
     * The adapter is created once and then reused. Attaching it again lets the pager instantiate
     * its page anew, and FragmentPagerAdapter finds fragments by getItemId, so a new salesman id
     * yields a new fragment.
     */
    private void setupViewPager() {

        iv_defalut.setVisibility(View.GONE);
        // Create only 1 tab for single ViewPager
        String[] titles = { "" };

        if (fragmentAdapter == null) {
            fragmentAdapter = new OrderPagerAdapter(getSupportFragmentManager(), titles);
        }

        view_pager.setAdapter(fragmentAdapter);
        view_pager.setOffscreenPageLimit(1);
        view_pager.setNestedScrollingEnabled(false);
        view_pager.setCurrentItem(0, true);
    }

    private void loadMerchants() {
        // The loading indicator is shown before the request and hidden in both callbacks.
        showLoading(this);
        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null) {
            companyId = userInfo.getCompanyId();
        }
        // The company id goes out as a string; for example, 12 becomes "12".
        ShopApi.getDefaultCompanyRoles(companyId + "", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                hideLoading();
                Logger.d("获取平台业务员 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取平台业务员:" + response);
                hideLoading();
                UserListResponse result = HttpUtils.parseJson(response, UserListResponse.class);
                if (UserHelper.isSuccess(context, result)) {
                    merchants = result.getData();

                    // Whether or not a salesman was chosen before, a non-empty list resets the
                    // choice to its first entry and opens the picker. An empty list leaves the
                    // selection and the pager untouched and shows no dialog.
                    if (StringUtils.isEmpty(selectedMerchantId) && merchants.size() > 0) {
                        UserListResponse.UserItem salesmanItem = merchants.get(0);
                        selectedMerchantId = salesmanItem.getId() + "";
                        showMerchantPicker();
                    } else if (!StringUtils.isEmpty(selectedMerchantId) && merchants.size() > 0) {
                        UserListResponse.UserItem salesmanItem = merchants.get(0);
                        selectedMerchantId = salesmanItem.getId() + "";
                        showMerchantPicker();
                    }
                }
            }
        });
    }

    private void showMerchantPicker() {
        buildMerchantOptions();
        // The title's current text is passed to the dialog along with the options and the prompt.
        String currentText = tv_title_right.getText().toString();

        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int index, String text) {
                tv_title_right.setText(text);

                if (merchants != null && index >= 0 && index < merchants.size()) {
                    // The index follows merchants order, since the options are built from it.
                    // With no such entry, the previous selection stays.
                    selectedMerchantId = merchants.get(index).getId() + "";
                }

                // The pager is rebuilt after every pick, even when the index matched no salesman.
                setupViewPager();
            }
        }, merchantOptions, "请选择业务员", currentText);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order;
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
        // The first load starts as soon as the views are set up. The page stays empty until a
        // salesman is picked.
        loadMerchants();

        tv_title_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                loadMerchants();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.img_chosed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_chosed:
                // The back icon closes the activity.
                finish();
                break;
        }
    }
}

/*
 * Shows a salesman's two-level product category browser: a horizontal top row of first-level
 * categories, a vertical left list of second-level categories, and a child fragment for the chosen
 * second-level category. Loading is chained: loadFirstCategories fetches the top row and picks a
 * parent id, either pendingCategoryId or the first entry's id. loadSecondCategories then fetches
 * that parent's children and hands the first child's id to the right fragment. The selection lives
 * in selectedFirstPosition and selectedSecondPosition, which both adapters read while binding
 * rows, so each change is followed by notifyDataSetChanged. A menu dialog opens line-selection or
 * customer-search screens, and EventBus events re-select a category or refresh the salesman name
 * label.
 */
package com.ixretor.shop.ui.salesman;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.fragment.FragmentSwitcher;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CategoryModel;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NameNotify;
import com.ixretor.shop.event.TabSelection;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesManClassifyFragment extends BaseFragment {
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.select_sales_man_name)
    TextView select_sales_man_name;
    FirstCategoryAdapter firstAdapter;
    SecondCategoryAdapter secondAdapter;
    /**
     * Filled from the category responses and null until the first successful load; the adapters
     * are built from them while still null and receive the real data later through setNewData.
     */
    List<CategoryModel.CategoryData.FirstCategory> firstCategories;
    List<CategoryModel.CategoryData.SecondCategory> secondCategories;
    SalesManClassifyRightFragment rightFragment;
    /**
     * Ids of the current selection; firstCategoryId is sent as the parent argument when
     * second-level categories are fetched.
     */
    Long firstCategoryId;
    Long secondCategoryId;
    /**
     * Row indices highlighted by the adapters; both start at the first row.
     */
    int selectedSecondPosition = 0;
    int selectedFirstPosition = 0;
    FragmentSwitcher tabHelper;

    /**
     * Static, so it can be set before this fragment loads; a non-null value picks the first-level
     * category on the next top-row load and is then cleared, so it applies once.
     */
    public static Long pendingCategoryId;

    /**
     * Labels of the menu dialog; their order matches the index switch in showMenuDialog, so
     * reordering them changes which screen each item opens.
     */
    private String[] menuOptions = {"选择线路","与我关联的vip客户","大客户"};
    List<LineOption> menuItems = new ArrayList<>();

    public SalesManClassifyFragment() {
        new ArrayList<>();
    }

    /**
     * Rebuilds menuItems from the labels, clearing it first so that opening the dialog again does
     * not duplicate entries.
     */
    private void fillMenuItems(String[] menuOptions) {
        menuItems.clear();
        LineOption item = new LineOption();
        for (String token : menuOptions) {
            item = new LineOption(token);
            menuItems.add(item);
        }
    }

    /**
     * Opens the option dialog. Index 0 opens line selection, while 1 and 2 open the customer
     * search with the signed-in user's id as salesManId when user info is stored.
     */
    private void showMenuDialog(){
        fillMenuItems(menuOptions);
        ConfirmDialog dialog = ConfirmDialog.create(context);
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int index, String attached) {
                Bundle bundle = new Bundle();
                UserInfo userInfo = AppStorage.getUserInfo(context);

                switch (index){
                    case 0:
                        bundle.putString("userType", "0");
                        openActivity(SelectLineActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("userType", "0");
                        if (userInfo != null) {
                            String myId = String.valueOf(userInfo.getId());
                            bundle.putString("salesManId", myId);
                        }
                        openActivity(SalesManSearchKeHuActivity.class, bundle);
                        break;
                    // userType is written twice here and the second put replaces the first, so
                    // this item sends "1" where item 1 sends "0".
                    case 2:
                        bundle.putString("userType", "0");
                        if (userInfo != null) {
                            bundle.putString("salesManId", String.valueOf(userInfo.getId()));
                        }
                        bundle.putString("userType", "1");
                        openActivity(SalesManSearchKeHuActivity.class, bundle);
                        break;
                }
            }
        };
        dialog.setOptionList(listener, menuItems, "请选择", "");
        dialog.show();
    }

    /**
     * 填充一级分类数据
     */
    private void loadFirstCategories() {
        // A null parent requests the first-level list; the second-level request passes a parent id
        // instead.
        ShopApi.initProductCategory(null, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("一级分类list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("一级分类list:" + response);
                CategoryModel obj = HttpUtils.parseJson(response, CategoryModel.class);
                // The parsed model is used only when UserHelper reports success; errors are only
                // logged, leaving the lists and selection as they were.
                if (UserHelper.isSuccess(context, obj)) {
                    CategoryModel.CategoryData data = obj.getData();
                    firstCategories = data.getFirstCategory();
                    if (firstCategories != null && firstCategories.size() > 0) {
                        CategoryModel.CategoryData.FirstCategory fc = firstCategories.get(0);
                        // Scans every entry and keeps the last index whose id equals the pending
                        // id. If none matches, selectedFirstPosition keeps its earlier value while
                        // firstCategoryId still takes the pending id.
                        if(pendingCategoryId != null){
                            for(int i = 0; i < firstCategories.size(); i++){
                                    CategoryModel.CategoryData.FirstCategory first = firstCategories.get(i);
                                    if(pendingCategoryId.equals(first.getId())){
                                        selectedFirstPosition = i;
                                    }
                                }
                            firstCategoryId = pendingCategoryId;
                            pendingCategoryId = null;
                            if(rv_top != null) {
                                rv_top.smoothScrollToPosition(selectedFirstPosition);
                            }

                        }else {
                            firstCategoryId = fc.getId();
                        }

                        // Second-level loading runs only when the list has entries, so an empty
                        // response leaves the left list and the right fragment unchanged.
                        loadSecondCategories();
                    }
                    // Runs even when the list is empty or null, replacing the top row's data
                    // either way.
                    firstAdapter.setNewData(firstCategories);
                }
            }
        });
    }

    /**
     * 填充二级数据
     */
    private void loadSecondCategories() {
        // Concatenating with "" turns the Long id into a string; a null id would be sent as
        // "null".
        ShopApi.initProductCategory(""+firstCategoryId, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("二级分类list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("二级分类list:" + response);
                CategoryModel obj = HttpUtils.parseJson(response, CategoryModel.class);
                if (UserHelper.isSuccess(context, obj)) {
                    CategoryModel.CategoryData data = obj.getData();
                    secondCategories = data.getSecondCategory();
                    // Each reload points the right fragment at the first child. Callers that
                    // change the parent reset selectedSecondPosition to 0 themselves so the
                    // highlight matches.
                    if (secondCategories != null && secondCategories.size() > 0) {
                        CategoryModel.CategoryData.SecondCategory sc = secondCategories.get(0);
                        secondCategoryId = sc.getId();
                        rightFragment.setCategory(""+secondCategoryId);
                    }
                    secondAdapter.setNewData(secondCategories);
                    // With no stored first-login id, the menu dialog opens after every successful
                    // second-level load, including each top-row tap, until an id is stored.
                    // Otherwise the label shows the stored content.
                    String firstLogin = AppStorage.getSalesManFirstLoginId(context);
                    if(StringUtils.isEmpty(firstLogin)){
                        SalesManClassifyFragment.this.showMenuDialog();
                    }else {
                        select_sales_man_name.setText(AppStorage.getSalesManFirstLoginContent(context));
                    }

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salesman_category;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public static SalesManClassifyFragment newInstance() {
        Bundle args = new Bundle();
        SalesManClassifyFragment fragment = new SalesManClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Created before the categories are requested, because both the second-level callback and
        // initView use rightFragment.
        rightFragment = SalesManClassifyRightFragment.newInstance();
        loadCategories();
    }

    @Override
    public void initView(View rootView) {
        // Opens SalesManSearchActivity with toPage "1".
        rl_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Bundle bundle = new Bundle();
                bundle.putString("toPage", "1");
                openActivity(SalesManSearchActivity.class, bundle);
            }
        });
        select_sales_man_name.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showMenuDialog();
            }
        });



        // Hosts the right fragment in fl_content; rightFragment must already exist from initData.
        tabHelper = FragmentSwitcher.create(getChildFragmentManager(), R.id.fl_content);
        tabHelper.show(rightFragment, null);
        CenterLayoutManager lm2 = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_top.setLayoutManager(lm2);
        firstAdapter = new FirstCategoryAdapter(firstCategories);
        rv_top.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing the parent resets the child selection to row 0 and scrolls the left
                // list to the top. This matches the first child that loadSecondCategories passes
                // to the right fragment.
                selectedFirstPosition = position;
                selectedSecondPosition = 0;
                rv_left.scrollToPosition(0);

                CategoryModel.CategoryData.FirstCategory first = (CategoryModel.CategoryData.FirstCategory) adapter.getItem(position);
                firstCategoryId = first.getId();
                loadSecondCategories();
                // Redraws every row so that only the tapped one shows iv_selected.
                firstAdapter.notifyDataSetChanged();
                rv_top.smoothScrollToPosition(position);

            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rv_left.setLayoutManager(lm);
        secondAdapter = new SecondCategoryAdapter(secondCategories);
        rv_left.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedSecondPosition = position;
                CategoryModel.CategoryData.SecondCategory second = secondAdapter.getItem(position);
                // A full redraw moves the highlight, then the right fragment switches to the
                // tapped child's id without a new category request.
                secondAdapter.notifyDataSetChanged();
                rightFragment.setCategory(""+second.getId());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NameNotify notify) {
        // Only notifications whose code equals 222222 refresh the label from storage; other codes
        // are ignored.
        if (notify.getCode() == 222222) {
            select_sales_man_name.setText(AppStorage.getSalesManFirstLoginContent(context));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabSelection tabSelection) {
        // Acts only for tab index 1 with a non-null category id. The id takes effect only if it
        // matches an already loaded first-level entry; otherwise nothing changes.
        if (tabSelection.tabIndex == 1) {
            Long id = tabSelection.getTmpCategoryId();
            if (id != null) {
                if (firstCategories != null && firstCategories.size() > 0) {
                    for (int i = 0; i < firstCategories.size(); i++) {
                        CategoryModel.CategoryData.FirstCategory fc = firstCategories.get(i);
                        // Uses equals so the Long ids are compared by value rather than by object
                        // identity.
                        if (fc.getId().equals(id)) {
                            firstCategoryId = fc.getId();
                            selectedSecondPosition = 0;
                            rv_left.scrollToPosition(0);
                            loadSecondCategories();
                            rv_top.scrollToPosition(i);
                            selectedFirstPosition = i;
                            firstAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Public entry point that reloads the whole chain, starting from the first level.
     */
    public void loadCategories() {
        loadFirstCategories(); //填充一级分类数据
    }

    /**
     * 一级适配器
     */
    public class FirstCategoryAdapter extends BaseQuickAdapter<CategoryModel.CategoryData.FirstCategory, BaseViewHolder> {
        public FirstCategoryAdapter(List<CategoryModel.CategoryData.FirstCategory> data) {
            super(R.layout.category_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryModel.CategoryData.FirstCategory item) {
            ImageView iv_selected = helper.getView(R.id.iv_selected);
            // The highlight is decided at bind time from the shared field, so it reflects a new
            // selection only after the adapter is notified.
            int currentPos = helper.getAdapterPosition();
            if (selectedFirstPosition == currentPos) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.GONE);
            }
            ImageView cate_right = helper.getView(R.id.cate_right);
            ImageLoader.loadImage(mContext, item.getPicUrl(), cate_right);
            helper.setText(R.id.cate_text, item.getName());
        }
    }

    /**
     * 二级适配器
     */
    public class SecondCategoryAdapter extends BaseQuickAdapter<CategoryModel.CategoryData.SecondCategory, BaseViewHolder> {
        public SecondCategoryAdapter(List<CategoryModel.CategoryData.SecondCategory> data) {
            super(R.layout.category_item_second, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryModel.CategoryData.SecondCategory item) {
            RelativeLayout ll_category_item = helper.getView(R.id.ll_category_item);
            ImageView iv_left = helper.getView(R.id.iv_left);
            TextView name = helper.getView(R.id.cate_text_item);
            String catText = item.getName();
            if(!StringUtils.isEmpty(catText)) {
                // Names longer than five characters get 12sp text: a six-character name shows at
                // 12, a five-character one at 14. An empty or null name skips both the size and
                // the text.
                if (catText.length() > 5) {
                    name.setTextSize(12);
                } else {
                    name.setTextSize(14);
                }
                helper.setText(R.id.cate_text_item, item.getName());
            }
            int currentPos = helper.getAdapterPosition();

            // The selected row gets the left marker, orange text and a tinted background. Other
            // rows are reset explicitly because recycled views keep their previous styling.
            if (selectedSecondPosition == currentPos) {
                iv_left.setVisibility(View.VISIBLE);
                name.setTextColor(getResources().getColor(R.color.CA_moderate_orange));
                ll_category_item.setBackgroundColor(getResources().getColor(R.color.F_ecf0f5));
            } else {
                iv_left.setVisibility(View.GONE);
                name.setTextColor(getResources().getColor(R.color.CA_moderate_black));
                ll_category_item.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}

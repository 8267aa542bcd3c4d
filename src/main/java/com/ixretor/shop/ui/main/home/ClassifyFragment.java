/*
 * Shows a two-level category browser: a horizontal top list of first-level categories, a vertical
 * left list of second-level categories, and a child fragment in containerFl that is switched to
 * the chosen second-level id. initData creates that child fragment and requests the first level;
 * the response picks a first-level id and requests its second level, whose response selects the
 * first entry and switches the child fragment. The highlighted rows are held in topPosition and
 * leftPosition, which both inner adapters read while binding, so each change is followed by
 * notifyDataSetChanged or setNewData. A first-level category can be preselected through the static
 * pendingCategoryId or a TabSelection event.
 */
package com.ixretor.shop.ui.main.home;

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
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.TabSelection;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.user.SearchActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.CenterLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品、分類
 */
public class ClassifyFragment extends BaseFragment {
    /**
     * Static, so it is kept across instances; the next successful first-level load consumes it and
     * resets it to null, so one request applies to one load only.
     */
    public static Long pendingCategoryId;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    FragmentSwitcher fragmentSwitcher;
    ClassifyRightFragment rightFragment;
    FirstCategoryAdapter topAdapter;
    SecondCategoryAdapter leftAdapter;
    /**
     * Both lists stay null until their first response; the adapters are built on them in initView
     * and later receive each response's list through setNewData.
     */
    List<CategoryModel.CategoryData.FirstCategory> firstCategories;
    List<CategoryModel.CategoryData.SecondCategory> secondCategories;
    /**
     * Passed to the second-level request through string concatenation, so a Long of 5 becomes "5"
     * and a null id becomes "null".
     */
    Long firstCategoryId;
    Long secondCategoryId;
    /**
     * Adapter positions of the highlighted rows; both start at 0, so the first row of each list is
     * marked until a click, event or load changes them.
     */
    int leftPosition = 0;
    int topPosition = 0;

    public static ClassifyFragment newInstance() {
        Bundle bundle = new Bundle();
        ClassifyFragment mFragment = new ClassifyFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_classify_fragment;
    }

    @Override
    public void initData() {
        // Created here because initView shows it in the container and the second-level callback
        // calls switchCategory on it, so initData has to run before either.
        rightFragment = ClassifyRightFragment.newInstance();
        loadData();
    }

    @Override
    public void initView(View view) {
        rl_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(SearchActivity.class);
            }
        });

        fragmentSwitcher = FragmentSwitcher.create(getChildFragmentManager(), R.id.containerFl);
        fragmentSwitcher.show(rightFragment, null);
        CenterLayoutManager centerlayoutmanager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_top.setLayoutManager(centerlayoutmanager);
        topAdapter = new FirstCategoryAdapter(firstCategories);
        rv_top.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The left list is about to be replaced and its response selects entry 0, so the
                // left highlight and scroll go back to the top first.
                topPosition = i;
                leftPosition = 0;
                rv_left.scrollToPosition(0);
                CategoryModel.CategoryData.FirstCategory firstItem = (CategoryModel.CategoryData.FirstCategory) baseQuickAdapter.getItem(i);
                firstCategoryId = firstItem.getId();
                loadSecondCategories();
                // Rebinding every row lets convert hide the marker on the old row and show it on
                // the new one.
                topAdapter.notifyDataSetChanged();
                rv_top.smoothScrollToPosition(i);
            }
        });

        rv_left.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new SecondCategoryAdapter(secondCategories);
        rv_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                leftPosition = i;
                CategoryModel.CategoryData.SecondCategory secondItem = leftAdapter.getItem(i);
                // No request is made here; the right fragment is switched straight to the clicked
                // id, e.g. a Long of 12 is passed as "12".
                leftAdapter.notifyDataSetChanged();
                rightFragment.switchCategory(secondItem.getId() + "");
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabSelection tabSelection) {
        // Only tab index 1 is handled. An event without an id, or one arriving before the
        // first-level list exists, is dropped without setting pendingCategoryId; the loop does not
        // stop at a match, so duplicate ids would start one second-level request each.
        if (tabSelection.tabIndex == 1) {
            Long tmpCategoryId = tabSelection.getTmpCategoryId();
            if (tmpCategoryId != null) {
                if (firstCategories != null && firstCategories.size() > 0) {
                    for (int i = 0; i < firstCategories.size(); i++) {
                        CategoryModel.CategoryData.FirstCategory firstItem = firstCategories.get(i);
                        if (firstItem.getId().equals(tmpCategoryId)) {
                            firstCategoryId = firstItem.getId();
                            leftPosition = 0;
                            loadSecondCategories();
                            rv_top.scrollToPosition(i);
                            topPosition = i;
                            topAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    public void loadData() {
        loadFirstCategories();
    }


    //顶部分类列表
    private void loadFirstCategories() {
        // A null parent id asks for the top level, and only getFirstCategory of the response is
        // used.
        ShopApi.initProductCategory(null, new ApiCallback() {
            @Override
            public void onSuccess(String data, int msgId) {
                Logger.d("一级分类list:" + data);
                CategoryModel model = HttpUtils.parseJson(data, CategoryModel.class);
                // When isSuccess returns false, no field or adapter here is touched.
                if (UserHelper.isSuccess(context, model)) {
                    CategoryModel.CategoryData categoryData = model.getData();
                    firstCategories = categoryData.getFirstCategory();
                    // With a null or empty list no second-level request is made, but the adapter
                    // still receives that list below.
                    if (firstCategories != null && firstCategories.size() > 0) {
                        CategoryModel.CategoryData.FirstCategory firstItem = firstCategories.get(0);
                        // When no entry matches the pending id, the first category is selected.
                        if (pendingCategoryId != null) {
                            topPosition = 0;
                            // The scan continues after a hit, so with duplicate ids the later
                            // index wins; e.g. pending 7 over ids [3, 7, 9] gives topPosition 1
                            // and firstCategoryId 7.
                            for (int i = 0; i < firstCategories.size(); i++) {
                                if (pendingCategoryId.equals(firstCategories.get(i).getId())) {
                                    topPosition = i;
                                }
                            }
                            firstCategoryId = firstCategories.get(topPosition).getId();
                            // Cleared so later reloads fall back to the first category.
                            pendingCategoryId = null;
                            // This callback can run while rv_top is unset; the scroll is then
                            // skipped, and topPosition still drives the marker once rows are
                            // bound.
                            if (rv_top != null) {
                                rv_top.smoothScrollToPosition(topPosition);
                            }
                        } else {
                            firstCategoryId = firstItem.getId();
                        }
                        loadSecondCategories();
                    }
                    topAdapter.setNewData(firstCategories);
                }
            }

            @Override
            public void onError(Exception e, int msgId) {
                Logger.d("一级分类list error:" + e);
            }
        });
    }

    //左侧分类列表
    private void loadSecondCategories() {
        // Each call starts a new request for the children of the current firstCategoryId.
        ShopApi.initProductCategory(firstCategoryId + "", new ApiCallback() {
            @Override
            public void onSuccess(String data, int msgId) {
                Logger.d("二级分类list:" + data);
                CategoryModel model = HttpUtils.parseJson(data, CategoryModel.class);
                if (UserHelper.isSuccess(context, model)) {
                    CategoryModel.CategoryData categoryData = model.getData();
                    secondCategories = categoryData.getSecondCategory();
                    // Only a non-empty list auto-selects its first entry and switches the right
                    // fragment; with an empty list the right fragment keeps its previous category
                    // while the left list is replaced.
                    if (secondCategories != null && secondCategories.size() > 0) {
                        CategoryModel.CategoryData.SecondCategory secondItem = secondCategories.get(0);
                        secondCategoryId = secondItem.getId();
                        rightFragment.switchCategory(secondCategoryId + "");
                    }
                    leftAdapter.setNewData(secondCategories);
                }
            }

            @Override
            public void onError(Exception e, int msgId) {
                Logger.d("二级分类list error:" + e);
            }
        });
    }

    public class SecondCategoryAdapter extends BaseQuickAdapter<CategoryModel.CategoryData.SecondCategory, BaseViewHolder> {

        public SecondCategoryAdapter(List<CategoryModel.CategoryData.SecondCategory> data) {
            super(R.layout.layout_second_category_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CategoryModel.CategoryData.SecondCategory item) {
            RelativeLayout rl_item = holder.getView(R.id.rl_item);
            ImageView iv_state = holder.getView(R.id.iv_state);
            TextView tv_name = holder.getView(R.id.tv_name);
            String name = item.getName();
            // If the name is empty, the text is cleared and drawn at 14sp.
            if (!StringUtils.isEmpty(name)) {
                // Names longer than five characters use 12sp: a six-character name gets 12sp, a
                // five-character one 14sp.
                if (name.length() > 5) {
                    tv_name.setTextSize(12);
                } else {
                    tv_name.setTextSize(14);
                }
                tv_name.setText(item.getName());
            } else {
                tv_name.setTextSize(14);
                tv_name.setText("");
            }
            // The bound row's adapter position is compared with leftPosition: the match gets the
            // marker icon, green text and shaded background, every other row grey text on white.
            int itemPosition = holder.getAdapterPosition();
            if (leftPosition == itemPosition) {
                iv_state.setVisibility(View.VISIBLE);
                // getResources is the enclosing fragment's, reachable because the adapter is a
                // non-static inner class.
                tv_name.setTextColor(getResources().getColor(R.color.fontGreen));
                rl_item.setBackgroundColor(getResources().getColor(R.color.lineColorShallow));
            } else {
                iv_state.setVisibility(View.GONE);
                tv_name.setTextColor(getResources().getColor(R.color.fontGray2));
                rl_item.setBackgroundColor(getResources().getColor(R.color.bgWhite));
            }
        }
    }

    /**
     * Non-static inner class so convert can read the fragment's topPosition.
     */
    public class FirstCategoryAdapter extends BaseQuickAdapter<CategoryModel.CategoryData.FirstCategory, BaseViewHolder> {

        public FirstCategoryAdapter(List<CategoryModel.CategoryData.FirstCategory> data) {
            super(R.layout.layout_first_category_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CategoryModel.CategoryData.FirstCategory item) {

            ImageView iv_select = holder.getView(R.id.iv_select);
            int itemPosition = holder.getAdapterPosition();
            // Only the selection icon depends on topPosition; image and title are bound the same
            // for every row.
            if (topPosition == itemPosition) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.GONE);
            }

            ImageView iv_image = holder.getView(R.id.iv_image);
            // mContext is the adapter's own context field.
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_image);
            holder.setText(R.id.tv_title, item.getName());
        }
    }

}

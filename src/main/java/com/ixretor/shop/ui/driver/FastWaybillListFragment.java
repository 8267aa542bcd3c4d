/*
 * Shows one paged list of waybill items, either morning or afternoon depending on the tab index
 * passed to newInstance, and lets the user mark items as loaded one at a time or in bulk. onCreate
 * reads the index, initView wires the select-all box, the bulk button and the recycler, and
 * initData starts loading page 1. loadList fetches a page with the index turned into a status and
 * feeds WaybillAdapter. Each item's checked flag is the shared selection state that the
 * checkboxes, the counter and the bulk submit all read. A successful submit clears the list, posts
 * NotifyCount(4) and reloads.
 */
package com.ixretor.shop.ui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CollectDetailModel;
import com.ixretor.shop.model.WaybillListResponse;
import com.ixretor.shop.model.WaybillListResponse.WaybillListData.WaybillItem;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyCount;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.user.PhotoActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上午配送,下午配送列表
 */
public class FastWaybillListFragment extends BaseFragment {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.ll_one_driver)
    LinearLayout ll_one_driver;
    @BindView(R.id.tv_one_allcar)
    TextView tv_one_allcar;//一键装车
    @BindView(R.id.cbItemSelectAll)
    CheckBox cbItemSelectAll;
    @BindView(R.id.tv_selecded)
    TextView tv_selecded;//已选

    /**
     * One-based page number: refresh sets it to 1, load-more increments it before the request, and
     * onLoadFailed steps it back on failure.
     */
    private int pageIndex = 1;
    WaybillAdapter adapter;
    /**
     * Tab index from the "position" argument, read in onCreate.
     */
    int position = 0;//0 上午 1下午
    /**
     * Recomputed from position at the start of every loadList and sent to the server as text.
     */
    int status = 0;//0 上午 1下午
    FragmentActivity activity;
    /**
     * Backing list handed to the adapter at creation, and handed back again by resetList after it
     * is cleared.
     */
    List<WaybillItem> waybills = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_waybill_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        activity = getActivity();

        // Runs on user taps and also when resetList calls setChecked(false) on a checked box; in
        // that case the adapter data is already empty, so only the counter changes, to 0.
        cbItemSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<WaybillItem> tempWaybills = adapter.getData();
                if (tempWaybills != null && tempWaybills.size() > 0) {
                    for (WaybillItem bean : tempWaybills) {
                        // Every item copies the box's state, so unchecking select-all also clears
                        // every item.
                        bean.setChecked(cbItemSelectAll.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                updateSelectedCount();//刷新选中商品件数
            }
        });
        initRecycler();

        tv_one_allcar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                dialog.setContent("确认进行此一键装车", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Collects the ids of checked items when the user confirms, not when the
                        // dialog opened; for example, items with ids 7 and 9 checked give the
                        // entries "7" and "9", which joinWithComma merges into one string.
                        List<WaybillItem> ids = adapter.getData();
                        List<String> selectedIds = new ArrayList<>();
                        if (ids != null && ids.size() > 0) {
                            for(WaybillItem item : ids) {
                                if (item.isChecked()) {
                                    selectedIds.add("" + item.getIds());
                                }
                            }
                        }
                        String idsStrings = OrderStatusUtil.joinWithComma(selectedIds);
                        submitWaybills(idsStrings);
                    }
                });
                dialog.show();
            }
        });
    }

    /***
     * 更新已选中件数
     */
    private void updateSelectedCount() {
        // Recounts the checked items over the adapter's current data on each call instead of
        // keeping a running total; for example, 3 of 5 items checked shows 已选3.
        int count = 0;
        List<WaybillItem> waybills = adapter.getData();
        if (waybills != null && waybills.size() > 0) {
            for (WaybillItem bean : waybills) {
                if (bean.isChecked()) {
                    count++;
                }
            }
        }
        tv_selecded.setText("已选" + count);
    }

    /***
     * 运单装车
     */
    private void submitWaybills(String  ids) {
        // An empty id string stops here with a toast, before the loading dialog is shown or any
        // request is made.
        if (StringUtils.isEmpty(ids)) {
            showToast("请选择操作数据", 4);
            return;
        }
        showLoading(mContext);
        // The id string is sent as given, whether it is one row's ids or the comma-joined list
        // from the bulk button.
        ShopApi.updateItemInstallCar(ids, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                // On a network error only the loading dialog is hidden and the error logged; the
                // list and the selections stay as they were.
                hideLoading();
                Logger.d("运单装车 error:" + e);
            }

            @Override
            public void onSuccess(String json, int id) {
                hideLoading();
                Logger.d("运单装车:" + json);
                CollectDetailModel result = HttpUtils.parseJson(json, CollectDetailModel.class);
                if (UserHelper.isSuccess(mContext, result)) {
                    showToast("装车成功", 1);
                    // resetList empties the list, unchecks select-all and sets pageIndex to 1
                    // before loadList runs, so the reload replaces the data rather than appending
                    // to it.
                    resetList();
                    // The event reaches notify in subscribed fragments, where value 4 triggers
                    // another loadList.
                    EventBus.getDefault().post(new NotifyCount(4));
                    loadList();
                }
            }
        });

    }

    private void initRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.bg_color)));
        adapter = new WaybillAdapter(waybills);
        mRecy.setAdapter(adapter);

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so loadList replaces the adapter data instead of
                // appending.
                pageIndex = 1;
                loadList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onLoadFailed undoes it if the page fails, so a
                // retry asks for the same page.
                pageIndex++;
                loadList();
            }
        });

        // Only btnInstallCar is registered as a child-click view in convert, and the id check
        // below also limits this handler to that button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                WaybillItem item = (WaybillItem) adapter.getItem(position);
                // Read before the dialog opens, so confirming submits this row's ids.
                String ids = item.getIds();
                int id = v.getId();
                if (id == R.id.btnInstallCar) {
                    ConfirmDialog dialog = ConfirmDialog.create(mContext);
                    dialog.setContent("确认进行装车", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            submitWaybills(""+ids);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Passes the tapped image's URL, its on-screen x and y and its width and height to
     * PhotoActivity as intent extras.
     */
    private void openPhotoPreview(ImageView v, String path) {
        int[] screenLocation = new int[2];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Rect rect = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            int statusBarHeight = 0;
            v.getLocationOnScreen(screenLocation);
            // statusBarHeight is 0, so both branches leave the raw on-screen location in
            // screenLocation.
            screenLocation[1] += statusBarHeight;
        } else {
            v.getLocationOnScreen(screenLocation);
        }

        v.invalidate();

        int width = v.getWidth();
        int height = v.getHeight();

        Intent intent = new Intent(activity, PhotoActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("imageUrl", path);
        intent.putExtras(mBundle);

        // This is the fragment's tab index, not an image index.
        intent.putExtra("PHOTO_SELECT_POSITION", position);
        intent.putExtra("PHOTO_SELECT_X_TAG", screenLocation[0]);
        intent.putExtra("PHOTO_SELECT_Y_TAG", screenLocation[1]);
        intent.putExtra("PHOTO_SELECT_W_TAG", width);
        intent.putExtra("PHOTO_SELECT_H_TAG", height);
        startActivity(intent);
        // Zero animation resources turn off the default activity transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Keeps the tab index in the arguments Bundle so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static FastWaybillListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FastWaybillListFragment fragment = new FastWaybillListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
    }

    public class WaybillAdapter extends BaseQuickAdapter<WaybillItem, BaseViewHolder> {

        public WaybillAdapter(List<WaybillItem> data) {
            super(R.layout.item_waybill_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaybillItem item) {
            // Registers the install button for the child-click callback set up in initRecycler.
            helper.addOnClickListener(R.id.btnInstallCar);

            ImageView img_purchase_bean = (ImageView) helper.getView(R.id.img_purchase_bean);
            TextView btnProductType = (TextView) helper.getView(R.id.btnProductType);

            ImageLoader.loadImage(mContext, item.getPicUrl(), img_purchase_bean);
            helper.setText(R.id.tv_purchase_bean_product_name, item.getProductName());

            img_purchase_bean.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    openPhotoPreview(img_purchase_bean, item.getPicUrl());
                }
            });

            // Location types 10 and 20 each show the badge with their own label and background,
            // and any other value hides it, so a recycled row never keeps an old badge.
            if (item.getLocateType() == 10) {
                btnProductType.setVisibility(View.VISIBLE);
                btnProductType.setText("上库");
                btnProductType.setBackgroundColor(Color.parseColor("#1E90FF"));
            } else if(item.getLocateType() == 20) {
                btnProductType.setVisibility(View.VISIBLE);
                btnProductType.setText("下库");
                btnProductType.setBackgroundColor(Color.parseColor("#D00000"));
            } else {
                btnProductType.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_purchase_bean_product_spec, item.getSpec());//商品规格
            // The quantity is turned into text before formatDecimal formats it, and the result is
            // prefixed with "x".
            helper.setText(R.id.tv_purchase_bean_num, "x" + StringFormatter.formatDecimal("" + item.getTotalQuantity()));//数量
            CheckBox cbItemDriver = (CheckBox) helper.getView(R.id.cbItemDriver);
            // Restores the item's saved state because rows are recycled; the click listener below
            // does not fire on this programmatic change.
            cbItemDriver.setChecked(item.isChecked());
            cbItemDriver.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    // CompoundButton toggles itself before click listeners run, so this copies the
                    // new state into the item.
                    item.setChecked(cbItemDriver.isChecked());
                    updateSelectedCount();
                }
            });
        }
    }

    public void loadList() {
        // Tab 0 asks for status 0, and any other tab asks for status 1.
        if (position == 0) {
            status = 0;//上午
        } else {
            status = 1;//下午
        }
        ShopApi.getWaybillSum(""+status, ""+pageIndex, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("快速装车list error:" + e);
                onLoadFailed();
            }

            @Override
            public void onSuccess(String json, int id) {
                Logger.d("快速装车list:" + json);
                WaybillListResponse result = HttpUtils.parseJson(json, WaybillListResponse.class);
                if (UserHelper.isSuccess(mContext, result)) {
                    WaybillListResponse.WaybillListData data = result.getData();
                    // This flag is true when the reported total is below the page size, and then
                    // the footer is marked as having no more data; for example, total 8 with size
                    // 20 gives true, while total 45 with size 20 gives false and leaves load-more
                    // available.
                    boolean hasMore = data.getTotal() < data.getSize() ? true : false;
                    List<WaybillItem> list = data.getRecords();
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the adapter data and clears any earlier no-more-data
                        // state before it may be set again; later pages append.
                        if (pageIndex == 1) {
                            adapter.setNewData(list);
                            smart_refresh.finishRefresh();
                            smart_refresh.setNoMoreData(false);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            adapter.addData(list);
                            if (hasMore) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty page 1 empties the list, while an empty later page keeps the
                        // rows already shown; in both cases the footer is marked as having no more
                        // data.
                        if (pageIndex == 1) {
                            adapter.setNewData(new ArrayList<WaybillItem>());
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                    // Recounts after any successful load, because the adapter's data may have been
                    // replaced or extended.
                    updateSelectedCount();
                } else {
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * Ends both refresh and load-more as failed, and rolls pageIndex back one step for pages after
     * the first, so a failed page 3 leaves pageIndex at 2.
     */
    private void onLoadFailed() {
        smart_refresh.finishRefresh(false);
        smart_refresh.finishLoadMore(false);
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void resetList() {
        try {
            pageIndex = 1;
            waybills.clear();
            adapter.setNewData(waybills);
            // If the box was checked, unchecking it fires the select-all listener, which resets
            // the counter.
            cbItemSelectAll.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Starts from page 1 with the backing list emptied.
        pageIndex = 1;
        if (waybills != null) {
            waybills.clear();
        }
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyCount netCallback) {
        if (netCallback.getValue() == 4) {
           loadList();
        }
    }
}

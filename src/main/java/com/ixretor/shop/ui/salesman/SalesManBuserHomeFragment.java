/*
 * Lists goods in a two-column grid, fetched page by page for the stored salesman-login id, with
 * pull-to-refresh and load-more sharing one page counter. initView wires the name label, the
 * search box and the grid. initData resets to page 1 and fetches. Each successful response
 * replaces the adapter's data on page 1 or appends to it on later pages. Tapping the name label
 * opens an option dialog that routes to a line-selection or a customer-search screen, and an
 * EventBus event re-reads that label from storage.
 */
package com.ixretor.shop.ui.salesman;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.model.LineOption;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.BigCustomNotify;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业务员端的大客户首页
 */
public class SalesManBuserHomeFragment extends BaseFragment {
    /**
     * 1-based page index sent with each request. Refresh and initData reset it to 1 and load-more
     * increments it. A failed or errored load-more decrements it, so the next attempt asks for the
     * same page again.
     */
    private int pageNum = 1;

    /**
     * Created in setupRecyclerView, so it is null until initView has run; loadGoodsList and its
     * callback rely on that order.
     */
    GoodsAdapter goodsAdapter;
    /**
     * Backing list handed to the adapter when it is built; initData clears it before the first
     * fetch.
     */
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goodsList = new ArrayList<>();

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.select_sales_man_name)
    TextView select_sales_man_name;


    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    //--------------------------------------------------------线路选择---------------------------------------------------------
    private String[] menuItems = {"选择线路", "与我关联的vip客户", "大客户"};
    /**
     * Rebuilt from menuItems each time the dialog opens, so its order matches positions 0, 1 and 2
     * handled in showSelectPopup.
     */
    List<LineOption> lineOptions = new ArrayList<>();//选择弹窗的选项
    /**
     * Clears first so repeated dialog openings do not pile up duplicate options; each string
     * becomes one LineOption in array order.
     */
    private void setLineOptions(String[] menuItems) {
        lineOptions.clear();
        LineOption lineOption = new LineOption();
        for (String menu : menuItems) {
            lineOption = new LineOption(menu);
            lineOptions.add( lineOption );
        }
    }

    private void setupRecyclerView() {
        mRecy.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));

        GridItemDecoration divider = new GridItemDecoration(context, false, true);
        mRecy.addItemDecoration(divider);

        goodsAdapter = new GoodsAdapter(goodsList);
        // Shown by the adapter whenever its data is empty, for example after a page-1 response
        // with no records.
        goodsAdapter.setEmptyView(BadgeFactory.createBadgeView(context, 3));
        mRecy.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter by position, and its id is passed on as a
                // string.
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem mGoods = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) adapter.getItem(position);

                SalesManGoodDetailActivity.start(context, mGoods.getId() + "", false);
            }
        });

        // Both gestures call loadGoodsList and differ only in pageNum, which the callback uses to
        // choose between replacing and appending.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the failure paths in loadGoodsList undo this.
                pageNum++;

                loadGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;

                loadGoodsList();
            }
        });
    }

    private void showSelectPopup(){
        setLineOptions( menuItems );
        ConfirmDialog mDialog= ConfirmDialog.create(context);
        mDialog.setOptionList(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String data) {
                Bundle bundle = new Bundle();
                // Read on every tap; when no user info is stored, the salesManId key is left out
                // of the bundle.
                UserInfo userInfo = AppStorage.getUserInfo(context);
                switch (position){
                    case 0:
                        //选择线路
                        bundle.putString("userType", "0");
                        openActivity(SelectLineActivity.class, bundle);
                        break;
                    case 1:
                        //与我关联的vip客户
                        bundle.putString("userType", "0");
                        if (userInfo != null) {
                            bundle.putString("salesManId", String.valueOf(userInfo.getId()));
                        }

                        openActivity(SalesManSearchKeHuActivity.class, bundle);
                        break;
                    case 2:
                        //大客户
                        bundle.putString("userType", "0");
                        if (userInfo != null) {
                            bundle.putString("salesManId", String.valueOf(userInfo.getId()));
                        }
                        // Overwrites the "0" set above, so this route opens the search screen with
                        // userType "1", while position 1 sends "0".
                        bundle.putString("userType", "1");//1=大客户
                        openActivity(SalesManSearchKeHuActivity.class, bundle);
                        break;
                }
            }
        }, lineOptions, "请选择", "");
        mDialog.show();
    }

    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads from it.
     */
    public static SalesManBuserHomeFragment newInstance() {
        Bundle args = new Bundle();
        SalesManBuserHomeFragment fragment = new SalesManBuserHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void loadGoodsList() {
        // The request is keyed by the stored salesman-login id, with the page number and a page
        // size of 10000 sent as strings.
        String applyUserId = AppStorage.getSalesManFirstLoginId(context);
        ShopApi.getUserProductPage(applyUserId, pageNum + "", "10000", new ApiCallback() {
            @Override
            public void onSuccess(String resp, int id) {
                // Runs on every success, so a pull-to-refresh spinner stops even when the response
                // is rejected below.
                smart_refresh.finishRefresh();

                Logger.d("SalesManBuserHomeFragment大客户首页商品list:" + resp);

                MerchantGoodResponse goodsListResponse = HttpUtils.parseJson(resp, MerchantGoodResponse.class);
                // A response that fails UserHelper.isSuccess leaves the list unchanged, and a
                // load-more step is undone.
                if (UserHelper.isSuccess(context, goodsListResponse)) {
                    MerchantGoodResponse.MerchantGoodPage goodsListData = goodsListResponse.getData();
                    // True when total is smaller than size; for example, total 8 and size 10 gives
                    // true, and the branches below then mark the layout as having no more data.
                    boolean hasNextPage = goodsListData.getTotal() < goodsListData.getSize() ? true : false;
                    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goods = goodsListData.getRecords();
                    if (goods != null && goods.size() > 0) {
                        if (pageNum == 1) {
                            // Page 1 replaces the adapter contents, so a refresh drops all earlier
                            // pages.
                            goodsAdapter.setNewData(goods);

                            smart_refresh.finishRefresh();
                            // Clears any earlier no-more-data state before it may be set again
                            // just below, so a refresh turns load-more back on.
                            smart_refresh.setNoMoreData(false);
                            if (hasNextPage) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append. A true flag stops further load-more; otherwise
                            // the layout only ends its loading state.
                            goodsAdapter.addData(goods);
                            if (hasNextPage) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh.finishLoadMore();
                            }
                        }
                    } else {
                        // A null or empty records list clears the adapter on page 1 and leaves it
                        // untouched on later pages.
                        if (pageNum == 1) {
                            goodsAdapter.setNewData(new ArrayList<>());
                        }
                        smart_refresh.finishRefresh();
                        // An empty page ends both gestures and turns load-more off until the next
                        // page-1 success resets it.
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    // Page 1 is never decremented, so pageNum stays at 1 or above.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    // Only load-more is finished as failed here, because the refresh was already
                    // finished at the top of onSuccess.
                    smart_refresh.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Exception ex, int id) {
                // The list stays as it was. A load-more step is undone and the refresh layout
                // is finished.
                Logger.d("大客户首页商品list error:" + ex);
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both are finished because the failed request may have come from either gesture.
                smart_refresh.finishRefresh(false);
                smart_refresh.finishLoadMore(false);
            }
        });
    }


    @Override
    public void initData() {
        // Resets paging so the fetch below goes through the page-1 branch and replaces the data.
        pageNum = 1;
        if (goodsList != null) {
            goodsList.clear();
        }
        loadGoodsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_s_man_b_user_home;
    }

    @Override
    public void initView(View view) {
        // The label text comes from storage, and notify re-reads the same value later.
        select_sales_man_name.setText( AppStorage.getSalesManFirstLoginContent(context) );//业务员名称
        select_sales_man_name.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showSelectPopup();
            }
        });

        //搜索
        rl_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Bundle bundle = new Bundle();
                // The search screen gets toPage "2" as its only extra.
                bundle.putString("toPage", "2");
                openActivity(SalesManSearchActivity.class, bundle);
            }
        });

        // Must run after the views are bound and before any response arrives, since the callback
        // uses goodsAdapter and smart_refresh.
        setupRecyclerView();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly; events with any other
     * code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BigCustomNotify event) {
        if (event.getCode() == 222222) {
            //更新业务员标题
            select_sales_man_name.setText(AppStorage.getSalesManFirstLoginContent(context));
        }
    }

    /**
     * Binds each goods item to one grid cell using item_c_home_goods. As a non-static inner class,
     * each instance holds a reference to the fragment.
     */
    public class GoodsAdapter extends BaseQuickAdapter<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, BaseViewHolder> {

        public GoodsAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> data) {
            super(R.layout.item_c_home_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_desc, item.getDescription());

            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> goodsSkuList = item.getSkuList();
            // Only the first SKU sets the price line; when there are no SKUs, the price text is
            // left as it was.
            if (goodsSkuList != null && goodsSkuList.size() > 0) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku goodsSku = goodsSkuList.get(0);

                double price = goodsSku.getPlatformPrice();
                String unit = goodsSku.getUnit();
                // The price goes through its string form and is joined to the unit, so a price of
                // 12.5 with unit "kg" gives the formatted 12.5 followed by "/kg".
                helper.setText(R.id.tv_price, StringFormatter.formatDecimal(price + "") + "/" + unit);
            }

            //商品图片
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            // mContext is the context held by the library's adapter base class.
            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_icon);

        }
    }

}

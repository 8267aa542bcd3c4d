/*
 * Lets a salesman search products by keyword and browse the results as a paged two-column grid,
 * with saved search history shown as tappable tags in the grid's header. The fields keyword and
 * pageNum are the shared state. The search button, the keyboard search action and a history tag
 * each set keyword and reset pageNum to 1; pull-to-refresh resets pageNum and load-more increments
 * it. All of them then call loadGoods, which picks one of three product endpoints from the
 * intent's toPage extra. It writes page 1 over the list and appends later pages, and the nested
 * adapter renders each product with a per-unit price range worked out from its SKUs.
 */
package com.ixretor.shop.ui.salesman;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.libbase.widget.decoration.GridItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 销售员搜索页
 */
public class SalesManSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditTextWithDel et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Found inside the header view in createHeaderView rather than bound by id, so they stay null
     * until initGoodsList has built the header.
     */
    TagFlowLayout historyTags;
    ImageView clearHistory;

    /**
     * Snapshot of the stored history. A tag click reads it by position, so it must be the same
     * list the tag adapter was built from.
     */
    List<String> historyList;
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goodsList = new ArrayList<>();
    SalesManSearchAdapter goodsAdapter;
    /**
     * One-based page number sent to the API. It is stepped back on a failed load past page 1, so
     * the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Last submitted search text. Pull-to-refresh and load-more reuse it, and it is null until a
     * search or a tag click sets it.
     */
    String keyword;


    @Override
    protected int getLayoutId() {
        return 2131427435;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        pageNum = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs first because it builds the header that assigns historyTags, which the search
        // listener below uses through refreshHistory.
        initGoodsList();
        img_chosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索：从第一页重新加载
        tv_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                //搜索
                keyword = et_search.getText().toString();
                // A new keyword restarts at page 1, so the results replace the old list instead of
                // being appended to it.
                pageNum = 1;
                loadGoods();

                hideSoftInput();
                //保存搜索历史并刷新历史标签
                AppStorage.addSearchHistory(mContext, keyword);

                refreshHistory();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key reloads page 1 as the button does, but it neither
                // saves the keyword nor refreshes the tags. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();

                    pageNum = 1;
                    //搜索
                    keyword = et_search.getText().toString();
                    loadGoods();
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
    }

    /**
     * 商品列表header
     */
    private View createHeaderView() {
        View headerView = View.inflate(mContext, 2131427683, null);
        historyTags = headerView.findViewById(R.id.fl_history);
        TagFlowLayout hotTags = headerView.findViewById(R.id.fl_hot);
        clearHistory = headerView.findViewById(R.id.iv_clear);

        //历史搜索
        clearHistory.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                //清除历史记录 清空历史记录列表
                ConfirmDialog dialog = ConfirmDialog.create(mContext);
                // History is cleared only after confirmation, and refreshHistory then rebuilds the
                // tags from the emptied storage.
                dialog.setContent("您确定要清空历史数据吗？", "清空", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppStorage.clearSearchHistory(mContext);

                        refreshHistory();
                    }
                });
                dialog.show();
            }
        });

        //初始化历史标签
        initHistory();

        return headerView;
    }

    //历史
    //初始历史标签 ，历史列表项刷新
    private void initHistory() {
        historyList = AppStorage.getSearchHistory(mContext);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // On first display the tag adapter is set only when stored history has entries. An empty
        // history leaves the tags without an adapter until refreshHistory sets one.
        if (historyList != null && historyList.size() > 0) {
            historyTags.setAdapter(new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView tv = (TextView) mInflater.inflate(2131427685,
                            historyTags, false);
                    tv.setText(item);
                    return tv;
                }
            });
        }
        //单个标签点击监听
        historyTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String query = historyList.get(position);
                et_search.setText(query);

                // A tag click loads page 1 with this keyword. It does not
                // save history.
                keyword = query;
                pageNum = 1;
                loadGoods();

                return true;
            }
        });
    }

    //商品列表
    private void initGoodsList() {
        // Two products per row; the history header built here sits above the product rows.
        rv_goods.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));
        //间距
        rv_goods.addItemDecoration(new GridItemDecoration(mContext, true, true));
        goodsAdapter = new SalesManSearchAdapter(goodsList);
        goodsAdapter.addHeaderView(createHeaderView());
        rv_goods.setAdapter(goodsAdapter);

        //商品详情
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opening a product is refused with a toast only when all three conditions hold:
                // the stored big-custom flag is "0", the stored first-login id is empty and the
                // stored first-login content is empty. If any one of them fails, the click goes
                // through.
                if ("0".equals(AppStorage.getSalesManBigCustom(mContext))
                        && StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(mContext))
                        && StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(mContext))) {
                    ToastUtil.show("请选择客户");
                    return;
                }

                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem data = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) adapter.getItem(position);
                String productId = data.getId() + "";
                // The id is sent as a string, and isBigCustom is forwarded from this activity's
                // own intent, defaulting to false when absent.
                SalesManGoodDetailActivity.start(mContext, productId, getIntent().getBooleanExtra("isBigCustom", false));
            }
        });

        //加载刷新
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so its result replaces the list.
                pageNum = 1;
                //刷新
                loadGoods();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, and onError moves it back when past page
                // 1.
                pageNum++;
                //加载
                loadGoods();
            }
        });
    }

   //加载商品列表
   private void loadGoods() {
       // The toPage extra selects the endpoint: "1" queries by keyword alone, while "2" and "3"
       // also pass the stored first-login id. Any other value sends no request. The intent must
       // carry extras, since getExtras() is dereferenced directly.
       if ("1".equals(getIntent().getExtras().getString("toPage"))) {
           ShopApi.getProductPage(keyword, pageNum, new ApiCallback() {
               @Override
               public void onError(Exception e, int id) {
                   Logger.d("商品搜索list error:" + e);
                   // Rolling back keeps pageNum at the last page that loaded. After a failed load
                   // of page 3 it returns to 2, and the next load-more requests page 3 again. Both
                   // finish calls pass false to end whichever animation is running as failed.
                   if (pageNum > 1) pageNum--;
                   smart_refresh.finishRefresh(false);
                   smart_refresh.finishLoadMore(false);
               }

               @Override
               public void onSuccess(String response, int id) {
                   Logger.d("商品搜索list:" + response);
                   MerchantGoodResponse responModel = HttpUtils.parseJson(response, MerchantGoodResponse.class);
                   // When isSuccess reports failure the handler stops here and leaves the list as
                   // it is.
                   if (!UserHelper.isSuccess(mContext, responModel)) return;
                   //获取响应对象
                   MerchantGoodResponse.MerchantGoodPage data = responModel.getData();
                   // The flag is true when total is below size, and a true flag marks the list as
                   // having no more data. For example, total 8 with size 10 gives true, while
                   // total 25 with size 10 gives false and leaves load-more open.
                   boolean haveNext = data.getTotal() < data.getSize() ? true : false;
                   //获取响应列表
                   List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> list = data.getRecords();
                   // A null or empty page clears the list when it is page 1.
                   if (list != null && list.size() > 0) {
                       //第一页重新设置数据，其它页加载更多
                       if (pageNum == 1) {
                           goodsAdapter.setNewData(list);
                           smart_refresh.finishRefresh();
                           // Clears a no-more-data state left by an earlier search before it is
                           // possibly set again for this one. Without it, load-more would stay
                           // disabled after a new search.
                           smart_refresh.setNoMoreData(false);
                           if (haveNext) smart_refresh.finishLoadMoreWithNoMoreData();
                       } else {
                           // Later pages are appended to what is already shown.
                           goodsAdapter.addData(list);
                           if (haveNext) smart_refresh.finishLoadMoreWithNoMoreData();
                           else smart_refresh.finishLoadMore();
                       }
                   } else {
                       //无数据
                       if (pageNum == 1) goodsAdapter.setNewData(new ArrayList<>());
                       // An empty page ends both animations and disables further load-more,
                       // whichever page was requested.
                       smart_refresh.finishRefresh();
                       smart_refresh.finishLoadMoreWithNoMoreData();
                   }
               }
           });
       } else if ("2".equals(getIntent().getExtras().getString("toPage"))) {
           // Same handling as the first branch; this endpoint also takes the stored first-login
           // id.
           ShopApi.getBigUserAppProductPageByUser(keyword, pageNum, AppStorage.getSalesManFirstLoginId(this), new ApiCallback() {
               @Override
               public void onError(Exception e, int id) {
                   Logger.d("商品搜索list error:" + e);
                   if (pageNum > 1) pageNum--;
                   smart_refresh.finishRefresh(false);
                   smart_refresh.finishLoadMore(false);
               }

               @Override
               public void onSuccess(String response, int id) {
                   Logger.d("商品搜索list:" + response);
                   MerchantGoodResponse responModel = HttpUtils.parseJson(response, MerchantGoodResponse.class);
                   if (!UserHelper.isSuccess(mContext, responModel)) return;
                   //获取响应对象
                   MerchantGoodResponse.MerchantGoodPage data = responModel.getData();
                   boolean haveNext = data.getTotal() < data.getSize() ? true : false;
                   //获取响应列表
                   List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> list = data.getRecords();
                   if (list != null && list.size() > 0) {
                       //第一页重新设置数据，其它页加载更多
                       if (pageNum == 1) {
                           goodsAdapter.setNewData(list);
                           smart_refresh.finishRefresh();
                           smart_refresh.setNoMoreData(false);
                           if (haveNext) smart_refresh.finishLoadMoreWithNoMoreData();
                       } else {
                           goodsAdapter.addData(list);
                           if (haveNext) smart_refresh.finishLoadMoreWithNoMoreData();
                           else smart_refresh.finishLoadMore();
                       }
                   } else {
                       //无数据
                       if (pageNum == 1) goodsAdapter.setNewData(new ArrayList<>());
                       smart_refresh.finishRefresh();
                       smart_refresh.finishLoadMoreWithNoMoreData();
                   }
               }
           });
       } else if ("3".equals(getIntent().getExtras().getString("toPage"))) {
           // Same handling again, using getProductPageLarge with the stored first-login id.
           ShopApi.getProductPageLarge(keyword, pageNum, AppStorage.getSalesManFirstLoginId(this), new ApiCallback() {
               @Override
               public void onError(Exception e, int id) {
                   Logger.d("商品搜索list error:" + e);
                   if (pageNum > 1) pageNum--;
                   smart_refresh.finishRefresh(false);
                   smart_refresh.finishLoadMore(false);
               }

               @Override
               public void onSuccess(String response, int id) {
                   Logger.d("商品搜索list:" + response);
                   MerchantGoodResponse responModel = HttpUtils.parseJson(response, MerchantGoodResponse.class);
                   if (!UserHelper.isSuccess(mContext, responModel)) return;
                   //获取响应对象
                   MerchantGoodResponse.MerchantGoodPage data = responModel.getData();
                   boolean haveNext = data.getTotal() < data.getSize() ? true : false;
                   //获取响应列表
                   List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> list = data.getRecords();
                   if (list != null && list.size() > 0) {
                       //第一页重新设置数据，其它页加载更多
                       if (pageNum == 1) {
                           goodsAdapter.setNewData(list);
                           smart_refresh.finishRefresh();
                           smart_refresh.setNoMoreData(false);
                           if (haveNext) smart_refresh.finishLoadMoreWithNoMoreData();
                       } else {
                           goodsAdapter.addData(list);
                           if (haveNext) smart_refresh.finishLoadMoreWithNoMoreData();
                           else smart_refresh.finishLoadMore();
                       }
                   } else {
                       //无数据
                       if (pageNum == 1) goodsAdapter.setNewData(new ArrayList<>());
                       smart_refresh.finishRefresh();
                       smart_refresh.finishLoadMoreWithNoMoreData();
                   }
               }
           });
       }
   }

    //刷新历史标签
    private void refreshHistory() {
        historyList = AppStorage.getSearchHistory(mContext);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Unlike initHistory, a null or empty history still gets an adapter, so the old tags
        // disappear after clearing.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        historyTags.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) mInflater.inflate(2131427685,
                        historyTags, false);
                tv.setText(item);
                return tv;
            }
        });
    }

    public class SalesManSearchAdapter extends BaseQuickAdapter
            <MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, BaseViewHolder> {
        public SalesManSearchAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> data) {
            // Each product cell is inflated from one fixed layout resource.
            super(2131427556, data);
        }
        @Override
        protected void convert(BaseViewHolder holder,
                         MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem item) {
            holder.setText(R.id.tv_new_price, item.getName());
            holder.setText(R.id.tv_advise, item.getDescription());

            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> skuList = item.getSkuList();
            // The price is written only when the product has SKUs. Otherwise tv_price is cleared
            // here.
            if (skuList != null && skuList.size() > 0) {
                StringBuilder unitString = new StringBuilder();
                List<Double> priceList = new ArrayList<>();
                String unit = "";
                for (int i = 0; i < skuList.size(); i++) {
                    MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku skuItem = skuList.get(i);
                    String skuUnit = skuItem.getSpecification();
                    String marketUnitStr = skuItem.getUnit();

                    //单个SKU显示规格，多个SKU拼接单位
                    if (skuList.size() == 1) {
                        unitString.append(skuUnit);
                    } else {
                        if (i == 0) {
                            unitString.append(marketUnitStr);
                        } else {
                            unitString.append("/" + marketUnitStr);
                        }
                    }

                    // rate is an int and platformPrice a Double, so the division is floating
                    // point. A price of 12.0 at rate 6 gives 2.0 per base unit, which is then
                    // formatted and parsed back into a Double.
                    Double platformPrice = skuItem.getPlatformPrice();
                    int rate = skuItem.getRate();
                    //按换算率计算单价，用于取最大最小价格
                    priceList.add(Double.valueOf(StringFormatter.formatPrice(platformPrice / rate + "")));

                    //换算率为1的单位作为价格单位
                    if (rate == 1) {
                        // When several SKUs have rate 1, the last one's unit wins. With none, unit
                        // stays empty and the range text ends in a bare slash.
                        unit = skuItem.getUnit();
                    }

                }
                // priceList gets one entry per SKU, and this branch is entered only with at least
                // one SKU, so max and min always have a value.
                Double maxPrice = (Double) Collections.max(priceList);
                Double minPrice = (Double) Collections.min(priceList);
                String priceRangeStr = minPrice + "~" + maxPrice + "/" + unit;
                // Equal prices show one number with no unit. Otherwise, for example, 2.0 and 2.5
                // with unit kg show "2.0~2.5/kg".
                holder.setText(R.id.tv_price, maxPrice.equals(minPrice) ? minPrice + "" : priceRangeStr);
            } else {
                holder.setText(R.id.tv_price, "");
            }
            ImageView picIv = (ImageView) holder.getView(R.id.iv_goods);
            // Each bind requests this product's picture for the cell's image view.
            ImageLoader.loadImage(mContext, item.getPicUrl(), picIv);
            }
        }
}

/*
 * Shows a big customer's product list, fetched for the stored salesman id, and lets the salesman
 * change prices, delete products or search for more. loadGoods replaces the whole list and runs on
 * every resume, on pull-to-refresh and after a successful delete. Each row's price is a
 * per-smallest-unit price range computed from its SKUs. The row's setting button opens
 * SalesManUpdatePriceActivity with the product id, and its delete button asks for confirmation,
 * calls the delete API, then reloads. The top-right button opens SalesManSearchActivity with
 * big-customer flags.
 */
package com.ixretor.shop.ui.salesman;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.model.MerchantGoodResponse;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BigManGoodsActivity extends BaseActivity {

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    GoodsAdapter goodsAdapter;
    /**
     * Handed to the adapter at setup; the rows shown later come from setNewData in loadGoods,
     * which replaces the adapter's list.
     */
    List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> goodsList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_gooods;
    }


    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Wires the list, the per-row setting button and pull-to-refresh; initView calls it before any
     * load, so goodsAdapter exists when loadGoods runs.
     */
    private void setupList() {
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        goodsAdapter = new GoodsAdapter(goodsList);
        mRecy.setAdapter(goodsAdapter);

        // Child clicks fire only for views registered with addOnClickListener in convert, here the
        // setting button of rows that have SKUs.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem good = (MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem) adapter.getItem(position);
                // The numeric id is turned into a string and then passed on as the "goodId" extra.
                openUpdatePrice(good.getId() + "");
            }
        });

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGoods();
            }
        });
    }

    /**
     * Fetches the full list in one request with the fixed arguments "1" and "10000"; no paging
     * state is kept, and each call replaces every row.
     */
    private void loadGoods() {
        showLoading(this);
        ShopApi.getUserProductPage(AppStorage.getSalesManFirstLoginId(context),
                "1", "10000",
                new ApiCallback() {
                    @Override
                    public void onError(Exception e, int id) {
                        // Both the error and success paths hide the loading view and finish the
                        // refresh, so the spinner stops even when the request fails.
                        BigManGoodsActivity.this.hideLoading();
                        smart_refresh.finishRefresh();
                        Logger.d("大客户首页商品list error:" + e);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        BigManGoodsActivity.this.hideLoading();
                        smart_refresh.finishRefresh();
                        Logger.d("大客户首页商品list:" + response);
                        MerchantGoodResponse goodsListResponse = HttpUtils.parseJson(response, MerchantGoodResponse.class);
                        if (UserHelper.isSuccess(context, goodsListResponse)) {
                            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> records = goodsListResponse.getData().getRecords();
                            // Runs only when UserHelper.isSuccess accepts the response; otherwise
                            // the previous rows stay on screen.
                            goodsAdapter.setNewData(records);
                            smart_refresh.finishRefresh();
                        }
                    }
                });
    }

    public class GoodsAdapter extends BaseQuickAdapter<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem, BaseViewHolder> {

        public GoodsAdapter(List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem> data) {
            super(R.layout.st_item_big_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem goods) {
            ImageView imageView = helper.getView(R.id.good_img);
            TextView tv_good_delete = helper.getView(R.id.tv_good_delete);
            ImageLoader.loadImage(mContext, goods.getPicUrl(), imageView);
            helper.setText(R.id.tv_good_name, goods.getName());
            helper.setText(R.id.tv_good_specs, "" + goods.getSpecification());
            List<MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku> skuList = goods.getSkuList();
            if (skuList != null && skuList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                List<Double> prices = new ArrayList<>();
                String amounts = "";
                // With several SKUs the units are joined, so units "box" and "bag" give "box/bag";
                // with one SKU its specification is used instead.
                for (int i = 0; i < skuList.size(); i++) {
                    MerchantGoodResponse.MerchantGoodPage.MerchantGoodItem.GoodSku goodsSku = skuList.get(i);
                    String specification = goodsSku.getSpecification();
                    String unit = goodsSku.getUnit();
                    if (skuList.size() == 1) {//只有一种规格，直接放规格
                        stringBuilder.append(specification);
                    } else {//有多种规格，拼接各规格的单位
                        if (i == 0) {
                            stringBuilder.append(unit);
                        } else {
                            stringBuilder.append("/" + unit);
                        }
                    }
                    Double price = goodsSku.getPlatformPrice();
                    //换算后的价格
                    int rate = goodsSku.getRate();
                    // Converts the SKU price to a price per smallest unit: a platform price of 120
                    // with rate 12 gives 10, parsed back from StringFormatter.formatPrice's string
                    // into a Double.
                    Double rate_price = Double.parseDouble(StringFormatter.formatPrice(price / rate + ""));
                    prices.add(rate_price);
                    // If several SKUs have rate 1, the last one's unit wins; if none do, amounts
                    // stays empty and the range ends in a bare "/".
                    if (rate == 1) {//如果是最小规格，直接拿起包装单位出来
                        amounts = goodsSku.getUnit();
                    }
                }

                Double max_price = Collections.max(prices);//最高单价
                Double min_price = Collections.min(prices);//最低单价
                // For per-unit prices 10.0 and 12.0 and unit "bag", this gives "10.0~12.0/bag".
                String amount_full = min_price + "~" + max_price + "/" + amounts;
                //最高单价和最低单价相同时只显示一个价格，否则显示价格区间
                helper.setText(R.id.tv_good_price, max_price.equals(min_price) ? (min_price + "") : amount_full);
                helper.addOnClickListener(R.id.tv_good_setting);//设置监听
                // A new listener is set on each bind and captures this row's product, so a
                // recycled view deletes the product it currently shows.
                tv_good_delete.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick() {
                        ConfirmDialog confirmDialog = ConfirmDialog.create(mContext);
                        confirmDialog.setContent("确定删除?", "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The loading view is hidden on both the error and success paths
                                // of the delete request.
                                BigManGoodsActivity.this.showLoading(BigManGoodsActivity.this);
                                ShopApi.deleteBigUserAppProduct(AppStorage.getSalesManFirstLoginId(mContext), goods.getId() + "", new ApiCallback() {
                                    @Override
                                    public void onError(Exception e, int id) {
                                        BigManGoodsActivity.this.hideLoading();
                                        Logger.d("大客户删除商品list error:" + e);
                                    }

                                    @Override
                                    public void onSuccess(String response, int id) {
                                        BigManGoodsActivity.this.hideLoading();
                                        AddGoodResponse deleteGoodResponse = HttpUtils.parseJson(response, AddGoodResponse.class);
                                        if (UserHelper.isSuccess(mContext, deleteGoodResponse)) {
                                            BigManGoodsActivity.this.showToast("删除成功！");
                                            // The list is reloaded from the server rather than
                                            // having the row removed locally.
                                            loadGoods();
                                        }
                                    }
                                });
                            }
                        });
                        confirmDialog.show();
                    }
                });
            } else {
                helper.setText(R.id.tv_good_price, "");
                // Clearing the listener stops a recycled view from keeping the delete action of a
                // product it showed earlier.
                tv_good_delete.setOnClickListener(null);
            }
        }
    }

    /**
     * Opens the price editor for one product; the id arrives here as a string and is sent as the
     * "goodId" extra.
     */
    public void openUpdatePrice(String goods_id) {
        Intent intent = new Intent(this, SalesManUpdatePriceActivity.class);
        intent.putExtra("goodId", "" + goods_id);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setupList();
        tv_title.setText(AppStorage.getUserName(this));
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens search with "isBigCustom" set to true and "toPage" set to "3"; the list is
                // refreshed by onResume when the user comes back.
                Intent intent1 = new Intent(BigManGoodsActivity.this, SalesManSearchActivity.class);
                intent1.putExtra("isBigCustom", true);
                intent1.putExtra("toPage", "3");
                startActivity(intent1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up price changes or additions made in the screens this
        // activity opens.
        loadGoods();
    }

}

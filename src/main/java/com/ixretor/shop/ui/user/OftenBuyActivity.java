/*
 * Shows the user's frequently bought products with a keyword search, pull-to-refresh, and per-row
 * actions to buy again or delete. Every load goes through loadOftenList, which sends the current
 * searchKeyword and replaces all rows with the response's records. searchKeyword stays null until
 * the first search, and refreshes and the reload after a delete then reuse it. Row buttons reach
 * the activity through the adapter's child-click listener: buy opens the product's detail page,
 * and delete asks for confirmation before calling deleteOften.
 */
package com.ixretor.shop.ui.user;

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
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.libbase.widget.recycler.swipeLeft.SwipeLeftItemLayout;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.DeleteResponse;
import com.ixretor.shop.model.OftenBuyModels;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.good.GoodDetailActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OftenBuyActivity extends BaseActivity {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    OftenBuyAdapter adapter;

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.et_order_search)
    EditTextWithDel et_order_search;
    @BindView(R.id.tv_order_search)
    TextView tv_order_search;

    /**
     * Set only by the search button from et_order_search's text, so an empty box gives an empty
     * string.
     */
    String searchKeyword;

    /**
     * Still unassigned when setupRecycler passes it to the adapter constructor; rows arrive later
     * through setNewData.
     */
    List<OftenBuyModels.PageResult.ProductRecord> itemList;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        loadOftenList();
    }

    @Override
    protected void initView() {
        super.initView();

        setupRecycler();

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        tv_order_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The keyword is stored before loading so later refreshes and reloads keep using
                // it, and the soft keyboard is hidden after the request has been sent.
                searchKeyword = et_order_search.getText().toString();
                loadOftenList();
                hideSoftInput();
            }
        });
    }

    private void deleteOften(String id) {
        ShopApi.removeByProductId(id, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("删常购 error:" + e);
            }

            @Override
            public void onSuccess(String result, int id) {
                Logger.d("删常购:" + result);
                DeleteResponse deleteResponse = HttpUtils.parseJson(result, DeleteResponse.class);
                // Whatever isSuccess decides, a reply reloads the list so the rows follow the
                // server; a failed request only logs and leaves the rows as they were.
                UserHelper.isSuccess(context, deleteResponse);

                loadOftenList(); // 重新刷新
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_often_buy;
    }

    private void setupRecycler() {
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OftenBuyAdapter(itemList);
        mRecy.setAdapter(adapter);
        // Registers SwipeLeftItemLayout's touch listener for the swipeable rows.
        mRecy.addOnItemTouchListener(new SwipeLeftItemLayout.OnSwipeItemTouchListener(context));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // 你可以监听在左边的菜单和item
                OftenBuyModels.PageResult.ProductRecord nearbyItem = (OftenBuyModels.PageResult.ProductRecord) baseQuickAdapter.getItem(i);
                // Handles the two ids passed to helper.addOnClickListener in convert(); any other id
                // does nothing.
                switch (view.getId()) {
                    case R.id.item_buy: // 再次购买
                        // nearbyItem is the record behind the tapped row, from getItem(i); buying
                        // again opens its detail page with the id as a String.
                        GoodDetailActivity.start(context, nearbyItem.getId() + "");
                        break;
                    case R.id.tv_nearby_delete:

                        // Only onConfirm calls deleteOften, so the delete request is sent after
                        // the user confirms, using the record captured above.
                        ConfirmDialog confirmDialog = ConfirmDialog.create(context); // 删除
                        confirmDialog.setContent("您确定要删除吗？", "删除", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                deleteOften(nearbyItem.getId() + "");
                            }
                        });
                        confirmDialog.show();
                        break;
                }
            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh repeats the last search with the stored keyword.
                loadOftenList();
            }
        });


    }

    private void loadOftenList() {
        ShopApi.getRelationAppPages(searchKeyword, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                // The refresh indicator is stopped in both callbacks, so a failed load also ends
                // it.
                smart_refresh.finishRefresh();
                Logger.d("常购list error:" + e);

            }

            @Override
            public void onSuccess(String result, int id) {
                smart_refresh.finishRefresh();
                Logger.d("常购list:" + result);
                OftenBuyModels oftenBuyModels = HttpUtils.parseJson(result, OftenBuyModels.class);
                if (UserHelper.isSuccess(context, oftenBuyModels)) {
                    OftenBuyModels.PageResult pageResult = oftenBuyModels.getData();
                    List<OftenBuyModels.PageResult.ProductRecord> records = pageResult.getRecords();
                    // All rows are replaced; no page number is sent, so this is the whole result
                    // for the keyword.
                    adapter.setNewData(records);

                }
            }
        });
    }


    /**
     * Fills one item_often_buy row with its picture, name, specification and per-base-unit price,
     * and exposes its two action buttons.
     */
    public class OftenBuyAdapter extends BaseQuickAdapter<OftenBuyModels.PageResult.ProductRecord, BaseViewHolder> {

        public OftenBuyAdapter(List<OftenBuyModels.PageResult.ProductRecord> data) {
            super(R.layout.item_often_buy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OftenBuyModels.PageResult.ProductRecord item) {
            ImageView imageView = helper.getView(R.id.order_item_img);
            // The picture is loaded on every bind, so a recycled row shows this record's image.
            ImageLoader.loadImage(mContext, item.getPicUrl(), imageView);

            helper.setText(R.id.order_item_title, item.getName());

            // A null specification is shown as an empty text.
            String specificInfo = item.getSpecification() == null ? "" : "" + item.getSpecification();
            helper.setText(R.id.order_item_content, specificInfo);

            List<OftenBuyModels.PageResult.ProductRecord.SkuRecord> skuList = item.getSkuList();
            if (null != skuList && skuList.size() > 0) {
                StringBuilder skuBuilder = new StringBuilder();
                List<Double> goodPriceList = new ArrayList<>();
                String baseUnit = "";
                for (int i = 0; i < skuList.size(); i++) {
                    OftenBuyModels.PageResult.ProductRecord.SkuRecord sku = skuList.get(i);

                    String value = sku.getSpecification();
                    String unit = sku.getUnit();
                    if (skuList.size() == 1) {
                        skuBuilder.append(value);
                    } else {
                        if (i == 0) {
                            skuBuilder.append(unit);
                        } else {
                            skuBuilder.append("/" + unit);
                        }
                    }

                    Double price = sku.getPlatformPrice();
                    int rate = sku.getRate();
                    // Each SKU price is divided by its rate, passed through
                    // StringFormatter.formatPrice and parsed back for comparison; 30.0 at rate 6
                    // gives 5.0 before formatting.
                    double newCur = price / rate; // 转换为最小单位价格
                    goodPriceList.add(Double.valueOf(StringFormatter.
                            formatPrice(newCur + "")));

                    // A rate-1 SKU's unit labels the range, the last one winning; if no SKU has
                    // rate 1, the range text ends with a bare slash.
                    if (rate == 1) { // 最小单位
                        baseUnit = sku.getUnit();
                    }
                }

                double maxNum = Collections.max(goodPriceList); // 最大
                double minNum = Collections.min(goodPriceList); // 最小

                // Values 5.0 and 8.0 with unit "kg" give "5.0~8.0/kg"; when all values are equal
                // only the number is shown, with no unit, e.g. "5.0".
                String price = minNum + "~" + maxNum + "/" + baseUnit;
                if (maxNum == minNum) {
                    price = "" + minNum;
                }

                helper.setText(R.id.order_item_price, price);
            } else {
                helper.setText(R.id.order_item_price, "");
            }

            // These ids are passed to helper.addOnClickListener for every row, with or without SKUs.
            helper.addOnClickListener(R.id.tv_nearby_delete);
            helper.addOnClickListener(R.id.item_buy);
        }
    }

}

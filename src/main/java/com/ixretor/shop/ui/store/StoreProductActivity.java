/*
 * Shows the product list of one store. The static launcher puts the store type, the merchant name
 * and the merchant id into the Intent. initData reads them back and requests the list, and
 * initView sets the title, builds the RecyclerView and wires the back button and pull-to-refresh.
 * Each successful response replaces all adapter rows with the parsed item list, and
 * pull-to-refresh repeats the same request. The title needs initData to have run before initView,
 * and the callback needs the adapter from initRecycler to exist before a response arrives.
 */
package com.ixretor.shop.ui.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.api.model.ProductListResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库商品列表
 */
public class StoreProductActivity extends BaseActivity {
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The adapter starts on this list. After a load the field is reassigned to the response's
     * list, and the same list is handed to the adapter, so both still point at one list.
     */
    ProductAdapter adapter;
    List<ProductListResponse.ProductListItem> products = new ArrayList<>();
    private int page;
    /**
     * merchantId and storeType are the request parameters taken from the Intent. storeType also
     * decides in convert whether locked stock is shown.
     */
    String merchantId;
    String storeType;
    String merchantName;

    private void initRecycler(){
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by a divider with size argument 5 in the common gray colour.
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.common_Gray)));
        adapter = new ProductAdapter(products);
        mRecy.setAdapter(adapter);
    }

    private void loadProducts(){
        // Fetches the whole list for this merchant and store type in one call, with no page
        // argument, so every load replaces all rows.
        ShopApi.getStoreByProductList(merchantId, storeType, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("仓库商品list error:" + e);
                // Ends the refresh indicator as failed so the pull gesture works again, and keeps
                // the rows already shown.
                smart_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("仓库商品list:" + response);
                // The refresh ends before parsing, so the indicator stops even when the result is
                // not a success.
                smart_refresh.finishRefresh();

                ProductListResponse model = HttpUtils.parseJson(response, ProductListResponse.class);
                // On an unsuccessful result nothing changes and the previous rows stay.
                if (UserHelper.isSuccess(mContext, model)){
                    products = model.getData();
                    adapter.setNewData(products);
                }
            }
        });
    }

    public class ProductAdapter extends BaseQuickAdapter<ProductListResponse.ProductListItem, BaseViewHolder> {

        public ProductAdapter(List<ProductListResponse.ProductListItem> datas) {
            super(R.layout.item_product_list, datas);
        }

        /**
         * Binds one row: the image, name and spec, then the available quantity followed by the
         * unit. For example, nonStock 3.5 with unit kg shows 3.5kg, while a null nonStock falls
         * back to the integer stock, so 12 shows 12kg.
         */
        @Override
        protected void convert(BaseViewHolder helper, ProductListResponse.ProductListItem item) {
            ImageView img = (ImageView) helper.getView(R.id.iv_good_img);
            ImageLoader.loadImage(mContext, item.getPicUrl(), img);
            helper.setText(R.id.tv_good_name, item.getProductName());
            helper.setText(R.id.tv_productSpec, item.getSpec());

            Double nonStock = item.getNonStock();
            String unit = item.getUnit();
            int stock = item.getStock();
            int lockStock = item.getLockStock();

            if (nonStock != null){
                helper.setText(R.id.tv_nonStock, nonStock + unit);
            } else {
                helper.setText(R.id.tv_nonStock, stock + unit);
            }

            // Locked stock is shown only for store type 2
            LinearLayout layout_lockStock = (LinearLayout) helper.getView(R.id.layout_lockStock);
            // storeType is compared as text against "2". For example, lockStock 4 with unit kg
            // then shows 4kg, and any other store type hides the row with GONE so it takes no
            // space.
            if (storeType.equals(String.valueOf(2))){
                layout_lockStock.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_lockStock, lockStock + unit);
            } else {
                layout_lockStock.setVisibility(View.GONE);
            }


        }

    }


    /**
     * The extra keys must match the keys read in initData. The arguments come in the order
     * storeType, merchantName, merchantId, which differs from the field order.
     */
    public static void start(Context context, String storeType, String merchantName, String merchantId) {
        Intent intent = new Intent(context, StoreProductActivity.class);
        intent.putExtra("storeType", storeType);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        // The extras are read before loadProducts because the request uses merchantId and
        // storeType.
        storeType = getIntent().getStringExtra("storeType");
        merchantName = getIntent().getStringExtra("merchantName");
        merchantId = getIntent().getStringExtra("merchantId");

        loadProducts();
    }

    @Override
    protected void initView() {
        super.initView();

        // merchantName is only set once initData has run, so the title depends on that order.
        tv_title.setText(merchantName);

        initRecycler();

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        // A refresh reloads the full list with the same parameters as the first load.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadProducts();
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_product;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

}

/*
 * Looks up a product by a scanned code and shows where it is stocked. The scan button asks for
 * camera and storage permission and opens the scan screen. The code comes back as a NotifyLabel
 * event on the main thread; notify stores it and requests the matching items. A non-empty result
 * fills a summary card from the first item plus the summed quantity of all items. The list shows
 * one row per item with its line name, quantity and unit.
 */
package com.ixretor.shop.ui.store;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.decoration.DividerItemDecoration;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.ScanProductModel;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyLabel;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.driver.ScanCodeActivity;
import com.ixretor.shop.utils.ImageLoader;
import com.ixretor.shop.utils.NumberUtils;
import com.ixretor.shop.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仓库-搜索商品
 */

public class StoreProductSearchActivity extends BaseActivity {

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.img_scan)
    ImageView img_scan;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.swipe_menu)
    CardView swipe_menu;
    @BindView(R.id.tv_line_name)
    TextView tv_line_name;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.iv_good_img)
    ImageView iv_good_img;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_spec)
    TextView tv_good_spec;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;

    /**
     * Holds the last scanned code. notify sets it just before loadProduct, which sends it as the
     * query.
     */
    String scanCode;

    SearchAdapter adapter;
    /**
     * This is the empty list the adapter starts on. Later results are handed to the adapter
     * directly and are not stored here.
     */
    List<ScanProductModel.ScanProductItem> products = new ArrayList<>();

    private void initRecycler(){
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.common_Gray)));
        adapter = new SearchAdapter(products);
        mRecy.setAdapter(adapter);
    }

    private void loadProduct(){
        // Each scan triggers one request, and setNewData replaces the rows from an earlier scan.
        ShopApi.getProductByBarcode(scanCode, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                // On error nothing on screen changes, so the card and rows from the previous scan
                // remain.
                Logger.d("根据scan获取商品_物管 error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("根据scan获取商品_物管:" + response);
                ScanProductModel model = HttpUtils.parseJson(response, ScanProductModel.class);
                if (UserHelper.isSuccess(mContext, model)){
                    List<ScanProductModel.ScanProductItem> list = model.getData();

                    // The card is filled only for a non-empty list. The adapter still gets the
                    // list either way, so an empty result clears the rows while the card keeps its
                    // earlier content.
                    if (list != null && list.size() > 0){
                        showProductInfo(list);
                    }
                    adapter.setNewData(list );
                }
            }
        });
    }

    public class SearchAdapter extends BaseQuickAdapter<ScanProductModel.ScanProductItem, BaseViewHolder> {

        public SearchAdapter(List<ScanProductModel.ScanProductItem> datas) {
            super(R.layout.item_product_info, datas);
        }

        /**
         * Binds one row: the line name, the total quantity passed as text through
         * StringFormatter.formatDecimal, and the unit.
         */
        @Override
        protected void convert(BaseViewHolder helper, ScanProductModel.ScanProductItem item) {
            helper.setText(R.id.tv_lineName, item.getLineName() + "");

            String _Quantity = item.getTotalQuantity() + "";
            String _totalQuantity = StringFormatter.formatDecimal(_Quantity);

            helper.setText(R.id.tv_num, _totalQuantity + "");
            helper.setText(R.id.tv_unit, item.getUnit() + "");


        }

    }

    /**
     * Fills the summary card. The line name, product name, spec, price, image and unit all come
     * from the first item only. The total adds every item's quantity, starting from 0.0, through
     * NumberUtils.add2; for example, two lines holding 2 and 3 are folded in one after the other.
     */
    private void showProductInfo(List<ScanProductModel.ScanProductItem> products) {
        if (products != null && products.size() > 0){
            // Sum the quantity over all lines
            Double asum = 0.0;
            for (ScanProductModel.ScanProductItem item : products) {
                Double _x = item.getTotalQuantity();
                asum = NumberUtils.add2(asum, _x);
            }

            // asum + "" turns the Double into the text form that formatDecimal takes.
            String str_sum = StringFormatter.formatDecimal(asum + "");

            ScanProductModel.ScanProductItem item = products.get(0);

            swipe_menu.setVisibility(View.VISIBLE);

            tv_line_name.setText(item.getLineName() + "");
            tv_total_num.setText(str_sum + item.getUnit());
            tv_good_name.setText(item.getProductName() + "");
            tv_good_spec.setText(item.getSpec() + "");

            String _price = item.getProductPrice() + "";
            String _goodPrice = StringFormatter.formatDecimal(_price);
            // The price reads as ¥, then the formatted price, a slash and the unit. For example, a
            // formatted price of 12.5 and unit kg give ¥12.5/kg.
            tv_good_price.setText("¥" + _goodPrice + "/" + item.getUnit());

            ImageLoader.loadImage(mContext, item.getPicUrl(), iv_good_img);
        } else {
            swipe_menu.setVisibility(View.GONE);
        }


    }

    private void checkPermissionAndScan() {
        // Asks for camera and read-storage permission, and opens the scan screen only when they
        // are granted.
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                openActivity(ScanCodeActivity.class);
            }

            @Override
            public void onDenied() {
                // A denial shows a toast and closes this screen.
                ToastUtil.show("授权失败",2);
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();


        initRecycler();

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        img_scan.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                checkPermissionAndScan();
            }
        });

    }


    /**
     * Gets a scanned code on the main thread, shows it as a toast and reloads with it. It can only
     * get events because useEventBus returns true for this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyLabel label){
        String code = label.getLabel();
        showToast(code);
        scanCode = code;
        loadProduct();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_product_search;
    }

}

/*
 * Shows the SKUs of one good that belong to the logged-in salesman, and lets them save a new
 * platform price for each SKU. initView creates the adapter on an empty list. initData then
 * fetches the user by stored username to set two permission flags, and on success or error it
 * calls loadSkuList. loadSkuList fetches the product detail for the "goodId" extra, keeps the
 * matching SKUs and hands them to the adapter. Rows bind only after the flags are settled, because
 * convert reads both flags to decide whether the save button works and whether the supply price
 * shows.
 */
package com.ixretor.shop.ui.salesman;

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
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.api.model.SkuListResponse;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class SalesManUpdatePriceActivity extends BaseActivity {

    @BindView(2131231392)
    RecyclerView mListView;
    @BindView(2131231079)
    ImageView img_chosed;
    @BindView(2131231748)
    TextView tv_user_phone;
    @BindView(2131231612)
    TextView tv_goods_name;

    /**
     * loadSkuList's success handler calls setNewData on this adapter, so the adapter must be
     * created in initView before that response arrives.
     */
    SkuAdapter skuAdapter;
    /**
     * Holds the number of the row last bound by convert, taken from its list position, so the
     * "规格N" label follows list position, not bind order.
     */
    private int specIndex = 0;

    /**
     * Only the adapter's starting data, and it stays empty. Loaded rows come in through setNewData
     * as a separate filtered list.
     */
    List<SkuListResponse.SkuPageData.SkuItem> skuList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427452;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * The product subtitle goes into tv_goods_name. On error the method only hides loading and
     * logs, so the list keeps whatever it showed before.
     */
    private void loadSkuList() {
        String goodId = (getIntent().getStringExtra("goodId"));
        showLoading(this);
        ShopApi.getBigUserAppProductDetailAdmin(goodId, new ApiCallback() {
            @Override
            public void onError(Exception exception, int i) {
                hideLoading();
                Logger.d("大客户首页商品SKU list error:" + exception);

            }

            @Override
            public void onSuccess(String response, int i) {
                Logger.d("大客户首页商品SKU list:" + response);
                hideLoading();
                SkuListResponse resModel = HttpUtils.parseJson(response, SkuListResponse.class);
                // When UserHelper.isSuccess rejects the parsed model, neither the title nor the
                // list changes.
                if (UserHelper.isSuccess(SalesManUpdatePriceActivity.this.context, resModel)) {
                    SkuListResponse.SkuPageData skuListSplitPage = resModel.getData();


                    tv_goods_name.setText(skuListSplitPage.getSubTitle());
                    List<SkuListResponse.SkuPageData.SkuItem> skuListTemp = skuListSplitPage.getSkuList();

                    //里面可能包括其他业务员所关联的包含这个商品的摊位，我们需要把它过滤掉
                    List<SkuListResponse.SkuPageData.SkuItem> skuListDe = new ArrayList<>();
                    // A SKU is kept only when its userId, turned into a string, equals the stored
                    // salesman first-login id. Example: with a stored id "12" and SKU userIds 12,
                    // 7, 12, the first and third SKUs are kept.
                    for (int j = 0; j < skuListTemp.size(); j++) {
                        if (AppStorage.getSalesManFirstLoginId(SalesManUpdatePriceActivity.this).equals(String.valueOf(skuListTemp.get(j).getUserId()))) {
                            skuListDe.add(skuListTemp.get(j));
                        }

                    }

                    skuAdapter.setNewData(skuListDe);

                }
            }
        });
    }

    /**
     * Both flags start at "0". convert treats "0" as no permission: the save button is disabled
     * and the supply price is hidden. Any other value grants the permission. The flags keep "0"
     * when the user request fails or parses to null.
     */
    private String updatePriceFlag = "0";
    private String lookPriceFlag = "0";

    @Override
    protected void initData() {

        ShopApi.getUserByUsername(AppStorage.getUserName(this), new ApiCallback() {

            @Override
            public void onSuccess(String response, int code) {
                Logger.d("获取userinfo :" + response);

                UserInfo user = HttpUtils.parseJson(response, UserInfo.class);
                // A null parse leaves both flags and the stored user info untouched.
                if (user != null) {
                    updatePriceFlag = user.getIsUpdatePrice();
                    lookPriceFlag = user.getIsLookPrice();
                    AppStorage.saveUserInfo(SalesManUpdatePriceActivity.this.context, user);

                }
                loadSkuList();


            }

            @Override
            public void onError(Exception ex, int code) {
                Logger.d("获取userinfo error:" + ex);
                loadSkuList();
            }
        });


    }

    @Override
    protected void initView() {
        super.initView();
        // The header shows the stored salesman first-login phone, not the number from the freshly
        // fetched user.
        tv_user_phone.setText(AppStorage.getSalesManFirstLoginPhone(this));

        mListView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts on the empty skuList and is replaced wholesale once loadSkuList
        // succeeds.
        skuAdapter = new SkuAdapter(skuList);
        mListView.setAdapter(skuAdapter);


        // The back image closes the screen. SafeClickListener routes the tap through onSafeClick.
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

    }


    /**
     * An inner, non-static class, so convert can read the activity's permission flags and call its
     * loading and toast methods.
     */
    public class SkuAdapter extends BaseQuickAdapter<SkuListResponse.SkuPageData.SkuItem, BaseViewHolder> {

        public SkuAdapter(List<SkuListResponse.SkuPageData.SkuItem> data) {
            super(R.layout.item_sku_supply, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SkuListResponse.SkuPageData.SkuItem item) {
            helper.setText(R.id.title3, item.getSpecification());


            // The row number is computed from the layout position minus headers, plus one.
            // Example: with no header, position 0 shows 规格1; with one header, position 1 also
            // shows 规格1.
            specIndex = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
            helper.setText(R.id.tv_spec, "规格" + specIndex);


            TextView addImg = helper.getView(R.id.tvupdate);
            EditTextWithDel edtPrice = helper.getView(R.id.edtPrice);
            View line = helper.getView(R.id.line);
            LinearLayout ll_supply = helper.getView(R.id.ll_supply);
            TextView edtSupplyPrice = helper.getView(R.id.edtSupplyPrice);
            // Every bind resets the price box to the item's platform price, formatted by
            // StringFormatter.formatPrice.
            edtPrice.setText(StringFormatter.formatPrice(item.getPlatformPrice() + ""));


            // Only the exact string "0" disables saving. Both enabled and clickable are switched,
            // and the background changes to match.
            if ("0".equals(updatePriceFlag)) {
                addImg.setClickable(false);
                addImg.setEnabled(false);
                addImg.setBackgroundResource(R.drawable.shap_theme_corner2_gray);

            } else {
                addImg.setClickable(true);
                addImg.setEnabled(true);
                addImg.setBackgroundResource(R.drawable.shap_theme_corner2);
            }

            // When look-price is "0", the divider and the supply block are hidden. Otherwise the
            // supply price is shown with a 元 suffix.
            if ("0".equals(lookPriceFlag)) {

                line.setVisibility(View.GONE);
                ll_supply.setVisibility(View.GONE);

            } else {
                line.setVisibility(View.VISIBLE);
                ll_supply.setVisibility(View.VISIBLE);
                edtSupplyPrice.setText(StringFormatter.formatPrice(item.getSupplyPrice() + "") + "元");

            }

            // A new listener is set on every bind, so the tap acts on this row's item and this
            // row's edtPrice, not on a recycled row's data.
            addImg.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    // An empty price shows a toast asking for an amount and stops before any
                    // dialog opens.
                    if (StringUtils.isEmpty(edtPrice.getText().toString())) {
                        ToastUtil.show("请输入金额");
                        return;

                    }

                    // The keyboard is hidden before the confirm dialog appears. The request is
                    // sent only from the dialog's onConfirm.
                    hideSoftInput();
                    ConfirmDialog dialog = ConfirmDialog.create(SkuAdapter.this.mContext);
                    dialog.setContent("确认保存？", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Sends the SKU's userSkuId and the raw text from edtPrice as the new
                            // price. The list is not reloaded afterwards, so the row keeps the
                            // typed value until the next bind.
                            showLoading(SalesManUpdatePriceActivity.this);
                            //更改价格
                            ShopApi.updateBigUserAppProduct(item.getUserSkuId() + "", edtPrice.getText().toString(), new ApiCallback() {
                                @Override
                                public void onError(Exception exception, int i) {

                                    hideLoading();
                                    Logger.d("修改价格list error:" + exception);

                                }

                                @Override
                                public void onSuccess(String response, int i) {
                                    hideLoading();
                                    Logger.d("修改价格list:" + response);

                                    AddGoodResponse resModel = HttpUtils.parseJson(response, AddGoodResponse.class);
                                    // A success toast appears only when UserHelper.isSuccess
                                    // accepts the response. A network error only hides loading and
                                    // logs.
                                    if (UserHelper.isSuccess(SkuAdapter.this.mContext, resModel)) {
                                        showToast("修改成功");


                                    }
                                }
                            });
                        }
                    });
                    dialog.show();
                }
            });

        }
    }


}

/*
 * Lets a salesman pick or type a coupon amount and save it as a coupon for the stored salesman id.
 * initData asks for the "coupon_type" dictionary, splits its first entry on "-" into one tile per
 * amount and shows them in a two-column grid. Tapping a tile marks it as the only selected one and
 * writes the amount plus "元优惠券" into the price field. The price field is the only link between the
 * grid and the save button, and it can also be typed into directly. Saving strips that suffix,
 * asks for confirmation, posts the amount, and on success returns result 4321 and closes.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.model.RelishModel;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class AddCouponActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.ev_coupon_price)
    EditTextWithDel ev_coupon_price;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    /**
     * Stays null until the dictionary response arrives, so until then the grid has no adapter and
     * shows nothing.
     */
    CouponSelectAdapter couponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_coupon;
    }


    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // The callback runs after the request completes and builds the whole grid, so nothing here
        // depends on the grid existing earlier.
        ShopApi.getDictByType("coupon_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("公司客服电话list error:" + e);
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("优惠券选择list:" + response);
                RelishModel relishModel = HttpUtils.parseJson(response, RelishModel.class);
                if (UserHelper.isSuccess(context, relishModel)) {
                    // A null or empty dictionary builds no grid, but the price field can still be
                    // filled by hand and saved.
                    if (relishModel.getData() != null && !relishModel.getData().isEmpty()) {
                        List<RelishModel.RelishModelItem> items = new ArrayList<>();
                        // the first entry holds the amounts separated by "-"
                        String[] split = ((RelishModel.RelishModelItem) relishModel.getData().get(0)).getValue().split("-");
                        // For example, the value "5-10-20" yields three tiles, "5", "10" and "20",
                        // each starting unselected.
                        for (int i = 0; i < split.length; i++) {
                            RelishModel.RelishModelItem relishModelItem = new RelishModel.RelishModelItem();
                            relishModelItem.setValue(split[i]);
                            // "0" marks a tile unselected and "1" marks it selected; convert picks
                            // the background and text colour from this flag.
                            relishModelItem.setType("0");
                            items.add(relishModelItem);
                        }

                        rv_goods.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 2));
                        rv_goods.addItemDecoration(new GridItemDecoration(context, false, false));
                        couponAdapter = new CouponSelectAdapter(items);
                        rv_goods.setAdapter(couponAdapter);

                        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Every tile is reset to "0" before the tapped one is set to "1",
                                // so at most one tile is highlighted at a time.
                                for (int i = 0; i < items.size(); i++) {
                                    items.get(i).setType("0");
                                }
                                items.get(position).setType("1");
                                // The same list object is passed back in so the adapter redraws
                                // every row with the new flags.
                                couponAdapter.setNewData(items);
                                // Tapping the tile for "10" puts "10元优惠券" in the field; the save
                                // button strips the suffix again before sending.
                                ev_coupon_price.setText(items.get(position).getValue() + "元优惠券");
                            }
                        });

                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        img_chosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The phone shown is the one kept in AppStorage for the salesman, not a value taken from
        // the coupon.
        tv_user_phone.setText(AppStorage.getSalesManFirstLoginPhone(this));
        tv_save.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // "10元优惠券" becomes "10" here; only emptiness is checked, so a hand-typed amount
                // reaches the dialog as entered.
                String coupon = ev_coupon_price.getText().toString().replace("元优惠券", "");
                if (StringUtils.isEmpty(coupon)) {
                    ToastUtil.show("请输入优惠券金额");
                } else {
                    ConfirmDialog confirmDialog = ConfirmDialog.create(context);
                    confirmDialog.setContent("确认保存？", "", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The field is read again when the dialog is confirmed rather than
                            // reusing the value checked above, with the same suffix stripped.
                            ShopApi.addSalesmanCoupon(AppStorage.getSalesManFirstLoginId(AddCouponActivity.this),
                                    ev_coupon_price.getText().toString().replace("元优惠券", ""),
                                    new ApiCallback() {
                                        @Override
                                        public void onError(Exception e, int id) {
                                            Logger.d("新增优惠券list error:" + e);
                                        }

                                        @Override
                                        public void onSuccess(String response, int id) {
                                            Logger.d("新增优惠券list:" + response);
                                            AddGoodResponse addGoodResponse = HttpUtils.parseJson(response, AddGoodResponse.class);
                                            if (UserHelper.isSuccess(context, addGoodResponse)) {
                                                hideSoftInput();
                                                AddCouponActivity.this.showToast("新增优惠券成功！");
                                                // CouponListActivity reloads its list whenever it
                                                // gets any result back, so this code mainly marks
                                                // success before closing.
                                                setResult(4321);
                                                finish();
                                            }
                                        }
                                    });
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
    }

    /**
     * Draws one amount tile per item; the selected tile is the one whose type is not "0".
     */
    public class CouponSelectAdapter extends BaseQuickAdapter<RelishModel.RelishModelItem, BaseViewHolder> {

        public CouponSelectAdapter(List<RelishModel.RelishModelItem> data) {
            super(R.layout.st_item_select_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RelishModel.RelishModelItem item) {
            helper.setText(R.id.tv_coupon_item,
                    item.getValue() + "元优惠券");
            LinearLayout ll_coupon_item = helper.getView(R.id.ll_coupon_item);
            TextView tv_coupon = helper.getView(R.id.tv_coupon_item);
            // Any type other than "0", including null, is drawn as selected with the stressed
            // background and white text.
            if ("0".equals(item.getType())) {
                ll_coupon_item.setBackgroundResource(R.drawable.item_coupon_unstress);
                tv_coupon.setTextColor(getResources().getColor(R.color.black));
            } else {
                ll_coupon_item.setBackgroundResource(R.drawable.item_coupon_stress);
                tv_coupon.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

}

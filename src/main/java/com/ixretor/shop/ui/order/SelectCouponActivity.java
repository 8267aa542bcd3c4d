/*
 * Lists the user's claimed coupons and returns the one the user taps, if the cart meets its
 * spending minimum. Cart items arrive in the "productList" extra, and loadCouponList fills the
 * adapter. On a tap, useType picks which cart amounts count: all items for 0, checked items in the
 * coupon's categories for 1, and checked items named by the coupon for 2. The total is then
 * compared with getMinPoint. A passing coupon is returned with result code 125; a failing one
 * shows a toast. Pull-to-refresh and any returning activity result reload the list.
 */
package com.ixretor.shop.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ixretor.shop.model.CartResponse;
import com.ixretor.shop.api.model.CouponResponse;
import com.ixretor.shop.check.BadgeFactory;
import com.ixretor.shop.check.StringFormatter;
import com.ixretor.shop.check.OrderStatusUtil;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.salesman.AddCouponActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @BindView(R.id.tv_edit)
    TextView tv_right;
    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Replaced in initData by the "productList" extra; the tap handler sums prices from it.
     */
    List<CartResponse.CartItem> productList = new ArrayList<>();
    //优惠券列表
    List<CouponResponse.CouponItem> couponList = new ArrayList<>();

    CouponAdapter couponAdapter;
    @Override
    public void initData() {
        // The right-hand edit button is hidden on this screen, although initView still gives it a
        // click listener.
        tv_right.setVisibility(View.GONE);
        tv_title.setText("请选择优惠券");

        // An unchecked cast, which assumes the extra was stored as a list of CartItem.
        productList = (List<CartResponse.CartItem>)getIntent().getSerializableExtra("productList");

        loadCouponList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    /**
     * 是否注册EventBus
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, getResources().getColor(R.color.bg_gray)));
        couponAdapter = new CouponAdapter(couponList);
        // This badge view is shown while the coupon list is empty.
        couponAdapter.setEmptyView(BadgeFactory.createBadgeView(mContext, 4));
        mRecy.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponResponse.CouponItem couponItem = (CouponResponse.CouponItem) adapter.getItem(position);

                int useType = couponItem.getUseType();
                // Running total of the cart amount that counts toward this coupon's minimum.
                double allProductPrice = 0;
                if(useType == 0){
                    //全场通用  ,
                    //0->全场通用；1->指定分类；2->指定商品
                    for (CartResponse.CartItem cartItem : productList) {
                        // useType 0 sums every cart item, checked or not. For example, 10×2 plus
                        // 5×1 gives 25, which passes a minPoint of 20.
                        double productPrice = cartItem.getPlatformPrice() * cartItem.getAmount();
                        allProductPrice = allProductPrice + productPrice;
                    }

                    //使用的金额满足设置的金额
                    boolean canUse = allProductPrice>=couponItem.getMinPoint();
                    if(canUse){
                        // The whole CouponItem is returned under the key "couponId" with result
                        // code 125.
                        setResult(125,new Intent().putExtra("couponId",couponItem));
                        finish();
                    }else{
                        double minpoint = couponItem.getMinPoint();
                        String minPointStr = StringFormatter.formatPrice(""+minpoint);
                        ToastUtil.show("当前金额未满"+minPointStr+"元");
                    }
                }else if(1 == couponItem.getUseType()){
                    //0->全场通用；1->指定分类；2->指定商品

                    //1,遍历列表, 找出属于优惠券分类的商品的价格总价
                    String category = "";
                    // useType 1 counts only checked items whose category id matches one of the
                    // coupon's category relations.
                    for (CartResponse.CartItem cartItem : productList) {
                        if(cartItem.isChecked()){
                           //选中的购物车中的商品
                            List<CouponResponse.CouponItem.CategoryRelation> couponList = couponItem.getSmsCouponProductCategoryRelationList();
                            // With no category relations nothing is added, so the total stays 0
                            // and the coupon passes only if its minPoint is 0 or less.
                            if (couponList.size()>0){
                                //存在优惠券指定商品分类
                                for (CouponResponse.CouponItem.CategoryRelation categoryRelationItem : couponList) {
                                    if(cartItem.getProductCategoryId() != null &&  cartItem.getProductCategoryId() == categoryRelationItem.getProductCategoryId()){
                                        //总价
                                        double productPrice = cartItem.getPlatformPrice() * cartItem.getAmount();
                                        allProductPrice = allProductPrice + productPrice;
                                    }

                                    // Overwritten on every relation, so the toast names the last
                                    // relation's "parent->category" pair, not necessarily the one
                                    // that matched.
                                    category = categoryRelationItem.getParentCategoryName()+"->"+categoryRelationItem.getProductCategoryName();
                                }
                            }

                        }
                    }

                    // The same threshold check as useType 0, applied to the category-filtered
                    // total.
                    boolean canUse = allProductPrice>=couponItem.getMinPoint();
                    if(canUse){
                        setResult(125,new Intent().putExtra("couponId",couponItem));
                        finish();
                    }else{
                        double minpoint = couponItem.getMinPoint();
                        String minPointStr = StringFormatter.formatPrice(""+minpoint);
                        ToastUtil.show(category+"金额未满"+minPointStr+"元");
                    }


                }else if(2 == couponItem.getUseType()){
                    //0->全场通用；1->指定分类；2->指定商品


                    String product = "";
                    //1, 找出属于优惠券的商品
                    for (CartResponse.CartItem cartItem : productList) {
                        // useType 2 counts checked cart items whose id equals a related product
                        // id.
                        if(cartItem.isChecked()){
                            //选中的购物车中的商品
                            List<CouponResponse.CouponItem.ProductRelation> productRelationList = couponItem.getSmsCouponProductRelationList();
                            if (productRelationList.size()>0){
                                //存在优惠券指定商品
                                for (CouponResponse.CouponItem.ProductRelation categoryRelationItem : productRelationList) {
                                    if(cartItem.getId() != null &&  cartItem.getId() == categoryRelationItem.getProductId()){
                                        //总价
                                        double productPrice = cartItem.getPlatformPrice() * cartItem.getAmount();
                                        allProductPrice = allProductPrice + productPrice;
                                    }

                                    // Overwritten on every relation, so the failure toast names
                                    // the last related product.
                                    product = categoryRelationItem.getProductName();
                                }
                            }

                        }
                    }
                    boolean canUse = allProductPrice>=couponItem.getMinPoint();
                    if(canUse){
                        setResult(125,new Intent().putExtra("couponId",couponItem));
                        finish();
                    }else{
                        double minpoint = couponItem.getMinPoint();
                        String minPointStr = StringFormatter.formatPrice(""+minpoint);
                        ToastUtil.show(product+"金额未满"+minPointStr+"元");
                    }

                }else{
                    // Any useType other than 0, 1 or 2 shows a toast and keeps the screen open.
                    ToastUtil.show("未知优惠券");
                }
            }
        });

        // Only refresh is used; load-more is disabled and onLoadMore does nothing.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCouponList();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens AddCouponActivity with request code 1234.
                startForResult(AddCouponActivity.class,1234);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning result, whatever its codes, clears the no-more-data state and reloads
        // the coupons.
        smart_refresh.resetNoMoreData();
        loadCouponList();
    }

    /**
     * Errors are logged and end the refresh as failed. On success the adapter's data is replaced by the response list.
     */
    public void loadCouponList(){

        ShopApi.getUserCouponList(new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("获取已领取优惠券list error:"+e);
                smart_refresh.finishRefresh(false);
            }
            @Override
            public void onSuccess(String response, int id) {
                Logger.d("获取已领取优惠券list:"+response);
                CouponResponse couponResponse = HttpUtils.parseJson(response, CouponResponse.class);
                boolean isSuccess = UserHelper.isSuccess(mContext, couponResponse);
                // Read before the success check, but it reaches the adapter only when isSuccess is
                // true.
                List<CouponResponse.CouponItem> dataList = couponResponse.getData();


                if(isSuccess){
                    couponAdapter.setNewData(dataList);
                    smart_refresh.setNoMoreData(false);
                }

                // Reached on both an accepted and a rejected response, so the refresh indicator
                // always stops after a reply.
                smart_refresh.finishRefresh();
            }
        });

    }

    /**
     * Binds each claimed coupon to an item_user_coupon row.
     */
    public class CouponAdapter extends BaseQuickAdapter<CouponResponse.CouponItem, BaseViewHolder> {

        public CouponAdapter(List<CouponResponse.CouponItem> data) {
            super(R.layout.item_user_coupon, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, CouponResponse.CouponItem couponItem) {
            //优惠券名称
            helper.setText(R.id.tv_couponname,couponItem.getCouponName());
            //优惠券金额
            String amount = StringFormatter.formatPrice(""+couponItem.getAmount());
            // The face value is formatted by formatPrice and prefixed with "¥".
            helper.setText(R.id.tv_amount,"¥"+amount);
            //优惠券消费金额
            String minPoint = StringFormatter.formatPrice(""+couponItem.getMinPoint());
            // The minimum-spend rule is shown as "满" plus the amount plus "元使用", using the same
            // minPoint the tap check compares against.
            helper.setText(R.id.tv_apply_money,"满"+minPoint+"元使用");

            //有效期
            String startTime = OrderStatusUtil.formatDate(couponItem.getStartTime());
            String endTime = OrderStatusUtil.formatDate(couponItem.getEndTime());
            // Both validity dates are formatted with OrderStatusUtil.formatDate and joined with
            // "至".
            helper.setText(R.id.tv_startendtime,"使用时间："+startTime + "至"+endTime);
        }
    }


}

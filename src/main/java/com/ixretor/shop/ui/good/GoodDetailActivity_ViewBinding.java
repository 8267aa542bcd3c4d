/*
 * Wires the views of the goods-detail layout into GoodDetailActivity's fields and later clears
 * them. The constructor looks up each id in the given root view and writes the cast view straight
 * into the activity's field, so those fields must be reachable from this package and the layout
 * must contain every id. Butter Knife's Utils throws at bind time if an id is missing or its view
 * has another type, and the quoted field text appears in that error. unbind() then releases the
 * activity and every view it set, and may run only once per binding.
 */
package com.ixretor.shop.ui.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.just.agentweb.AgentWebView;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.cart.ShopWidget;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity from construction until unbind(). A null reference marks that the
 * bindings were already cleared.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity activity;

  /**
   * The source view must already hold the inflated layout, since every id is searched in it. All
   * fields are filled before the constructor returns, so the activity can use them right after
   * binding.
   */
  public GoodDetailActivity_ViewBinding(GoodDetailActivity activity, View source) {
    this.activity = activity;
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    activity.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvGoodDetailTitle'", TextView.class);
    activity.bannerNormal = Utils.findRequiredViewAsType(source, R.id.bannerNormal, "field 'bannerNormal'", BGABanner.class);
    activity.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    activity.tvBannerCount2 = Utils.findRequiredViewAsType(source, R.id.tv_banner_count2, "field 'tvBannerCount2'", TextView.class);
    activity.rv_spec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rv_spec'", RecyclerView.class);
    activity.shop_widget = Utils.findRequiredViewAsType(source, R.id.shop_widget, "field 'shop_widget'", ShopWidget.class);
    activity.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    activity.tv_gooddetail_name = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_name, "field 'tv_gooddetail_name'", TextView.class);
    activity.tv_gooddetail_desc = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_desc, "field 'tv_gooddetail_desc'", TextView.class);
    activity.tv_gooddetail_sale = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_sale, "field 'tv_gooddetail_sale'", TextView.class);
    activity.tv_gooddetail_price = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_price, "field 'tv_gooddetail_price'", TextView.class);
    activity.tv_gooddetail_moq = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_moq, "field 'tv_gooddetail_moq'", TextView.class);
    activity.tv_gooddetail_stock = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_stock, "field 'tv_gooddetail_stock'", TextView.class);
    activity.tv_gooddeail_logistic = Utils.findRequiredViewAsType(source, R.id.tv_gooddeail_logistic, "field 'tv_gooddeail_logistic'", TextView.class);
    activity.iv_gooddetail_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_gooddetail_shop_img, "field 'iv_gooddetail_shop_img'", CircleImageView.class);
    activity.tv_gooddetail_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_shop_name, "field 'tv_gooddetail_shop_name'", TextView.class);
    activity.tv_gooddetail_shop_desc = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_shop_desc, "field 'tv_gooddetail_shop_desc'", TextView.class);
    activity.tv_gooddetail_shop = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_shop, "field 'tv_gooddetail_shop'", TextView.class);
    activity.tv_oftenbuy = Utils.findRequiredViewAsType(source, R.id.tv_oftenbuy, "field 'tv_oftenbuy'", TextView.class);
    activity.ll_tab6 = Utils.findRequiredViewAsType(source, R.id.ll_tab6, "field 'll_tab6'", LinearLayout.class);
    // v_tab6 is bound as a plain View with no type check, so any kind of view under that id is
    // accepted.
    activity.v_tab6 = Utils.findRequiredView(source, R.id.v_tab6, "field 'v_tab6'");
    // The type check needs an AgentWebView under this id. A plain WebView there would make binding
    // fail.
    activity.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", AgentWebView.class);
  }

  @Override
  public void unbind() {
    GoodDetailActivity activity = this.activity;
    // A second unbind() call finds the reference already null and fails here instead of touching
    // the activity again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own hold on the activity even though the
    // view fields are nulled next.
    this.activity = null;
    // Nulling each view field lets the view tree be collected once the activity is gone. Activity
    // code that runs after unbind() will see null in all of these fields.
    activity.appBarLayout = null;
    activity.tvGoodDetailTitle = null;
    activity.bannerNormal = null;
    activity.tvBannerCount = null;
    activity.tvBannerCount2 = null;
    activity.rv_spec = null;
    activity.shop_widget = null;
    activity.img_chosed = null;
    activity.tv_gooddetail_name = null;
    activity.tv_gooddetail_desc = null;
    activity.tv_gooddetail_sale = null;
    activity.tv_gooddetail_price = null;
    activity.tv_gooddetail_moq = null;
    activity.tv_gooddetail_stock = null;
    activity.tv_gooddeail_logistic = null;
    activity.iv_gooddetail_shop_img = null;
    activity.tv_gooddetail_shop_name = null;
    activity.tv_gooddetail_shop_desc = null;
    activity.tv_gooddetail_shop = null;
    activity.tv_oftenbuy = null;
    activity.ll_tab6 = null;
    activity.v_tab6 = null;
    activity.mWebView = null;
  }
}

/*
 * Connects the detail screen's view fields in SalesManGoodDetailActivity to views found by id in a
 * source view. These include an app bar, an image banner, a specification list, a cart widget, a
 * circular shop image and an embedded web view. The constructor resolves all of them in one pass
 * and fails on the first id that is missing or holds an unexpected type. unbind then drops every
 * reference, so the activity object no longer holds the views.
 */
package com.ixretor.shop.ui.salesman;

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

public class SalesManGoodDetailActivity_ViewBinding implements Unbinder {
  private SalesManGoodDetailActivity target;

  /**
   * source is the root searched for each id; target receives the bound fields and is kept for
   * unbind.
   */
  public SalesManGoodDetailActivity_ViewBinding(SalesManGoodDetailActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Field names and ids do not always match: tvGoodDetailTitle binds to tv_title and webView
    // binds to agent_web_view, so layout changes must keep those ids.
    target.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvGoodDetailTitle'", TextView.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", BGABanner.class);
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    target.tvBannerCount2 = Utils.findRequiredViewAsType(source, R.id.tv_banner_count2, "field 'tvBannerCount2'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.rv_spec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rv_spec'", RecyclerView.class);
    target.shop_widget = Utils.findRequiredViewAsType(source, R.id.shop_widget, "field 'shop_widget'", ShopWidget.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_gooddetail_name = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_name, "field 'tv_gooddetail_name'", TextView.class);
    target.tv_gooddetail_desc = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_desc, "field 'tv_gooddetail_desc'", TextView.class);
    target.tv_gooddetail_sale = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_sale, "field 'tv_gooddetail_sale'", TextView.class);
    target.tv_gooddetail_price = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_price, "field 'tv_gooddetail_price'", TextView.class);
    target.tv_gooddetail_moq = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_moq, "field 'tv_gooddetail_moq'", TextView.class);
    target.tv_gooddetail_stock = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_stock, "field 'tv_gooddetail_stock'", TextView.class);
    target.tv_gooddeail_logistic = Utils.findRequiredViewAsType(source, R.id.tv_gooddeail_logistic, "field 'tv_gooddeail_logistic'", TextView.class);
    // The declared class must match the layout's view, here CircleImageView; a mismatch throws
    // while this constructor runs rather than later, when the field is used.
    target.iv_gooddetail_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_gooddetail_shop_img, "field 'iv_gooddetail_shop_img'", CircleImageView.class);
    target.tv_gooddetail_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_shop_name, "field 'tv_gooddetail_shop_name'", TextView.class);
    target.tv_gooddetail_shop_desc = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_shop_desc, "field 'tv_gooddetail_shop_desc'", TextView.class);
    target.tv_gooddetail_shop = Utils.findRequiredViewAsType(source, R.id.tv_gooddetail_shop, "field 'tv_gooddetail_shop'", TextView.class);
    target.tv_oftenbuy = Utils.findRequiredViewAsType(source, R.id.tv_oftenbuy, "field 'tv_oftenbuy'", TextView.class);
    target.ll_tab6 = Utils.findRequiredViewAsType(source, R.id.ll_tab6, "field 'll_tab6'", LinearLayout.class);
    // v_tab6 uses findRequiredView with no type argument, so it is bound as a plain View and any
    // view class with that id is accepted.
    target.v_tab6 = Utils.findRequiredView(source, R.id.v_tab6, "field 'v_tab6'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.agent_web_view, "field 'webView'", AgentWebView.class);
  }

  @Override
  public void unbind() {
    SalesManGoodDetailActivity target = this.target;
    // Throws if unbind already ran, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here; a field added to one list
    // must be added to the other as well.
    target.appBarLayout = null;
    target.tvGoodDetailTitle = null;
    target.bannerNormal = null;
    target.tvBannerCount = null;
    target.tvBannerCount2 = null;
    target.tv_save = null;
    target.rv_spec = null;
    target.shop_widget = null;
    target.img_chosed = null;
    target.tv_gooddetail_name = null;
    target.tv_gooddetail_desc = null;
    target.tv_gooddetail_sale = null;
    target.tv_gooddetail_price = null;
    target.tv_gooddetail_moq = null;
    target.tv_gooddetail_stock = null;
    target.tv_gooddeail_logistic = null;
    target.iv_gooddetail_shop_img = null;
    target.tv_gooddetail_shop_name = null;
    target.tv_gooddetail_shop_desc = null;
    target.tv_gooddetail_shop = null;
    target.tv_oftenbuy = null;
    target.ll_tab6 = null;
    target.v_tab6 = null;
    target.webView = null;
  }
}

/*
 * Connects MerchantActivity's @BindView fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in source with ButterKnife's
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has another type. It
 * assigns each result directly into the activity's package-visible fields, and unbind sets them
 * all back to null.
 */
package com.ixretor.shop.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null.
   */
  private MerchantActivity target;

  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    this.target = target;

    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    // The rv_goods field is bound to the view whose id is mRecy.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'rv_goods'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.tv_merchant_title = Utils.findRequiredViewAsType(source, R.id.tv_merchant_title, "field 'tv_merchant_title'", TextView.class);
    target.tv_merchant_content = Utils.findRequiredViewAsType(source, R.id.tv_merchant_content, "field 'tv_merchant_content'", TextView.class);
    target.iv_merchant_img = Utils.findRequiredViewAsType(source, R.id.iv_merchant_img, "field 'iv_merchant_img'", CircleImageView.class);
    target.iv_bg_merchant = Utils.findRequiredViewAsType(source, R.id.iv_bg_merchant, "field 'iv_bg_merchant'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailTitle, "field 'tvGoodDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_chosed = null;
    target.rv_goods = null;
    target.smart_refresh = null;
    target.tv_merchant_title = null;
    target.tv_merchant_content = null;
    target.iv_merchant_img = null;
    target.iv_bg_merchant = null;
    target.appBarLayout = null;
    target.tvGoodDetailTitle = null;
  }
}

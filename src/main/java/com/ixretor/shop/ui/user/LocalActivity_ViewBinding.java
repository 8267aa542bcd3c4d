/*
 * Binds LocalActivity's six view fields from a root view and nulls them on unbind. Lookups are
 * required, so a missing id or a view of another class fails during binding. That happens before
 * setupRecyclerView and setupAppBarListener use the views in initView.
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

public class LocalActivity_ViewBinding implements Unbinder {
  private LocalActivity target;

  public LocalActivity_ViewBinding(LocalActivity target, View source) {
    this.target = target;

    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.iv_bg_merchant = Utils.findRequiredViewAsType(source, R.id.iv_bg_merchant, "field 'iv_bg_merchant'", ImageView.class);
    // appBarLayout is looked up after the other views here; the order of lookups does not matter,
    // only that all of them finish before use.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailTitle, "field 'tvGoodDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws and the activity's
    // fields are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_chosed = null;
    target.rv_goods = null;
    target.smart_refresh = null;
    target.iv_bg_merchant = null;
    target.appBarLayout = null;
    target.tvGoodDetailTitle = null;
  }
}

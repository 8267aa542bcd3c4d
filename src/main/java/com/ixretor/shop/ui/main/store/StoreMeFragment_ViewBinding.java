/*
 * Connects StoreMeFragment's annotated fields to the views of the inflated layout. The constructor
 * looks up each id in source and casts the result to the field's type, and unbind clears the same
 * fields. Butter Knife's findRequiredViewAsType throws when an id is missing or has another view
 * type, so the layout and this field list must match.
 */
package com.ixretor.shop.ui.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class StoreMeFragment_ViewBinding implements Unbinder {
  private StoreMeFragment target;

  public StoreMeFragment_ViewBinding(StoreMeFragment target, View source) {
    this.target = target;

    target.iv_logout = Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    target.ll_store_history = Utils.findRequiredViewAsType(source, R.id.ll_store_history, "field 'll_store_history'", LinearLayout.class);
    target.ll_storeshare = Utils.findRequiredViewAsType(source, R.id.ll_storeshare, "field 'll_storeshare'", LinearLayout.class);
    target.ll_storereturn = Utils.findRequiredViewAsType(source, R.id.ll_storereturn, "field 'll_storereturn'", LinearLayout.class);
    target.ll_storeorder = Utils.findRequiredViewAsType(source, R.id.ll_storeorder, "field 'll_storeorder'", LinearLayout.class);
    target.ll_product_scan = Utils.findRequiredViewAsType(source, R.id.ll_product_scan, "field 'll_product_scan'", LinearLayout.class);
    target.ll_yw_order = Utils.findRequiredViewAsType(source, R.id.ll_yw_order, "field 'll_yw_order'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreMeFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer refers to views from a layout that has been
    // unbound.
    target.iv_logout = null;
    target.ll_store_history = null;
    target.ll_storeshare = null;
    target.ll_storereturn = null;
    target.ll_storeorder = null;
    target.ll_product_scan = null;
    target.ll_yw_order = null;
    target.tv_name = null;
    target.tv_phone = null;
  }
}

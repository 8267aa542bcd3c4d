/*
 * Connects the four view fields of SalesManUpdatePriceActivity to views inside the given source
 * view, by resource id. Utils.findRequiredViewAsType names the field when a view is missing or has
 * the wrong type. unbind sets the same fields back to null.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class SalesManUpdatePriceActivity_ViewBinding implements Unbinder {
  private SalesManUpdatePriceActivity target;

  public SalesManUpdatePriceActivity_ViewBinding(SalesManUpdatePriceActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesManUpdatePriceActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call hits this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.img_chosed = null;
    target.tv_user_phone = null;
    target.tv_goods_name = null;
  }
}

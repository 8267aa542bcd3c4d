/*
 * Binds the activity's two view fields by looking up mRecy and img_chosed by ID in the source
 * view, failing if either is missing or has the wrong type; unbind() clears both fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class SalesManGoodListActivity_ViewBinding implements Unbinder {
  private SalesManGoodListActivity target;

  public SalesManGoodListActivity_ViewBinding(SalesManGoodListActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    SalesManGoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.img_chosed = null;
  }
}

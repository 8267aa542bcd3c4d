/*
 * Binds GoodListActivity's list and back-image views from its layout by id and clears them on
 * unbind(), which throws if called a second time. Each lookup fails at bind time if its id is
 * missing or the view has another type.
 */
package com.ixretor.shop.ui.good;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity activity;

  public GoodListActivity_ViewBinding(GoodListActivity activity, View source) {
    this.activity = activity;
    activity.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    activity.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mRecy = null;
    activity.img_chosed = null;
  }
}

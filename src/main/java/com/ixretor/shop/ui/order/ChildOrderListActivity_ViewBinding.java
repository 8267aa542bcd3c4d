/*
 * Binds ChildOrderListActivity's refresh layout, list and back icon to views in source. Butter
 * Knife throws when an id is missing or has another view type, and unbind clears all three fields
 * again.
 */
package com.ixretor.shop.ui.order;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChildOrderListActivity_ViewBinding implements Unbinder {
  private ChildOrderListActivity target;

  public ChildOrderListActivity_ViewBinding(ChildOrderListActivity target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildOrderListActivity target = this.target;
    // A second unbind call throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.img_chosed = null;
  }
}

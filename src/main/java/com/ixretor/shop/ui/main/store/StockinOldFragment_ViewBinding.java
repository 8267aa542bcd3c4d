/*
 * Binds StockinOldFragment's refresh layout and list from its inflated view by id, and unbind
 * nulls both fields. Utils.findRequiredViewAsType throws when either view is missing or has the
 * wrong type.
 */
package com.ixretor.shop.ui.main.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StockinOldFragment_ViewBinding implements Unbinder {
  private StockinOldFragment target;

  public StockinOldFragment_ViewBinding(StockinOldFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockinOldFragment target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
  }
}

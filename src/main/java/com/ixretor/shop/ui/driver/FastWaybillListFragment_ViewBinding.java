/*
 * Connects FastWaybillListFragment's annotated view fields to the views in its inflated layout,
 * and clears them again. The constructor resolves six required ids from source and casts each one
 * to the field's type, failing if a view is missing or has another type. unbind hands every field
 * back as null, so the fragment must not touch these views afterwards.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FastWaybillListFragment_ViewBinding implements Unbinder {
  private FastWaybillListFragment target;

  public FastWaybillListFragment_ViewBinding(FastWaybillListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id, so all six ids must exist in the
    // fragment's layout.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.ll_one_driver = Utils.findRequiredViewAsType(source, R.id.ll_one_driver, "field 'll_one_driver'", LinearLayout.class);
    target.tv_one_allcar = Utils.findRequiredViewAsType(source, R.id.tv_one_allcar, "field 'tv_one_allcar'", TextView.class);
    target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cbItemSelectAll, "field 'cbItemSelectAll'", CheckBox.class);
    target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
  }

  @Override
  public void unbind() {
    FastWaybillListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binder can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.ll_one_driver = null;
    target.tv_one_allcar = null;
    target.cbItemSelectAll = null;
    target.tv_selecded = null;
  }
}

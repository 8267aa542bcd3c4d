/*
 * Binds ReturnFragment's refresh layout and recycler view from its inflated layout and releases
 * them on unbind. findRequiredViewAsType fails if either id is missing or belongs to another view
 * class, and unbind clears the target first, so a second call throws.
 */
package com.ixretor.shop.ui.main.driver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReturnFragment_ViewBinding implements Unbinder {
  private ReturnFragment target;

  public ReturnFragment_ViewBinding(ReturnFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields drops the fragment's hold on the views of the old layout.
    target.smart_refresh = null;
    target.mRecy = null;
  }
}

/*
 * Connects StandardProductOverviewFragment's smart_refresh and mRecy fields to views found under
 * source, failing if either id is missing or has a different type. unbind sets both fields to
 * null. Calling unbind a second time throws IllegalStateException, because target is already null
 * by then.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StandardProductOverviewFragment_ViewBinding implements Unbinder {
  private StandardProductOverviewFragment target;

  public StandardProductOverviewFragment_ViewBinding(StandardProductOverviewFragment target,
      View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StandardProductOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
  }
}

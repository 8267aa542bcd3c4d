/*
 * Binds the fragment's refresh layout and recycler view from the given root view when constructed,
 * and clears both fields on unbind. Unbind works once per binding instance.
 */
package com.ixretor.shop.ui.main.driver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaybillListFragment_ViewBinding implements Unbinder {
  private WaybillListFragment fragment;

  public WaybillListFragment_ViewBinding(WaybillListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    fragment.mRecy = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaybillListFragment fragment = this.fragment;
    // A second unbind finds the fragment reference already nulled and throws instead of clearing
    // again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.smart_refresh = null;
    fragment.mRecy = null;
  }
}

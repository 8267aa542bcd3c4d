/*
 * Binds the fragment's refresh layout and coupon recycler view by id from the inflated view, and
 * unbind clears both fields again. The target reference is dropped first, so a second unbind
 * throws instead of running twice.
 */
package com.ixretor.shop.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FatherCouponListFragment_ViewBinding implements Unbinder {
  private FatherCouponListFragment target;

  public FatherCouponListFragment_ViewBinding(FatherCouponListFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FatherCouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
  }
}

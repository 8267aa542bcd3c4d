/*
 * Binds and releases the six view fields of FatherOrderListFragment for Butter Knife. The
 * constructor fills each field from the inflated layout by id, and unbind clears them so the
 * fragment keeps no views after teardown.
 */
package com.ixretor.shop.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FatherOrderListFragment_ViewBinding implements Unbinder {
  private FatherOrderListFragment target;

  public FatherOrderListFragment_ViewBinding(FatherOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all six views.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.ll_totalamount = Utils.findRequiredViewAsType(source, R.id.ll_totalamount, "field 'll_totalamount'", LinearLayout.class);
    target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_item_select_all, "field 'cbItemSelectAll'", CheckBox.class);
    target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
    target.tv_pay_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalamount, "field 'tv_pay_totalamount'", TextView.class);
  }

  @Override
  public void unbind() {
    FatherOrderListFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.ll_totalamount = null;
    target.cbItemSelectAll = null;
    target.tv_selecded = null;
    target.tv_pay_totalamount = null;
  }
}

/*
 * Attaches the six view fields of SalesManFatherOrderListFragment to views looked up by id under a
 * root view, and clears them again on unbind. The constructor does all the lookups at once, and
 * unbind can run only once per instance.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SalesManFatherOrderListFragment_ViewBinding implements Unbinder {
  private SalesManFatherOrderListFragment target;

  public SalesManFatherOrderListFragment_ViewBinding(SalesManFatherOrderListFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when no view has the id or the view has another type;
    // the quoted field name goes into that error message.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.ll_totalamount = Utils.findRequiredViewAsType(source, R.id.ll_totalamount, "field 'll_totalamount'", LinearLayout.class);
    target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_item_select_all, "field 'cbItemSelectAll'", CheckBox.class);
    target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
    target.tv_pay_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalamount, "field 'tv_pay_totalamount'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesManFatherOrderListFragment target = this.target;
    // A second call throws, because the first call set target to null.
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

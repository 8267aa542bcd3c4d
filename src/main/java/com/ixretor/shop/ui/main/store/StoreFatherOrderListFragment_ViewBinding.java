/*
 * Connects the fragment's six view fields to the views with matching ids under the given root, and
 * sets them all back to null in unbind(). Those nulls are what the fragment's smart_refresh null
 * checks guard against when a request callback arrives later.
 */
package com.ixretor.shop.ui.main.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreFatherOrderListFragment_ViewBinding implements Unbinder {
  private StoreFatherOrderListFragment target;

  public StoreFatherOrderListFragment_ViewBinding(StoreFatherOrderListFragment target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist with the declared type. The quoted field name labels the
    // failure if it does not.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.ll_totalamount = Utils.findRequiredViewAsType(source, R.id.ll_totalamount, "field 'll_totalamount'", LinearLayout.class);
    target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cbItemSelectAll, "field 'cbItemSelectAll'", CheckBox.class);
    target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
    target.tv_pay_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_pay_totalamount, "field 'tv_pay_totalamount'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFatherOrderListFragment target = this.target;
    // A second unbind() throws, because the first call already cleared target.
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

/*
 * Implements Butter Knife's Unbinder for SalesManBuserHomeFragment. The constructor looks up four
 * required views in the given root and stores them in the fragment's fields, and unbind sets them
 * back to null. Binding must happen before those fields are used, and unbind works only once.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SalesManBuserHomeFragment_ViewBinding implements Unbinder {
  private SalesManBuserHomeFragment target;

  public SalesManBuserHomeFragment_ViewBinding(SalesManBuserHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.select_sales_man_name = Utils.findRequiredViewAsType(source, R.id.select_sales_man_name, "field 'select_sales_man_name'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesManBuserHomeFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.select_sales_man_name = null;
    target.rl_search = null;
    target.mRecy = null;
  }
}

/*
 * Connects the fragment's @BindView fields to views in the inflated layout and releases them
 * again. The constructor looks up each id in source and assigns it to the matching field. Butter
 * Knife's findRequiredViewAsType throws when a view is absent or of another type, so the layout
 * must contain all nine ids. unbind nulls every field and the stored target.
 */
package com.ixretor.shop.ui.customer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomerHomeFragment_ViewBinding implements Unbinder {
  private CustomerHomeFragment target;

  public CustomerHomeFragment_ViewBinding(CustomerHomeFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when this lookup fails.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.select_sales_man_name = Utils.findRequiredViewAsType(source, R.id.select_sales_man_name, "field 'select_sales_man_name'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", TextView.class);
    target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", TextView.class);
    target.tv_user_hotelname = Utils.findRequiredViewAsType(source, R.id.tv_user_hotelname, "field 'tv_user_hotelname'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerHomeFragment target = this.target;
    // The stored target doubles as the bound flag, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.select_sales_man_name = null;
    target.rl_search = null;
    target.select_date = null;
    target.tv_user_hotelname = null;
    target.startTime = null;
    target.endTime = null;
    target.reset = null;
    target.rv_goods = null;
  }
}

/*
 * Connects the DriverMeFragment view fields to the views in its inflated layout and later releases
 * them. The constructor looks up each id in the source view and stores the result in the matching
 * field. unbind drops the target and sets every field back to null, so the fragment no longer
 * holds views from a destroyed layout. One constructor call pairs with at most one successful
 * unbind.
 */
package com.ixretor.shop.ui.main.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class DriverMeFragment_ViewBinding implements Unbinder {
  private DriverMeFragment target;

  public DriverMeFragment_ViewBinding(DriverMeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the layout or the view is not
    // of the given class, and the quoted field name goes into that error message.
    target.ll_collectme_history = Utils.findRequiredViewAsType(source, R.id.ll_collectme_history, "field 'll_collectme_history'", LinearLayout.class);
    target.iv_logout = Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_collectme_sort = Utils.findRequiredViewAsType(source, R.id.ll_collectme_sort, "field 'll_collectme_sort'", LinearLayout.class);
    target.ll_collectme_search = Utils.findRequiredViewAsType(source, R.id.ll_collectme_search, "field 'll_collectme_search'", LinearLayout.class);
    target.ll_driverme_return = Utils.findRequiredViewAsType(source, R.id.ll_driverme_return, "field 'll_driverme_return'", LinearLayout.class);
    target.ll_collectme_pre = Utils.findRequiredViewAsType(source, R.id.ll_collectme_pre, "field 'll_collectme_pre'", LinearLayout.class);
    target.ll_standard_product_overview = Utils.findRequiredViewAsType(source, R.id.ll_standard_product_overview, "field 'll_standard_product_overview'", LinearLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverMeFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the fragment that runs after unbind, such as a late network callback, finds these
    // fields null.
    target.ll_collectme_history = null;
    target.iv_logout = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ll_collectme_sort = null;
    target.ll_collectme_search = null;
    target.ll_driverme_return = null;
    target.ll_collectme_pre = null;
    target.ll_standard_product_overview = null;
    target.tv_day = null;
    target.tv_month = null;
  }
}

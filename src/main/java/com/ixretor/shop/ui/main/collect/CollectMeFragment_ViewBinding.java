/*
 * Fills five fields of the fragment from source: the name and phone texts, the logout icon and two
 * history rows. It throws if an id is missing or has another view type. Unlike the customer
 * screen's binding, it sets no click listener, so taps on these views must be wired by the
 * fragment itself. unbind nulls all five fields once.
 */
package com.ixretor.shop.ui.main.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class CollectMeFragment_ViewBinding implements Unbinder {
  private CollectMeFragment target;

  public CollectMeFragment_ViewBinding(CollectMeFragment target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_logout = Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    target.ll_collectme_history = Utils.findRequiredViewAsType(source, R.id.ll_collectme_history, "field 'll_collectme_history'", LinearLayout.class);
    target.ll_collectme_return_history = Utils.findRequiredViewAsType(source, R.id.ll_collectme_return_history, "field 'll_collectme_return_history'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectMeFragment target = this.target;
    // target is cleared first, so a repeated unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.iv_logout = null;
    target.ll_collectme_history = null;
    target.ll_collectme_return_history = null;
  }
}

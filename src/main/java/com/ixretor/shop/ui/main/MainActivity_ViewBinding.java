/*
 * Fills the activity's bottom tab layout field from source and throws if the id is missing or
 * holds another view type. unbind nulls the field again. No listener is set, and a second unbind
 * throws because target is already null.
 */
package com.ixretor.shop.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.samluys.tablib.QFBottomTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.mTabLayout_3, "field 'mTabLayout_3'", QFBottomTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout_3 = null;
  }
}

/*
 * Fills the fragment's indicator, pager and right-hand title text fields from source, throwing on
 * a missing id or a view of another type. unbind sets the three fields back to null. Because it
 * nulls target first, it throws if called again.
 */
package com.ixretor.shop.ui.main.driver;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WaybillFragment_ViewBinding implements Unbinder {
  private WaybillFragment target;

  public WaybillFragment_ViewBinding(WaybillFragment target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    WaybillFragment target = this.target;
    // Guard for a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.view_pager = null;
    target.tv_title_right = null;
  }
}

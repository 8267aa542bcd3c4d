/*
 * Binds six views of a StockoutFragment layout into the fragment's fields: an indicator, a pager,
 * two title labels and two floating buttons. unbind nulls those fields again. Each construction
 * pairs with exactly one unbind, and a second unbind throws instead of repeating silently.
 */
package com.ixretor.shop.ui.main.store;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StockoutFragment_ViewBinding implements Unbinder {
  private StockoutFragment target;

  public StockoutFragment_ViewBinding(StockoutFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped view aborts construction with
    // IllegalStateException and leaves the later fields unset.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, 2131231495, "field 'mMagicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.floatbutton = Utils.findRequiredViewAsType(source, R.id.floatbutton, "field 'floatbutton'", FloatingActionButton.class);
    target.floatbutton_list = Utils.findRequiredViewAsType(source, R.id.floatbutton_list, "field 'floatbutton_list'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    StockoutFragment target = this.target;
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is nulled, which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.view_pager = null;
    target.tv_title_left = null;
    target.tv_title_right = null;
    target.floatbutton = null;
    target.floatbutton_list = null;
  }
}

/*
 * Binds a CouponActivity's indicator and pager, and forwards debounced clicks on img_chosed to
 * onViewClicked. unbind clears both fields and detaches that listener.
 */
package com.ixretor.shop.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View clickView;

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, 2131231495, "field 'mMagicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // Only the listener needs this view, not a field, so findRequiredView is used. Its description
    // names the method, so a missing view is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_chosed, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.view_pager = null;

    // The anonymous listener captures the final target, so it would otherwise keep the activity
    // reachable from the view.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}

/*
 * The constructor finds each view in source and throws if an id is missing or of another type. It
 * keeps the back and title-description views here only so unbind can detach their listeners,
 * because the activity has no field for them. unbind works once: it clears the indicator and pager
 * fields, then removes both listeners.
 */
package com.ixretor.shop.ui.example;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the indicator and the pager, and sends clicks on iv_back and tv_title_desc to
 * target.onViewClicked through debouncing listeners.
 */
public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  private View ivBackView;

  private View tvTitleDescView;

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Both clicks go to onViewClicked, which has to tell back from the title description by the
    // view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_desc, "method 'onViewClicked'");
    tvTitleDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.view_pager = null;

    // Detaching the listeners stops the views from keeping them, and through them target,
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleDescView.setOnClickListener(null);
    tvTitleDescView = null;
  }
}

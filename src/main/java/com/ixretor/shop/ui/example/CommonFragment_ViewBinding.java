/*
 * The constructor looks up each view in source and throws if one is missing or has another type.
 * badge and tv_title both fill a field and take a click, while tv_shopping and tv_add_num only
 * take a click. Every clickable view is kept in a field of this class so unbind can detach its
 * listener. unbind runs once, clearing the target's fields and then the listeners.
 */
package com.ixretor.shop.ui.example;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.nex3z.notificationbadge.NotificationBadge;

/**
 * Binds four views and sends clicks on badge, tv_title, tv_shopping and tv_add_num to
 * target.onViewClicked through debouncing listeners.
 */
public class CommonFragment_ViewBinding implements Unbinder {
  private CommonFragment target;

  private View badgeView;

  private View tvTitleView;

  private View tvShoppingView;

  private View tvAddNumView;

  public CommonFragment_ViewBinding(final CommonFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing badge id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.badge, "field 'badge' and method 'onViewClicked'");
    target.badge = Utils.castView(view, R.id.badge, "field 'badge'", NotificationBadge.class);
    badgeView = view;
    // All four listeners call the same onViewClicked, so the fragment tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.img_test = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'img_test'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target has no field for this view; only tvShoppingView keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shopping, "method 'onViewClicked'");
    tvShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_num, "method 'onViewClicked'");
    tvAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badge = null;
    target.ivTest = null;
    target.img_test = null;
    target.tv_title = null;

    // Removing the listeners drops the views' references to them and, through them, to target.
    badgeView.setOnClickListener(null);
    badgeView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvShoppingView.setOnClickListener(null);
    tvShoppingView = null;
    tvAddNumView.setOnClickListener(null);
    tvAddNumView = null;
  }
}

/*
 * Binds a StoreOrderActivity's pager, right title label and an image view, and routes clicks on
 * the img_chosed view to the activity's onViewClicked. That clicked view is kept only in
 * clickView, so that unbind can detach its listener as well as null the fields.
 */
package com.ixretor.shop.ui.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  private View clickView;

  public StoreOrderActivity_ViewBinding(final StoreOrderActivity target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.iv_defalut = Utils.findRequiredViewAsType(source, R.id.iv_defalut, "field 'iv_defalut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_chosed, "method 'onViewClicked'");
    clickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once. v is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tv_title_right = null;
    target.iv_defalut = null;

    // Removing the listener breaks the path from the view back to the activity, which the
    // anonymous listener holds.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}

/*
 * Binds UmsplatformuserDetailActivity's four view fields from the layout and routes clicks on the
 * back and right buttons to the activity's onClick. Both click listeners are ButterKnife's
 * debouncing listener, which drops a repeat click that arrives before the previous one has been
 * handled. The clickable views are kept in fields so unbind can detach their listeners as well as
 * null the activity's fields.
 */
package com.ixretor.shop.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UmsplatformuserDetailActivity_ViewBinding implements Unbinder {
  private UmsplatformuserDetailActivity target;

  private View imgChosedView;

  private View rightBtnView;

  public UmsplatformuserDetailActivity_ViewBinding(final UmsplatformuserDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field and method, if the id is absent, and castView throws if
    // the view is of another type.
    view = Utils.findRequiredView(source, R.id.img_chosed, "field 'imgChosed' and method 'onClick'");
    target.imgChosed = Utils.castView(view, R.id.img_chosed, "field 'imgChosed'", ImageView.class);
    imgChosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UmsplatformuserDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChosed = null;
    target.rightBtn = null;
    target.mMagicIndicator = null;
    target.viewPager = null;

    // Removing the listeners keeps the views from calling into the activity after unbinding.
    imgChosedView.setOnClickListener(null);
    imgChosedView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}

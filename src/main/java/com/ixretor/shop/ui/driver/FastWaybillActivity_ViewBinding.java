/*
 * Connects FastWaybillActivity's annotated view fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each required id in source and casts it, failing if
 * a view is absent or of another type. unbind nulls the same four fields once.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FastWaybillActivity_ViewBinding implements Unbinder {
  private FastWaybillActivity target;

  public FastWaybillActivity_ViewBinding(FastWaybillActivity target, View source) {
    this.target = target;

    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    FastWaybillActivity target = this.target;
    // A second unbind finds target already null and throws, so each binder can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_chosed = null;
    target.mMagicIndicator = null;
    target.view_pager = null;
    target.tv_title_right = null;
  }
}

/*
 * Fills the activity's indicator, close icon and pager fields from source, throwing if any id is
 * missing or holds another view type. unbind sets them back to null. No listeners are attached, so
 * unbind only clears fields, and calling it twice throws.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StandardProductOverviewActivity_ViewBinding implements Unbinder {
  private StandardProductOverviewActivity target;

  public StandardProductOverviewActivity_ViewBinding(StandardProductOverviewActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StandardProductOverviewActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.img_chosed = null;
    target.view_pager = null;
  }
}

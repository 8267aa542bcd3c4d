/*
 * ButterKnife binding for WaybillPreActivity. The constructor looks up four required views in the
 * source view and stores them in the activity's fields, and unbind later clears those fields.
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

public class WaybillPreActivity_ViewBinding implements Unbinder {
  private WaybillPreActivity target;

  public WaybillPreActivity_ViewBinding(WaybillPreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has a different type, and
    // the quoted field name appears in that error.
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    WaybillPreActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_chosed = null;
    target.mMagicIndicator = null;
    target.view_pager = null;
    target.tv_title_right = null;
  }
}

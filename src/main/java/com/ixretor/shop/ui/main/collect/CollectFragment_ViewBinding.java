/*
 * Fills the fragment's right-hand title text, indicator and pager fields from source; a missing id
 * or a view of another type throws. unbind nulls the three fields. It may run only once: it nulls
 * target first, so a repeat call fails the check.
 */
package com.ixretor.shop.ui.main.collect;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, 2131231495, "field 'mMagicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // A repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.mMagicIndicator = null;
    target.view_pager = null;
  }
}

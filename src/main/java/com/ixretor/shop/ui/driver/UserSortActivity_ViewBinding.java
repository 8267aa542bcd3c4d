/*
 * Binds the three views UserSortActivity needs from its layout, namely the list, the image with id
 * img_right and the refresh layout, into its fields when constructed, and unbind clears those
 * fields again. Each lookup fails if the view is absent or of another type.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserSortActivity_ViewBinding implements Unbinder {
  private UserSortActivity target;

  public UserSortActivity_ViewBinding(UserSortActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_chosed'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserSortActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.img_chosed = null;
    target.smart_refresh = null;
  }
}

/*
 * Connects UserEvaluateActivity's smart_refresh and mRecy fields to views found in the source view
 * by id, and clears them on unbind. unbind may run once, and a second call throws.
 */
package com.ixretor.shop.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserEvaluateActivity_ViewBinding implements Unbinder {
  private UserEvaluateActivity target;

  public UserEvaluateActivity_ViewBinding(UserEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not of the given
    // class.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
  }
}

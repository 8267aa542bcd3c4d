/*
 * Binds LogOffActivity's tv_log_off and img_chosed fields from a root view and nulls both on
 * unbind. The lookups are required, so binding fails if either id is missing.
 */
package com.ixretor.shop.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  public LogOffActivity_ViewBinding(LogOffActivity target, View source) {
    this.target = target;

    target.tv_log_off = Utils.findRequiredViewAsType(source, R.id.tv_log_off, "field 'tv_log_off'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_log_off = null;
    target.img_chosed = null;
  }
}

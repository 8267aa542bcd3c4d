/*
 * Connects the four annotated view fields of WaybillHistoryActivity to views found by id under the
 * given root, and clears them on unbind. Each lookup is required, so Butter Knife's helper throws
 * if a view is missing or of another type.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaybillHistoryActivity_ViewBinding implements Unbinder {
  private WaybillHistoryActivity target;

  public WaybillHistoryActivity_ViewBinding(WaybillHistoryActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaybillHistoryActivity target = this.target;
    // unbind may run once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.tv_right = null;
    target.img_chosed = null;
    target.smart_refresh = null;
  }
}

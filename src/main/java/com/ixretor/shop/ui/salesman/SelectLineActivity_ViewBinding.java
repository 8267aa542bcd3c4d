/*
 * Connects the three view fields of SelectLineActivity (refresh layout, list and back image) to
 * views in the source view by resource id, and fails with the field name if one is missing. unbind
 * clears them and can run only once.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectLineActivity_ViewBinding implements Unbinder {
  private SelectLineActivity target;

  public SelectLineActivity_ViewBinding(SelectLineActivity target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectLineActivity target = this.target;
    // target is cleared first, so a repeated unbind call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.img_chosed = null;
  }
}

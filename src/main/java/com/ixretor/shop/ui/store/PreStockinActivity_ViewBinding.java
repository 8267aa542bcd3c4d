/*
 * Binds the three views of PreStockinActivity by id from a source view into its fields, and clears
 * them again on unbind.
 */
package com.ixretor.shop.ui.store;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PreStockinActivity_ViewBinding implements Unbinder {
  private PreStockinActivity target;

  public PreStockinActivity_ViewBinding(PreStockinActivity target, View source) {
    this.target = target;

    // Each lookup is required and casts the view to the field's type; the quoted text names the
    // field when the view is missing.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreStockinActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.img_chosed = null;
  }
}

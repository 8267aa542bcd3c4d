/*
 * Carries out the ButterKnife binding for StoreHistoryActivity. The constructor looks up five ids
 * in the given root view and assigns them to the activity's package-visible fields. unbind nulls
 * those fields and the held activity. A second unbind throws.
 */
package com.ixretor.shop.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings are already cleared.
   */
  private StoreHistoryActivity target;

  public StoreHistoryActivity_ViewBinding(StoreHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.rv_stockin = Utils.findRequiredViewAsType(source, R.id.rv_stockin, "field 'rv_stockin'", RecyclerView.class);
    target.rv_stockout = Utils.findRequiredViewAsType(source, R.id.rv_stockout, "field 'rv_stockout'", RecyclerView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreHistoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_stockin = null;
    target.rv_stockout = null;
    target.tv_right = null;
    target.img_chosed = null;
    target.smart_refresh = null;
  }
}

/*
 * Connects the activity's three view fields to the views with matching ids under the given root
 * view, and sets them back to null in unbind().
 */
package com.ixretor.shop.ui.main.store;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreChildOrderListActivity_ViewBinding implements Unbinder {
  private StoreChildOrderListActivity target;

  public StoreChildOrderListActivity_ViewBinding(StoreChildOrderListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType needs each view to exist with the declared type. The quoted field
    // name labels the failure if it does not.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreChildOrderListActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.img_chosed = null;
  }
}

/*
 * Connects the history activity's list, close button and refresh layout to the inflated layout by
 * resource id. The same three fields that the constructor sets are nulled again in unbind.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaybillReturnHistoryActivity_ViewBinding implements Unbinder {
  private WaybillReturnHistoryActivity target;

  public WaybillReturnHistoryActivity_ViewBinding(WaybillReturnHistoryActivity target,
      View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaybillReturnHistoryActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.img_chosed = null;
    target.smart_refresh = null;
  }
}

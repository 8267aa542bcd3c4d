/*
 * Fills four view fields of SalesManChildOrderListActivity from a root view and sets them to null
 * again on unbind. Each lookup requires the view to exist with the stated type, and unbind may be
 * called only once; a second call throws.
 */
package com.ixretor.shop.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SalesManChildOrderListActivity_ViewBinding implements Unbinder {
  private SalesManChildOrderListActivity target;

  public SalesManChildOrderListActivity_ViewBinding(SalesManChildOrderListActivity target,
      View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // The mRecy field is bound to the view with id rv_child_order, not to an id matching the field
    // name.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rv_child_order, "field 'mRecy'", RecyclerView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    SalesManChildOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind call hit the check
    // above.
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.tv_title_right = null;
    target.img_chosed = null;
  }
}

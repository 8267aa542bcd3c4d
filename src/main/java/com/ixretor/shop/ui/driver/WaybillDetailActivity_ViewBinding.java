/*
 * Looks up eight views of WaybillDetailActivity's layout by id when constructed and stores each
 * one in the activity field that the activity's @BindView annotations name, so the activity can
 * use them from then on. unbind later nulls the same fields, so the views are no longer held
 * through the activity. Utils.findRequiredViewAsType fails when a view is absent or not of the
 * expected type, and the string names the field in that error.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaybillDetailActivity_ViewBinding implements Unbinder {
  private WaybillDetailActivity target;

  public WaybillDetailActivity_ViewBinding(WaybillDetailActivity target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.ll_one_driver = Utils.findRequiredViewAsType(source, R.id.ll_one_driver, "field 'll_one_driver'", LinearLayout.class);
    target.tv_one_allcar = Utils.findRequiredViewAsType(source, R.id.tv_one_allcar, "field 'tv_one_allcar'", TextView.class);
    // The close icon has id img_right but goes into the field img_chosed; the activity finishes
    // when it is tapped.
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_chosed'", ImageView.class);
    target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_item_select_all, "field 'cbItemSelectAll'", CheckBox.class);
    target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WaybillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.ll_one_driver = null;
    target.tv_one_allcar = null;
    target.img_chosed = null;
    target.cbItemSelectAll = null;
    target.tv_selecded = null;
    target.tv_title = null;
  }
}

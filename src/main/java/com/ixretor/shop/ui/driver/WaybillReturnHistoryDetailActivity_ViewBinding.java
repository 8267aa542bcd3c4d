/*
 * Connects seven view fields of WaybillReturnHistoryDetailActivity to the inflated layout by
 * resource id: the list, the action bar and its button, the close button, the select-all box, the
 * selected count and the title. unbind later clears these fields and the held activity.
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

public class WaybillReturnHistoryDetailActivity_ViewBinding implements Unbinder {
  private WaybillReturnHistoryDetailActivity target;

  public WaybillReturnHistoryDetailActivity_ViewBinding(
      WaybillReturnHistoryDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class under it, makes
    // ButterKnife throw while binding rather than leave a null field.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecy'", RecyclerView.class);
    target.ll_one_driver = Utils.findRequiredViewAsType(source, R.id.ll_one_driver, "field 'll_one_driver'", LinearLayout.class);
    target.tv_one_allcar = Utils.findRequiredViewAsType(source, R.id.tv_one_allcar, "field 'tv_one_allcar'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_item_select_all, "field 'cbItemSelectAll'", CheckBox.class);
    target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WaybillReturnHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.mRecy = null;
    target.ll_one_driver = null;
    target.tv_one_allcar = null;
    target.img_chosed = null;
    target.cbItemSelectAll = null;
    target.tv_selecded = null;
    target.tv_title = null;
  }
}

/*
 * Connects eight view fields of WaybillReturnDetailActivity to views in an inflated layout: the
 * constructor looks each one up by resource id and casts it to the field's type, and unbind later
 * drops the activity and those references. The binding holds the activity only between these two
 * calls.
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

public class WaybillReturnDetailActivity_ViewBinding implements Unbinder {
  private WaybillReturnDetailActivity target;

  public WaybillReturnDetailActivity_ViewBinding(WaybillReturnDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type under it, makes ButterKnife throw here instead of leaving the field null.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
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
    WaybillReturnDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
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

/*
 * Binds the activity's annotated view fields to views found in the given source view, and clears
 * the same fields again on unbind. The constructor looks up each id with findRequiredViewAsType,
 * which needs a view of that id and type to be present. unbind nulls the same eight fields so the
 * activity no longer holds the views.
 */
package com.ixretor.shop.ui.store;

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

public class StockoutShareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as already cleared.
   */
  private StockoutShareDetailActivity target;

  public StockoutShareDetailActivity_ViewBinding(StockoutShareDetailActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.ll_one_stockin = Utils.findRequiredViewAsType(source, R.id.ll_one_stockin, "field 'll_one_stockin'", LinearLayout.class);
    target.tv_one_stockin = Utils.findRequiredViewAsType(source, R.id.tv_one_stockin, "field 'tv_one_stockin'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.cbItemSelectAll = Utils.findRequiredViewAsType(source, R.id.cbItemSelectAll, "field 'cbItemSelectAll'", CheckBox.class);
    target.tv_selecded = Utils.findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StockoutShareDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.ll_one_stockin = null;
    target.tv_one_stockin = null;
    target.img_chosed = null;
    target.cbItemSelectAll = null;
    target.tv_selecded = null;
    target.tv_right = null;
    target.smart_refresh = null;
  }
}

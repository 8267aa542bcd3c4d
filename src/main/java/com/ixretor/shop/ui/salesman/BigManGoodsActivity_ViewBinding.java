/*
 * Binds five views of a BigManGoodsActivity into its fields: a refresh layout, a list, an image
 * and two labels. unbind releases them.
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

public class BigManGoodsActivity_ViewBinding implements Unbinder {
  private BigManGoodsActivity target;

  public BigManGoodsActivity_ViewBinding(BigManGoodsActivity target, View view) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(view, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // The id rv_goods differs from the field name. The description string passed here, naming
    // mRecy, is what appears in the exception if the view is missing.
    target.mRecy = Utils.findRequiredViewAsType(view, R.id.rv_goods, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(view, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BigManGoodsActivity target = this.target;
    // A second unbind throws IllegalStateException instead of nulling again, so each binding must
    // pair with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.img_chosed = null;
    target.tv_right = null;
    target.tv_title = null;
  }
}

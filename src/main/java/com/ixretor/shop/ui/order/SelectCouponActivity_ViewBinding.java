/*
 * Binds five views of a SelectCouponActivity into its fields: a SmartRefreshLayout, a list, an
 * image and two labels. unbind nulls them, after which the binding cannot be reused.
 */
package com.ixretor.shop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  public SelectCouponActivity_ViewBinding(SelectCouponActivity target, View view) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(view, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // The field mRecy is found under R.id.rv_goods, so error messages name mRecy while the layout
    // uses rv_goods. Renaming either side means keeping this line in step.
    target.mRecy = Utils.findRequiredViewAsType(view, R.id.rv_goods, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(view, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCouponActivity target = this.target;
    // unbind works only once, because the null check rejects any call after the first has cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecy = null;
    target.img_chosed = null;
    target.tv_right = null;
    target.tv_title = null;
  }
}

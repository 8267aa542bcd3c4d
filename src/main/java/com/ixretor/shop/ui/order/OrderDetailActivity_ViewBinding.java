/*
 * Connects OrderDetailActivity's five @BindView fields to views found in a source view. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. unbind nulls the same five fields and the stored target.
 */
package com.ixretor.shop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    target.tv_order_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_order_totalamount, "field 'tv_order_totalamount'", TextView.class);
    target.tv_order_cancal = Utils.findRequiredViewAsType(source, R.id.tv_order_cancal, "field 'tv_order_cancal'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.tv_order_totalamount = null;
    target.tv_order_cancal = null;
    target.tv_title = null;
    target.img_chosed = null;
  }
}

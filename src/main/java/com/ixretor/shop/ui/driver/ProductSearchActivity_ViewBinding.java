/*
 * Connects ProductSearchActivity's view fields to the views of its layout, and clears them again
 * later. The constructor looks up each id under source and assigns the result to the matching
 * field of target. Utils.findRequiredViewAsType checks that the view exists and has the expected
 * type. unbind sets those same fields, and this binder's own target reference, back to null.
 */
package com.ixretor.shop.ui.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds a value from construction until unbind; unbind uses null here to tell that it has
   * already run.
   */
  private ProductSearchActivity target;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.swipe_menu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipe_menu'", CardView.class);
    target.tv_line_name = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tv_line_name'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.iv_good_img = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'iv_good_img'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_spec = Utils.findRequiredViewAsType(source, R.id.tv_good_spec, "field 'tv_good_spec'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so every later unbind call takes the
    // throwing branch.
    this.target = null;

    target.mRecy = null;
    target.img_scan = null;
    target.img_chosed = null;
    target.swipe_menu = null;
    target.tv_line_name = null;
    target.tv_total_num = null;
    target.iv_good_img = null;
    target.tv_good_name = null;
    target.tv_good_spec = null;
    target.tv_good_price = null;
  }
}

/*
 * Copies the five views that StockoutDetailActivity uses into its fields when constructed, and
 * unbind nulls them again. Views the activity creates itself, such as the header TextViews, are
 * not handled here.
 */
package com.ixretor.shop.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class StockoutDetailActivity_ViewBinding implements Unbinder {
  private StockoutDetailActivity target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing or the view has another class;
   * the quoted name labels that error.
   */
  public StockoutDetailActivity_ViewBinding(StockoutDetailActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.ll_one_stockout = Utils
            .findRequiredViewAsType(source, R.id.ll_one_stockout, "field 'll_one_stockout'",
                    LinearLayout.class);
    target.tv_one_stockout = Utils
            .findRequiredViewAsType(source, R.id.tv_one_stockout, "field 'tv_one_stockout'",
                    TextView.class);
    target.img_chosed = Utils
            .findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_title = Utils
            .findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    StockoutDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail at the null check instead of running
    // again.
    this.target = null;

    target.mRecy = null;
    target.ll_one_stockout = null;
    target.tv_one_stockout = null;
    target.img_chosed = null;
    target.tv_title = null;
  }
}

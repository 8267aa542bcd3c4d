/*
 * Copies the four views that StockoutShareActivity uses into its fields when constructed, and
 * unbind sets them back to null. The activity's click and refresh listeners are not touched.
 */
package com.ixretor.shop.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StockoutShareActivity_ViewBinding implements Unbinder {
  private StockoutShareActivity target;

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the stated
   * class.
   */
  public StockoutShareActivity_ViewBinding(StockoutShareActivity target, View source) {
    this.target = target;

    target.img_chosed = Utils
            .findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.smart_refresh = Utils
            .findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'",
                    SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockoutShareActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields makes any repeated unbind throw at the check above.
    this.target = null;

    target.img_chosed = null;
    target.tv_title_right = null;
    target.smart_refresh = null;
    target.mRecy = null;
  }
}

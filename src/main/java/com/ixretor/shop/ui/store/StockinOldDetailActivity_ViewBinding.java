/*
 * Copies six views of StockinOldDetailActivity out of an inflated layout into the activity's
 * fields when the binding is constructed, and unbind sets them back to null. The two calls form a
 * pair: lookups happen once at construction, and unbind clears the stored target first, so a
 * second unbind fails.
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

public class StockinOldDetailActivity_ViewBinding implements Unbinder {
  private StockinOldDetailActivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws when the id is absent from
   * source or the view is not of the given class; the quoted field name is used in that error
   * message.
   */
  public StockinOldDetailActivity_ViewBinding(StockinOldDetailActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.ll_one_stockin = Utils
            .findRequiredViewAsType(source, R.id.ll_one_stockin, "field 'll_one_stockin'",
                    LinearLayout.class);
    target.tv_one_stockin = Utils
            .findRequiredViewAsType(source, R.id.tv_one_stockin, "field 'tv_one_stockin'", TextView.class);
    target.img_chosed = Utils
            .findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.cbItemSelectAll = Utils
            .findRequiredViewAsType(source, R.id.cb_item_select_all, "field 'cbItemSelectAll'",
                    CheckBox.class);
    target.tv_selecded = Utils
            .findRequiredViewAsType(source, R.id.tv_selecded, "field 'tv_selecded'", TextView.class);
  }

  @Override
  public void unbind() {
    StockinOldDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means any later unbind call hits the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.mRecy = null;
    target.ll_one_stockin = null;
    target.tv_one_stockin = null;
    target.img_chosed = null;
    target.cbItemSelectAll = null;
    target.tv_selecded = null;
  }
}

/*
 * Connects ShopCartFragment's view fields to the views with the matching ids in a layout, and
 * disconnects them again. The constructor assigns each field through Utils.findRequiredViewAsType,
 * which requires each view to be present and of the stated class. unbind nulls the same fields and
 * clears the stored target.
 */
package com.ixretor.shop.ui.main.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.ll_all_price = Utils.findRequiredViewAsType(source, R.id.ll_all_price, "field 'll_all_price'", LinearLayout.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_handler = Utils.findRequiredViewAsType(source, R.id.ll_handler, "field 'll_handler'", LinearLayout.class);
    target.tv_handler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tv_handler'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // The target reference acts as the bound flag: null means unbind has already run, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on cb_all and tv_all_price skip their UI updates.
    target.smart_refresh = null;
    target.mRecy = null;
    target.tv_all_price = null;
    target.ll_all_price = null;
    target.cb_all = null;
    target.tv_right = null;
    target.ll_handler = null;
    target.tv_handler = null;
  }
}

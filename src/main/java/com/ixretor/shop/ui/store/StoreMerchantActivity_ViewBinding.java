/*
 * Carries out the ButterKnife binding for StoreMerchantActivity. The constructor finds five views
 * by id in the root view and assigns them to the activity's fields. unbind nulls the fields and
 * drops the activity reference. A second unbind throws IllegalStateException.
 */
package com.ixretor.shop.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private StoreMerchantActivity target;

  public StoreMerchantActivity_ViewBinding(StoreMerchantActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing from the layout
    // or has another type.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreMerchantActivity target = this.target;
    // The check comes before the fields are cleared, so a second call throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.img_chosed = null;
    target.smart_refresh = null;
    target.edit_search = null;
    target.tv_search = null;
  }
}

/*
 * Looks up the fragment's views in source when constructed and throws if any id is missing or
 * holds another view type. It keeps the two clickable rows in its own fields so unbind can detach
 * their listeners later. unbind clears every target field it set and may run only once per
 * binding; a second call throws.
 */
package com.ixretor.shop.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

/**
 * Binds five views and sends clicks on ll_collectme_order and ll_collectme_num to target.onClick
 * through debouncing listeners.
 */
public class CustomerMeFragment_ViewBinding implements Unbinder {
  private CustomerMeFragment target;

  /**
   * Held only so unbind can remove the click listener. The target's field is cleared separately.
   */
  private View llCollectmeOrderView;

  private View llCollectmeNumView;

  public CustomerMeFragment_ViewBinding(final CustomerMeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_logout = Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    // The same view fills the target field and takes the listener, so the description names both
    // uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_collectme_order, "field 'llCollectmeOrder' and method 'onClick'");
    target.llCollectmeOrder = Utils.castView(view, R.id.ll_collectme_order, "field 'llCollectmeOrder'", LinearLayout.class);
    llCollectmeOrderView = view;
    // Both rows share one onClick, so the fragment must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collectme_num, "field 'llCollectmeNum' and method 'onClick'");
    target.llCollectmeNum = Utils.castView(view, R.id.ll_collectme_num, "field 'llCollectmeNum'", LinearLayout.class);
    llCollectmeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerMeFragment target = this.target;
    // target is nulled just below, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.iv_logout = null;
    target.llCollectmeOrder = null;
    target.llCollectmeNum = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference
    // target.
    llCollectmeOrderView.setOnClickListener(null);
    llCollectmeOrderView = null;
    llCollectmeNumView.setOnClickListener(null);
    llCollectmeNumView = null;
  }
}

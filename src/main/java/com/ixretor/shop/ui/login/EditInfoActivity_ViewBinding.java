/*
 * Connects the views of EditInfoActivity's layout to the activity's fields and later detaches
 * them. The constructor looks up each id in the given root view and assigns the cast view directly
 * to the activity field. The layout must therefore contain every id with a matching view type, or
 * Butter Knife's Utils throws and names the quoted field. unbind() first drops its own reference
 * to the activity, then nulls every field it set, and a second call throws.
 */
package com.ixretor.shop.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity activity;

  public EditInfoActivity_ViewBinding(EditInfoActivity activity, View source) {
    // Kept so unbind() knows whose fields to clear.
    this.activity = activity;
    activity.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Two ScrollViews, sv_one and sv_two, are bound, so both ids must exist in the layout.
    activity.sv_one = Utils.findRequiredViewAsType(source, R.id.sv_one, "field 'sv_one'", ScrollView.class);
    activity.sv_two = Utils.findRequiredViewAsType(source, R.id.sv_two, "field 'sv_two'", ScrollView.class);
    activity.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    activity.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    // These inputs are typed as EditTextWithDel, so the layout must declare that class for these
    // ids. A plain EditText would fail the type check.
    activity.ev_consignee_name = Utils.findRequiredViewAsType(source, R.id.ev_consignee_name, "field 'ev_consignee_name'", EditTextWithDel.class);
    activity.ev_consignee_phone = Utils.findRequiredViewAsType(source, R.id.ev_consignee_phone, "field 'ev_consignee_phone'", EditTextWithDel.class);
    activity.tv_consignee_phone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tv_consignee_phone'", TextView.class);
    activity.tv_user_addr = Utils.findRequiredViewAsType(source, R.id.tv_user_addr, "field 'tv_user_addr'", TextView.class);
    activity.et_consignee_addrdesc = Utils.findRequiredViewAsType(source, R.id.et_consignee_addrdesc, "field 'et_consignee_addrdesc'", EditTextWithDel.class);
    activity.tv_user_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_user_shop_time, "field 'tv_user_shop_time'", TextView.class);
    activity.ev_user_wx = Utils.findRequiredViewAsType(source, R.id.ev_user_wx, "field 'ev_user_wx'", EditTextWithDel.class);
    activity.tv_sell_name = Utils.findRequiredViewAsType(source, R.id.tv_sell_name, "field 'tv_sell_name'", TextView.class);
    // ll_ssfzr is bound as a LinearLayout. Changing its container type in the layout also means
    // changing the field type here and in the activity.
    activity.ll_ssfzr = Utils.findRequiredViewAsType(source, R.id.ll_ssfzr, "field 'll_ssfzr'", LinearLayout.class);
    activity.ev_user_shop = Utils.findRequiredViewAsType(source, R.id.ev_user_shop, "field 'ev_user_shop'", EditTextWithDel.class);
    activity.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    activity.tv_user_relish = Utils.findRequiredViewAsType(source, R.id.tv_user_relish, "field 'tv_user_relish'", TextView.class);
    activity.tv_user_manager = Utils.findRequiredViewAsType(source, R.id.tv_user_manager, "field 'tv_user_manager'", TextView.class);
    activity.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    activity.tv_user_shop_area = Utils.findRequiredViewAsType(source, R.id.tv_user_shop_area, "field 'tv_user_shop_area'", TextView.class);
    activity.tv_user_logistics = Utils.findRequiredViewAsType(source, R.id.tv_user_logistics, "field 'tv_user_logistics'", TextView.class);
  }

  @Override
  public void unbind() {
    EditInfoActivity activity = this.activity;
    // Guards against a double unbind, since the reference is null after the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    // Every field assigned in the constructor is nulled here. A field added above must be added
    // here too, or the activity keeps referencing its view.
    activity.img_chosed = null;
    activity.tv_title = null;
    activity.sv_one = null;
    activity.sv_two = null;
    activity.tv_next = null;
    activity.tv_save = null;
    activity.ev_consignee_name = null;
    activity.ev_consignee_phone = null;
    activity.tv_consignee_phone = null;
    activity.tv_user_addr = null;
    activity.et_consignee_addrdesc = null;
    activity.tv_user_shop_time = null;
    activity.ev_user_wx = null;
    activity.tv_sell_name = null;
    activity.ll_ssfzr = null;
    activity.ev_user_shop = null;
    activity.tv_user_type = null;
    activity.tv_user_relish = null;
    activity.tv_user_manager = null;
    activity.tv_user_level = null;
    activity.tv_user_shop_area = null;
    activity.tv_user_logistics = null;
  }
}

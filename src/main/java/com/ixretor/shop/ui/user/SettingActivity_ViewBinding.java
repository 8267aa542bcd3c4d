/*
 * Binds the eight SettingActivity fields marked with BindView to their views by id when it is
 * constructed, and releases them in unbind. findRequiredViewAsType fails if a view is missing or
 * has another type. unbind sets each field to null and drops its own reference to the activity.
 */
package com.ixretor.shop.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixretor.shop.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.img_chosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'img_chosed'", ImageView.class);
        target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        target.tv_setting_version = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tv_setting_version'", TextView.class);
        target.ll_upgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'll_upgrade'", LinearLayout.class);
        target.ll_xy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
        target.ll_ys = Utils.findRequiredViewAsType(source, R.id.ll_ys, "field 'll_ys'", LinearLayout.class);
        target.ll_log_off = Utils.findRequiredViewAsType(source, R.id.ll_log_off, "field 'll_log_off'", LinearLayout.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws rather than
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any listener that still reads them
        // must not run later.
        target.img_chosed = null;
        target.tv_logout = null;
        target.tv_setting_version = null;
        target.ll_upgrade = null;
        target.ll_xy = null;
        target.ll_ys = null;
        target.ll_log_off = null;
        target.iv_logo = null;
    }
}

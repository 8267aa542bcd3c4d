/*
 * Checks server responses and runs the confirm-then-leave flows for logout and account
 * cancellation. isSuccess treats code 200 as success and otherwise toasts the server message, also
 * opening MainActivity on 401; a null response shows the shared busy message. Each dialog helper
 * acts only when the user confirms. It then clears the stored token through AppStorage.saveToken,
 * starts LoginActivity and closes screens through ActivityStack.
 */
package com.ixretor.shop.check;

import android.content.Context;
import android.content.Intent;

import com.ixretor.libbase.utils.ActivityStack;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.shop.okhttp.base.BaseResponse;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.login.LoginActivity;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.ui.user.SettingActivity;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

public class UserHelper {
    public static boolean isSuccess(Context context, BaseResponse result) {
        if (result != null) {
            if (result.getCode() != 200) {
                // A failing toast is caught, so the 401 check and the false return still happen.
                try {
                    ToastUtil.show(result.getMessage(), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A 401 opens MainActivity in addition to the toast, and the caller still gets
                // false.
                if (result.getCode() == 401) {
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtil.show(HttpUtils.serverBusyMsg, 2);
            return false;
        }
    }

    public static void confirmLogout(Context context){
        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setContent("确认退出登录?", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Saving a null token ends the session before LoginActivity starts and
                // MainActivity is finished.
                AppStorage.saveToken(context, null);
                ToastUtil.show("退出登录!", 1);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                // Resets a static flag on MainActivity. confirmCancelAccount leaves this flag
                // unchanged.
                MainActivity.isBuser=false;
                ActivityStack.instance.finishActivity(MainActivity.class);

            }
        });
        dialog.show();
    }

    public static void confirmLogoutInSettings(Context context) {
        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setContent("确认退出登录?", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                AppStorage.saveToken(context, null);
                ToastUtil.show("退出登录!", 1);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                // Also finishes SettingActivity, which the plain confirmLogout leaves in place.
                ActivityStack.instance.finishActivity(SettingActivity.class);
                MainActivity.isBuser=false;
                ActivityStack.instance.finishActivity(MainActivity.class);

            }
        });
        dialog.show();
    }

    public static void confirmCancelAccount(Context context) {
        ConfirmDialog dialog = ConfirmDialog.create(context);
        dialog.setContent("确认注销账号?", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Clears the token and navigates the same way as logout from settings, but shows
                // no toast.
                AppStorage.saveToken(context, null);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ActivityStack.instance.finishActivity(SettingActivity.class);
                ActivityStack.instance.finishActivity(MainActivity.class);
            }
        });
        dialog.show();
    }

    public static void closeMainActivity() {
        // Calls removeActivity, whereas the dialog flows call finishActivity.
        ActivityStack.instance.removeActivity(MainActivity.class);
    }
}

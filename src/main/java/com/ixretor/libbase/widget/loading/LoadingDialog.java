/*
 * Shows one app-wide loading dialog built around a SlackLoadingView, with the dialog and view held
 * in static fields. show returns early for a null context or a finishing or destroyed activity,
 * closes any dialog still held, then inflates the layout, starts the view, shows the dialog and
 * sets its width to 80% of the screen. dismiss() and the dialog's dismiss listener both stop the
 * view and clear both fields.
 */
package com.ixretor.libbase.widget.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixretor.libbase.R;

public class LoadingDialog {


    /**
     * Static, so all callers share one dialog, and a new show replaces the one already open.
     */
    static Dialog dialog;
    static SlackLoadingView loadingView;

    /**
     * 关闭加载框
     */
    public static void dismiss() {
        try {
            if (loadingView != null) {
                loadingView.stop();
                loadingView = null;
            }

            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Context mContext) {

        if (mContext == null) {
            return;
        }

        if (mContext instanceof Activity) {
            Activity _act = (Activity) mContext;
            // isDestroyed() needs API 17 or later; older versions fall back to isFinishing()
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (_act.isDestroyed() || _act.isFinishing()) {
                    return;
                }
            } else {
                if (_act.isFinishing()) {
                    return;
                }
            }
        }

        // Closing the old dialog first keeps at most one loading dialog on screen.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                R.style.lib_base_PromptDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.lib_base_loader_dialog, null);
        loadingView = (SlackLoadingView) dialogView
                .findViewById(R.id.loading_view);

        dialog = builder.create();
        // The view is started before show(), so it is already running when the dialog appears.
        loadingView.start();
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // For example, a 720-pixel-wide screen gives a 576-pixel dialog.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8); // 设置宽度
        window.setAttributes(lp);
        dialog.getWindow().setContentView(dialogView);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Ignores a late callback from a dialog that has already been replaced, so the
                // current dialog and view stay intact.
                if (dialog != dialogInterface) {
                    return;
                }
                if (loadingView != null) {
                    loadingView.stop();
                    loadingView = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

        });
    }

}

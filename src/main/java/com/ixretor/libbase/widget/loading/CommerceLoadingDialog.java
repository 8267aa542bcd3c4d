/*
 * Shows one app-wide loading dialog at a time, keeping the dialog, its frame animation and the
 * image view in static fields. show2 ignores a null context or a finishing or destroyed activity,
 * dismisses any dialog still held, then builds a new one, starts the animation, shows it and sets
 * its window to 80% of the screen width. Either dismiss() or the dialog's own dismiss listener
 * stops the animation and clears all three fields, so the next show2 starts fresh.
 */
package com.ixretor.libbase.widget.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixretor.libbase.R;

public class CommerceLoadingDialog {

    /**
     * Static, so every caller shares one dialog; a second show2 replaces the first instead of
     * stacking another.
     */
    static Dialog dialog;
    static AnimationDrawable animation;
    static ImageView loadingImage;

    /**
     * 关闭加载框
     */
    public static void dismiss() {
        try {

            if(animation != null){
                stopAnimation(animation);
                animation = null;
                loadingImage = null;
            }

            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

        } catch (Exception e) {
            // Any failure while closing is printed and swallowed, so callers never get an
            // exception from dismiss().
            e.printStackTrace();
        }
    }

    public static void show2(Context mContext) {

        if (mContext == null) {
            return;
        }

        if (mContext instanceof Activity) {
            Activity _act = (Activity) mContext;
            // isDestroyed() exists only from API 17 (JELLY_BEAN_MR1), so older devices can only
            // check isFinishing().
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

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                R.style.lib_base_PromptDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.lib_base_loader_dialog_commerce, null);
        loadingImage = (ImageView) dialogView
                .findViewById(R.id.loading_view);

        // The cast below needs this drawable to be an AnimationDrawable, or it throws
        // ClassCastException.
        loadingImage.setImageResource(R.drawable.lib_base_anim_load_dialog);

        animation = (AnimationDrawable) loadingImage.getDrawable();
        animation.start();

        dialog = builder.create();


        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // For example, a 1080-pixel-wide screen gives an 864-pixel dialog; the int cast drops any
        // fraction.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8); // 设置宽度
        window.setAttributes(lp);
        dialog.getWindow().setContentView(dialogView);

        // Runs when the current dialog is dismissed and resets the static fields, so the next
        // show starts from nothing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // A callback from an older dialog can arrive after show2 has already stored a
                // newer one; this check keeps it from clearing the newer dialog's fields.
                if (dialogInterface != dialog) {
                    return;
                }

                if(animation != null){
                    stopAnimation(animation);
                    animation = null;
                    loadingImage = null;
                }

                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }


            }

        });


    }

    /**
     * 停止动画并解除回调
     */
    private static void stopAnimation(AnimationDrawable ad) {
        // Clearing the callback detaches the drawable from its view, so later frames no longer
        // invalidate the image.
        if (ad != null) {
            ad.stop();
            ad.setCallback(null);
        }
    }

}

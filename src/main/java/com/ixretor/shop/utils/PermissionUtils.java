/*
 * Requests runtime permissions through RxPermissions and reports the outcome through
 * PermissionCallback. Below API 23, onGranted fires at once because permissions are granted at
 * install. On newer versions, a grant from the dialog is checked again with hasPermissions before
 * onGranted is called. The AppCompatActivity and FragmentActivity overloads run the same steps.
 */
package com.ixretor.shop.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.AppOpsManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtils {

    // True as soon as one of the given permissions is allowed by the app ops check
    public static boolean hasPermissions(Context context, String... permissions) {
        // With an empty permissions array the loop never runs and the method returns false.
        for (String permission : permissions) {
            // permissionToOp maps the permission to its app-ops operation, and noteProxyOpNoThrow
            // checks it for this package without throwing.
            int state = AppOpsManagerCompat.noteProxyOpNoThrow(context, AppOpsManagerCompat.permissionToOp(permission), context.getPackageName());

            if (state == PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }
        return false;
    }

    public static void requestPermissions(AppCompatActivity activity,
                                          PermissionCallback permissionCallback,
                                          String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onGranted();
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // RxPermissions.request emits a single boolean that is true only if every requested
            // permission was granted.
            rxPermissions.request(permissions).subscribe(
                    granted -> {
                        if (granted) {
                            // Even after the dialog grants, the app-ops check must agree, or
                            // onDenied is called instead.
                            if (hasPermissions(activity, permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                permissionCallback.onDenied();
                            }
                        } else {
                            permissionCallback.onDenied();
                        }
                    }
            );
        }
    }

    /**
     * An AppCompatActivity argument resolves to the more specific overload above; this one serves
     * other FragmentActivity subclasses.
     */
    public static void requestPermissions(FragmentActivity activity,
                                          PermissionCallback permissionCallback,
                                          String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onGranted();
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions).subscribe(
                    granted -> {
                        if (granted) {
                            if (hasPermissions(activity, permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                permissionCallback.onDenied();
                            }
                        } else {
                            permissionCallback.onDenied();
                        }
                    }
            );
        }
    }

    /**
     * Each completed request calls exactly one of these two methods.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}

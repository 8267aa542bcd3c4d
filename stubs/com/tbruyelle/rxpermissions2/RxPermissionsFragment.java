/*
 * Stand-in for RxPermissions 2's headless fragment (com.tbruyelle.rxpermissions2), which no
 * registry serves: sends the permission request and hands the answer back.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;
    private Consumer<Boolean> pending;

    void request(String[] permissions, Consumer<Boolean> callback) {
        // A second request before the answer drops the first callback; RxPermissions instead keeps
        // a subject per permission.
        pending = callback;
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Consumer<Boolean> callback = pending;
        pending = null;
        try {
            callback.accept(granted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

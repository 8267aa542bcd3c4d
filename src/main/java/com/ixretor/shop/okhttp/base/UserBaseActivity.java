/*
 * Base activity that checks for an app update each time it resumes while the app's process is in
 * the foreground. The server's version data is parsed into VersionResponse. When its version code
 * exceeds the installed one, showUpdateDialog offers to open this app's page in the first
 * installed store from a fixed list, or else a download link in the browser. The static helpers
 * isAppInstalled and openMarket serve that dialog.
 */
package com.ixretor.shop.okhttp.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.AppUtils2;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.VersionResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public abstract class UserBaseActivity extends BaseActivity {


    /**
     * 根据包名判断应用是否安装
     *
     * @param pkgName 包名
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        // Collects every installed package name and checks membership; a null package list yields
        // false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(pkgName);
    }

    /**
     * 打开应用市场详情页面
     */
    public static void openMarket(Context context, String packageName, String marketPkg) {
        // Does nothing for an empty packageName and launches only when marketPkg is non-empty,
        // pinning the intent to that store app. NEW_TASK lets a non-activity context start it, and
        // any exception, such as no activity handling the intent, is swallowed.
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Exception e) {
        }

    }


    /**
     * Returns true only when some process at foreground importance lists this app's package name.
     */
    public boolean isAppForeground() {
        ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String str : appProcess.pkgList) {
                    if (str.equals(getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: "+isAppForeground( ));
        // The update check runs only when isAppForeground reports true.
        if (isAppForeground()){
            // 获取最新版本对应的信息
            ShopApi.getMobileUpdateDetail(new ApiCallback2() {
                @Override
                public void onSuccess(String json, int code) {
                    Logger.d("版本更新检查:" +json);
                    VersionResponse result = HttpUtils.parseJson(json, VersionResponse.class);
                    if (UserHelper.isSuccess(mContext,result)) {
                        VersionResponse.Data versionBean = result.getData();
                        if (versionBean != null) {
                            // Compares the server version code with the installed one: 12 against
                            // 11 shows the dialog, while 11 or lower shows nothing.
                            if (versionBean.getCode() > AppUtils2.getVersionCode(UserBaseActivity.this)) {
                                showUpdateDialog(versionBean.getStatus());

                            }
                        }
                    }
                }

            });
        }
    }

    /**
     * List order is the priority: the first installed store gets the dialog and the return stops
     * any further dialog; type reaches setContent only as the flag type != 0.
     */
    public void showUpdateDialog( int type){
        List<String> list=new ArrayList<>();
        list.add("com.xiaomi.market");
        list.add("com.huawei.appmarket");
        list.add("com.hihonor.appmarket");
        list.add("com.heytap.market");
        list.add("com.bbk.appstore");
        list.add("com.meizu.mstore");
        list.add("com.sec.android.app.samsungapps");
        list.add("com.wandoujia.phoenix2");

        for ( String packageName:list){
            if (isAppInstalled(this,packageName )){
                ConfirmDialog dialog= ConfirmDialog.create(mContext);
                dialog.setContent("检测到有新版本，是否前往应用商店更新？", "更新", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Opens this app's own package page in the store chosen by the loop.
                        openMarket(UserBaseActivity.this,getPackageName(),packageName);
                    }
                },null,type!=0);
                dialog.show();
                return;
            }
        }

        // Reached only when none of the listed stores is installed.
        ConfirmDialog dialog= ConfirmDialog.create(mContext);
        dialog.setContent("检测到有新版本，是否前往浏览器更新？", "更新", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Uri uri = Uri.parse("https://downloads.example/shop.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        },null,type!=0);
        dialog.show();

    }
}

/*
 * Application entry point for the shop app. In onCreate it keeps static handles to itself and its
 * context, loads any saved base URL into ApiConfig, registers activity lifecycle tracking and the
 * WeChat API, and starts HTTP setup on a background task. The lifecycle callbacks count started
 * activities; when the count rises from zero on a screen other than splash, login, register or
 * password reset, the server is asked for the latest version, and a higher version code leads to
 * showUpdateDialog. That dialog points the user to the first installed store from a fixed list, or
 * otherwise to an APK download built from the base URL. A static block sets the app-wide default
 * SmartRefreshLayout header and footer.
 */
package com.ixretor.shop;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.ixretor.libbase.utils.AppUtils;
import com.ixretor.libbase.utils.common.AppUtils2;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.task.Task;
import com.ixretor.libbase.utils.task.TaskRunner;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.api.ApiConfig;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.VersionResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.login.ForgetActivity;
import com.ixretor.shop.ui.login.LoginActivity;
import com.ixretor.shop.ui.login.Register2Activity;
import com.ixretor.shop.ui.login.RegisterActivity;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.ui.splash.SplashActivity;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends Application {
    /**
     * Set in onCreate and null before it runs.
     */
    public static Context appContext;
    public static boolean isMainProcess;
    public static AppApplication instance;

    private IWXAPI wxApi;
    boolean inBackground;
    boolean betaEnabled;
    /**
     * Number of activities currently started; 0 means no screen of the app is visible. Only the
     * lifecycle callbacks change it, and they run on the main thread.
     */
    private int startedCount = 0;


    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(final Activity activity) {
            Log.e("TAG", "onActivityStarted: "+activity.getComponentName() );
            // The check runs only when the count goes from 0 to 1, at launch or on returning from
            // the background, not on every screen change.
            if (startedCount == 0) {

                // Splash and login-flow screens are skipped, so when the app comes back on one of
                // them there is no check on that return.
                boolean isNeedCheck = (activity instanceof SplashActivity ||
                        activity instanceof LoginActivity ||
                        activity instanceof Register2Activity ||
                        activity instanceof RegisterActivity ||
                        activity instanceof ForgetActivity);

                if (!isNeedCheck){
                    //更新检查
                    ShopApi.getMobileUpdateDetail(new ApiCallback2() {
                        @Override
                        public void onSuccess(String resultJson, int code) {
                            Logger.d("版本更新检查:" + resultJson);

                            VersionResponse versionResponse = HttpUtils.parseJson(resultJson, VersionResponse.class);
                            if (UserHelper.isSuccess(activity, versionResponse)) {

                                VersionResponse.Data data = versionResponse.getData();
                                if (data != null) {
                                    int localVersion = AppUtils2.getVersionCode(activity);
                                    // Integer version codes are compared: a server code of 12
                                    // against an installed 11 shows the dialog, while equal or
                                    // lower shows nothing.
                                    if (data.getCode() > localVersion) {
                                        //版本更新
                                        showUpdateDialog(activity, data.getStatus(), data.getNote());
                                    }
                                }
                            }
                        }
                    });
                }

            }
            // Incremented after the check, so the check sees the count as it was before this
            // activity started.
            startedCount++;

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Reaching zero means the last visible activity stopped, which marks the app as in the
            // background.
            startedCount--;
            if(startedCount == 0){
                inBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public void showUpdateDialog(final Activity activity, int status, final String note) {

        List<String> markets = new ArrayList<>();

        // Stores are tried in this order and the first one installed wins, so the order sets the
        // priority when several are present.
        markets.add("com.xiaomi.market");
        markets.add("com.huawei.appmarket");
        markets.add("com.hihonor.appmarket");
        markets.add("com.heytap.market");
        markets.add("com.bbk.appstore");
        markets.add("com.meizu.mstore");
        markets.add("com.sec.android.app.samsungapps");
        markets.add("com.wandoujia.phoenix2");

        for (String market : markets) {
            if (isAppInstalled(this, market)) {

                final String packageName = market;
                ConfirmDialog confirmDialog = ConfirmDialog.create(activity);
                confirmDialog.setContent("修复若干问题，建议更新", "更新",  new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Opens this app's own page, found by getPackageName(), inside the chosen
                        // store.
                        openMarket(activity, getPackageName(), packageName);
                    }
                },null,status!=0);

                confirmDialog.show();
                // Returning here stops the direct-download dialog below from also appearing.
                return;

            }
        }

        // 没有安装应用市场时直接下载安装包
        ConfirmDialog confirmDialog = ConfirmDialog.create(activity);
        confirmDialog.setContent("修复若干问题，建议更新", "更新",  new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Removes the "lzg-api/lzg-portal/" path from the base URL and appends note plus
                // ".apk", so note must hold the file name without its extension; for example, a
                // base of X/lzg-api/lzg-portal/ and a note of v2 give X/v2.apk.
                String path = ApiConfig.baseUrl.replace("lzg-api/lzg-portal/","") + note + ".apk";
                Uri uri = Uri.parse(path);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is required because this startActivity call runs on the Application,
                // not on an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        },null,status!=0);
        confirmDialog.show();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Collects every installed package name and reports whether one matches packageName
        // exactly.
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();

        if (pInfo != null) {

            for (int i = 0; i < pInfo.size(); i++) {
                String tempName = pInfo.get(i).packageName;
                pName.add(tempName);
            }
        }

        return pName.contains(packageName);
    }

    public static void openMarket(Activity activity, String packageName, String marketPackage) {

        try {
            // With an empty app package name there is no store page to open.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // The intent is sent only when it can be tied to a specific store; with no store
            // package nothing is launched.
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs only in a non-main process once the user has agreed, as decided in onCreate.
     */
    private void initBugly() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;

        // 升级检查周期 60s
        Beta.upgradeCheckPeriod = 60 * 1000;
        // 启动 1s 后初始化
        Beta.initDelay = 1 * 1000;
        Beta.largeIconId = com.ixretor.shop.R.mipmap.ic_launcher;
        Beta.smallIconId = com.ixretor.shop.R.mipmap.ic_launcher;

        Beta.defaultBannerId = com.ixretor.shop.R.mipmap.ic_launcher;

        // Upgrade prompts appear only over MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        // 自定义升级对话框布局
        Beta.upgradeDialogLayoutId = 2131427731;

        // Bugly初始化
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        instance = this;

        AppUtils.init(appContext);
        // the base URL chosen on TestActivity (stored before it restarts the app)
        if (!StringUtils.isEmpty(AppStorage.getBaseUrl(appContext))) {
            // A saved non-empty URL replaces ApiConfig's default before any activity starts, so
            // later API calls and the APK download URL both use it.
            ApiConfig.baseUrl = AppStorage.getBaseUrl(appContext);
        }
        // Registered in onCreate, before any activity is created, so the first onActivityStarted
        // is counted.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        registerWxApi();

        isMainProcess = AppUtils2.isMainProcess(this);

        // The assignment also stores the agreement flag in betaEnabled; in the main process the
        // right side is skipped, so betaEnabled stays false there.
        if(!isMainProcess && (betaEnabled = AppStorage.isYsAgreed(appContext))){
            initBugly();
        }

        // HTTP setup runs on a background task, so onCreate does not wait for it.
        TaskRunner.execute(new Task() {
            @Override
            public void run() {
                initHttp();


                if(betaEnabled){
                }
            }
        });


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(this);
    }


    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Sets the layout's primary colors each time a default header is created.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                MaterialHeader header = new MaterialHeader(context);
                header.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
                return header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "别拉了, 到底啦!";

                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setDrawableSize(20.0F);
                return footer;
            }
        });
    }

    private void initHttp() {
        HttpUtils.init(appContext);
    }

    private void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI((this), "YOUR_WX_APP_ID",
                true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // Registers the app id again whenever WeChat broadcasts its refresh action; the receiver
        // is never unregistered, so it stays active for the life of the process.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将应用的appId注册到微信
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}

/*
 * Provides a screen that switches the server base URL at run time and restarts the app with it.
 * initView wires four click handlers: one closes the screen, two store a fixed portal URL, and one
 * builds a URL from the typed IP. Each storing handler saves through AppStorage and then calls
 * restartApp, which copies the stored value into ApiConfig.baseUrl before restarting.
 */
package com.ixretor.shop.ui.login;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ApiConfig;
import com.ixretor.shop.session.AppStorage;

public class TestActivity extends BaseActivity {
    @BindView(R.id.b_prop)
    Button b_prop;
    @BindView(R.id.b_test)
    Button b_test;
    @BindView(R.id.b_ip)
    Button b_ip;
    @BindView(R.id.et_ip)
    EditText et_ip;
    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    /**
     * Dereferences the bound view fields, so they must already be set when initView calls this.
     */
    protected void initListeners() {
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        b_prop.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                AppStorage.saveBaseUrl(mContext,"https://www.shop.example:8443/portal");
                restartApp();
            }
        });
        b_test.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                AppStorage.saveBaseUrl(mContext,"http://203.0.113.10:8010/portal");
                restartApp();
            }
        });
        b_ip.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String ip=et_ip.getText().toString();
                if(!StringUtils.isEmpty(ip)){
                    String ipUrl="http://"+ip+":8010/portal";
                    AppStorage.saveBaseUrl(mContext,ipUrl);
                    restartApp() ;
                }else{
                    // On empty input the handler only shows a toast, so nothing is saved and the
                    // app does not restart.
                    showToast("ip不能为空");
                }

            }
        });


    }

    /**
     * 手动切换环境下重启应用
     */
    public void restartApp() {
        // Reads the URL back from storage instead of taking it as a parameter, so the static
        // config matches what was just saved before the restart.
        ApiConfig.baseUrl = AppStorage.getBaseUrl(mContext);
        com.ixretor.libbase.utils.ActivityStack.instance.restartApp();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        super.initView();
        initListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested only below Android 8.0 (API 26); on newer versions this method
        // requests no orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }
}

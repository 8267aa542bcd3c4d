/*
 * Decides the first screen after launch. onCreate stores the context and runs the agreement check,
 * which either shows a confirm dialog or goes straight to initView; initView sets the per-user
 * product key and calls refreshToken. The user is sent to LoginActivity when there is no saved
 * user name or token, when the refresh request fails, or when its response is not a success. A
 * successful refresh saves the new token and opens MainActivity through goMain. Each branch
 * finishes this activity.
 */
package com.ixretor.shop.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.login.LoginActivity;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * Guard so goMain starts MainActivity at most once, even if it is called again.
     */
    boolean canGoMain = true;
    Context context;
    ImageView splashImage;
    boolean needAgreement = true;
    boolean agreed;

    private void initView() {
        splashImage = findViewById(R.id.splash_image);
        Log.e("baseUrl", "initView: " + AppStorage.getBaseUrl(SplashActivity.this));
        String userName = AppStorage.getUserName(this);
        if (!StringUtils.isEmpty(userName)) {
            // Scopes the local product key to the saved user; with no user name the key keeps
            // whatever value it held.
            AppStorage.localProductKey = "local_product_" + userName;
        }
        refreshToken();
    }

    /**
     * 检查隐私协议
     */
    private void checkAgreement() {
        if (needAgreement) {
            agreed = AppStorage.isYsAgreed(context);
            // initView runs only after agreement: at once when agreement is already stored,
            // otherwise from the dialog's agree listener after the agreement is saved.
            if (!agreed) {
                ConfirmDialog dialog = ConfirmDialog.create(context);
                dialog.setAgreeListener(new OnInputListener() {
                    @Override
                    public void onInput(String content) {
                        AppStorage.setYsAgreed(SplashActivity.this.context);
                        initView();
                    }
                });
                dialog.show();
            } else {
                initView();
            }
        } else {
            initView();
        }
    }

    private void refreshToken() {
        String userName = AppStorage.getUserName(context);
        AddGoodResponse token = AppStorage.getToken(context);

        // Both a user name and a saved token are needed to attempt a refresh.
        if (StringUtils.isEmpty(userName) || token == null) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        } else {
            // The refresh call uses the refresh token from the saved response's data; the outcome
            // arrives in the callback.
            ShopApi.refreshToken(userName, token.getData().getRefreshToken(), new ApiCallback() {
                @Override
                public void onError(Exception e, int code) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    Logger.d("刷新token error:" + e);
                }

                @Override
                public void onSuccess(String response, int code) {
                    Logger.d("刷新token:" + code);
                    AddGoodResponse addGoodResponse = HttpUtils.parseJson(response, AddGoodResponse.class);
                    // UserHelper judges the parsed response; only a success is stored as the new
                    // token before the app moves to the main screen.
                    boolean success = UserHelper.isSuccess(context, addGoodResponse);
                    if (success) {
                        AppStorage.saveToken(context, addGoodResponse);
                        goMain();
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            });
        }
    }

    public void goMain() {
        if (canGoMain) {
            canGoMain = false;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // context must be set before checkAgreement, which passes it to AppStorage and to the
        // dialog.
        context = SplashActivity.this;
        checkAgreement();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // splashImage is still null if initView never ran, as when the dialog was not accepted;
        // the catch absorbs the exception that setImageDrawable then throws.
        try {
            splashImage.setImageDrawable(null);
            splashImage = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

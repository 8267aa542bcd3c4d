/*
 * Runs the password-reset screen: the user requests an SMS code for a phone number, then submits
 * that code with a new password typed twice. initView wires the back image to finish, tv_user_code
 * to sendCode and tv_submit to submit. sendCode starts a 60-second countdown that disables the
 * code button before the SMS request goes out, and onDestroy cancels any countdown still running.
 * submit checks the four inputs locally and only then calls ShopApi.updatePassword, closing the
 * screen when UserHelper reports success.
 */
package com.ixretor.shop.ui.login;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CompanyResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;

/**
 * 忘记密码页面
 */

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.img_chosed)
    ImageView img_chosed;//返回

    @BindView(R.id.ev_user_code)
    EditTextWithDel ev_user_code;//验证码

    @BindView(R.id.tv_user_code)
    TextView tv_user_code;//获取验证码

    @BindView(R.id.ev_user_pwd)
    EditTextWithDel ev_user_pwd;

    @BindView(R.id.ev_user_pwd_affirm)
    EditTextWithDel ev_user_pwd_affirm;

    @BindView(R.id.ev_user_phone)
    EditTextWithDel ev_user_phone;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        super.initView();
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        tv_submit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                submit();
            }
        });

        tv_user_code.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                sendCode();
            }
        });

    }

    /**
     * Fields are checked in the order phone, code, password, confirmation. The first empty one
     * shows its toast and stops, so only one message appears per tap.
     */
    private void submit() {
        String phone = ev_user_phone.getText().toString();
        String userCode = ev_user_code.getText().toString();
        String pwd = ev_user_pwd.getText().toString();
        String pwdAffirm = ev_user_pwd_affirm.getText().toString();

        if (StringUtils.isEmpty(phone)) {
            showToast("手机不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(userCode)) {
            showToast("短信验证码不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            showToast("新密码不能为空", 4);
            return;
        }
        if (StringUtils.isEmpty(pwdAffirm)) {
            showToast("确认新密码不能为空", 4);
            return;
        }

        // This is an exact string comparison, so "abc" against "abc " fails and no request is
        // sent.
        if (!pwd.equals(pwdAffirm)) {
            showToast("新密码与确认新密码必须一致", 4);
            return;
        }

        ShopApi.updatePassword(phone, userCode, pwd, pwdAffirm, new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("更新密码 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("更新密码:" + response);
                hideLoading();
                CompanyResponse companyResponse = HttpUtils.parseJson(response, CompanyResponse.class);
                // Success is judged by UserHelper from the parsed CompanyResponse, not by the call
                // merely returning. Only then is the screen closed.
                if (UserHelper.isSuccess(mContext, companyResponse)) {
                    showToast("密码更新成功!", 1);
                    finish();
                }
            }
        });
    }

    /**
     * Non-null while a countdown runs. startCountDown uses it to refuse a second timer, and
     * onDestroy uses it to cancel the running one.
     */
    private CountDownTimer countDownTimer;

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // A tap during the countdown returns here, so at most one timer runs at a time.
        if (countDownTimer != null) return;

        tv_user_code.setEnabled(false);

        // Runs 60000 ms in total with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_user_code.setText(millisUntilFinished / 1001 + " s");
            }

            @Override
            public void onFinish() {
                // Reset to null first so the next tap can start a new countdown.
                countDownTimer = null;
                tv_user_code.setText("获取验证码");
                tv_user_code.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = ev_user_phone.getText().toString();
        // Only emptiness is checked here; the number's format is not.
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }
        // The countdown starts before the request, so the button stays locked for the full minute
        // even if sending fails.
        startCountDown();

        ShopApi.sendSms(phone, "2", new ApiCallback() {
            @Override
            public void onError(Exception e, int id) {
                Logger.d("发送更改密码短信 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String response, int id) {
                Logger.d("发送更改密码短信:" + response);
                hideLoading();

                CompanyResponse companyResponse = HttpUtils.parseJson(response, CompanyResponse.class);
                if (UserHelper.isSuccess(mContext, companyResponse)) {
                    showToast("发送成功", 1);
                }

            }
        });
    }
}

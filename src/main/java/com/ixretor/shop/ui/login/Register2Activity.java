/*
 * Registration screen: the user enters a phone number, an SMS code and the password twice, ticks
 * the agreement box and confirms in a dialog before ShopApi.registerUser is called. A successful
 * answer closes the screen. Requesting a code starts a 60-second countdown that disables the code
 * button, and sendSmsCode then asks ShopApi.sendSms to send the message. countDownTimer is the
 * shared state between these steps: non-null means a countdown is running, and onDestroy cancels
 * it.
 */
package com.ixretor.shop.ui.login;

import android.os.CountDownTimer;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.CompanyResponse;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.user.AgreementActivity;
import com.ixretor.shop.check.NavigationHelper;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

public class Register2Activity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ev_user_phone)
    EditTextWithDel ev_user_phone;
    @BindView(R.id.ev_user_code)
    EditTextWithDel ev_user_code;
    @BindView(R.id.tv_user_code)
    TextView tv_user_code;
    @BindView(R.id.ev_user_pwd)
    EditTextWithDel ev_user_pwd;
    @BindView(R.id.ev_user_pwd_affirm)
    EditTextWithDel ev_user_pwd_affirm;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    /**
     * Non-null only while a countdown runs. startCountDown checks it to avoid starting a second
     * timer, and onFinish and onDestroy reset it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected boolean useEventBus() {
        return false;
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
                submitRegister();
            }
        });

        tv_user_code.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                sendSmsCode();
            }
        });

        tv_xy.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(AgreementActivity.class);
            }
        });

        tv_ys.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                NavigationHelper.openWebPage(Register2Activity.this, "https://www.shop-privacy.example/userPrivacy.html", "隐私政策");
            }
        });
    }

    //提交注册信息
    private void submitRegister() {
        // Text is taken untrimmed, unlike on the login screen, so surrounding spaces are sent to
        // the server as typed.
        final String phone = ev_user_phone.getText().toString();
        final String code = ev_user_code.getText().toString();
        final String pwd = ev_user_pwd.getText().toString();
        String pwd2 = ev_user_pwd_affirm.getText().toString();

        // Checks run in this order and stop at the first failure with a toast. A form with an
        // empty phone and mismatched passwords therefore reports only the phone.
        if (StringUtils.isEmpty(phone)) {
            showToast("手机不能为空", 4);
            return;
        }

        if (StringUtils.isEmpty(code)) {
            showToast("短信验证码不能为空", 4);
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            showToast("密码不能为空", 4);
            return;
        }

        if (StringUtils.isEmpty(pwd2)) {
            showToast("确认密码不能为空", 4);
            return;
        }

        if (!pwd.equals(pwd2)) {
            showToast("密码与确认密码必须一致", 4);
            return;
        }

        if(!check_box.isChecked()) {
            showToast("请先勾选下方协议后再进行提交");
            return;
        }

        // The request is sent only from the dialog's onConfirm callback, with both password values
        // passed to the server.
        ConfirmDialog dialog = ConfirmDialog.create(mContext);
        dialog.setContent("确认信息无误并注册？", "注册", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                NavigationHelper.initStatusBar(Register2Activity.this);
                ShopApi.registerUser(phone, code, pwd, pwd2, new ApiCallback() {
                    @Override
                    public void onError(Exception e, int status) {
                        Logger.d("注册 error:" + e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String data, int status) {
                        Logger.d("注册:" + data);
                        hideLoading();
                        CompanyResponse r = HttpUtils.parseJson(data, CompanyResponse.class);
                        // Only a response that UserHelper.isSuccess accepts shows the success
                        // toast and closes this screen. Any other response leaves the form as it
                        // was.
                        if (UserHelper.isSuccess(mContext, r)) {
                            showToast("注册成功!", 1);
                            finish();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    private void startCountDown() {
        // While a countdown is running, repeated taps do not start another timer.
        if (countDownTimer != null) {
            return;
        }
        tv_user_code.setEnabled(false);
        // The timer runs 60000 ms in total with a tick every 1000 ms. The button stays disabled
        // until onFinish re-enables it and restores its label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_user_code.setText(l / 1001 + " s");
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                tv_user_code.setText("获取验证码");
                tv_user_code.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further onTick and onFinish calls, which would otherwise touch
        // tv_user_code after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    //发送短信验证码
    private void sendSmsCode() {
        String phone = ev_user_phone.getText().toString();
        // Only emptiness of the phone is checked before sending; no format check is made here.
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }

        // The countdown starts before the request, so the button stays locked for the full 60
        // seconds even if sending fails.
        startCountDown();
        ShopApi.sendSms(phone, "0", new ApiCallback() {
            @Override
            public void onError(Exception e, int status) {
                Logger.d("发送短信 error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String data, int status) {
                Logger.d("发送短信:" + data);
                hideLoading();
                CompanyResponse r = HttpUtils.parseJson(data, CompanyResponse.class);
                if (UserHelper.isSuccess(mContext, r)) {
                    showToast("发送成功", 1);
                }
            }
        });
    }
}

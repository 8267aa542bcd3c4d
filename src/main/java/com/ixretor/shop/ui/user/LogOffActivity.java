/*
 * Shows the account cancellation notice and holds back the cancel action for ten seconds. initData
 * starts a CountDownTimer that ticks every second and writes the remaining time into tv_log_off.
 * onFinish sets the text to the cancel label, and the click listener acts only when the text
 * equals that label, calling UserHelper.confirmCancelAccount.
 */
package com.ixretor.shop.ui.user;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.check.UserHelper;

public class LogOffActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tv_log_off)
    TextView tv_log_off;
    /**
     * Non-null while a countdown runs. startCountdown returns early if a timer exists, and both
     * onFinish and onDestroy reset it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_off;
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
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_log_off.setText("请仔细阅读以上内容并知晓(" + millisUntilFinished / 1001 + "s)");
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                tv_log_off.setText("注销账号");
                tv_log_off.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        startCountdown();
        tv_log_off.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The text comparison is the gate, so clicks do nothing while the countdown label
                // is shown.
                if ("注销账号".equals(tv_log_off.getText().toString())) {
                    UserHelper.confirmCancelAccount(context);
                }
            }
        });
    }
}

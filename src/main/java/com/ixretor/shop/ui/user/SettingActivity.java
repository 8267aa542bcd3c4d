/*
 * Runs the settings screen: going back, logout, the version label, agreement, privacy and
 * account-closing screens, and a manual update check. The update tap asks ShopApi for the latest
 * version and compares its code with the installed one before opening the update dialog. Tapping
 * the logo feeds countEasterEggTap, which keeps the times of the last seven taps in clickTimes and
 * opens TestActivity when they all fall within the time span.
 */
package com.ixretor.shop.ui.user;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.AppUtils2;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.AppApplication;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ApiConfig;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback2;
import com.ixretor.shop.model.VersionResponse;
import com.ixretor.shop.check.NavigationHelper;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.ui.login.TestActivity;
import com.tencent.bugly.beta.Beta;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_setting_version)
    TextView tv_setting_version;
    @BindView(R.id.ll_upgrade)
    LinearLayout ll_upgrade;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;
    @BindView(R.id.ll_ys)
    LinearLayout ll_ys;
    @BindView(R.id.ll_log_off)
    LinearLayout ll_log_off;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    // 最近几次点击logo的时间
    long[] clickTimes = new long[7];

    @Override
    protected boolean useEventBus() {
        return false;
    }

    // 记录点击时间，最早一次点击仍在时间范围内时清空记录
    private void countEasterEggTap(final int count, final long timeSpan) {
        // Shifts every stored time one slot left, dropping the oldest, then writes the current
        // uptime into the last slot, so the array always holds the latest seven taps in order.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

        // Example: taps at 0, 300, 600 up to 1800 ms leave clickTimes[0] at 0, which is at least
        // 1800 - 2000, so the test screen opens; the array is reset so another trigger needs seven
        // fresh taps.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - timeSpan)) {
            clickTimes = new long[7];
            openActivity(TestActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    private void checkUpgrade() {
        ApiConfig.baseUrl.contains("www.shopapp.example");
        Beta.getUpgradeInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        checkUpgrade();
        ll_upgrade.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The check runs only when the row is tapped; only a successful reply is handled
                // here.
                ShopApi.getMobileUpdateDetail(new ApiCallback2() {
                    @Override
                    public void onSuccess(String result, int id) {
                        Logger.d("版本更新检查:" + result);
                        VersionResponse entity = HttpUtils.parseJson(result, VersionResponse.class);
                        if (UserHelper.isSuccess(mContext, entity)) {
                            VersionResponse.Data data = entity.getData();
                            if (data != null) {
                                // The update dialog opens only when the server's version code
                                // exceeds the installed one. An equal or lower code says the app
                                // is up to date; null data does nothing.
                                if (data.getCode() > AppUtils2.getVersionCode(SettingActivity.this)) {
                                    // The server's status and note are handed to the
                                    // application-wide update dialog.
                                    AppApplication.instance.showUpdateDialog(SettingActivity.this, data.getStatus(), data.getNote());
                                } else {
                                    showToast("已是最新版本", 1);
                                }
                            }
                        }
                    }
                });
            }
        });

        ll_log_off.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(LogOffActivity.class);
            }
        });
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
        tv_logout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Confirmation and the logout steps are left to UserHelper.
                UserHelper.confirmLogoutInSettings(mContext);
            }
        });
        // Label shows the installed version name with a "V" prefix.
        tv_setting_version.setText("当前版本: V" + AppUtils2.getVersionName(mContext));
        ll_xy.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(AgreementActivity.class);
            }
        });
        ll_ys.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens the privacy policy as a web page titled with the given caption.
                NavigationHelper.openWebPage(SettingActivity.this, "https://www.shopapp.example/userPrivacy.html", "隐私政策");
            }
        });
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickTimes holds seven slots, so seven logo taps within 2000 ms open the test
                // screen.
                countEasterEggTap(7, 2000);
            }
        });
    }
}

/*
 * Login screen: it pre-fills the last saved account and keeps the login button enabled only while
 * both the account and password fields hold text. When the button is tapped with the agreement box
 * ticked, it sends the trimmed credentials to ShopApi.login. A successful login stores the token,
 * the account name and a per-account product key in AppStorage. loadUserInfo then fetches the
 * profile, stores it and switches to MainActivity. The register link picks one of two registration
 * screens from the device maker and a register type that is fetched from the server when the
 * listeners are bound, and every finish posts a NotifyPayload on the default EventBus.
 */
package com.ixretor.shop.ui.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.Logger;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.EditTextWithDel;
import com.ixretor.shop.R;
import com.ixretor.shop.api.ShopApi;
import com.ixretor.shop.api.callback.ApiCallback;
import com.ixretor.shop.model.AddGoodResponse;
import com.ixretor.shop.model.RelishModel;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.NavigationHelper;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.event.NotifyPayload;
import com.ixretor.shop.okhttp.base.HttpUtils;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.ui.user.AgreementActivity;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_account)
    EditTextWithDel mEditAccount;
    @BindView(R.id.edit_pwd)
    EditTextWithDel mEditPwd;
    @BindView(R.id.tv_forgetPwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.cb_pwd_show)//密码是否可见
    CheckBox cb_pwd_show;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.check_box)
    CheckBox check_box;

    /**
     * These mirror the current text of the account and password fields and are updated by the text
     * watchers. They only drive updateLoginButton; the login request reads the fields directly.
     */
    String account;
    String password;

    /**
     * Register type read from the server dictionary. It stays "0" until that request succeeds, and
     * "0" sends the register link to Register2Activity.
     */
    String registerType="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new NotifyPayload());
        overridePendingTransition(0, R.anim.page_out_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed portrait orientation is requested only on versions older than Android 8.0 (API
        // 26). Newer versions keep whatever orientation the manifest or theme sets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // setText runs before bindListeners attaches the watchers, so it never reaches
        // afterTextChanged, which is why account is assigned by hand here. With no stored name,
        // the field stays empty and account stays null.
        String userName = AppStorage.getUserName(mContext);
        if (userName != null) {
            mEditAccount.setText(userName);
            account = userName;
        }
        bindListeners();
    }

    /**
     * 刷新登录按钮
     */
    public void updateLoginButton() {
        // Null and empty both count as length 0, so the button is enabled only when both values
        // have at least one character. For example, account "138" with password null leaves it
        // disabled with the grey bg_login style.
        int mobileCount = 0;
        int passwordCount = 0;
        if (!TextUtils.isEmpty(account)) {
            mobileCount = account.length();
        }
        if (!TextUtils.isEmpty(password)) {
            passwordCount = password.length();
        }
        if (mobileCount > 0 && passwordCount > 0) {
            mTvLogin.setEnabled(true);
            mTvLogin.setBackground(getResources().getDrawable(R.drawable.bg_app));
            mTvLogin.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mTvLogin.setEnabled(false);
            mTvLogin.setBackground(getResources().getDrawable(R.drawable.bg_login));
            mTvLogin.setTextColor(Color.parseColor("#737880"));
        }
    }

    //监听事件
    protected void bindListeners() {
        tv_xy.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(AgreementActivity.class);
            }
        });

        tv_ys.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                NavigationHelper.openWebPage(LoginActivity.this, "https://www.shop-privacy.example/userPrivacy.html", "隐私政策");
            }
        });

        tv_register.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                //区分手机品牌，动态调整注册页面
                if(isHuawei()) {
                    openActivity(Register2Activity.class);
                }else {
                    if("0".equals(registerType)) {
                        openActivity(Register2Activity.class);
                    }else {
                        openActivity(RegisterActivity.class);
                    }
                }
            }
        });

        //密码可见
        cb_pwd_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    mEditPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEditPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mEditAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the account field, so the button state follows each
                // change. The password watcher below does the same for the password.
                account = s.toString();
                updateLoginButton();
            }
        });


        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
                updateLoginButton();
            }
        });

        mTvForgetPwd.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startActivity(new Intent(mContext, ForgetActivity.class));
            }
        });

        mTvLogin.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                NavigationHelper.initStatusBar(LoginActivity.this);
                // Nothing is sent unless the agreement box is ticked. The trimmed field text is
                // used, so "  138 " is sent as "138", and input made only of spaces sends nothing
                // and shows no message.
                if(check_box.isChecked()) {
                    String phone = mEditAccount.getText().toString().trim();
                    String pwd = mEditPwd.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
                        showLoading(mContext);
                        ShopApi.login(phone, pwd, new ApiCallback() {
                            @Override
                            public void onError(Exception e, int status) {
                                Logger.d("获取token error:" + e);
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String data, int status) {
                                Logger.d("获取token");
                                hideLoading();
                                AddGoodResponse r = HttpUtils.parseJson(data, AddGoodResponse.class);
                                // Only a response that UserHelper.isSuccess accepts counts as a
                                // login. Only then are the token, account name and product key
                                // saved, in that order, before the profile is requested.
                                if (UserHelper.isSuccess(mContext, r)) {
                                    AppStorage.saveToken(mContext, r);
                                    //保存登陆账号
                                    AppStorage.saveUserName(mContext, phone);
                                    //保存到以用户为区分的地方
                                    AppStorage.localProductKey = "local_product_" + phone;
                                    // By now the static AppStorage.localProductKey holds
                                    // "local_product_" plus the trimmed phone, for example
                                    // local_product_138, before the profile request starts.
                                    loadUserInfo(phone);
                                }
                            }
                        });
                    }
                }else {
                    showToast("请先勾选下方协议后再进行登陆");
                }
            }
        });

        //查询用户注册类型
        ShopApi.getDictByType("android_register_type", new ApiCallback() {
            @Override
            public void onError(Exception e, int status) {
                Logger.d("用户注册type error:" + e);
            }

            @Override
            public void onSuccess(String data, int status) {
                Logger.d("用户注册type:" + data);
                RelishModel r = HttpUtils.parseJson(data, RelishModel.class);
                if (UserHelper.isSuccess(mContext, r)) {
                    // Only the first dictionary entry is read, and its value replaces
                    // registerType. A tap on the register link before this answer arrives still
                    // uses the default "0".
                    RelishModel.RelishModelItem item = r.getData().get(0);
                    registerType=item.getValue();
                }
            }
        });
    }

    //加载用户信息
    private void loadUserInfo(String phone) {
        // Called only after a successful login. A parsed UserInfo is stored and MainActivity is
        // opened through switchToActivity. A null parse result shows HttpUtils.serverBusyMsg and
        // leaves the user on this screen.
        ShopApi.getUserByUsername(phone, new ApiCallback() {
            @Override
            public void onError(Exception e, int status) {
                Logger.d("获取userinfo error:" + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String data, int status) {
                hideLoading();
                Logger.d("获取userinfo :" + data);
                UserInfo item = HttpUtils.parseJson(data, UserInfo.class);
                if (item != null) {
                    AppStorage.saveUserInfo(mContext, item);
                    switchToActivity(MainActivity.class);
                } else {
                    ToastUtil.show(HttpUtils.serverBusyMsg, 2);
                }
            }
        });
    }

    /**
     * 获取手机品牌
     */
    public String getManufacturer() {
        // Returns Build.MANUFACTURER in lower case, or "unknown" when it is null or empty, so
        // callers never receive null.
        String manufacturer = android.os.Build.MANUFACTURER;
        if (null != manufacturer && manufacturer.length() > 0) {
            return manufacturer.toLowerCase();
        }
        return "unknown";
    }

    /**
     * 是否是华为手机
     *
     * @return true 是 false 否
     */
    public boolean isHuawei() {
        // True when the manufacturer string contains any of the three listed substrings, otherwise
        // false.
        String manufacturer = getManufacturer();
        if (manufacturer.contains("HUAWEI") || manufacturer.contains("OCE") || manufacturer.contains("huawei")) {
            return true;
        }
        return false;
    }
}

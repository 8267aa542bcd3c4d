/*
 * Gives every activity one lifecycle: onCreate first records the activity in ActivityStack, then
 * sets up the layout, views, status bar and optional EventBus registration before the subclass
 * hooks run. onDestroy undoes these steps in reverse and removes the activity from ActivityStack
 * before the framework tears it down. Subclasses supply getLayoutId and can override the hooks;
 * they also get helpers for loading dialogs, toasts, the soft keyboard and starting activities.
 */
package com.ixretor.libbase.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ixretor.libbase.utils.ActivityStack;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.loading.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every activity: inflates getLayoutId(), binds ButterKnife, sets the status bar, then
 * calls initData() and initView(). Subclasses that receive events switch on useEventBus().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * All three fields hold this activity, assigned in onCreate; they are null before onCreate
     * runs.
     */
    protected Context context;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        mActivity = this;
        ActivityStack.instance.addActivity(this);
        // A layout id of 0 skips setContentView; otherwise getLayoutId is called twice, so it must
        // return the same value each time.
        if (getLayoutId() != 0) setContentView(getLayoutId());
        // Binding must follow setContentView so that the annotated views can be found in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData first: subclasses read their intent extras there, and initView branches on them
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // This check does not consult useEventBus, so any registration of this activity is
        // released, however it was made.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The activity leaves the stack before super.onDestroy, so ActivityStack never lists an
        // activity that has finished being destroyed.
        ActivityStack.instance.removeActivity(this);
        super.onDestroy();
    }

    /** 布局id */
    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * 设置共同沉浸式样式
     */
    protected void initImmersionBar() {
        // Uses the same style as StatusBarUtils.init; subclasses override this method to change or
        // skip it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    /** 是否注册EventBus, 有@Subscribe方法的子类返回true */
    protected boolean useEventBus() {
        return false;
    }

    public void showLoading(Context context) {
        LoadingDialog.show(context);
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /** type: 1 成功, 2 失败, 4 警告 */
    public void showToast(String msg, int type) {
        ToastUtil.show(msg, type);
    }

    /** 隐藏软键盘 */
    public void hideSoftInput() {
        // When nothing has focus, the decor view supplies the window token instead.
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void openActivity(Class<? extends Activity> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startForResult(Class<? extends Activity> clazz, int requestCode) {
        startForResult(clazz, null, requestCode);
    }

    public void startForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result arrives in this activity's onActivityResult, carrying the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    /** 打开页面并关闭当前页面 */
    public void switchToActivity(Class<? extends Activity> clazz) {
        openActivity(clazz);
        // finish runs after startActivity, so the new activity is already requested before this
        // one closes.
        finish();
    }
}

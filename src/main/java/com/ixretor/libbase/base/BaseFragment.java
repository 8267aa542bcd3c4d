/*
 * Gives every fragment one view lifecycle: onCreateView inflates and binds the layout, and
 * onViewCreated either runs init at once or leaves it for lazyLoad. onResume, setUserVisibleHint
 * and onHiddenChanged each retry the deferred init through lazyLoad. The viewCreated and inited
 * flags belong to the current view, so a recreated view is initialised again, and onDestroyView
 * releases the EventBus registration and the ButterKnife binding.
 */
package com.ixretor.libbase.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.libbase.widget.loading.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getLayoutId(), binds ButterKnife, then calls initData() and
 * initView(View) at once or, when isLazyLoad() is true, the first time the fragment is visible.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * All three fields hold the host activity, taken from getActivity in onAttach; they are null
     * before the fragment is attached.
     */
    protected Context context;
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;
    /**
     * True from onViewCreated until onDestroyView; lazyLoad will not run init unless a view
     * exists.
     */
    private boolean viewCreated;
    /**
     * Records whether init has run for the current view.
     */
    private boolean inited;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mActivity = getActivity();
        context = mActivity;
        mContext = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Cleared here so that a view recreated after onDestroyView runs init once more.
        inited = false;
        if (!isLazyLoad()) {
            init();
        }
    }

    /** initData first (it creates what initView hands on), then initView */
    private void init() {
        // Set first, so a lazyLoad triggered from inside initData or initView cannot enter init a
        // second time.
        inited = true;
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        // init runs only after onViewCreated, so getView returns the view built in onCreateView.
        initView(getView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a fragment that is already visible when it resumes.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can change before the fragment resumes; in that case onResume
        // performs the check later.
        if (isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    /** 懒加载: 第一次可见时才初始化 */
    private void lazyLoad() {
        // Every condition must hold. For example, a lazy fragment that has a view but is hidden
        // waits until onHiddenChanged(false) and then initialises.
        if (isLazyLoad() && viewCreated && !inited && getUserVisibleHint() && !isHidden()) {
            init();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so no lazyLoad during teardown can start init on a view that is going
        // away.
        viewCreated = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so that a later onDestroyView does not unbind a second time.
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** 布局id */
    protected abstract int getLayoutId();

    protected void initView(View root) {
    }

    protected void initData() {
    }

    /** 是否懒加载 */
    protected boolean isLazyLoad() {
        return false;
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

    public void openActivity(Class<? extends Activity> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<? extends Activity> clazz, Bundle bundle) {
        // mContext is the host activity from onAttach, so this call needs the fragment to be
        // attached.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

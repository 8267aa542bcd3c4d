/*
 * Shows the stored user's nickname and phone and offers three actions. Two rows open the history
 * screen and the return-history screen. The logout icon hands off to UserHelper.confirmLogout. All
 * work happens in initView, once the views are bound.
 */
package com.ixretor.shop.ui.main.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.collect.CollectHistoryActivity;
import com.ixretor.shop.ui.collect.CollectReturnHistoryActivity;

public class CollectMeFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_logout)
    ImageView iv_logout;

    @BindView(R.id.ll_collectme_history)
    LinearLayout ll_collectme_history;
    @BindView(R.id.ll_collectme_return_history)
    LinearLayout ll_collectme_return_history;

    public static CollectMeFragment newInstance() {
        Bundle args = new Bundle();
        CollectMeFragment fragment = new CollectMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returning false means the fragment is not lazily loaded.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 2131427520;
    }

    @Override
    protected void initView(View savedInstanceState) {
        super.initView(savedInstanceState);

        // With no stored user info both text views keep whatever the layout gives them.
        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null) {
            tv_name.setText(userInfo.getNickName());
            tv_phone.setText(userInfo.getPhone());
        }
        // Each history row opens its screen through BaseFragment.openActivity, with no extras.
        ll_collectme_history.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(CollectHistoryActivity.class);
            }
        });

        ll_collectme_return_history.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(CollectReturnHistoryActivity.class);
            }
        });

        iv_logout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Passes only the fragment's context; everything after the tap is left to
                // UserHelper.
                UserHelper.confirmLogout(context);
            }
        });
    }
}

/*
 * Shows the signed-in user's nickname and phone from stored user info, and offers logout plus two
 * management shortcuts. initView fills in the profile and wires the logout icon to
 * UserHelper.confirmLogout. Butter Knife wires the two rows to onClick, which starts the
 * user-management or order-management screen.
 */
package com.ixretor.shop.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretor.libbase.base.BaseFragment;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.model.UserInfo;
import com.ixretor.shop.check.UserHelper;
import com.ixretor.shop.session.AppStorage;

public class CustomerMeFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_logout)
    ImageView iv_logout;

    @BindView(R.id.ll_collectme_order)
    LinearLayout llCollectmeOrder;
    @BindView(R.id.ll_collectme_num)
    LinearLayout llCollectmeNum;

    public static CustomerMeFragment newInstance() {
        Bundle args = new Bundle();
        CustomerMeFragment fragment = new CustomerMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // When no user is stored, the name and phone views keep whatever text the layout gives
        // them.
        UserInfo userInfo = AppStorage.getUserInfo(context);
        if (userInfo != null) {
            tv_name.setText(userInfo.getNickName());
            tv_phone.setText(userInfo.getPhone());
        }

        iv_logout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                UserHelper.confirmLogout(context);
            }
        });
    }

    /**
     * Butter Knife routes both row ids here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.ll_collectme_num, R.id.ll_collectme_order})
    public void onClick(View view) {
        Intent intent;
        // Each case starts its screen with a plain Intent that carries no extras.
        switch (view.getId()) {
            case R.id.ll_collectme_num:
                //用户管理
                intent = new Intent(getActivity(), UmsplatformuserActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collectme_order:
                //订单管理
                intent = new Intent(getActivity(), OmsorderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_me;
    }
}

/*
 * Shows the activity_privacy layout without event bus use, and finishes when the bound img_chosed
 * view is clicked. The click goes through SafeClickListener's onSafeClick.
 */
package com.ixretor.shop.ui.user;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.img_chosed)
    ImageView img_chosed;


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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}

/*
 * Shows the static agreement screen from the activity_agreement layout, with no event bus. The
 * bound img_chosed view closes the screen through a SafeClickListener, so img_chosed must be bound
 * before initView runs.
 */
package com.ixretor.shop.ui.user;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixretor.libbase.base.BaseActivity;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.img_chosed)
    ImageView img_chosed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Finishing only pops this screen; it has no state to save or return.
        img_chosed.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }
}

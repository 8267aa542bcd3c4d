/*
 * Defines an activity whose layout id is 0 and which returns false from useEventBus.
 */
package com.ixretor.shop.ui.user;

import com.ixretor.libbase.base.BaseActivity;

public class PayOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}

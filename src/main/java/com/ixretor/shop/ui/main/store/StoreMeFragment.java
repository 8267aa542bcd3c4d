/*
 * Builds the store profile page. During view setup it fills the name and phone labels from the
 * stored user info and gives each row a click destination. The share, return and order rows open
 * StoreMerchantActivity with the codes 2, 4 and 3. The history, product-search and salesman-order
 * rows open their own activities, and the logout icon asks for confirmation through UserHelper.
 * useEventBus returns false for this fragment.
 */
package com.ixretor.shop.ui.main.store;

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
import com.ixretor.shop.ui.store.StoreHistoryActivity;
import com.ixretor.shop.ui.store.StoreMerchantActivity;
import com.ixretor.shop.ui.store.StoreProductSearchActivity;

public class StoreMeFragment extends BaseFragment {

    @BindView(R.id.iv_logout)
    ImageView iv_logout;
    @BindView(R.id.ll_store_history)
    LinearLayout ll_store_history;
    @BindView(R.id.ll_storeshare)
    LinearLayout ll_storeshare;
    @BindView(R.id.ll_storereturn)
    LinearLayout ll_storereturn;
    @BindView(R.id.ll_storeorder)
    LinearLayout ll_storeorder;
    @BindView(R.id.ll_product_scan)
    LinearLayout ll_product_scan;
    @BindView(R.id.ll_yw_order)
    LinearLayout ll_yw_order;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Creates the fragment with an empty argument bundle. No values are passed in, so everything
     * it shows is read from AppStorage during view setup.
     */
    public static StoreMeFragment newInstance() {
        Bundle args = new Bundle();
        StoreMeFragment fragment = new StoreMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Show the logged-in user's name and phone
        UserInfo userInfo = AppStorage.getUserInfo(context);
        // With no stored user, both labels keep whatever text the layout gives them.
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

        ll_store_history.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(StoreHistoryActivity.class);
            }
        });
        ll_storeshare.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Each merchant row passes its own code to StoreMerchantActivity.start: 2 here, 4
                // for the return row and 3 for the order row. Keep each code paired with its row
                // when the layout changes.
                StoreMerchantActivity.start(context, 2);
            }
        });
        ll_storereturn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                StoreMerchantActivity.start(context, 4);
            }
        });
        ll_yw_order.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Unlike the merchant rows, this opens StoreOrderActivity from this package, which
                // first loads salesmen and asks for one before showing orders.
                openActivity(StoreOrderActivity.class);
            }
        });
        ll_storeorder.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                StoreMerchantActivity.start(context, 3);
            }
        });

        ll_product_scan.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openActivity(StoreProductSearchActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id that StoreMeFragment_ViewBinding looks up, or binding
        // fails when the view is created.
        return R.layout.fragment_store_me;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}

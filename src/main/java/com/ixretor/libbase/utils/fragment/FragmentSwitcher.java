/*
 * Keeps one fragment visible in a container by hiding the previous fragment and adding or showing
 * the next one in a single transaction. The only state is current, the fragment last shown;
 * fragments added earlier stay added but hidden.
 */
package com.ixretor.libbase.utils.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 在一个容器中切换显示Fragment: 已添加的隐藏, 要显示的第一次添加, 之后只show
 */
public class FragmentSwitcher {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private Fragment current;

    private FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public static FragmentSwitcher create(FragmentManager fragmentManager, int containerId) {
        return new FragmentSwitcher(fragmentManager, containerId);
    }

    /** 显示fragment, bundle不为null时作为参数(仅在第一次添加前设置) */
    public void show(Fragment fragment, Bundle bundle) {
        // Showing the current fragment again does nothing, and its bundle is ignored.
        if (fragment == null || fragment == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // Tagging with the class name lets findFragmentByTag locate the fragment later.
            transaction.add(containerId, fragment, fragment.getClass().getName());
        }
        // Allowing state loss lets a switch after onSaveInstanceState go through instead of
        // throwing, but the change may be lost when state is restored.
        transaction.commitAllowingStateLoss();
        // current changes at once, even though the commit itself runs later on the main thread.
        current = fragment;
    }
}

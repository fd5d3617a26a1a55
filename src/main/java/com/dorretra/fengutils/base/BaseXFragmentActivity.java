/*
 * FragmentActivity base, so it can host androidx fragments, with the same presenter handling as
 * BaseXActivity: a presenter is created on each onCreate, so a recreated activity gets a new one,
 * and it is detached in onDestroy when not null.
 */
package com.dorretra.fengutils.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentActivity that builds its presenter in onCreate and detaches it on destroy.
 */
public abstract class BaseXFragmentActivity<P extends IBaseXPresenter> extends FragmentActivity {
    private P presenter;

    public abstract P onBindPresenter();

    public P getPresenter() {
        return presenter;
    }

    public Activity getSelfActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = onBindPresenter();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}

/*
 * Fragment base with the same presenter lifecycle as the activity bases: onBindPresenter runs once
 * in onCreate, and detachView runs in onDestroy, which for a fragment comes after onDestroyView.
 */
package com.dorretra.fengutils.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment that builds its presenter in onCreate, before its view, and detaches it on destroy.
 */
public abstract class BaseXFragment<P extends IBaseXPresenter> extends Fragment {
    private P presenter;

    public abstract P onBindPresenter();

    public P getPresenter() {
        return presenter;
    }

    public Activity getSelfActivity() {
        // getActivity returns null while the fragment is not added, so this can be null then.
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = onBindPresenter();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}

/*
 * Callbacks a presenter uses to drive its screen: a loading indicator, three kinds of toast, a
 * failure message, and the hosting activity.
 */
package com.dorretra.fengutils.base;

import android.app.Activity;

/**
 * What a presenter may ask of its screen.
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void warnToast(String msg);

    void successToast(String msg);

    void failure(String msg);

    /**
     * The activity that hosts the screen; the base screens supply it.
     */
    Activity getSelfActivity();
}

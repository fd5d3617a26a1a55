/*
 * Fragment counterpart of the activity bases, implementing IBaseView against the host activity
 * returned by getActivity(). onCreate builds the loading dialog with the host as its context, and
 * onDestroy dismisses it. Toasts and clipboard writes also go through the host activity, so they
 * depend on the fragment being attached.
 */
package com.fenbetia.vc.base;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.dorretra.fengutils.base.BaseXFragment;
import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.dialog.LoadingDialog;
import com.dorretra.fengutils.utils.ToastUtils;

public abstract class BaseHttpFragment<P extends IBasePresenter> extends BaseXFragment<P> implements IBaseView {
    protected LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog takes the host activity as its context, so getActivity() must be non-null
        // when onCreate runs.
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // A loading dialog still showing must not outlive its host.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void warnToast(String msg) {
        ToastUtils.ToastWarn(getActivity(), msg);
    }

    @Override
    public void successToast(String msg) {
        ToastUtils.ToastSucces(getActivity(), msg);
    }

    @Override
    public void failure(String msg) {
        ToastUtils.ToastError(getActivity(), msg);
    }

    // 保存字符串
    public void saveString(String text, String msg) {
        // getActivity() returns null once the fragment is detached, so this must be called while
        // it is attached.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
        ToastUtils.ToastSucces(getActivity(), msg);
    }

}

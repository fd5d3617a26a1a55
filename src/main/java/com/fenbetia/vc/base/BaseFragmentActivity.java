/*
 * Base for fragment-hosting activities on BaseXFragmentActivity, with the same setup as
 * BaseActivity but without the soft-input mode, keyboard closing or test-data helpers. onCreate
 * stores the activity, creates one LoadingDialog, makes the status bar translucent and applies any
 * language saved in LoginSp. The IBaseView callbacks go through that dialog and ToastUtils.
 */
package com.fenbetia.vc.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.dorretra.fengutils.base.BaseXFragmentActivity;
import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.dialog.LoadingDialog;
import com.dorretra.fengutils.utils.ToastUtils;
import com.dorretra.fengutils.utils.Utils;
import com.dorretra.fengutils.utils.statusBar.StatusBarUtil;
import com.fenbetia.vc.utils.sp.LoginSp;

public abstract class BaseFragmentActivity<P extends IBasePresenter> extends BaseXFragmentActivity<P> implements IBaseView {
    protected Activity activity;
    protected LoadingDialog loadingDialog;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Views are bound right after the layout is set, so subclasses can use ButterKnife fields
        // only after calling setContentView.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Created once per activity instance; showLoading and hideLoading both reuse this dialog.
        loadingDialog = new LoadingDialog(activity);

        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);

        // A null or empty saved language leaves the current locale unchanged.
        if (!TextUtils.isEmpty(LoginSp.getInstance().getLanguage())) {
            Utils.setLocale(activity, LoginSp.getInstance().getLanguage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            // Skipped if called before onCreate has run, because the dialog is still null then.
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void warnToast(String msg) {
        ToastUtils.ToastWarn(activity, msg);
    }

    @Override
    public void successToast(String msg) {
        ToastUtils.ToastSucces(activity, msg);
    }

    @Override
    public void failure(String msg) {
        ToastUtils.ToastError(activity, msg);
    }


    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before teardown, so it is not left attached
        // to the destroyed window.
        hideLoading();
        super.onDestroy();
    }

    // 保存字符串
    public void saveString(String text, String msg) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Whatever is on the clipboard is replaced, and then a success toast with msg is shown.
        cm.setText(text);
        successToast(msg);
    }
}

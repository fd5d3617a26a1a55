/*
 * Common base for presenter-driven activities, implementing the IBaseView callbacks on top of
 * BaseXActivity. onCreate keeps a reference to the activity and creates one LoadingDialog. It also
 * sets pan mode for the soft keyboard, makes the status bar translucent with the root view not
 * fitting system windows, and applies any language saved in LoginSp. Each setContentView overload
 * binds ButterKnife views right after the layout is inflated. The loading, warning, success and
 * error callbacks all go through that shared dialog and ToastUtils, and onDestroy dismisses the
 * dialog before the activity is torn down.
 */
package com.fenbetia.vc.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.dorretra.fengutils.base.BaseXActivity;
import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.dialog.LoadingDialog;
import com.dorretra.fengutils.utils.ToastUtils;
import com.dorretra.fengutils.utils.Utils;
import com.dorretra.fengutils.utils.statusBar.StatusBarUtil;
import com.fenbetia.vc.utils.sp.LoginSp;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<P extends IBasePresenter> extends BaseXActivity<P> implements IBaseView {
    protected Activity activity;
    protected LoadingDialog loadingDialog;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The bind must come after super.setContentView, because the views it looks up exist only
        // once the layout is set.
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
        loadingDialog = new LoadingDialog(activity);

        // ADJUST_PAN moves the window content up when the keyboard opens, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);

        // TextUtils.isEmpty is true for both null and "", so in either case the current locale is
        // left unchanged.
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
        // The null check covers calls made before onCreate has created the dialog.
        if (null != loadingDialog) {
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
        // The dialog is dismissed before super.onDestroy so that a dialog still showing is not
        // left on a window that is going away.
        hideLoading();
        super.onDestroy();
    }

    /**
     * 关闭软键盘
     */
    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs the window token of the focused view; when no view has focus,
        // nothing happens.
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public String getIDString(int id) {
        return activity.getResources().getString(id);
    }

    // 保存字符串
    public void saveString(String text, String msg) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's content is replaced with text, and then msg is shown as a success toast.
        cm.setText(text);
        successToast(msg);
    }

    /**
     * 模拟数据
     */
    public List<String> getTestDatas(int testDatasLength) {
        List<String> testDatas = new ArrayList<>();
        for (int i = 0; i < testDatasLength; i++) {
            // For example, a length of 3 yields "0 = =", "1 = =" and "2 = ="; zero or a negative
            // length returns an empty list.
            testDatas.add(i + " = =");
        }
        return testDatas;
    }
}

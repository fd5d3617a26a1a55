/*
 * Base class for fragments that load their data lazily: loadData runs once per instance, and only
 * after the view exists and the fragment counts as visible. Visibility changes from
 * setUserVisibleHint, onActivityCreated and onHiddenChanged each call lazyLoad, so the load
 * happens on whichever call comes once both conditions hold. It also supplies the loading dialog
 * and toast methods of IBaseView. Subclasses supply the layout id, initView and loadData.
 */
package com.fenbetia.vc.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorretra.fengutils.base.BaseXFragment;
import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.dialog.LoadingDialog;
import com.dorretra.fengutils.utils.ToastUtils;

public abstract class  VideoBaseFragment <P extends IBasePresenter> extends BaseXFragment<P> implements IBaseView {
    protected Context context;
    public boolean isUIVisible;
    private boolean isViewCreated;
    /**
     * Set once loadData has run and never reset here, so later visibility changes do not reload.
     */
    protected boolean isLoadCompleted;
    private View rootView;
    protected LoadingDialog loadingDialog;
    Unbinder unbinder;
    protected abstract int getLayoutId();
    protected abstract void initView();
    /**
     * Plain messages are dropped; only the warning, success and error toasts are shown.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void showLoading() {
        if(loadingDialog != null) {
            loadingDialog.show();
        }else{
            loadingDialog = new LoadingDialog(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void warnToast(String msg) {
        ToastUtils.ToastWarn(getActivity(), msg);
    }

    @Override
    public void successToast(String msg) {
        ToastUtils.ToastSucces(getActivity(),msg);
    }

    @Override
    public void failure(String msg) {
        ToastUtils.ToastError(getActivity(),msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can call this before onCreateView; lazyLoad then does nothing until the view
        // exists.
        if (isVisibleToUser && !isLoadCompleted) {
            isUIVisible = true;
            lazyLoad();
        }else{
            // This branch also runs when the page is visible but already loaded, so isUIVisible
            // then reads false.
            isUIVisible = false;
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment was marked visible before its view was created, and
        // a fragment added by a plain transaction, whose hint stays true and is never set.
        if (getUserVisibleHint() && !isLoadCompleted) {
            isUIVisible = !isHidden();
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(),container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The flag is set before initView, but loading waits for onActivityCreated or a later
        // visibility change.
        isViewCreated = true;
        initView();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // A fragment added hidden loads when it is first shown.
        isUIVisible = !isHidden;
        if (!isLoadCompleted) {
            lazyLoad();
        }
    }
    protected void lazyLoad(){
        if (isViewCreated && isUIVisible) {
            loadData();
            // The flag is set only after loadData returns, so an exception in loadData leaves the
            // load to be tried again.
            isLoadCompleted = true;
        }
    }

    protected abstract void loadData();

    public boolean onBackPressed() {
        // Pops one back-stack entry and returns true; false lets the caller handle the back press.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran, for example if the fragment was created but never
        // shown.
        if(unbinder!=null) {
            unbinder.unbind();
        }
    }
}

/*
 * Base HTTP callback that holds a presenter and its view and handles request failures in one
 * shared place. When isViewAttach() is true, onFailure hides the loading dialog and passes errStr
 * to the view's failure method; when it is false, the failure is dropped.
 */
package com.fenbetia.vc.base;

import com.dorretra.fengutils.base.BasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;

public abstract class BaseHttpResponseListener<P extends BasePresenter, V extends IBaseView> implements HttpResponseListener {

    // 处理 Presenter 层的逻辑
    private P basePresenter;
    // 处理 View 层控制
    private V iBaseView;

    public BaseHttpResponseListener(P basePresenter, V iBaseView) {
        this.basePresenter = basePresenter;
        this.iBaseView = iBaseView;
    }

    @Override
    public void onFailure(Object param, String errStr) {
        // 请求结束，隐藏 Loading
        if (basePresenter.isViewAttach()) {
            iBaseView.hideLoading();
            iBaseView.failure(errStr);
        }
    }
}

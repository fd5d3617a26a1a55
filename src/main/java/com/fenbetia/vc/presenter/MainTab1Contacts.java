/*
 * Groups the three roles of the first main tab. The view receives the parsed index data and a
 * cash-out message, and the presenter exposes index, cashOut and aktionen. The model issues each
 * request with an HttpResponseListener for the reply.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.MainBeanVo;

public final class MainTab1Contacts {

    public interface MainTab1UI extends IBaseView {
        void indexSuccess(MainBeanVo data);
        void cashOutSuccess(String message);
    }

    public interface MainTab1Ptr extends IBasePresenter {
        void index();
        void cashOut(String account, String realName);
        void aktionen();
    }

    public interface MainTab1Mdl {
        void index(HttpResponseListener listener);
        void aktionen(HttpResponseListener listener);
        /**
         * account and realName are passed through to the request as given.
         */
        void cashOut(String account, String realName, HttpResponseListener listener);
    }
}

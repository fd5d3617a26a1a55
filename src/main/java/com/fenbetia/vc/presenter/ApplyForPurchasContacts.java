/*
 * Groups the view, presenter and model contracts for the subscribe and applies flows. The
 * presenter takes the user's input, the model sends it with an HttpResponseListener, and the view
 * gets back a message or a parsed ApplyForPurchasVo.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.ApplyForPurchasVo;

public final class ApplyForPurchasContacts {

    public interface ApplyForPurchasUI extends IBaseView {

        void subscribeSuccess(String msg);

        void appliesSuccess(ApplyForPurchasVo applyForPurchasVo);

    }


    public interface ApplyForPurchasPtr extends IBasePresenter {

        void subscribe(String count,String password);

        void applies(String page);

    }

    public interface ApplyForPurchasMdl {

        void subscribe(String count,String password,HttpResponseListener lis);

        void applies(String page,HttpResponseListener lis);

    }

}

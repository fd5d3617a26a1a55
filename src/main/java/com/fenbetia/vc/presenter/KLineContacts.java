/*
 * Contract for loading kline data. kLine() takes no input, the model sends the request with a
 * listener, and the view receives one parsed KlineVo.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.k.KlineVo;

public class KLineContacts {

    public interface KLineUI extends IBaseView {

        void kLineSuccess(KlineVo klineVo);

    }


    public interface KLinePtr extends IBasePresenter {

        void kLine();

    }

    public interface KLineMdl {

        void kLine(HttpResponseListener lis);

    }

}

/*
 * Contract for exchanging a currency amount and fetching a fee tip. exchange sends the currency
 * id, amount and password, and feeMsg sends from and count. The view gets back the server's
 * message or the tip text.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;

public final class ExchangeContacts {

    public interface ExchangeUI extends IBaseView {

        void exchangesSuccess(String msg);

        void feeMsgSuccess(String tip);

    }


    public interface ExchangePtr extends IBasePresenter {

        /**
         * amount is passed on as text.
         */
        void exchange(String currencyId, String amount, String password);

        void feeMsg(String from, String count);

    }

    public interface ExchangeMdl {

        void exchange(String currencyId, String amount, String password, HttpResponseListener lis);

        void feeMsg(String from, String count, HttpResponseListener lis);

    }

}

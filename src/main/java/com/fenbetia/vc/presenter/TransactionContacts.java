/*
 * Defines the transaction list contract. The view receives an AssetVo.CurrencyVo, and the
 * presenter call mirrors the model call minus the listener through which the result returns.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.AssetVo;

public final class TransactionContacts {

    public interface TransactionUI extends IBaseView {
        /**
         * Called once per successful response with the parsed data object.
         */
        void transactionsSuccess(AssetVo.CurrencyVo currencyVo);
    }


    public interface TransactionMdl {
        /**
         * currencyId, type and page are sent as strings, with no format imposed here.
         */
        void transactions(String currencyId, String type, String page, HttpResponseListener listener);
    }


    public interface TransactionPtr extends IBasePresenter {
        void transactions(String currencyId, String type, String page);
    }
}

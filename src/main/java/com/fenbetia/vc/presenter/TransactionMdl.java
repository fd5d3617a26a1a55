/*
 * Forwards a transaction-list request, with its three string arguments and listener, to
 * BaseModel's sendTransaction and holds no state of its own.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class TransactionMdl extends BaseModel implements TransactionContacts.TransactionMdl {
    @Override
    public void transactions(String currencyId, String type, String page, HttpResponseListener listener) {
        sendTransaction(currencyId, type, page, listener);
    }
}

package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

/**
 * Model that forwards transaction queries unchanged to sendTransaction in BaseModel.
 */
public class TransactionMdl extends BaseModel implements TransactionContacts.TransactionMdl {
    @Override
    public void transactions(String ownerId, String startTime, String currencyId, HttpResponseListener listener) {
        sendTransaction(ownerId, startTime, currencyId, listener);
    }
}

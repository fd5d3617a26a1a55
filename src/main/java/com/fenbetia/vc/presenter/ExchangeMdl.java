/*
 * Model whose two methods forward their arguments and listener, unchanged and in order, to the
 * sendExchange and sendFeeMsg methods inherited from BaseModel.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class ExchangeMdl extends BaseModel implements ExchangeContacts.ExchangeMdl {
    @Override
    public void exchange(String currencyId, String amount, String password, HttpResponseListener lis) {
        sendExchange(currencyId,amount,password,lis);
    }

    @Override
    public void feeMsg(String from, String count, HttpResponseListener lis) {
        sendFeeMsg(from,count,lis);
    }
}

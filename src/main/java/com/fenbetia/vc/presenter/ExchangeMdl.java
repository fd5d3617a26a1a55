package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

/**
 * Passes exchange and fee requests to BaseModel's sendExchange and sendFeeMsg unchanged.
 */
public class ExchangeMdl extends BaseModel implements ExchangeContacts.ExchangeMdl {
    @Override
    public void exchange(String from, String to, String count, HttpResponseListener lis) {
        sendExchange(from,to,count,lis);
    }

    @Override
    public void feeMsg(String from, String count, HttpResponseListener lis) {
        sendFeeMsg(from,count,lis);
    }
}

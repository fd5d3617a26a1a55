package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

/**
 * Each method passes its arguments, in the same order, to the matching BaseModel send call. The
 * order for withdraw must match sendWithdraw's parameters.
 */
public class ExtractMoneyMdl extends BaseModel implements ExtractMoneyContacts.ExtractMoneyMdl {
    @Override
    public void transfer(String accont, String from, String count, String password, HttpResponseListener lis) {
        sendTransfer(accont, from, count, password, lis);
    }

    @Override
    public void feeMsg(String from, String count, HttpResponseListener lis) {
        sendFeeMsg(from, count, lis);
    }

    @Override
    public void withdraw(String currency, String symbol, String card, String sum, String rem, String phone, String msg, String pwd, HttpResponseListener lis) {
        sendWithdraw(currency, symbol, card, sum, rem, phone, msg, pwd, lis);
    }
}

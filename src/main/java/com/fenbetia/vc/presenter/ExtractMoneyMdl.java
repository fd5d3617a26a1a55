/*
 * Model that maps each contract method to a BaseModel send method: transfer to sendTransfer,
 * feeMsg to sendFeeMsg, and withdraw to sendWithdraw. Arguments pass through unchanged and in
 * order, so reordering parameters here would hand values to the wrong parameters of the send
 * method.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class ExtractMoneyMdl extends BaseModel implements ExtractMoneyContacts.ExtractMoneyMdl {
    @Override
    public void transfer(String currencyId, String account, String count, String password, HttpResponseListener lis) {
        sendTransfer(currencyId, account, count, password, lis);
    }

    @Override
    public void feeMsg(String from, String count, HttpResponseListener lis) {
        sendFeeMsg(from, count, lis);
    }

    @Override
    public void withdraw(String currency, String account, String bankName, String realName, String bankCard, String bankBranch, String amount, String pwd, HttpResponseListener lis) {
        sendWithdraw(currency, account, bankName, realName, bankCard, bankBranch, amount, pwd, lis);
    }
}

/*
 * Model for the payment-detail calls. editBank passes all seven fields in their given order to
 * sendEditBank, and bank passes only the listener to sendBank.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class BindPaymentMdl extends BaseModel implements BindPaymentContacts.BindPaymentMdl {
    @Override
    public void editBank(String id, String type, String bankName, String bankBranch, String realName, String bankCard, String bind, HttpResponseListener lis) {
        sendEditBank(id, type, bankName, bankBranch, realName, bankCard, bind, lis);
    }

    @Override
    public void bank(HttpResponseListener lis) {
        sendBank(lis);
    }
}

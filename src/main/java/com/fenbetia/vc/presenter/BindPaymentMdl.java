package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

/**
 * Passes both calls to BaseModel's sendEditBank and sendBank, with the arguments in the order
 * received.
 */
public class BindPaymentMdl extends BaseModel implements BindPaymentContacts.BindPaymentMdl {
    @Override
    public void editBank(String id, String name, String phone, String bankName, String accountNum, String password, String captcha, HttpResponseListener lis) {
        sendEditBank(id, name, phone, bankName, accountNum, password, captcha, lis);
    }

    @Override
    public void bank(HttpResponseListener lis) {
        sendBank(lis);
    }
}

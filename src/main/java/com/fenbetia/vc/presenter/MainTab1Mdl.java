/*
 * Implements the first tab's model by forwarding each call, arguments unchanged, to the matching
 * send method inherited from BaseModel; it keeps no state.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class MainTab1Mdl extends BaseModel implements MainTab1Contacts.MainTab1Mdl {


    @Override
    public void index(HttpResponseListener listener) {
        sendIndex(listener);
    }

    @Override
    public void aktionen(HttpResponseListener listener) {
        sendAktionen(listener);
    }

    @Override
    public void cashOut(String account, String realName, HttpResponseListener listener) {
        sendCashOut(account, realName, listener);
    }


}

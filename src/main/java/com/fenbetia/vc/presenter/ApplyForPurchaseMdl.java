/*
 * Model for subscribe and applies. Each method hands its arguments and listener unchanged, in the
 * same order, to the matching BaseModel send method, and the reply comes back through that
 * listener.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class ApplyForPurchaseMdl extends BaseModel implements ApplyForPurchasContacts.ApplyForPurchasMdl {
    @Override
    public void subscribe(String count, String password, HttpResponseListener lis) {
            sendSubscribe(count,password,lis);
    }

    @Override
    public void applies(String page, HttpResponseListener lis) {
            sendApplies(page,lis);
    }
}

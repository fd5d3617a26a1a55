/*
 * Model for the pending screen: each method passes its arguments and listener straight to the
 * matching BaseModel send method.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class PendMdl extends BaseModel implements PendContacts.PendMdl {

    @Override
    public void pending(HttpResponseListener listener) {
        sendPending(listener);
    }

    @Override
    public void receive(String receiveId, HttpResponseListener listener) {
        sendReceive(receiveId, listener);
    }
}

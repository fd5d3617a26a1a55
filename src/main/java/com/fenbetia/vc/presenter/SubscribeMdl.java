/*
 * Model for subscriptions: each method forwards its arguments and listener to a BaseModel send
 * method.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class SubscribeMdl extends BaseModel implements SubscribeContacts.SubscribeMdl {

    @Override
    public void index(HttpResponseListener listener) {
        sendLevelIndex(listener);
    }

    @Override
    public void logs(String page, HttpResponseListener listener) {
        // Every call passes the string "0" to sendLevelLogs ahead of the page, so only the page
        // varies between calls.
        sendLevelLogs(String.valueOf(0), page, listener);
    }

    @Override
    public void join(String id, String password, String amount, HttpResponseListener listener) {

        sendJoin(id, password, amount, listener);
    }
}

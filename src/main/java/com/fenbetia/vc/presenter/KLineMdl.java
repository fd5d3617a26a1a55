/*
 * Forwards the kLine request and its listener directly to BaseModel's sendKLine, adding no
 * parameters.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class KLineMdl extends BaseModel implements KLineContacts.KLineMdl {
    @Override
    public void kLine(HttpResponseListener lis) {
        sendKLine(lis);
    }
}

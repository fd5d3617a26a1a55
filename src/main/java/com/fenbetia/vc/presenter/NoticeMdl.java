/*
 * Serves the notice list by handing the listener to the inherited sendIndexMessage; it holds no
 * state.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class NoticeMdl extends BaseModel implements NoticeContacts.NoticeMdl {

    @Override
    public void noticeList(HttpResponseListener listener) {
        sendIndexMessage(listener);
    }
}

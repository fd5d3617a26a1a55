/*
 * Groups the contract for the pending screen. The view receives parsed pending info or a message,
 * the presenter exposes pending and receive, and the model runs the matching requests with a
 * response listener.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.SummaryVo;

public final class PendContacts {
    public interface PendUI extends IBaseView {
        void pendingSuccess(SummaryVo.PendInfoVo pendInfo);

        void receiveSuccess(String msg);
    }

    public interface PendPtr extends IBasePresenter {
        void pending();

        void receive(String receiveId);
    }

    public interface PendMdl {
        void pending(HttpResponseListener listener);

        void receive(String receiveId, HttpResponseListener listener);
    }
}

/*
 * Contract for the subscription screen. SubscribeUI receives the index data, a join message and a
 * page of logs; SubscribePtr exposes index, join and logs; SubscribeMdl performs the same three
 * requests with a response listener appended.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.SubscribeVo;

public final class SubscribeContacts {
    public interface SubscribeUI extends IBaseView {
        void indexSuccess(SubscribeVo subscribe);

        void join(String msg);

        void logs(SubscribeVo.SubscribeDataVo logs);
    }

    public interface SubscribePtr extends IBasePresenter {
        void index();

        void join(String id, String password, String amount);

        void logs(String page);
    }

    public interface SubscribeMdl {
        void index(HttpResponseListener listener);

        void join(String id, String password, String amount, HttpResponseListener listener);

        void logs(String page, HttpResponseListener listener);


    }
}

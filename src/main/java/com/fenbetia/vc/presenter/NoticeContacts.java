/*
 * Declares the roles for the notice list. The model takes only a listener, and the view receives
 * the result as a MainBeanVo, the same type the main tab uses.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.MainBeanVo;

public final class NoticeContacts {

    public interface NoticeUI extends IBaseView {
        void noticeListSuccess(MainBeanVo data);
    }

    public interface NoticePtr extends IBasePresenter {
        void noticeList();
    }

    public interface NoticeMdl {
        void noticeList(HttpResponseListener listener);
    }
}

/*
 * Contract for the summary screen. SummaryUI receives a SummaryVo for both the summary and a
 * detail query, SummaryPtr starts those two queries, and SummaryMdl runs them with a trailing
 * response listener.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.SummaryVo;

public final class SummaryContacts {
    public interface SummaryUI extends IBaseView {
        void summarySuccess(SummaryVo summaryVo);

        /**
         * Takes the same SummaryVo type as summarySuccess, so one value class carries both
         * replies.
         */
        void detailSuccess(SummaryVo summaryVo);
    }

    public interface SummaryPtr extends IBasePresenter {
        void summary();

        /**
         * The type, date and page are strings. The presenter contract sets no format for them.
         */
        void detail(String type,String date,String page);
    }

    public interface SummaryMdl {
        void summary(HttpResponseListener listener);

        void detail(String type,String date,String page,HttpResponseListener listener);
    }

}

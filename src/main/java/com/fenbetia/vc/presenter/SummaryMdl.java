/*
 * Adapts the summary contract's model calls onto BaseModel request helpers, passing each listener
 * straight through so the caller's callback receives the raw response.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class SummaryMdl extends BaseModel implements SummaryContacts.SummaryMdl {
    @Override
    public void summary(HttpResponseListener listener) {
        sendSummary(listener);
    }

    @Override
    public void detail(String type, String date, String page, HttpResponseListener listener) {
        sendDetail(type, date, page, listener);
    }
}

/*
 * Presents the summary and detail screens. Each public call asks a SummaryMdl to send a request,
 * then parses the response body's "data" object into a SummaryVo with Gson and hands it to the
 * attached view. The presenter owns its model, which the constructor creates, and it gets the view
 * from BasePresenter. Neither method calls showLoading itself; on success each hides loading only
 * while the view is attached.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.SummaryVo;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryPtr extends BasePresenter<SummaryContacts.SummaryUI> implements SummaryContacts.SummaryPtr {

    private SummaryContacts.SummaryMdl mSummaryMdl;

    public SummaryPtr(SummaryContacts.SummaryUI view) {
        super(view);
        mSummaryMdl = new SummaryMdl();
    }

    @Override
    public void summary() {
        // The anonymous listener is given this presenter and the current view. Only onSuccess is
        // overridden, so other outcomes go to BaseHttpResponseListener's own handling.
        mSummaryMdl.summary(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            Gson gson = new Gson();
                            SummaryVo ret = gson.fromJson(jb.getJSONObject("data").toString(), SummaryVo.class);
                            getView().summarySuccess(ret);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void detail(String type, String date, String page) {
        // Parses the response the same way as summary(), but the result goes to detailSuccess.
        // type, date and page are sent as given.
        mSummaryMdl.detail(type, date, page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            Gson gson = new Gson();
                            SummaryVo ret = gson.fromJson(jb.getJSONObject("data").toString(), SummaryVo.class);
                            getView().detailSuccess(ret);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
    }
}

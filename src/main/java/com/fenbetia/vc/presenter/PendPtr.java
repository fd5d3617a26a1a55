/*
 * Presenter for pending items: each method shows loading, sends its request through PendMdl and,
 * on success, parses the reply and calls back into the view. pending maps the reply's data object
 * onto PendInfoVo, and receive forwards the top-level message. The view must be attached when
 * either method is called, because showLoading runs on getView() before the request starts.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.SummaryVo;

import org.json.JSONException;
import org.json.JSONObject;

public class PendPtr extends BasePresenter<PendContacts.PendUI> implements PendContacts.PendPtr {
    private PendContacts.PendMdl mPendMdl;

    public PendPtr(PendContacts.PendUI ui) {
        super(ui);

        mPendMdl = new PendMdl();
    }


    @Override
    public void pending() {
        // Loading is shown here, before the request, and hidden in onSuccess once the reply
        // arrives.
        getView().showLoading();
        mPendMdl.pending(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A reply without a data object throws JSONException, which is logged,
                            // so pendingSuccess is not called.
                            JSONObject data = object.getJSONObject("data");
                            SummaryVo.PendInfoVo vo = new Gson().fromJson(data.toString(), SummaryVo.PendInfoVo.class);
                            getView().pendingSuccess(vo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    @Override
    public void receive(String receiveId) {
        getView().showLoading();
        mPendMdl.receive(receiveId, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // receive reports only the top-level message field, not the data
                            // object.
                            getView().receiveSuccess(object.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });


    }
}

/*
 * Presenter for subscriptions: every method shows loading, sends its request through SubscribeMdl,
 * hides loading when the reply arrives, and then passes the parsed result to the view if it is
 * still attached. index maps the whole response onto SubscribeVo, join forwards the top-level
 * message, and logs maps the data object onto SubscribeDataVo.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.SubscribeVo;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribePtr extends BasePresenter<SubscribeContacts.SubscribeUI> implements SubscribeContacts.SubscribePtr {
    private SubscribeContacts.SubscribeMdl mSubscribeMdl;

    public SubscribePtr(SubscribeContacts.SubscribeUI ui) {
        super(ui);

        mSubscribeMdl = new SubscribeMdl();
    }


    @Override
    public void index() {
        getView().showLoading();
        mSubscribeMdl.index(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                getView().hideLoading();
                if (isViewAttach()) {
                    // The whole reply is mapped here, not its data field, so SubscribeVo has to
                    // match the outer envelope. No JSONObject is built, so there is no catch.
                    SubscribeVo vo = new Gson().fromJson(response, SubscribeVo.class);
                    getView().indexSuccess(vo);
                }
            }
        });
    }

    @Override
    public void join(String id, String password, String amount) {

        getView().showLoading();
        mSubscribeMdl.join(id, password, amount, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The result is delivered through the view's join callback, which shares
                        // this method's name but takes the message.
                        getView().join(object.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        });
    }

    @Override
    public void logs(String page) {
        getView().showLoading();
        mSubscribeMdl.logs(page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // A page of logs comes from data; if data is missing or is not an object,
                        // the JSONException is logged and logs is not called on the view.
                        getView().logs(new Gson().fromJson(object.getJSONObject("data").toString(), SubscribeVo.SubscribeDataVo.class));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }
            }
        });
    }
}

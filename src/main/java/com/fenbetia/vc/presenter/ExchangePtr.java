/*
 * Presenter for the exchange and fee-tip requests made through ExchangeMdl. Each reply is parsed
 * with org.json only while the view is attached. exchange passes the top-level message to
 * exchangesSuccess, and feeMsg reads data.tip for feeMsgSuccess.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.fenbetia.vc.base.BaseHttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangePtr extends BasePresenter<ExchangeContacts.ExchangeUI> implements ExchangeContacts.ExchangePtr {

    private ExchangeContacts.ExchangeMdl mExchangeMdl;

    public ExchangePtr(ExchangeContacts.ExchangeUI view) {
        super(view);
        mExchangeMdl = new ExchangeMdl();
    }

    @Override
    public void exchange(String currencyId, String amount, String password) {
        mExchangeMdl.exchange(currencyId, amount, password, new BaseHttpResponseListener<ExchangePtr, ExchangeContacts.ExchangeUI>(this, getView()) {

            @Override
            public void onSuccess(String result, String code) {
                // Attachment is checked before hideLoading and again before parsing, so a detached
                // view gets no calls.
                if (ExchangePtr.this.isViewAttach()) {
                    ExchangePtr.this.getView().hideLoading();
                    if (ExchangePtr.this.isViewAttach()) {
                        try {
                            JSONObject js = new JSONObject(result);
                            // If message is absent, JSONException is printed and exchangesSuccess
                            // is skipped.
                            String msg = js.getString("message");
                            ExchangePtr.this.getView().exchangesSuccess(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void feeMsg(String from, String count) {
        // This request neither shows nor hides loading, so the fee lookup leaves the view's
        // loading state as it was.
        mExchangeMdl.feeMsg(from, count, new BaseHttpResponseListener<ExchangePtr, ExchangeContacts.ExchangeUI>(this, getView()) {

            @Override
            public void onSuccess(String result, String code) {
                if (ExchangePtr.this.isViewAttach()) {
                    try {
                        JSONObject js = new JSONObject(result);
                        JSONObject data = js.getJSONObject("data");
                        // The tip sits one level down, as in {"data":{"tip":"..."}}. A missing
                        // data or tip key goes to the catch, and no view callback runs.
                        String tip = data.getString("tip");
                        ExchangePtr.this.getView().feeMsgSuccess(tip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}

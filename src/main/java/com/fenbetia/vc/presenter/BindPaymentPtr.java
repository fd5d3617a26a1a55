/*
 * Presenter that shows loading, sends the edit or fetch request through BindPaymentMdl, and on
 * success hides loading. Then, if the view is still attached, it reads the JSON reply. editBank
 * forwards the reply's top-level message, and bank maps the data object into a BindPaymentVo with
 * Gson.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.BindPaymentVo;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPaymentPtr extends BasePresenter<BindPaymentContacts.BindPaymentUI> implements BindPaymentContacts.BindPaymentPtr {

    /**
     * Built in the constructor and used by both requests.
     */
    private BindPaymentContacts.BindPaymentMdl mBindPaymentMdl;

    public BindPaymentPtr(BindPaymentContacts.BindPaymentUI view) {
        super(view);
        mBindPaymentMdl = new BindPaymentMdl();
    }

    @Override
    public void editBank(String id, String type, String bankName, String bankBranch, String realName, String bankCard, String bind) {
        getView().showLoading();
        // The seven fields go to the model in the order received, matching the model's signature;
        // the presenter does no checking of empty or null values.
        mBindPaymentMdl.editBank(id, type, bankName, bankBranch, realName, bankCard, bind, new BaseHttpResponseListener<BindPaymentPtr,
                BindPaymentContacts.BindPaymentUI>(this, getView()) {

        @Override
        public void onSuccess(String result, String code) {
            BindPaymentPtr.this.getView().hideLoading();
            if (BindPaymentPtr.this.isViewAttach()) {
                try {
                    JSONObject js = new JSONObject(result);
                    // A missing message key throws JSONException. The catch prints it, and
                    // editBankSuccess is not called.
                    String message = js.getString("message");
                    BindPaymentPtr.this.getView().editBankSuccess(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    });
    }

    @Override
    public void bank() {
        getView().showLoading();
        mBindPaymentMdl.bank(new BaseHttpResponseListener<BindPaymentPtr, BindPaymentContacts.BindPaymentUI>(this, getView()) {

            @Override
            public void onSuccess(String result, String code) {
                BindPaymentPtr.this.getView().hideLoading();
                if (BindPaymentPtr.this.isViewAttach()) {
                    try {
                        JSONObject js = new JSONObject(result);
                        // Only the data object is converted. For example, a reply {"data":{...}}
                        // gives a BindPaymentVo built from the inner object, while absent data
                        // lands in the catch with no view callback.
                        BindPaymentVo bindPaymentVo = new Gson().fromJson(js.getJSONObject("data").toString(), BindPaymentVo.class);

                        BindPaymentPtr.this.getView().bank(bindPaymentVo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}

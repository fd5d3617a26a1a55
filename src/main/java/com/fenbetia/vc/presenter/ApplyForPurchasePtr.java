/*
 * Presenter for subscribe and applies. Each call shows loading, asks ApplyForPurchaseMdl to send
 * the request, and handles the reply in a BaseHttpResponseListener subclass. On success it hides
 * loading. Then, only if the view is still attached, it reads the JSON reply and passes either the
 * top-level message or a Gson-built ApplyForPurchasVo to the view.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.ApplyForPurchasVo;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyForPurchasePtr extends BasePresenter<ApplyForPurchasContacts.ApplyForPurchasUI> implements ApplyForPurchasContacts.ApplyForPurchasPtr {

    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private ApplyForPurchasContacts.ApplyForPurchasMdl mApplyForPurchasMdl;

    public ApplyForPurchasePtr(ApplyForPurchasContacts.ApplyForPurchasUI view) {
        super(view);
        mApplyForPurchasMdl = new ApplyForPurchaseMdl();
    }

    @Override
    public void subscribe(String count, String password) {
        getView().showLoading();
        mApplyForPurchasMdl.subscribe(count, password, new BaseHttpResponseListener<ApplyForPurchasePtr,
                ApplyForPurchasContacts.ApplyForPurchasUI>(this, getView()) {

        @Override
        public void onSuccess(String result, String code) {
            ApplyForPurchasePtr.this.getView().hideLoading();
            if (ApplyForPurchasePtr.this.isViewAttach()) {
                try {
                    JSONObject js = new JSONObject(result);

                    // A reply without a top-level message string throws JSONException. The catch
                    // prints it, and subscribeSuccess is not called.
                    ApplyForPurchasePtr.this.getView().subscribeSuccess(js.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    });
    }

    @Override
    public void applies(String page) {
        getView().showLoading();
        mApplyForPurchasMdl.applies(page, new BaseHttpResponseListener<ApplyForPurchasePtr,
                ApplyForPurchasContacts.ApplyForPurchasUI>(this, getView()) {

            @Override
            public void onSuccess(String result, String code) {
                ApplyForPurchasePtr.this.getView().hideLoading();
                if (ApplyForPurchasePtr.this.isViewAttach()) {
                    try {
                        JSONObject js = new JSONObject(result);
                        // Only the data object is mapped. For example,
                        // {"data":{...},"message":"ok"} yields an ApplyForPurchasVo built from the
                        // inner object, while a missing or non-object data goes to the catch with
                        // no view callback.
                        ApplyForPurchasVo applyForPurchasVo = new Gson().fromJson(js.getJSONObject("data").toString(),ApplyForPurchasVo.class);
                        ApplyForPurchasePtr.this.getView().appliesSuccess(applyForPurchasVo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}

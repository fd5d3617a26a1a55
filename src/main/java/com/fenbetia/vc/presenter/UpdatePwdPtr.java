/*
 * Runs the password-change screen's three requests through an UpdatePwdMdl created in the
 * constructor. Each call shows loading first and hides it in onSuccess. changePassword passes the
 * response's top-level message to the view, and captcha parses its "data" object into a
 * LoginBeanVo.CaptchaVo with Gson.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.LoginBeanVo;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdPtr extends BasePresenter<UpdatePwdContacts.UpdatePwdUI> implements UpdatePwdContacts.UpdatePwdPtr {

    private UpdatePwdContacts.UpdatePwdMdl mUpdatePwdMdl;

    public UpdatePwdPtr(UpdatePwdContacts.UpdatePwdUI view) {
        super(view);
        this.mUpdatePwdMdl = new UpdatePwdMdl();
    }

    @Override
    public void changePassword(String type, String password, String phone, String code) {
        getView().showLoading();
        mUpdatePwdMdl.changePassword(type, password, phone, code, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        // Only the top-level message is read. A missing key throws JSONException,
                        // which is printed, and changePasswordSuccess is skipped.
                        getView().changePasswordSuccess(jb.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void captcha() {
        getView().showLoading();
        mUpdatePwdMdl.captcha(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        Gson gson = new Gson();
                        // The captcha result is the whole data object, built with Gson from its
                        // string form.
                        LoginBeanVo.CaptchaVo ret = gson.fromJson(jb.getJSONObject("data").toString(), LoginBeanVo.CaptchaVo.class);
                        getView().captchaSuccess(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void sendCode(String type, String phone, String captchaKey, String captcha) {
        getView().showLoading();
        // Failures go to BaseHttpResponseListener's own handling, because onFailure is not
        // overridden here.
        mUpdatePwdMdl.sendCode(type, phone, captchaKey, captcha, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                // sendCode only hides loading; the response body is not read and no view success
                // method is called for it.
                getView().hideLoading();
            }
        });
    }
}

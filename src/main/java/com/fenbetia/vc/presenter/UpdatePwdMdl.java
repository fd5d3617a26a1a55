package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

/**
 * Model for the password screens. Each call forwards its arguments in order to a BaseModel
 * request, and sendCode goes to httpSendCode.
 */
public class UpdatePwdMdl extends BaseModel implements UpdatePwdContacts.UpdatePwdMdl {
    @Override
    public void changePassword(String phone, String old_password, String password, String code, HttpResponseListener listener) {
        sendChangePassword(phone, old_password, password, code, listener);
    }

    @Override
    public void captcha(HttpResponseListener listener) {
        sendCaptcha(listener);
    }

    @Override
    public void sendCode(String mobile, String type, String nvc_sessionId, String nvc_sign, HttpResponseListener
            listener) {
        httpSendCode(mobile, type, nvc_sessionId, nvc_sign, listener);
    }
}

/*
 * Forwards the password-change, captcha and code requests to BaseModel helpers, with arguments in
 * the same order and the caller's listener.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class UpdatePwdMdl extends BaseModel implements UpdatePwdContacts.UpdatePwdMdl {
    @Override
    public void changePassword(String type, String password, String phone, String code, HttpResponseListener listener) {
        sendChangePassword(type, password, phone, code, listener);
    }

    @Override
    public void captcha(HttpResponseListener listener) {
        sendCaptcha(listener);
    }

    @Override
    public void sendCode(String type, String phone, String captchaKey, String captcha, HttpResponseListener
            listener) {
        // sendCode maps to httpSendCode rather than to a send-prefixed helper name.
        httpSendCode(type, phone, captchaKey, captcha, listener);
    }
}

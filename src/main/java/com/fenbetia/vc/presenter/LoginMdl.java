/*
 * Model for the login-related requests. login, register and captcha go to sendLogin, sendRegister
 * and sendCaptcha, while sendCode forwards to httpSendCode. All arguments pass through unchanged
 * and in order, with the listener last.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class LoginMdl extends BaseModel implements LoginContacts.LoginMdl {

    @Override
    public void login(String phone, String password, String captchaKey,String captcha,HttpResponseListener lis) {
        sendLogin(phone,password,captchaKey,captcha,lis);
    }

    @Override
    public void register(String phone, String password, String inviteCode, String captcha,String fundPassword, HttpResponseListener lis) {
        sendRegister(phone,password,inviteCode,captcha,fundPassword,lis);
    }

    @Override
    public void captcha(HttpResponseListener lis) {
        sendCaptcha(lis);
    }

    @Override
    public void sendCode(String type, String phone, String captchaKey, String captcha, HttpResponseListener lis) {
        httpSendCode(type,phone,captchaKey,captcha,lis);
    }
}

package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

/**
 * Each call goes to BaseModel. sendCode maps to httpSendCode; the rest map to send-prefixed
 * helpers with the same name.
 */
public class LoginMdl extends BaseModel implements LoginContacts.LoginMdl {

    @Override
    public void login(String acid, String pwd, String num,String code,HttpResponseListener lis) {
        sendLogin(acid,pwd,num,code,lis);
    }

    @Override
    public void register(String acid, String pwd, String last, String registeAcid,String inviteCode, HttpResponseListener lis) {
        sendRegister(acid,pwd,last,registeAcid,inviteCode,lis);
    }

    @Override
    public void captcha(HttpResponseListener lis) {
        sendCaptcha(lis);
    }

    @Override
    public void sendCode(String accont, String type, String temCountryCode, String capchar, HttpResponseListener lis) {
        httpSendCode(accont,type,temCountryCode,capchar,lis);
    }
}

package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.LoginBeanVo;

public final class LoginContacts {

    public interface LoginUI extends IBaseView {

        void loginSuccess(LoginBeanVo.LoginVo loginVo);

        void registerSuccess(LoginBeanVo.RegisterVo registerVo);

        /**
         * Receives the captcha payload. LoginUI has no callback for sendCode results.
         */
        void captchaSuccess(LoginBeanVo.CaptchaVo captchaVo);
    }


    public interface LoginPtr extends IBasePresenter {

        /**
         * num and code are sent with acid and pwd in a single login request.
         */
        void login(String acid, String pwd,String num,String code);

        void register(String acid, String pwd, String last, String registeAcid,String inviteCode);

        void captcha();

        /**
         * type, temCountryCode and capchar go to the model unchanged, along with accont.
         */
        void sendCode(String accont, String type, String temCountryCode, String capchar);
    }

    public interface LoginMdl {

        void login(String acid, String pwd,String num,String code, HttpResponseListener lis);

        void register(String acid, String pwd, String last, String registeAcid,String inviteCode, HttpResponseListener lis);

        void captcha(HttpResponseListener lis);

        void sendCode(String accont, String type, String temCountryCode, String capchar, HttpResponseListener lis);

    }

}

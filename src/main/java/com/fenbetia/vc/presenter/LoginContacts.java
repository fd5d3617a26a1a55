/*
 * Contract for login, registration, captcha and code requests. The presenter offers login,
 * register, captcha and sendCode, and the model mirrors each one with an extra
 * HttpResponseListener. The view receives a LoginVo, RegisterVo or CaptchaVo from LoginBeanVo
 * through its three callbacks.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.LoginBeanVo;

public final class LoginContacts {

    public interface LoginUI extends IBaseView {

        void loginSuccess(LoginBeanVo.LoginVo loginVo);

        void registerSuccess(LoginBeanVo.RegisterVo registerVo);

        void captchaSuccess(LoginBeanVo.CaptchaVo captchaVo);
    }


    public interface LoginPtr extends IBasePresenter {

        /**
         * captchaKey and captcha are sent with phone and password in a single login request.
         */
        void login(String phone, String password,String captchaKey,String captcha);

        /**
         * register takes a captcha but no captchaKey, unlike login and sendCode; fundPassword is
         * sent alongside the login password.
         */
        void register(String phone, String password, String inviteCode, String captcha,String fundPassword);

        void captcha();

        /**
         * phone, captchaKey and captcha go to the model unchanged, along with type.
         */
        void sendCode(String type, String phone, String captchaKey, String captcha);
    }

    /**
     * Each method has the same parameters as its LoginPtr counterpart, in the same order, with the
     * listener last.
     */
    public interface LoginMdl {

        void login(String phone, String password,String captchaKey,String captcha, HttpResponseListener lis);

        void register(String phone, String password, String inviteCode, String captcha,String fundPassword, HttpResponseListener lis);

        void captcha(HttpResponseListener lis);

        void sendCode(String type, String phone, String captchaKey, String captcha, HttpResponseListener lis);

    }

}

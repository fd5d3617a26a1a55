/*
 * Defines the password-change flow's contracts. The model takes each request with a listener, the
 * presenter mirrors it without one, and the view receives a success message or a parsed captcha.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.LoginBeanVo;

public final class UpdatePwdContacts {

    public interface UpdatePwdUI extends IBaseView {
        /**
         * message is the top-level message string of the response.
         */
        void changePasswordSuccess(String message);

        void captchaSuccess(LoginBeanVo.CaptchaVo vo);
    }


    public interface UpdatePwdMdl {
        /**
         * type, password, phone and code are passed through unchanged to the change-password
         * request.
         */
        void changePassword(String type, String password, String phone, String code, HttpResponseListener listener);

        void captcha(HttpResponseListener listener);

        /**
         * captchaKey and captcha are passed through as plain strings; their content is set by
         * the caller.
         */
        void sendCode(String type, String phone, String captchaKey, String captcha, HttpResponseListener listener);
    }


    public interface UpdatePwdPtr extends IBasePresenter {
        void changePassword(String type, String password, String phone, String code);

        void captcha();

        void sendCode(String type, String phone, String captchaKey, String captcha);
    }
}

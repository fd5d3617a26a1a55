/*
 * Drives the login screen's server calls through a LoginMdl created in the constructor. Each
 * public method shows the view's loading indicator, passes its arguments to the model, and handles
 * the reply in an anonymous BaseHttpResponseListener that gets this presenter and its view. For
 * login, register and captcha, a successful reply is parsed as JSON. Its "data" object is mapped
 * by Gson to a LoginBeanVo inner type and handed to the matching view callback. A JSONException
 * from parsing is only printed, so that callback is skipped.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.utils.sp.LoginSp;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPtr extends BasePresenter<LoginContacts.LoginUI> implements LoginContacts.LoginPtr {

    /**
     * Model that issues the requests; it is set once in the constructor and never replaced.
     */
    private LoginContacts.LoginMdl mLoginMdl;

    public LoginPtr(LoginContacts.LoginUI view) {
        super(view);
        mLoginMdl = new LoginMdl();
    }

    /**
     * The captcha key and code are forwarded unchanged together with phone and password.
     */
    @Override
    public void login(String phone, String password, String captchaKey, String captcha) {

        getView().showLoading();

        mLoginMdl.login(phone, password,captchaKey, captcha, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                getView().hideLoading();
                // Parsing and the success callback run only while isViewAttach() reports an
                // attached view.
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            // Only the nested "data" object is converted. If "data" is missing or
                            // is not an object, getJSONObject throws a JSONException, which the
                            // catch below prints, and loginSuccess is never reached.
                            LoginBeanVo.LoginVo loginVo = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), LoginBeanVo.LoginVo.class);
                            // The user is stored in the LoginSp singleton before loginSuccess, so
                            // the view's handler can already read it from there.
                            LoginSp.getInstance().setUserVo(loginVo);
                            getView().loginSuccess(loginVo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        })
        ;
    }

    @Override
    public void register(String phone, String password, String inviteCode, String captcha, String fundPassword) {
        getView().showLoading();

        mLoginMdl.register(phone, password, inviteCode,captcha, fundPassword, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                getView().hideLoading();
                if (isViewAttach()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        // Register maps "data" to RegisterVo but, unlike login, stores nothing in
                        // LoginSp.
                        LoginBeanVo.RegisterVo registerVo = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), LoginBeanVo.RegisterVo.class);
                        getView().registerSuccess(registerVo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        })
        ;
    }

    @Override
    public void captcha() {
        getView().showLoading();

        mLoginMdl.captcha(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                getView().hideLoading();
                if (isViewAttach()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        // The captcha reply is mapped to CaptchaVo and goes only to the view;
                        // nothing is persisted.
                        LoginBeanVo.CaptchaVo captchaVo = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), LoginBeanVo.CaptchaVo.class);
                        getView().captchaSuccess(captchaVo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        })
        ;
    }

    @Override
    public void sendCode(String type, String phone, String captchaKey, String captcha) {
        getView().showLoading();

        mLoginMdl.sendCode(type, phone, captchaKey, captcha, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                // Only the loading indicator is cleared here; the reply body is not read and the
                // view gets no success callback.
                getView().hideLoading();

            }
        })
        ;
    }
}

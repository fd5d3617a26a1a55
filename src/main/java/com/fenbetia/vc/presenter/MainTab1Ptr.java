/*
 * Presenter for the first main tab. It starts requests through a MainTab1Mdl built in the
 * constructor and handles replies in anonymous BaseHttpResponseListener subclasses. No loading
 * indicator is shown or hidden here. index maps the reply's "data" object to MainBeanVo, saves
 * that object's JSON text in LoginSp, then calls indexSuccess. cashOut passes the reply's
 * top-level "message" string to cashOutSuccess. Replies are only processed while isViewAttach() is
 * true.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.MainBeanVo;
import com.fenbetia.vc.utils.sp.LoginSp;

import org.json.JSONException;
import org.json.JSONObject;

public class MainTab1Ptr extends BasePresenter<MainTab1Contacts.MainTab1UI> implements MainTab1Contacts.MainTab1Ptr {

    private MainTab1Contacts.MainTab1Mdl mainTab1Mdl;

    public MainTab1Ptr(MainTab1Contacts.MainTab1UI view) {
        super(view);
        mainTab1Mdl=new MainTab1Mdl();
    }

    @Override
    public void index() {
        mainTab1Mdl.index(new BaseHttpResponseListener(this,getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                if(isViewAttach()){
                    JSONObject object=null;
                    try {
                        object = new JSONObject(result);
                        MainBeanVo mainBeanVo=new Gson().fromJson(object.getJSONObject("data").toString(),MainBeanVo.class);
                        // What gets stored is the raw JSON text of "data", not the MainBeanVo;
                        // getJSONObject("data") is evaluated a second time for it.
                        LoginSp.getInstance().setMainBeanVo(object.getJSONObject("data").toString());
                        getView().indexSuccess(mainBeanVo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void cashOut(String account, String realName) {
        mainTab1Mdl.cashOut(account, realName, new BaseHttpResponseListener(this,getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                if(isViewAttach()){
                    JSONObject object=null;
                    try {
                        object = new JSONObject(result);
                        // "message" is read from the top level of the reply, not from "data". If
                        // it is absent, getString throws and cashOutSuccess is skipped.
                        getView().cashOutSuccess(object.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void aktionen() {
        mainTab1Mdl.aktionen(new BaseHttpResponseListener(this,getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                if(isViewAttach()){
                    JSONObject object;
                    try {
                        object = new JSONObject(result);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}

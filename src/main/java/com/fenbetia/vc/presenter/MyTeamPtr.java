/*
 * Loads one page of the team listing. team shows loading and sends the request through a MyTeamMdl
 * created in the constructor. On success it clears loading and passes the reply's "data" object,
 * mapped by Gson to AssetVo.MyTeamInfoVo, to teamSuccess.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.AssetVo;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamPtr extends BasePresenter<MyTeamContacts.MyTeamUI> implements MyTeamContacts.MyTeamPtr {

    private MyTeamContacts.MyTeamMdl mMyTeamMdl;

    public MyTeamPtr(MyTeamContacts.MyTeamUI view) {
        super(view);

        mMyTeamMdl = new MyTeamMdl();
    }

    @Override
    public void team(String generation, String page) {
        getView().showLoading();

        mMyTeamMdl.team(generation, page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                // hideLoading sits inside the isViewAttach() check, so a detached view is not
                // called.
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            // A missing or non-object "data" makes getJSONObject throw; the
                            // exception is printed and teamSuccess is not called.
                            AssetVo.MyTeamInfoVo myTeamInfoVo = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), AssetVo.MyTeamInfoVo.class);
                            getView().teamSuccess(myTeamInfoVo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        })
        ;
    }
}

/*
 * Presenter for the VIP robot screen. It owns a VipExclusiveMdl and wraps each request in a
 * BaseHttpResponseListener whose onSuccess checks that the view is still attached, hides loading,
 * then parses the JSON reply. robot turns the reply's "data" object into a
 * SubscribeVo.VipExclusiveVo with Gson, while buyRobot passes on the reply's "message" string.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.SubscribeVo;

import org.json.JSONException;
import org.json.JSONObject;

public class VipExclusivePtr extends BasePresenter<VipExclusiveContacts.VipExclusiveUI> implements VipExclusiveContacts.VipExclusivePtr {
    private VipExclusiveContacts.VipExclusiveMdl mVipExclusiveMdl;

    public VipExclusivePtr(VipExclusiveContacts.VipExclusiveUI vipExclusiveUI) {
        super(vipExclusiveUI);
        mVipExclusiveMdl = new VipExclusiveMdl();
    }


    @Override
    public void robot() {
        mVipExclusiveMdl.robot(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                // Returning here when detached keeps both hideLoading and the view callback from
                // running against a view that is gone.
                if (!isViewAttach()) return;
                getView().hideLoading();
                if (!isViewAttach()) return;
                try {
                    JSONObject object = new JSONObject(result);
                    // The data object is turned back into a string so Gson can bind it to the
                    // value class; a reply without "data" throws JSONException, and robotSuccess
                    // is not called.
                    SubscribeVo.VipExclusiveVo dataVo=new Gson().fromJson(object.getJSONObject("data").toString(), SubscribeVo.VipExclusiveVo.class);
                    getView().robotSuccess(dataVo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void buyRobot(String robotId, String password, String amount) {
        // amount is passed on as the String given; no parsing or range check happens in this
        // class.
        mVipExclusiveMdl.buyRobot(robotId, password, amount,  new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                if (!isViewAttach()) return;
                getView().hideLoading();
                if (!isViewAttach()) return;
                try {
                    JSONObject object = new JSONObject(result);
                    // The reply's message string is what reaches buyRobotSuccess, not the robot id
                    // that was sent.
                    getView().buyRobotSuccess(object.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

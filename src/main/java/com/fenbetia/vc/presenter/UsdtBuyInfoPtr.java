package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.OrderVo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the USDT purchase detail screen. Every action shows loading before its request,
 * and parse failures are only logged, which leaves the view without a success callback.
 */
public class UsdtBuyInfoPtr extends BasePresenter<UsdtBuyInfoContacts.UsdtBuyInfoUI> implements UsdtBuyInfoContacts.UsdtBuyInfoPtr {

    private UsdtBuyInfoContacts.UsdtBuyInfoMdl mUsdtBuyInfoMdl;

    public UsdtBuyInfoPtr(UsdtBuyInfoContacts.UsdtBuyInfoUI view) {
        super(view);
        mUsdtBuyInfoMdl = new UsdtBuyInfoMdl();
    }

    @Override
    public void usdtDetail(String ownerId, String startTime) {
        getView().showLoading();
        mUsdtBuyInfoMdl.usdtDetail(ownerId, startTime, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                // Loading is hidden before the attach check here, unlike in the upload and save
                // handlers below.
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        Gson gson = new Gson();
                        OrderVo.UsdtDetailVo ret = gson.fromJson(jb.getJSONObject("data").toString(), OrderVo.UsdtDetailVo.class);
                        getView().usdtDetailSuccess(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void uploadProve(String orderId, File file) {
        getView().showLoading();
        mUsdtBuyInfoMdl.uploadProve(orderId, file, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                // Here loading is hidden only while a view is attached.
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject jb = new JSONObject(response);
                        JSONObject data = jb.getJSONObject("data");
                        // The message is read from the top level and the url from "data". Both
                        // must be present for the view to be told.
                        getView().uploadProveSuccess(jb.getString("message"), data.getString("url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void saveProve(String orderId, String path) {
        getView().showLoading();
        mUsdtBuyInfoMdl.saveProve(orderId, path, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject jb = new JSONObject(response);
                        getView().saveProveSuccess(jb.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The parameters are named order_id and remarks here, but they map in order to orderId and
     * remark in the interface.
     */
    @Override
    public void finishUsdt(String order_id, String remarks) {
        getView().showLoading();
        mUsdtBuyInfoMdl.finishUsdt(order_id, remarks, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject jb = new JSONObject(response);
                        getView().finishUsdtSuccess(jb.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}

/*
 * Drives the purchase-order detail screen through a UsdtBuyInfoMdl created in the constructor.
 * Each call shows loading, sends one request and, on success, parses the JSON body for the view.
 * The detail becomes an OrderVo.UsdtDetailVo via Gson, while upload, save and finish report the
 * top-level message. A JSONException from a malformed body is printed, and the view then receives
 * no success call.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.OrderVo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UsdtBuyInfoPtr extends BasePresenter<UsdtBuyInfoContacts.UsdtBuyInfoUI> implements UsdtBuyInfoContacts.UsdtBuyInfoPtr {

    private UsdtBuyInfoContacts.UsdtBuyInfoMdl mUsdtBuyInfoMdl;

    public UsdtBuyInfoPtr(UsdtBuyInfoContacts.UsdtBuyInfoUI view) {
        super(view);
        mUsdtBuyInfoMdl = new UsdtBuyInfoMdl();
    }

    @Override
    public void usdtDetail(String detailId, String type) {
        getView().showLoading();
        mUsdtBuyInfoMdl.usdtDetail(detailId, type, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                // In usdtDetail loading is hidden before the attachment check, whereas the other
                // three methods hide it only when the view is attached.
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        Gson gson = new Gson();
                        // The whole data object is the detail; type is only sent with the request
                        // and plays no part in parsing.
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
    public void uploadProve(String fileKey, File file) {
        getView().showLoading();
        mUsdtBuyInfoMdl.uploadProve(fileKey, file, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject jb = new JSONObject(response);
                        JSONObject data = jb.getJSONObject("data");
                        // message comes from the top level and url from data; for
                        // {"message":"m","data":{"url":"x"}} the view gets
                        // uploadProveSuccess("m","x").
                        getView().uploadProveSuccess(jb.getString("message"), data.getString("url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void saveProve(String url, String detailId) {
        getView().showLoading();
        // url and detailId are sent in that order, which matches the model's parameter order.
        mUsdtBuyInfoMdl.saveProve(url, detailId, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject jb = new JSONObject(response);
                        // No data object is read here, so a reply without one still succeeds as
                        // long as message is present.
                        getView().saveProveSuccess(jb.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void finishUsdt(String detailId, String password) {
        getView().showLoading();
        // The password is forwarded with detailId to the finish request, and only the reply's
        // message reaches the view.
        mUsdtBuyInfoMdl.finishUsdt(detailId, password, new BaseHttpResponseListener(this, getView()) {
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

/*
 * Presenter for recharge and withdrawal: each method sends one request through RechargeMdl and, on
 * success, parses the JSON reply and calls the matching RechargeUI method. Replies are read as an
 * envelope: record lists and the USDT info map the data object with Gson, getAddress reads data as
 * a plain string, recharge forwards the top-level message, and upload reads url and path from
 * data. rechargeRecord, withdrawRecord and upload show loading before the request; the other
 * methods only hide it on success. JSON parse errors are logged, and the view gets no callback.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.RechargeVo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePtr extends BasePresenter<RechargeContacts.RechargeUI> implements RechargeContacts.RechargePtr {
    /**
     * Created once in the constructor and used by every request method.
     */
    private RechargeContacts.RechargeMdl mRechargeMdl;

    public RechargePtr(RechargeContacts.RechargeUI ui) {
        super(ui);

        mRechargeMdl = new RechargeMdl();
    }


    @Override
    public void recharges() {
        mRechargeMdl.recharges(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject data = object.getJSONObject("data");
                            RechargeVo.UsdtVo vo = new Gson().fromJson(data.toString(), RechargeVo.UsdtVo.class);
                            getView().rechargesSuccess(vo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });


    }

    @Override
    public void getAddress() {
        mRechargeMdl.getAddress(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // data is read here with getString rather than getJSONObject, so the
                            // address arrives as a plain string value. For example, {"data":"abc"}
                            // passes "abc" to getAddressSuccess.
                            getView().getAddressSuccess(object.getString("data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    @Override
    public void rechargeRecord(String page) {
        // Loading is shown before the request and hidden as soon as the reply arrives.
        getView().showLoading();
        mRechargeMdl.rechargeRecord(page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                getView().hideLoading();
                if (isViewAttach()) {

                    try {
                        JSONObject object = new JSONObject(response);
                        JSONObject data = object.getJSONObject("data");
                        // Both record lists share RecordVo; only the view callback differs, with
                        // withdrawRecordSucces used below.
                        RechargeVo.RecordVo vo = new Gson().fromJson(data.toString(), RechargeVo.RecordVo.class);
                        getView().rechargeRecordSucces(vo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    @Override
    public void withdrawRecord(String page) {
        getView().showLoading();
        // Mirrors rechargeRecord, except the request goes to withdrawRecord and the result goes to
        // withdrawRecordSucces.
        mRechargeMdl.withdrawRecord(page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                getView().hideLoading();
                if (isViewAttach()) {

                    try {
                        JSONObject object = new JSONObject(response);
                        JSONObject data = object.getJSONObject("data");
                        RechargeVo.RecordVo vo = new Gson().fromJson(data.toString(), RechargeVo.RecordVo.class);
                        getView().withdrawRecordSucces(vo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    @Override
    public void recharge(String paymentId, String payer, String amount, String path) {
        // paymentId, payer, amount and path go to the model in the same order; on success only the
        // top-level message reaches rechargeSucces.
        mRechargeMdl.recharge(paymentId, payer, amount, path, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            getView().rechargeSucces(object.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void upload(String fileKey, String type, File file) {
        // The file is sent with its key and type. The reply's data object must hold both url and
        // path strings; otherwise JSONException is thrown and uploadSuccess is not called.
        getView().showLoading();
        mRechargeMdl.upload(fileKey, type, file, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONObject data = object.getJSONObject("data");
                        getView().uploadSuccess(data.getString("url"),data.getString("path"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}

/*
 * Loads one page of transactions. The presenter shows loading and asks its TransactionMdl to send
 * the request. On success it parses the response's "data" object into an AssetVo.CurrencyVo for
 * the view.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.AssetVo;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionPtr extends BasePresenter<TransactionContacts.TransactionUI> implements TransactionContacts.TransactionPtr {

    private TransactionContacts.TransactionMdl mTransactionMdl;

    public TransactionPtr(TransactionContacts.TransactionUI view) {
        super(view);
        mTransactionMdl = new TransactionMdl();
    }

    @Override
    public void transactions(String currencyId, String type, String page) {
        getView().showLoading();
        mTransactionMdl.transactions(currencyId, type, page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                // Loading is hidden only while the view is still attached, and the inner check is
                // made again before parsing.
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            Gson gson = new Gson();
                            AssetVo.CurrencyVo ret = gson.fromJson(jb.getJSONObject("data").toString(), AssetVo.CurrencyVo.class);
                            getView().transactionsSuccess(ret);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}

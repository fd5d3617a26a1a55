/*
 * Model for recharge and withdrawal. Each method forwards its arguments in the same order, with
 * the listener last, to a send method inherited from BaseModel. The class declares no fields, so
 * one instance serves every call the presenter makes.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

import java.io.File;

public class RechargeMdl extends BaseModel implements RechargeContacts.RechargeMdl {
    @Override
    public void recharges(HttpResponseListener listener) {
        sendRecharges(listener);
    }

    @Override
    public void rechargeRecord(String page, HttpResponseListener listener) {
        sendRechargeRecord(page,listener);
    }

    @Override
    public void withdrawRecord(String page, HttpResponseListener listener) {
        sendWithdrawRecord(page, listener);
    }

    @Override
    public void getAddress(HttpResponseListener listener) {
        sendGetAddress(listener);
    }

    @Override
    public void recharge(String paymentId, String payer, String amount, String path, HttpResponseListener listener) {
        sendRecharge(paymentId,payer,amount,path,listener);
    }

    @Override
    public void upload(String fileKey, String type, File file, HttpResponseListener listener) {
        sendUpload(fileKey,type,file,listener);
    }
}

package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

import java.io.File;

/**
 * Model for USDT order requests. Each method forwards its arguments, in the same order, to a
 * BaseModel send method and adds no checks.
 */
public class UsdtBuyInfoMdl extends BaseModel implements UsdtBuyInfoContacts.UsdtBuyInfoMdl {
    @Override
    public void usdtDetail(String ownerId, String startTime, HttpResponseListener listener) {
        sendUsdtDetail(ownerId, startTime, listener);
    }

    @Override
    public void uploadProve(String orderId, File file, HttpResponseListener listener) {
        sendUploadProve(orderId, file, listener);
    }

    @Override
    public void finishUsdt(String orderId, String remark, HttpResponseListener listener) {
        sendFinishUsdt(orderId, remark, listener);
    }

    @Override
    public void saveProve(String orderId, String path, HttpResponseListener listener) {
        sendSaveProve(orderId, path, listener);
    }
}

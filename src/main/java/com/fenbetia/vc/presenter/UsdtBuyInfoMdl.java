/*
 * Forwards each purchase-order request, with its arguments in order and the caller's listener, to
 * the matching BaseModel send method, keeping no state between calls.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

import java.io.File;

public class UsdtBuyInfoMdl extends BaseModel implements UsdtBuyInfoContacts.UsdtBuyInfoMdl {
    @Override
    public void usdtDetail(String detailId, String type, HttpResponseListener listener) {
        sendUsdtDetail(detailId, type, listener);
    }

    @Override
    public void uploadProve(String fileKey, File file, HttpResponseListener listener) {
        // The proof file is handed to sendUploadProve under fileKey; it is not read here.
        sendUploadProve(fileKey, file, listener);
    }

    @Override
    public void finishUsdt(String detailId, String password, HttpResponseListener listener) {
        sendFinishUsdt(detailId, password, listener);
    }

    @Override
    public void saveProve(String url, String detailId, HttpResponseListener listener) {
        sendSaveProve(url, detailId, listener);
    }
}

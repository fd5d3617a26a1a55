/*
 * Forwards the assets request and its listener straight to BaseModel's sendAssets, adding no
 * parameters or processing.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class AssetMdl extends BaseModel implements AssetContacts.AssetMdl {
    @Override
    public void assets( HttpResponseListener listener) {
        sendAssets(listener);
    }
}

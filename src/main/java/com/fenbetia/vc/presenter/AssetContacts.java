/*
 * Contract for loading asset data. The presenter's assets() takes no input, the model sends the
 * request with a listener, and the view receives one AssetVo.AssetInfoVo.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.AssetVo;

public final class AssetContacts {

    public interface AssetUI extends IBaseView {
       void assetsSuccess(AssetVo.AssetInfoVo assetVo);
    }


    public interface AssetPtr extends IBasePresenter {
        public void assets();
    }

    public interface AssetMdl {
        public void assets(HttpResponseListener listener);
    }

}

/*
 * Requests asset data through AssetMdl. On success it maps the reply's data object with Gson into
 * an AssetVo.AssetInfoVo and hands it to the view.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.AssetVo;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetPtr extends BasePresenter<AssetContacts.AssetUI> implements AssetContacts.AssetPtr {
    private AssetContacts.AssetMdl mAssetMdl;

    public AssetPtr(AssetContacts.AssetUI view) {
        super(view);
        mAssetMdl = new AssetMdl();
    }

    @Override
    public void assets() {
        mAssetMdl.assets(new BaseHttpResponseListener<AssetPtr, AssetContacts.AssetUI>(this, getView()) {

            @Override
            public void onSuccess(String result, String code) {
                // Attachment is checked before hideLoading and again before parsing, so a detached
                // view receives no calls at all.
                if (AssetPtr.this.isViewAttach()) {
                    AssetPtr.this.getView().hideLoading();
                    if (AssetPtr.this.isViewAttach()) {
                        try {
                            JSONObject js = new JSONObject(result);
                            // Only data is mapped. A reply lacking a data object throws
                            // JSONException, which is printed, and assetsSuccess is not called.
                            AssetVo.AssetInfoVo assetVo = new Gson().fromJson(js.getJSONObject("data").toString(),AssetVo.AssetInfoVo.class);
                            AssetPtr.this.getView().assetsSuccess(assetVo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}

/*
 * Fetches the notice list. noticeList shows loading and asks a NoticeMdl created in the
 * constructor for the data. On a successful reply with the view attached, it clears loading and
 * delivers the "data" object, mapped by Gson to MainBeanVo, to noticeListSuccess.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.MainBeanVo;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticePtr extends BasePresenter<NoticeContacts.NoticeUI> implements NoticeContacts.NoticePtr {

    private NoticeContacts.NoticeMdl mNoticeMdl;

    public NoticePtr(NoticeContacts.NoticeUI view) {
        super(view);
        mNoticeMdl = new NoticeMdl();
    }

    @Override
    public void noticeList() {
        getView().showLoading();

        mNoticeMdl.noticeList(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result, String msg) {
                // Loading is hidden only inside this check, so a detached view is not touched.
                if (isViewAttach()) {
                    getView().hideLoading();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        MainBeanVo mainBeanVo = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), MainBeanVo.class);
                        // A JSONException skips noticeListSuccess.
                        getView().noticeListSuccess(mainBeanVo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        })
        ;
    }
}

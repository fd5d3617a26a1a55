/*
 * Presenter that requests kline data through KLineMdl and, while the view is attached, maps the
 * reply with Gson into a KlineVo for the view.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.k.KlineVo;

public class KLinePtr extends BasePresenter<KLineContacts.KLineUI> implements KLineContacts.KLinePtr {

    private KLineContacts.KLineMdl mKLineMdl;

    public KLinePtr(KLineContacts.KLineUI view) {
        super(view);
        mKLineMdl = new KLineMdl();
    }

    @Override
    public void kLine() {
        mKLineMdl.kLine(new BaseHttpResponseListener<KLinePtr, KLineContacts.KLineUI>(this, getView()) {

        @Override
        public void onSuccess(String result, String code) {
            if (KLinePtr.this.isViewAttach()) {
                // The whole reply body is mapped rather than a nested data object, so KlineVo's
                // fields must match the reply's top-level keys.
                KlineVo kline = new Gson().fromJson(result, KlineVo.class);
                KLinePtr.this.getView().kLineSuccess(kline);
            }
        }
    });
    }

}

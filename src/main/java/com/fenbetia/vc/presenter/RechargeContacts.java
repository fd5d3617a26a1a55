/*
 * Contract for the recharge and withdrawal screens. RechargeUI lists the callbacks a view must
 * handle, RechargePtr lists the actions a view can start, and RechargeMdl lists the requests
 * behind them, each taking a response listener. Presenter and model methods take the same
 * arguments apart from the trailing listener, so the presenter forwards them as received.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.RechargeVo;

import java.io.File;

public final class RechargeContacts {
    public interface RechargeUI extends IBaseView {
        void rechargesSuccess(RechargeVo.UsdtVo usdt);
        void rechargeRecordSucces(RechargeVo.RecordVo recordVo);
        void withdrawRecordSucces(RechargeVo.RecordVo recordVo);
        void getAddressSuccess(String address);
        void rechargeSucces(String msg);
        void uploadSuccess(String url,String path);
    }

    public interface RechargePtr extends IBasePresenter {
        void recharges();
        void rechargeRecord(String page);
        void withdrawRecord(String page);
        void getAddress();
        void recharge(String paymentId,String payer,String amount,String path);
        void upload(String fileKey,String type,File file);
    }

    public interface RechargeMdl {
        void recharges(HttpResponseListener listener);
        void rechargeRecord(String page,HttpResponseListener listener);
        void withdrawRecord(String page,HttpResponseListener listener);
        void getAddress(HttpResponseListener listener);
        void recharge(String paymentId,String payer,String amount,String path,HttpResponseListener listener);
        void upload(String fileKey,String type,File file,HttpResponseListener listener);
    }
}

package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.OrderVo;

import java.io.File;

/**
 * Contract for the USDT purchase detail screen. It covers loading the order, uploading a proof
 * file, saving a proof path and finishing the order.
 */
public final class UsdtBuyInfoContacts {

    public interface UsdtBuyInfoUI extends IBaseView {
        void usdtDetailSuccess(OrderVo.UsdtDetailVo ret);

        /**
         * msg is the response's top-level "message", and url comes from its "data" object.
         */
        void uploadProveSuccess(String msg,String url);

        void finishUsdtSuccess(String msg);

        void saveProveSuccess(String msg);
    }


    public interface UsdtBuyInfoMdl {
        void usdtDetail(String ownerId, String startTime, HttpResponseListener listener);

        void uploadProve(String orderId, File file, HttpResponseListener listener);

        void finishUsdt(String orderId, String remark, HttpResponseListener listener);

        /**
         * saveProve sends a path string, whereas uploadProve sends the File itself.
         */
        void saveProve(String orderId, String path, HttpResponseListener listener);
    }


    public interface UsdtBuyInfoPtr extends IBasePresenter {
        void usdtDetail(String ownerId, String startTime);

        void uploadProve(String orderId, File file);

        void finishUsdt(String orderId, String remark);

        void saveProve(String orderId, String path);
    }
}

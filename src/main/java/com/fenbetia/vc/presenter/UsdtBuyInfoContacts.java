/*
 * Declares the contracts for viewing and completing a USDT purchase order: loading its detail,
 * uploading a proof file, saving a proof url and finishing the order with a password. Presenter
 * calls mirror the model calls without the listener, and the view gets either a parsed detail or
 * message strings.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.OrderVo;

import java.io.File;

public final class UsdtBuyInfoContacts {

    public interface UsdtBuyInfoUI extends IBaseView {
        void usdtDetailSuccess(OrderVo.UsdtDetailVo ret);

        /**
         * msg is the response's top-level message, and url is read from its data object.
         */
        void uploadProveSuccess(String msg,String url);

        void finishUsdtSuccess(String msg);

        void saveProveSuccess(String msg);
    }


    public interface UsdtBuyInfoMdl {
        void usdtDetail(String detailId, String type, HttpResponseListener listener);

        void uploadProve(String fileKey, File file, HttpResponseListener listener);

        void finishUsdt(String detailId, String password, HttpResponseListener listener);

        /**
         * saveProve sends a url string, whereas uploadProve sends the File itself.
         */
        void saveProve(String url, String detailId, HttpResponseListener listener);
    }


    public interface UsdtBuyInfoPtr extends IBasePresenter {
        void usdtDetail(String detailId, String type);

        void uploadProve(String fileKey, File file);

        void finishUsdt(String detailId, String password);

        void saveProve(String url, String detailId);
    }
}

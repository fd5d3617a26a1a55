/*
 * Contract for reading and editing payment details. bank() fetches the current BindPaymentVo for
 * the view's bank callback, while editBank sends the record's fields and reports the server
 * message through editBankSuccess.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.BindPaymentVo;

public final class BindPaymentContacts {

    public interface BindPaymentUI extends IBaseView {

        void bank(BindPaymentVo bindPaymentVo);

        void editBankSuccess(String message);
    }


    public interface BindPaymentPtr extends IBasePresenter {

        /**
         * id picks the record to edit.
         */
        void editBank(String id, String type, String bankName, String bankBranch, String realName, String bankCard, String bind);

        void bank();
    }

    public interface BindPaymentMdl {

        /**
         * Takes the same fields as the presenter's editBank, in the same order, plus the listener
         * that receives the reply.
         */
        public void editBank(String id, String type, String bankName, String bankBranch, String realName, String bankCard, String bind, HttpResponseListener lis);

        public void bank(HttpResponseListener lis);
    }

}

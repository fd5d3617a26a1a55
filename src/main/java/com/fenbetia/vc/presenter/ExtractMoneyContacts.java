/*
 * Contract for moving funds out. transfer sends the currency id, account, count and password;
 * withdraw sends bank details, amount and pwd; feeMsg asks for a fee tip. The view gets the server
 * message for transfer and withdraw, and the tip text for feeMsg.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;

public final class ExtractMoneyContacts {

    public interface ExtractMoneyUI extends IBaseView {

        void transferSuccess(String msg);

        void withdrawSuccess(String msg);

        void feeMsgSuccess(String tip);

    }


    public interface ExtractMoneyPtr extends IBasePresenter {

        void transfer(String currencyId, String account, String count, String password);

        void feeMsg(String from, String count);

        void withdraw(String currency, String account, String bankName, String realName, String bankCard, String bankBranch, String amount, String pwd);

    }

    public interface ExtractMoneyMdl {

        void transfer(String currencyId, String account, String count, String password, HttpResponseListener lis);

        void feeMsg(String from, String count, HttpResponseListener lis);

        /**
         * Takes eight fields plus the listener, in the same order as the presenter's withdraw.
         */
        void withdraw(String currency, String account, String bankName, String realName, String bankCard, String bankBranch, String amount, String pwd, HttpResponseListener lis);

    }

}

/*
 * Declares empty view, presenter and model interfaces that add no methods beyond IBaseView and
 * IBasePresenter.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;

public final class ApplyForPurchaseContacts {

    public interface ApplyForPurchaseUI extends IBaseView {
    }


    public interface ApplyForPurchasePtr extends IBasePresenter {
    }

    public interface ApplyForPurchaseMdl {
    }

}

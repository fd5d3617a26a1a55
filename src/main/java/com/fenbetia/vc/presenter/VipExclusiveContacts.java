/*
 * Declares the model, view and presenter contract for the VIP robot screen. The presenter loads
 * robot data or submits a purchase, the model runs each request with a listener, and the view
 * receives either a parsed SubscribeVo.VipExclusiveVo or a message string.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.SubscribeVo;

public final class VipExclusiveContacts {

    public interface VipExclusiveMdl {

        void robot(HttpResponseListener listener);

        void buyRobot(String robotId, String password, String amount, HttpResponseListener listener);
    }


    public interface VipExclusiveUI extends IBaseView {

        void robotSuccess(SubscribeVo.VipExclusiveVo vipExclusiveVo);

        void buyRobotSuccess(String msg);
    }

    public interface VipExclusivePtr extends IBasePresenter {

        void robot();

        void buyRobot(String robotId, String password, String amount);
    }
}

/*
 * Maps the two VIP robot calls onto BaseModel's sendLevelRobot and sendLevelBuyRobot, passing
 * robot id, password, amount and listener through unchanged and in order.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class VipExclusiveMdl extends BaseModel implements VipExclusiveContacts.VipExclusiveMdl {

    @Override
    public void robot(HttpResponseListener listener) {
        sendLevelRobot(listener);
    }

    @Override
    public void buyRobot(String robotId, String password, String amount, HttpResponseListener listener) {
        sendLevelBuyRobot(robotId, password, amount, listener);
    }
}

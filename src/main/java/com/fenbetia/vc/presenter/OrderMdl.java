/*
 * Implements the order model as a thin adapter. Each of its eleven methods passes its arguments
 * and listener, in the same order, to one send method inherited from BaseModel, and it keeps no
 * state of its own. The mapping is one to one; only the names differ, for example userBalance
 * calls sendUserBalances.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class OrderMdl extends BaseModel implements OrderContacts.OrderMdl {


    @Override
    public void orderList(String type, String page, String orderNo, HttpResponseListener listener) {
        sendOrderList(type, page, orderNo, listener);
    }

    @Override
    public void myList(String type, String page, HttpResponseListener listener) {
        sendMyList(type, page, listener);
    }

    @Override
    public void orderDetail(String orderId, String page, HttpResponseListener listener) {
        sendOrderDetail(orderId, page, listener);
    }

    /**
     * Unlike orderList and myList, page comes first here, matching the interface.
     */
    @Override
    public void tradeHistory(String page, String type, String status, HttpResponseListener listener) {
        sendTradeHistory(page, type, status, listener);
    }

    @Override
    public void publishOrder(String amount, String password, HttpResponseListener listener) {
        // amount and password stay strings. Any number formatting is left to the caller.
        sendPublishOrder(amount, password, listener);

    }

    @Override
    public void sellCoin(String orderId, String password, String num, HttpResponseListener listener) {
        sendSellCoin(orderId, password, num, listener);
    }

    @Override
    public void cancelOrder(String orderId, HttpResponseListener listener) {
        sendCancelOrder(orderId, listener);
    }

    @Override
    public void tradeUsdt(String type, String num, String payType, String password, HttpResponseListener listener) {
        // password is passed as the fourth argument of sendTradeUsdt.
        sendTradeUsdt(type, num, payType, password, listener);
    }

    @Override
    public void finishUsdt(String detailId, String password, HttpResponseListener listener) {
        // finishUsdt takes a detail id rather than an order id; the id and the password are
        // forwarded unchanged.
        sendFinishUsdt(detailId, password, listener);
    }

    @Override
    public void userBalance(HttpResponseListener listener) {
        sendUserBalances(listener);
    }

    @Override
    public void payTypes(String type, HttpResponseListener listener) {
        sendPayTypes(type, listener);
    }
}

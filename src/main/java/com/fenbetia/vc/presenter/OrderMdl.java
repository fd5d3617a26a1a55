package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

/**
 * Each method delegates to the matching BaseModel send call, with the arguments in the same order.
 * Nothing is checked or converted here.
 */
public class OrderMdl extends BaseModel implements OrderContacts.OrderMdl {


    @Override
    public void orderList(String page, String type, String keyword, HttpResponseListener listener) {
        sendOrderList(page, type, keyword, listener);
    }

    @Override
    public void myList(String page, String type, HttpResponseListener listener) {
        sendMyList(page, type, listener);
    }

    @Override
    public void orderDetail(String orderId, String address, HttpResponseListener listener) {
        sendOrderDetail(orderId, address, listener);
    }

    @Override
    public void tradeHistory(String page, String mtype, String state, HttpResponseListener listener) {
        sendTradeHistory(page, mtype, state, listener);
    }

    @Override
    public void publishOrder(String amount, String price, HttpResponseListener listener) {
        // amount and price stay strings. Any number formatting is left to the caller.
        sendPublishOrder(amount, price, listener);

    }

    @Override
    public void sellCoin(String orderType, String orderNumber, String orderPrice, HttpResponseListener listener) {
        sendSellCoin(orderType, orderNumber, orderPrice, listener);
    }

    @Override
    public void cancelOrder(String orderId, HttpResponseListener listener) {
        sendCancelOrder(orderId, listener);
    }

    @Override
    public void tradeUsdt(String orderId, String paymentId, String address, String qrcode, HttpResponseListener listener) {
        // qrcode is passed as the fourth argument of sendTradeUsdt.
        sendTradeUsdt(orderId, paymentId, address, qrcode, listener);
    }

    @Override
    public void finishUsdt(String orderId, String address, HttpResponseListener listener) {
        sendFinishUsdt(orderId, address, listener);
    }

    @Override
    public void userBalance(HttpResponseListener listener) {
        // Balance requests go through sendUserBalances.
        sendUserBalances(listener);
    }

    @Override
    public void payTypes(String type, HttpResponseListener listener) {
        // type is forwarded as given to select the payment types requested.
        sendPayTypes(type, listener);
    }
}

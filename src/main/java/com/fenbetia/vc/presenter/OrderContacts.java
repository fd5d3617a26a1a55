package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.OrderVo;

/**
 * Contract for order and trade screens. Every argument is a String and is passed through unchanged
 * to the model.
 */
public final class OrderContacts {

    public interface OrderUI extends IBaseView {
        void balanceSuccess(OrderVo.BalanceVo balanceVo);
        /**
         * orderList, myList and orderDetail all report an OrderVo.OrderListVo.
         */
        void orderListSuccess(OrderVo.OrderListVo myListVo);
        void myListSuccess(OrderVo.OrderListVo myListVo);
        void orderDetailSuccess(OrderVo.OrderListVo myListVo);
        void publishOrderSuccess(String msg);
        void sellCoinSuccess(String msg);
        void cancelOrderSuccess(String msg);
        void quickBuySuccess(OrderVo.QuickBuyVo quickBuyVo);
        /**
         * Besides the message, the trade result carries a status code and an order id.
         */
        void tradeUsdtSuccess(String msg, int status, String orderId);
        void payTypesSuccess(OrderVo.PaymentVo paymentVo);
        /**
         * payTypes is the only action here with its own failure callback.
         */
        void payTypesFailure(String msg);
    }

    public interface OrderPtr extends IBasePresenter {
        void userBalance();
        void orderList(String page,String type,String keyword);
        void myList(String page,String type);
        void orderDetail(String orderId,String address);
        void publishOrder(String amount,String price);
        void sellCoin(String orderType,String orderNumber,String orderPrice);
        void tradeHistory(String page,String mtype,String state);
        void cancelOrder(String orderId);
        /**
         * The fourth argument is named amount here and qrcode in OrderMdl.tradeUsdt. It is matched
         * by position.
         */
        void tradeUsdt(String orderId, String paymentId, String address,String amount);
        void finishUsdt(String orderId, String address);
        void payTypes(String type);
    }

    public interface OrderMdl {
        void orderList(String page,String type,String keyword,HttpResponseListener listener);
        void myList(String page,String type,HttpResponseListener listener);
        void orderDetail(String orderId,String address,HttpResponseListener listener);
        void publishOrder(String amount,String price,HttpResponseListener listener);
        void sellCoin(String orderType,String orderNumber,String orderPrice,HttpResponseListener listener);
        void tradeHistory(String page,String mtype,String state,HttpResponseListener listener);
        void cancelOrder(String orderId,HttpResponseListener listener);
        void tradeUsdt(String orderId, String paymentId, String address, String qrcode,HttpResponseListener listener);
        void finishUsdt(String orderId, String address,HttpResponseListener listener);
        void userBalance(HttpResponseListener listener);
        void payTypes(String type,HttpResponseListener listener);
    }

}

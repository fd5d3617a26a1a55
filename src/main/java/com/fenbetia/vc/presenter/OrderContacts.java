/*
 * Declares the view, presenter and model roles for orders and coin trading. The presenter and the
 * model share the same eleven operations, and every argument is a String. Each model method adds
 * an HttpResponseListener as its last parameter. The view has success callbacks that carry OrderVo
 * inner types or a message, plus a single failure callback for payment types.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.OrderVo;

public final class OrderContacts {

    public interface OrderUI extends IBaseView {
        void balanceSuccess(OrderVo.BalanceVo balanceVo);
        /**
         * orderListSuccess, myListSuccess and orderDetailSuccess all receive the same
         * OrderVo.OrderListVo type.
         */
        void orderListSuccess(OrderVo.OrderListVo orderListVo);
        void myListSuccess(OrderVo.OrderListVo myListVo);
        void orderDetailSuccess(OrderVo.OrderListVo orderListVo);
        void publishOrderSuccess(String msg);
        void sellCoinSuccess(String msg);
        void cancelOrderSuccess(String msg);
        void quickBuySuccess(OrderVo.QuickBuyVo quickBuyVo);
        /**
         * Besides the message, the trade result carries the order's id and its type.
         */
        void tradeUsdtSuccess(String msg, int orderId, String orderType);
        void payTypesSuccess(OrderVo.PaymentVo paymentVo);
        /**
         * payTypes is the only operation with a failure callback declared here.
         */
        void payTypesFailure(String msg);
    }

    public interface OrderPtr extends IBasePresenter {
        void userBalance();
        /**
         * orderList alone also takes an orderNo. page stays a String here, as do the amounts, ids
         * and passwords in the other methods.
         */
        void orderList(String type,String page,String orderNo);
        void myList(String type,String page);
        void orderDetail(String orderId,String page);
        void publishOrder(String amount,String password);
        void sellCoin(String orderId,String password,String num);
        void tradeHistory(String page,String type,String status);
        void cancelOrder(String orderId);
        /**
         * The argument order type, num, payType, password is the same one the model's tradeUsdt
         * takes before its listener.
         */
        void tradeUsdt(String type, String num, String payType,String password);
        void finishUsdt(String detailId, String password);
        void payTypes(String type);
    }

    public interface OrderMdl {
        /**
         * Each model method mirrors the presenter method of the same name and appends the listener
         * that receives the reply.
         */
        void orderList(String type,String page,String orderNo,HttpResponseListener listener);
        void myList(String type,String page,HttpResponseListener listener);
        void orderDetail(String orderId,String page,HttpResponseListener listener);
        void publishOrder(String amount,String password,HttpResponseListener listener);
        void sellCoin(String orderId,String password,String num,HttpResponseListener listener);
        void tradeHistory(String page,String type,String status,HttpResponseListener listener);
        void cancelOrder(String orderId,HttpResponseListener listener);
        void tradeUsdt(String type, String num, String payType, String password,HttpResponseListener listener);
        void finishUsdt(String detailId, String password,HttpResponseListener listener);
        void userBalance(HttpResponseListener listener);
        void payTypes(String type,HttpResponseListener listener);
    }

}

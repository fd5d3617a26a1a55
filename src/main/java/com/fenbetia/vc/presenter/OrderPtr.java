/*
 * Presents order, trading, balance and payment-type data. Each public method hands its arguments
 * to an OrderMdl request along with a listener, and that listener's onSuccess turns the response
 * text into a value object or a message for the bound view. Most listeners are
 * BaseHttpResponseListener instances built with this presenter and its view. publishOrder,
 * sellCoin, cancelOrder and payTypes use a plain HttpResponseListener instead and supply their own
 * onFailure. Every success path checks isViewAttach before touching the view, because the reply
 * arrives after the call returns. No method here calls showLoading; success paths only hide it.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.dorretra.fengutils.utils.ToastUtils;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.OrderVo;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPtr extends BasePresenter<OrderContacts.OrderUI> implements OrderContacts.OrderPtr {
    /**
     * The single model instance that every request goes through; it is created in the constructor,
     * so any method can use it right away.
     */
    private OrderContacts.OrderMdl mOrderMdl;

    public OrderPtr(OrderContacts.OrderUI ui) {
        super(ui);
        mOrderMdl = new OrderMdl();
    }


    @Override
    public void orderList(String type, String page, String orderNo) {
        // The reply is read as a JSON envelope and only its data object is handed to Gson. For
        // example, {"data":{...},"message":"ok"} maps the inner object onto OrderListVo. If data
        // is missing or is not an object, getJSONObject throws and the view gets no callback.
        mOrderMdl.orderList(type, page, orderNo, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject data = object.getJSONObject("data");
                            OrderVo.OrderListVo vo = new Gson().fromJson(data.toString(), OrderVo.OrderListVo.class);
                            getView().orderListSuccess(vo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    @Override
    public void myList(String type, String page) {
        // Same envelope handling as orderList but without an order number. The result goes to
        // myListSuccess, which lets the view tell the two lists apart.
        mOrderMdl.myList(type, page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject data = object.getJSONObject("data");
                            OrderVo.OrderListVo vo = new Gson().fromJson(data.toString(), OrderVo.OrderListVo.class);
                            getView().myListSuccess(vo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void orderDetail(String orderId, String page) {
        mOrderMdl.orderDetail(orderId, page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        // Unlike the list calls, this maps the whole response onto OrderListVo,
                        // not its data field, so that class has to mirror the outer envelope for
                        // this reply. No JSONObject is built, so there is no catch here.
                        OrderVo.OrderListVo vo = new Gson().fromJson(response, OrderVo.OrderListVo.class);
                        getView().orderDetailSuccess(vo);
                    }
                }
            }
        });
    }

    @Override
    public void tradeHistory(String page, String type, String status) {
        // The arguments come in the order page, type, status, which differs from orderList's type,
        // page. The parsed data goes to quickBuySuccess as a QuickBuyVo.
        mOrderMdl.tradeHistory(page, type, status, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject data = object.getJSONObject("data");
                            OrderVo.QuickBuyVo vo = new Gson().fromJson(data.toString(), OrderVo.QuickBuyVo.class);
                            getView().quickBuySuccess(vo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // This is the one method in this presenter that reports a parse
                            // failure to the view, passing an empty message.
                            getView().failure("");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void publishOrder(String amount, String password) {
        // A plain HttpResponseListener is used, so this anonymous class supplies onFailure itself.
        // A successful reply carries its text in the top-level message field, which is passed on
        // as is.
        mOrderMdl.publishOrder(amount, password, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject object = new JSONObject(response);
                        getView().publishOrderSuccess(object.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                // The server's failure message is shown as an error toast on the view's activity.
                ToastUtils.ToastError(getView().getSelfActivity(), message);
            }
        });


    }

    @Override
    public void sellCoin(String orderId, String password, String num) {
        // Same pattern as publishOrder: order id, password and amount go to the model, and the
        // top-level message goes to sellCoinSuccess.
        mOrderMdl.sellCoin(orderId, password, num, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            getView().sellCoinSuccess(object.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                ToastUtils.ToastError(getView().getSelfActivity(), message);
            }
        });

    }

    @Override
    public void cancelOrder(String orderId) {
        // Same pattern as publishOrder; cancelOrderSuccess receives the top-level message.
        mOrderMdl.cancelOrder(orderId, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        getView().hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            getView().cancelOrderSuccess(object.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                ToastUtils.ToastError(getView().getSelfActivity(), message);
            }
        });
    }

    @Override
    public void tradeUsdt(String type, String num, String payType, String password) {
        // On success the view needs three values from one reply: the top-level message,
        // data.detail_id read as an int, and data.type read as a string. For example,
        // {"message":"ok","data":{"detail_id":12,"type":"b"}} yields tradeUsdtSuccess("ok", 12,
        // "b"). A non-numeric detail_id throws JSONException, and then no callback runs.
        mOrderMdl.tradeUsdt(type, num, payType, password, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject data = object.getJSONObject("data");
                            getView().tradeUsdtSuccess(object.getString("message"), data.getInt("detail_id"), data.getString("type"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void finishUsdt(String detailId, String password) {
        mOrderMdl.finishUsdt(detailId, password, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void userBalance() {
        mOrderMdl.userBalance(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    if (isViewAttach()) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject data = object.getJSONObject("data");
                            // Maps the data object onto BalanceVo and passes it to balanceSuccess.
                            OrderVo.BalanceVo vo = new Gson().fromJson(data.toString(), OrderVo.BalanceVo.class);
                            getView().balanceSuccess(vo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void payTypes(String type) {
        mOrderMdl.payTypes(type, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, String msg) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    // The whole response is mapped onto PaymentVo, as in orderDetail.
                    OrderVo.PaymentVo vo = new Gson().fromJson(response, OrderVo.PaymentVo.class);
                    getView().payTypesSuccess(vo);
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                // Unlike the other onFailure handlers here, this one checks that the view is
                // attached, hides loading and passes the message to payTypesFailure instead of
                // showing a toast.
                if (isViewAttach()) {
                    getView().hideLoading();
                    getView().payTypesFailure(message);
                }
            }
        });
    }
}

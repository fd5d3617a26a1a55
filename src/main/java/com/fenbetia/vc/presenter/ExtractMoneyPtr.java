/*
 * Presenter for transfers, withdrawals and fee tips, each sent through ExtractMoneyMdl with a
 * BaseHttpResponseListener subclass. transfer and withdraw show loading first and hide it on
 * success. Then, if the view is attached, they pass the reply's top-level message to the view.
 * feeMsg shows no loading and reads data.tip instead.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.fenbetia.vc.base.BaseHttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtractMoneyPtr extends BasePresenter<ExtractMoneyContacts.ExtractMoneyUI> implements ExtractMoneyContacts.ExtractMoneyPtr {

    /**
     * Created once per presenter in the constructor and shared by all three requests.
     */
    private ExtractMoneyContacts.ExtractMoneyMdl mExtractMoneyMdl;

    public ExtractMoneyPtr(ExtractMoneyContacts.ExtractMoneyUI view) {
        super(view);
        mExtractMoneyMdl = new ExtractMoneyMdl();
    }

    @Override
    public void transfer(String currencyId, String account, String count, String password) {
        getView().showLoading();
        mExtractMoneyMdl.transfer(currencyId, account, count, password, new BaseHttpResponseListener<ExtractMoneyPtr,
                ExtractMoneyContacts.ExtractMoneyUI>(this, getView()) {

        @Override
        public void onSuccess(String result, String code) {
            ExtractMoneyPtr.this.getView().hideLoading();
            if (ExtractMoneyPtr.this.isViewAttach()) {
                try {
                    JSONObject js = new JSONObject(result);
                    // A reply such as {"message":"ok"} passes "ok" to transferSuccess. Without
                    // message, JSONException is printed and transferSuccess is not called.
                    String msg = js.getString("message");
                    ExtractMoneyPtr.this.getView().transferSuccess(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    });
    }

    @Override
    public void feeMsg(String from, String count) {
        // Unlike transfer and withdraw, this request neither shows nor hides loading.
        mExtractMoneyMdl.feeMsg(from, count, new BaseHttpResponseListener<ExtractMoneyPtr, ExtractMoneyContacts.ExtractMoneyUI>(this, getView()) {

            @Override
            public void onSuccess(String result, String code) {
                if (ExtractMoneyPtr.this.isViewAttach()) {
                    try {
                        JSONObject js = new JSONObject(result);
                        JSONObject data = js.getJSONObject("data");
                        // tip is read from the nested data object, so a reply like
                        // {"data":{"tip":"..."}} passes that text. A missing key only prints the
                        // exception.
                        String tip = data.getString("tip");
                        ExtractMoneyPtr.this.getView().feeMsgSuccess(tip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void withdraw(String currency, String account, String bankName, String realName, String bankCard, String bankBranch, String amount, String pwd) {
        getView().showLoading();
        // Bank details, amount and pwd are forwarded in the model's parameter order; the presenter
        // does no checking of empty or null fields.
        mExtractMoneyMdl.withdraw(currency, account, bankName, realName, bankCard, bankBranch, amount, pwd, new BaseHttpResponseListener<ExtractMoneyPtr,
                ExtractMoneyContacts.ExtractMoneyUI>(this, getView()) {

        @Override
        public void onSuccess(String result, String code) {
            ExtractMoneyPtr.this.getView().hideLoading();
            if (ExtractMoneyPtr.this.isViewAttach()) {
                try {
                    JSONObject js = new JSONObject(result);
                    // Parsed the same way as in transfer, but the message goes to withdrawSuccess.
                    String message = js.getString("message");
                    ExtractMoneyPtr.this.getView().withdrawSuccess(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    });
    }

}

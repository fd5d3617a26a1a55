/*
 * Lets the user publish an order for an entered amount after confirming with a pay password. While
 * the user types, it shows the payment as the entered amount times the YA price stored in LoginSp.
 * The confirm button opens PayPasswordDialog, and the typed text plus the entered password go to
 * the presenter's publishOrder. On success it shows a toast and closes; every other OrderUI
 * callback does nothing here.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.presenter.OrderContacts;
import com.fenbetia.vc.presenter.OrderPtr;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

public class PublishOrderActivity extends BaseActivity<OrderContacts.OrderPtr> implements OrderContacts.OrderUI {

    TextView tv_balance;
    EditText edit_je;
    TextView sjzf;

    /**
     * USDT balance entry read from LoginSp in initView. Only its balance text is shown.
     */
    private OrderVo.BalanceItemVo usdtBalance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Runs after setContentView, so the bound view fields are expected to be set by this
        // point.
        initView();
    }

    public void initView() {
        // The balance is read once, so the label does not change if the stored balance changes
        // while the screen is open.
        usdtBalance = LoginSp.getInstance().getUserBalanceVo().getUSDT();
        tv_balance.setText(usdtBalance.getBalance());

        edit_je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows "--" and returns early. This is also what stops the setText("")
                // below from looping back into this method.
                if (s.toString().isEmpty()) {
                    sjzf.setText("--");
                    return;
                }
                try {
                    // Both the typed text and the stored YA price are parsed as doubles. For
                    // example, "2" times a price of "1.5" gives 3.0, which is shown through
                    // Utils.getDouble_4.
                    double je = Double.valueOf(s.toString()) * Double.valueOf(LoginSp.getInstance().getUserBalanceVo().getYA().getPrice());
                    sjzf.setText("支付金额：$" + Utils.getDouble_4(je));
                } catch (NumberFormatException e) {
                    // If either value fails to parse, for example when the input is just ".", the
                    // field is wiped and the payment shows "--".
                    edit_je.setText("");
                    sjzf.setText("--");
                }
            }
        });
    }


    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_qr:
                // Nothing is sent until the dialog's onConfirm; cancelling sends nothing.
                PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object password) {
                        // Sends the raw typed amount, not the computed payment, along with the
                        // password that onConfirm delivers as an Object and that is cast to
                        // String.
                        getPresenter().publishOrder(edit_je.getText().toString(), (String) password);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                payPasswordDialog.show();
                break;
        }
    }

    @Override
    public OrderContacts.OrderPtr onBindPresenter() {
        return new OrderPtr(this);
    }

    @Override
    public void publishOrderSuccess(String msg) {
        // On success, the server message is shown and the screen closes.
        successToast(msg);
        finish();
    }

    /**
     * This and the following callbacks are part of OrderUI but have no work on this screen.
     */
    @Override
    public void orderListSuccess(OrderVo.OrderListVo orderListVo) {

    }

    @Override
    public void orderDetailSuccess(OrderVo.OrderListVo orderListVo) {

    }

    @Override
    public void payTypesSuccess(OrderVo.PaymentVo paymentVos) {

    }

    @Override
    public void payTypesFailure(String messge) {

    }

    @Override
    public void myListSuccess(OrderVo.OrderListVo orderListVo) {

    }

    @Override
    public void balanceSuccess(OrderVo.BalanceVo balance) {

    }

    @Override
    public void sellCoinSuccess(String msg) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {

    }

    @Override
    public void tradeUsdtSuccess(String msg, int orderId, String orderType) {

    }

    @Override
    public void quickBuySuccess(OrderVo.QuickBuyVo quickBuyVo) {

    }

}

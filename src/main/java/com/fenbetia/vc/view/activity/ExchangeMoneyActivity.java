/*
 * Exchange screen for one wallet: the amount field drives fee lookups through the presenter, the
 * confirm button collects the fund password in a dialog and sends the exchange, and the success
 * callback tells asset screens to reload before closing.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.presenter.ExchangeContacts;
import com.fenbetia.vc.presenter.ExchangePtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换: exchanges an amount of the "walletVo" wallet. The fee message follows the amount, and
 * the fund password is asked for before the request.
 */
public class ExchangeMoneyActivity extends BaseActivity<ExchangeContacts.ExchangePtr> implements ExchangeContacts.ExchangeUI {
    TextView text_titlename;
    TextView balance;
    EditText edit_je;
    TextView tip;

    /**
     * Read once from the intent in onCreate; initView dereferences it without a check, so the
     * extra is required.
     */
    private AssetVo.WalletVo walletVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_money);
        // Read before initView, which needs it for the title and balance.
        walletVo = (AssetVo.WalletVo) getIntent().getSerializableExtra("walletVo");
        initView();
    }

    private void initView() {
        text_titlename.setText(walletVo.getCurrency().getName() + getString(R.string.duihuan));
        balance.setText(getString(R.string.keyong) + walletVo.getBalance());
        edit_je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // FEE_MSG gets the wallet's code as name and the amount as type.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Runs on every edit, so each keystroke that leaves text sends its own fee
                    // request; a cleared field sends none and the last message stays.
                    getPresenter().feeMsg(walletVo.getCode(), s.toString());
                }
            }
        });
    }

    public void onClick(View view) {
        // Fast repeated taps are dropped before any branch, on top of the binding's debounce.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_qr:
                // The amount is read at tap time and captured by the dialog callback, so edits
                // made while the dialog is open are not sent.
                String amount = edit_je.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    warnToast(getString(R.string.hint_duihuan));
                    return;
                }
                // ExchangeMdl sends its arguments as currency_id, amount and password.
                new PayPasswordDialog(this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object data) {
                        // The dialog hands the password as an Object, cast here to String; the
                        // currency id is sent as text.
                        getPresenter().exchange(String.valueOf(walletVo.getCurrency_id()), amount, (String) data);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
                break;
        }
    }

    @Override
    public void exchangesSuccess(String msg) {
        successToast(msg);
        // Posted before finish so listeners on UPDATE_ASSET reload the balances this exchange
        // changed.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }

    @Override
    public void feeMsgSuccess(String msg) {
        // The server's message is shown as is.
        tip.setText(msg);
    }

    @Override
    public ExchangeContacts.ExchangePtr onBindPresenter() {
        // The presenter reports back through exchangesSuccess and feeMsgSuccess.
        return new ExchangePtr(this);
    }
}

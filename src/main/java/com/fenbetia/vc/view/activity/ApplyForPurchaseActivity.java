/*
 * Lets the user enter an amount up to the stored margin balance and confirm it with a pay
 * password, which sends a subscription through the presenter. A text watcher keeps the amount at
 * or below the balance and keeps the confirm button enabled only for a nonzero number. Confirming
 * opens a password dialog, and its confirm callback sends the amount and password. On success the
 * screen shows the message, posts an asset-update event and closes; the desc control opens the
 * record list instead.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.ApplyForPurchasVo;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.presenter.ApplyForPurchasContacts;
import com.fenbetia.vc.presenter.ApplyForPurchasePtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import org.greenrobot.eventbus.EventBus;

public class ApplyForPurchaseActivity extends BaseActivity<ApplyForPurchasContacts.ApplyForPurchasPtr> implements ApplyForPurchasContacts.ApplyForPurchasUI {

    EditText edit_je;

    Button btn_qr;

    TextView tv_balance;

    /**
     * Read from the launch intent under "walletVo"; it is null when that extra is absent.
     */
    private AssetVo.WalletVo walletVo;
    /**
     * Stays -1 until setInit sets it to 1.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_for_purchase);
        super.onCreate(savedInstanceState);
        walletVo = (AssetVo.WalletVo) getIntent().getSerializableExtra("walletVo");
        initView();
    }

    private void initView() {
        // The balance text is what the watcher compares against, so it is set before the watcher
        // is added.
        tv_balance.setText(LoginSp.getInstance().getMargin());
        edit_je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                try {
                    if (!TextUtils.isEmpty(str)) {
                        // Example: with balance 100, input 150 is replaced by 100. That setText
                        // runs this watcher again with 100, which passes, and the outer call then
                        // goes on to setButtanStatus.
                        if (Double.valueOf(str)>Double.valueOf(tv_balance.getText().toString())) {
                            edit_je.setText(tv_balance.getText().toString());
                        }
                    }
                    // An emptied field disables confirm as well.
                    setButtanStatus();
                } catch (NumberFormatException e) {
                    // Partial input such as "." is no amount yet.
                    btn_qr.setEnabled(false);
                }
            }
        });
        setInit();
    }

    public void setInit() {
        type = 1;
    }

    public void onClick(View view) {
        // A click that arrives too soon after the previous one is dropped.
        if (ButtonUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_left://返回
                finish();
                break;
            case R.id.btn_qr:
                PayPasswordDialog dialog = new PayPasswordDialog(ApplyForPurchaseActivity.this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object o) {
                        // The dialog passes the password as its object. The amount is read from
                        // the field at confirm time, not when the dialog opened.
                        String pass = (String) o;
                        getPresenter().subscribe(edit_je.getText().toString(), pass);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                break;
            case R.id.desc:
                startActivity(new Intent(this, ApplyForPurchaseRecordActivity.class));
                break;
        }
    }


    //设置按钮状态
    public void setButtanStatus() {
        String money = edit_je.getText().toString();
        // Any text that parses to zero, such as "0" or "0.00", disables confirm. Text that cannot
        // be parsed throws here, and the watcher catches it.
        if (!money.equals("")) {
            if (Double.valueOf(money)==0){
                btn_qr.setEnabled(false);
            }else{
                btn_qr.setEnabled(true);
            }
        } else {
            btn_qr.setEnabled(false);
        }
    }

    /**
     * Part of the shared UI interface; this screen never requests the list, so there is nothing to
     * handle.
     */
    @Override
    public void appliesSuccess(ApplyForPurchasVo applyForPurchasVo) {

    }

    @Override
    public ApplyForPurchasContacts.ApplyForPurchasPtr onBindPresenter() {
        return new ApplyForPurchasePtr(this);
    }

    @Override
    public void subscribeSuccess(String msg) {
        successToast(msg);
        // Subscribers to UPDATE_ASSET on the default bus learn that the assets changed before this
        // screen closes.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }
}

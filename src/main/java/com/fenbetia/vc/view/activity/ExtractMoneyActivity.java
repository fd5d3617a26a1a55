/*
 * Lets the user move a wallet balance out, either as a transfer (type 0) or as a withdrawal, with
 * the wallet and mode read from the launching intent. initView picks the layout: a CNY withdrawal
 * uses the amount field with the Alipay name and card, and every other case uses edit_je with the
 * dizhi address. Text watchers installed by setInit recompute the fee and arrival amount, and each
 * path ends in setButtanStatus, which alone enables btn_qr. Confirming asks for a pay password and
 * hands the fields to the presenter. Its success callbacks post an asset update and close the
 * screen.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.presenter.ExtractMoneyContacts;
import com.fenbetia.vc.presenter.ExtractMoneyPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.ZxingUtils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现支持人民币
 */
public class ExtractMoneyActivity extends BaseActivity<ExtractMoneyContacts.ExtractMoneyPtr> implements ExtractMoneyContacts.ExtractMoneyUI {
    /**
     * Mode from the intent extra "type", defaulting to -1 when absent. initView and onClick treat
     * any value other than 0 as a withdrawal, but the CNY layout and the CNY withdrawal check in
     * setButtanStatus need exactly 1.
     */
    private int type;
    private AssetVo.WalletVo walletVo;
    /**
     * Only transfer mode copies this into dizhi.
     */
    private String scanResult;

    public void onClick(View v)
    {
        // Rapid repeat taps are dropped here, on top of the debouncing listener that the view
        // binding puts on each button.
        if(ButtonUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId())
        {
            case R.id.btn_left:{
                finish();
            }break;
            case R.id.btn_qr:{
                // Field values are read when the password is confirmed, not when the dialog opens.
                // The dialog returns the entered pay password as data, which is cast to String and
                // passed last. A transfer sends dizhi and edit_je. A CNY withdrawal sends amount
                // with the Alipay name and card, and puts the fixed label 支付宝 in two slots. Other
                // withdrawals send dizhi and edit_je with empty bank fields.
                PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object data) {

                        if (type == 0){//划转
                            getPresenter().transfer(String.valueOf(walletVo.getCurrency_id()), dizhi.getText().toString(),
                                    edit_je.getText().toString(), (String) data);
                        }else {
                            if (walletVo.getCode().equals("CNY")){
                                getPresenter().withdraw(String.valueOf(walletVo.getCurrency_id()),"", "支付宝",  bank_real_name.getText().toString(), bank_card.getText().toString(),
                                        "支付宝",
                                        amount.getText().toString(), (String) data);
                            }else {
                                getPresenter().withdraw(String.valueOf(walletVo.getCurrency_id()), dizhi.getText().toString(), "", "", "", "", edit_je.getText().toString(), (String) data);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                payPasswordDialog.show();
            }break;
            case R.id.btn_qb:{
                // Fills edit_je with the smaller of the balance and the mode's maximum. For
                // example, a balance of 50 with max_transfer 30 gives 30, and a balance of 20
                // gives 20. Setting the text fires the edit_je watcher, which recomputes the fee
                // and the button state.
                if (type == 0){//划转
                    if (Double.valueOf(walletVo.getBalance()) >= Double.valueOf(walletVo.getCurrency().getMax_transfer())){
                        edit_je.setText(walletVo.getCurrency().getMax_transfer());
                    }else {
                        edit_je.setText(walletVo.getBalance());
                    }
                }else {
                    if (Double.valueOf(walletVo.getBalance()) >= Double.valueOf(walletVo.getCurrency().getMax_withdraw())){
                        edit_je.setText(walletVo.getCurrency().getMax_withdraw());
                    }else {
                        edit_je.setText(walletVo.getBalance());
                    }
                }

            }break;
            case R.id.btn_saoyisao:{;
                // A scan that finishes comes back through onActivityResult, which checks for
                // ZxingUtils.REQUEST_SCAN.
                ZxingUtils.startSaoyisao(activity);
            }break;
        }
    }

    /**
     * bank_real_name and bank_card carry the Alipay name and account sent with a CNY withdrawal.
     */
    EditText bank_real_name,bank_card,bank_name,bank_branch;

    /**
     * 到账数量
     */
    TextView daozhangshuliang;
    /**
     * Amount for transfers and non-CNY withdrawals; its watcher fills sxf and daozhangshuliang.
     */
    EditText edit_je;
    /**
     * 可用数量
     */
    TextView keyong;
    /**
     * 手续费
     */
    TextView sxf;
    /**
     * 地址
     */
    EditText dizhi;
    TextView bizhong;

    TextView tips,tips1,tips2,tips3;

    /**
     * Amount for a CNY withdrawal, whose fee and arrival amount go to cny_sxf and
     * cny_daozhangshuliang.
     */
    EditText amount;
    TextView cny_daozhangshuliang;
    TextView cny_sxf;
    /**
     * initView makes exactly one of these visible: ll_cny for a CNY withdrawal,
     * usdt_and_transaction otherwise.
     */
    LinearLayout ll_cny,usdt_and_transaction;
    TextView mTextTitleName;
    Button btn_qr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_extractmoney);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", -1);
        // initView, the watchers and setButtanStatus all dereference walletVo, so the intent must
        // carry it.
        walletVo = (AssetVo.WalletVo) getIntent().getSerializableExtra("walletVo");
        try {
            scanResult = getIntent().getStringExtra("scanResult");
        }catch (NullPointerException e)
        {
            scanResult = "";
        }

        // Must follow reading the extras, since initView branches on type and walletVo.
        initView();
    }

    private void initView() {
        if (type == 0){//划转
            mTextTitleName.setText(R.string.huzhuan);
            btn_qr.setText(getText(R.string.huzhuan));
            tips.setText(getText(R.string.tips08));
            tips2.setText(getText(R.string.tips08));
            // This text is set before dizhi's watcher exists, so it triggers nothing; the
            // setButtanStatus call near the end of initView is what checks it.
            dizhi.setText(scanResult);
        }else {
            mTextTitleName.setText(R.string.tibi);
            tips.setText(getText(R.string.tips09));
            tips2.setText( Utils.matcherSearchText(Color.RED, getText(R.string.tips09).toString(), "TRC-20"));
            btn_qr.setText(getText(R.string.tibi));
            dizhi.setHint( "输入或长按地址粘贴（TRC-20）");
        }

        // Only a CNY wallet with type exactly 1 gets the Alipay panel; all other combinations keep
        // the address panel.
        if (type == 1 && walletVo.getCode().equals("CNY")){//提现
            amount.setHint(getIDString(R.string.zuiditixian) + walletVo.getCurrency().getMin_withdraw());
            usdt_and_transaction.setVisibility(View.GONE);
            ll_cny.setVisibility(View.VISIBLE);

            // With a saved Alipay name, name and card are prefilled and locked. Otherwise (nothing
            // saved yet: the payment screen saves it) a dialog with no cancel button sends the user
            // to BindPaymentActivity and closes this screen.
            if (LoginSp.getInstance().getAlipay() != null && LoginSp.getInstance().getAlipay().getReal_name() != null && !TextUtils.isEmpty(LoginSp.getInstance().getAlipay().getReal_name())){
                bank_real_name.setText(LoginSp.getInstance().getAlipay().getReal_name());
                bank_card.setText(LoginSp.getInstance().getAlipay().getBank_card());
                bank_real_name.setEnabled(false);
                bank_card.setEnabled(false);
            }else {
                PublicDialog publicDialog = new PublicDialog(this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object data) {
                        Intent intent = new Intent(ExtractMoneyActivity.this, BindPaymentActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                publicDialog.show();
                publicDialog.setPopTitle(getString(R.string.xitonggpnggao));
                publicDialog.setContentTitle(getIDString(R.string.tips19));
                publicDialog.setContent(getIDString(R.string.tips20));
                publicDialog.setCancelVisibility(false);
                publicDialog.setCommitText(getString(R.string.lijibangding));

            }

        }else {
            // setInit sets edit_je's hint again right after, using the mode's own minimum.
            edit_je.setHint(getIDString(R.string.zuiditixian) + walletVo.getCurrency().getMin_withdraw());
            usdt_and_transaction.setVisibility(View.VISIBLE);
            ll_cny.setVisibility(View.GONE);
        }

        keyong.setText(walletVo.getBalance());
        // Runs before setInit adds the watchers, so prefilled text is still checked. With the
        // amount fields still empty, this leaves btn_qr disabled.
        setButtanStatus();
        setInit();

    }


    /**
     * 金额输入监听与手续费计算
     */
    public void setInit()
    {
        if(type == 0)
        {
            edit_je.setHint(getText(R.string.hint_15)+walletVo.getCurrency().getMin_transfer());
        }else
        {
            edit_je.setHint(getText(R.string.hint_16)+walletVo.getCurrency().getMin_withdraw());
        }
        bizhong.setText(walletVo.getCurrency().getName());
        // Watchers are appended, not replaced, so calling setInit a second time would run each
        // recomputation twice per edit.
        edit_je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns early, leaving the fee and arrival amount as last computed;
                // confirm is disabled.
                if(s.toString().isEmpty())
                {
                    setButtanStatus();
                    return;
                }
                // Text that does not parse, such as "." or "-", lands in the empty catch and
                // leaves the labels and button state unchanged.
                try {
                    Double dou = Double.valueOf(s.toString());
                    if (type == 0){//划转
                        // Above the maximum, a warning is shown and confirm is disabled. Fee and
                        // arrival amount are not updated.
                        if (dou > Double.valueOf(walletVo.getCurrency().getMax_transfer()))
                        {
                            warnToast(getIDString(R.string.tips25)+walletVo.getCurrency().getMax_transfer());
                            setButtanStatus();
                            return;
                        }
                        // The transfer fee is a percentage plus a fixed part: 100 at t_fee_rate
                        // 0.5 and t_fee 1 gives 100*0.5/100+1 = 1.5. The arrival amount shown is
                        // the entered amount itself, not reduced by the fee.
                        double temp_sxf = (dou*(Double.valueOf(walletVo.getCurrency().getT_fee_rate()))/100 + Double.valueOf(walletVo.getCurrency().getT_fee()));
                        sxf.setText( Utils.getDouble_4(temp_sxf) + walletVo.getCurrency().getName());
                        daozhangshuliang.setText(Utils.getDouble_4(dou) + walletVo.getCurrency().getName());
                    }else {

                        if (dou > Double.valueOf(walletVo.getCurrency().getMax_withdraw()))
                        {
                            warnToast(getIDString(R.string.tips25)+walletVo.getCurrency().getMax_withdraw());
                            setButtanStatus();
                            return;
                        }
                        // The withdrawal fee uses w_fee_rate and w_fee in the same way, but the
                        // next line deducts it. What remains is scaled by test_rate percent: 100
                        // with a fee of 1.5 and test_rate 700 shows (100-1.5)*700/100 = 689.5.
                        double temp_sxf = (dou*(Double.valueOf(walletVo.getCurrency().getW_fee_rate()))/100 + Double.valueOf(walletVo.getCurrency().getW_fee()));
                        sxf.setText( Utils.getDouble_4(temp_sxf) + walletVo.getCurrency().getName());

                        daozhangshuliang.setText(Utils.getDouble_4( (dou - temp_sxf)*Double.valueOf(walletVo.getTest_rate())/100) + walletVo.getCurrency().getName());
                    }
                    // Only an amount that parsed and stayed within the maximum reaches this
                    // recheck.
                    setButtanStatus();
                }catch (NumberFormatException e)
                {

                }
            }
        });
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().isEmpty())
                {
                    setButtanStatus();
                    return;
                }

                // For non-CNY wallets this field does nothing beyond the empty check above.
                if (walletVo.getCode().equals("CNY")){
                    try {
                        Double dou = Double.valueOf(s.toString());
                        if (dou > Double.valueOf(walletVo.getCurrency().getMax_withdraw()))
                        {
                            warnToast(getIDString(R.string.tips24)+walletVo.getCurrency().getMax_withdraw());
                            setButtanStatus();
                            return;
                        }
                        // Same fee and arrival formula as the withdrawal branch of the edit_je
                        // watcher, written to the CNY views.
                        double temp_sxf = (dou*(Double.valueOf(walletVo.getCurrency().getW_fee_rate()))/100 + Double.valueOf(walletVo.getCurrency().getW_fee()));
                        cny_sxf.setText( Utils.getDouble_4(temp_sxf) + walletVo.getCurrency().getName());
                        cny_daozhangshuliang.setText(Utils.getDouble_4( (dou - temp_sxf)*Double.valueOf(walletVo.getTest_rate())/100) + walletVo.getCurrency().getName());
                        setButtanStatus();
                    }catch (NumberFormatException e)
                    {

                    }

                }


            }
        });
        // A typed or scanned address rechecks confirm.
        dizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setButtanStatus parses the current amount with Double.valueOf, so an unparsable
                // amount throws NumberFormatException here, which this catch absorbs.
                try {
                    setButtanStatus();
                }catch (NumberFormatException e)
                {

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code with its first result granted opens the scanner; a denial does
        // nothing.
        if (requestCode == ZxingUtils.REQUEST_CAMERA_PERMISSION){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                ZxingUtils.startActivitySao(activity);
            }
        }
    }

    @Override
    public void feeMsgSuccess(String msg) {
    }

    @Override
    public void transferSuccess(String msg) {
        // Shows the message, posts UPDATE_ASSET on the default EventBus for any subscriber, then
        // closes the screen.
        successToast(msg);
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }

    @Override
    public void withdrawSuccess(String msg) {
        // Same sequence as transferSuccess, for a completed withdrawal.
        successToast(msg);
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }

    @Override
    public ExtractMoneyContacts.ExtractMoneyPtr onBindPresenter() {
        // The presenter is built around this activity, which implements ExtractMoneyUI.
        return new ExtractMoneyPtr(this);
    }

    /**
     * Decides whether confirm is enabled from the current field contents. An amount equal to the
     * minimum or the maximum passes.
     */
    public void setButtanStatus()
    {
        // The CNY and non-CNY blocks test opposite conditions, so exactly one runs per call. For a
        // CNY withdrawal with min_withdraw 10 and max_withdraw 500, amounts of 10 and 500 enable
        // btn_qr, while 9.9 and 500.01 disable it.
        if(walletVo.getCode().equals("CNY")){
            if (type == 1){//提现
                String str_amount = amount.getText().toString();
                // The empty check comes first, so Double.valueOf never sees an empty string; dizhi
                // is not consulted for this case.
                if(!str_amount.equals("")  &&  !(Double.valueOf(str_amount) < Double.valueOf(walletVo.getCurrency().getMin_withdraw()))
                        &&  !(Double.valueOf(str_amount) > Double.valueOf(walletVo.getCurrency().getMax_withdraw()))){
                    btn_qr.setEnabled(true);
                }else {
                    btn_qr.setEnabled(false);
                }
            }else {
                // A CNY transfer needs a non-empty address and an edit_je amount from
                // min_transfer to max_transfer.
                String je = edit_je.getText().toString();
                if (TextUtils.isEmpty(dizhi.getText().toString())  ||  je.equals("")
                        ||  (Double.valueOf(je) < Double.valueOf(walletVo.getCurrency().getMin_transfer()))
                        ||  (Double.valueOf(je) > Double.valueOf(walletVo.getCurrency().getMax_transfer()))){
                    btn_qr.setEnabled(false);
                }else {
                    btn_qr.setEnabled(true);
                }
            }
        }

        // Non-CNY wallets need an address and an edit_je amount from the minimum to the maximum of
        // the mode: min_transfer and max_transfer for a transfer, else the withdrawal ones.
        if (!walletVo.getCode().equals("CNY")){
            String je = edit_je.getText().toString();
            // For example, a transfer with min_transfer 1 and max_transfer 1000 enables btn_qr for
            // amounts from 1 to 1000 while dizhi holds text; clearing dizhi disables it whatever
            // the amount.
            if (TextUtils.isEmpty(dizhi.getText().toString())  ||  je.equals("")
                    ||  (Double.valueOf(je) < Double.valueOf(type == 0 ? walletVo.getCurrency().getMin_transfer() : walletVo.getCurrency().getMin_withdraw()))
                    ||  (Double.valueOf(je) > Double.valueOf(type == 0 ? walletVo.getCurrency().getMax_transfer() : walletVo.getCurrency().getMax_withdraw()))){
                btn_qr.setEnabled(false);
            }
            else {
                btn_qr.setEnabled(true);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A scan returned with RESULT_OK replaces dizhi's text, which fires its watcher and
        // rechecks btn_qr; the address field then takes focus.
        if (requestCode==ZxingUtils.REQUEST_SCAN){
            if (resultCode==RESULT_OK) {
                String result=data.getExtras().getString("qr_scan_result");
                dizhi.setText(result);
                dizhi.setFocusable(true);
                dizhi.setFocusableInTouchMode(true);
                dizhi.requestFocus();
                dizhi.findFocus();
            }
        }
    }
}

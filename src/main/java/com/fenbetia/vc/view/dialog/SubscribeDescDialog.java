/*
 * Shows a bottom-sheet payment dialog in one of two modes. Mode 0 prices a subscription from
 * SubscribeInfoVo; mode 1 prices a task from RobotVo. initView reads the stored wallets from
 * LoginSp to show the YA and USDT balances. It then attaches a text watcher that turns the YA
 * amount typed into edit_je into its USDT value using the wallet rate. The watcher enables confirm
 * only when that amount fits both the YA balance and the price, and shows the remaining amount to
 * pay. Confirm passes the raw typed amount to DalogClickListener.onConfirm and dismisses.
 */
package com.fenbetia.vc.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetia.vc.R;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.model.SubscribeVo;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

public class SubscribeDescDialog extends Dialog {
    private ImageView btn_close;
    private DalogClickListener listener;
    private TextView paymoney, sjzf, confirm;
    private TextView yuedengyu, yuedengyu2;
    /**
     * 0 selects the vo fields and 1 the robotVo fields; whichever object the chosen constructor
     * did not receive stays null.
     */
    private int mode=0;
    private SubscribeVo.RobotVo robotVo;
    private SubscribeVo.SubscribeInfoVo vo;
    private AssetVo.WalletVo usdtWalletVo, ftWalletVo;
    private TextView ft, cny;
    private EditText edit_je;
    /**
     * Price left to pay after subtracting the typed YA amount converted at the wallet rate.
     */
    private double ftAmount=0;

    public SubscribeDescDialog(Context context, SubscribeVo.RobotVo robotVo, DalogClickListener listener) {
        super(context);
        this.listener = listener;
        this.robotVo = robotVo;
        mode=1;
        // Window setup runs in the constructor because requestFeature must be called before
        // setContentView, which happens later in onCreate.
        init();
    }

    public SubscribeDescDialog(Context context, SubscribeVo.SubscribeInfoVo vo, DalogClickListener listener) {
        super(context);
        this.listener = listener;
        this.vo = vo;
        mode=0;
        init();
    }

    private void init() {
        Window dialogWindow = getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        // The soft keyboard overlays the sheet instead of resizing or moving it.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subscribe_desc);
        initView();
    }


    private void initView() {
        btn_close = findViewById(R.id.btn_close);
        ft = findViewById(R.id.ft);
        cny = findViewById(R.id.cny);
        paymoney = findViewById(R.id.paymoney);
        sjzf = findViewById(R.id.sjzf);
        confirm = findViewById(R.id.confirm);
        yuedengyu2 = findViewById(R.id.yuedengyu2);
        yuedengyu = findViewById(R.id.yuedengyu);
        edit_je = findViewById(R.id.edit_je);

        // Scans every stored wallet; if a code appears twice the later wallet wins. With no YA
        // wallet, ftWalletVo stays null and both watchers return early.
        if (LoginSp.getInstance().getAssetInfoVo() != null && LoginSp.getInstance().getAssetInfoVo().getWallets() != null)
            for (int i = 0; i < LoginSp.getInstance().getAssetInfoVo().getWallets().size(); i++) {
                AssetVo.WalletVo walletVo = LoginSp.getInstance().getAssetInfoVo().getWallets().get(i);
                if (walletVo.getCode().equals("YA")) {
                    ftWalletVo = walletVo;
                    ft.setText(walletVo.getCurrency().getName() + "余额 " + walletVo.getBalance());
                    // Balance times rate, formatted by Utils.getDouble_4; e.g. a balance of 10 at
                    // a rate of 0.5 shows 5 usdt.
                    yuedengyu.setText("=" + Utils.getDouble_4(Double.valueOf(walletVo.getBalance()) * Double.valueOf(walletVo.getRate())) + "usdt"); //余额等于
                } else if (walletVo.getCode().equals("USDT")) {
                    usdtWalletVo = walletVo;
                    cny.setText("USDT余额 " + walletVo.getBalance());
                }
            }

        switch (mode){
            case 0:
                paymoney.setText("本次认购" + vo.getName() + "，支付总额：$" + vo.getPrice());
                sjzf.setText("$ " + vo.getPrice());
                // The watcher is attached once per onCreate and works out its result again after
                // every edit.
                edit_je.addTextChangedListener(new TextWatcher() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(final Editable s) {
                        // Without a stored YA wallet there is no balance or rate to count the amount by.
                        if (s.toString().isEmpty() || ftWalletVo == null)
                            return;


                        try {
                            // Example with a balance of 100, a rate of 0.5 and a price of 30:
                            // typing 40 gives 20 ≤ 30 and enables confirm, while typing 80 gives
                            // 40 > 30 and disables it.
                            if (Double.valueOf(s.toString()) <= Double.valueOf(ftWalletVo.getBalance()) && Double.valueOf(Utils.getDouble_4(Double.valueOf(s.toString()) * Double.valueOf(ftWalletVo.getRate()))) <= Double.valueOf(vo.getPrice())) {
                                confirm.setEnabled(true);
                            }else{
                                confirm.setEnabled(false);
                            }
                            // Unrounded remainder: with the numbers above, typing 40 leaves 30 −
                            // 40 × 0.5 = 10.
                            ftAmount= Double.valueOf(vo.getPrice()) - Double.valueOf(s.toString()) * Double.valueOf(ftWalletVo.getRate());

                            yuedengyu2.setText("="+Utils.getDouble_4(Double.valueOf(s.toString()) * Double.valueOf(ftWalletVo.getRate())) + "usdt"); //余额等于

                            // 剩余应付金额不为正时显示 0
                            if (ftAmount > 0) {
                                sjzf.setText("$ "+Utils.getDouble_4(ftAmount));
                            } else {
                                sjzf.setText("$ 0");
                            }
                        } catch (NumberFormatException e) {
                            confirm.setEnabled(true);
                            ftAmount=0;
                            yuedengyu2.setText("=0usdt");
                            sjzf.setText("$ "+vo.getPrice());
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });
                break;
            case 1:
                // Same flow as mode 0, but priced from robotVo.
                paymoney.setText("代做任务支付总额：$" + robotVo.getPrice());
                sjzf.setText("$ " + robotVo.getPrice());
                edit_je.addTextChangedListener(new TextWatcher() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(final Editable s) {
                        // Without a stored YA wallet there is no balance or rate to count the amount by.
                        if (s.toString().isEmpty() || ftWalletVo == null)
                            return;

                        try {

                            if (Double.valueOf(s.toString()) <= Double.valueOf(ftWalletVo.getBalance()) && Double.valueOf(Utils.getDouble_4(Double.valueOf(s.toString()) * Double.valueOf(ftWalletVo.getRate()))) <= Double.valueOf(robotVo.getPrice())) {
                                confirm.setEnabled(true);
                            }else{
                                confirm.setEnabled(false);
                            }
                            ftAmount= Double.valueOf(robotVo.getPrice()) - Double.valueOf(s.toString()) * Double.valueOf(ftWalletVo.getRate());

                            yuedengyu2.setText("="+Utils.getDouble_4(Double.valueOf(s.toString()) * Double.valueOf(ftWalletVo.getRate())) + "usdt"); //余额等于
                            // Unlike mode 0, the remainder is shown as computed with no floor at
                            // zero, so an amount worth more than the price shows a negative
                            // figure.
                            sjzf.setText("$ "+Utils.getDouble_4(ftAmount));
                        } catch (NumberFormatException e) {
                            confirm.setEnabled(true);
                            ftAmount=0;
                            sjzf.setText("$ "+robotVo.getPrice());
                            yuedengyu2.setText("=0usdt");
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });
                break;
        }

        confirm.setOnClickListener(v -> {
            // Sends the typed YA amount, not the computed remainder.
            listener.onConfirm(edit_je.getText().toString());
            dismiss();
        });

        // Closing only dismisses; the listener is not called.
        btn_close.setOnClickListener(v -> dismiss());
    }

}

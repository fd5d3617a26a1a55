/*
 * Shows a dialog anchored to the bottom of the screen where the user enters a YA amount to trade
 * against one order item. As the user types, it shows the fee, the net YA amount and that net
 * amount's dollar value. The constructor sets up the window through init() before onCreate
 * inflates the layout and wires the views. The fee rate and the balance both come from the user
 * balance held in LoginSp, and the unit price comes from the order item. Confirm hands the raw
 * entered text to the listener and closes the dialog.
 */
package com.fenbetia.vc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbetia.vc.R;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

public class TransactionDescDialog extends Dialog {

    /**
     * Receives the entered amount text on confirm. Closing the dialog with btn_close does not call
     * it.
     */
    private DalogClickListener listener;
    private TextView txt_sxf;

    private TextView btn_close;
    private TextView confirm;
    private EditText edit_je;
    /**
     * Supplies the unit price, as a string parsed with Double.valueOf, and the limit shown as
     * surplus_num.
     */
    private OrderVo.OrderListItemVo orderListItemVo;
    private TextView cny;
    private TextView num;
    private TextView txt_sjdz;
    private TextView price;
    private TextView surplus_num;
    private TextView info2;

    public TransactionDescDialog(Context context, OrderVo.OrderListItemVo vo, DalogClickListener listener) {
        super(context);
        this.listener = listener;
        orderListItemVo = vo;
        init();
    }

    private void init() {

        Window window = this.getWindow();
        // requestFeature only works before content is set, so it must run here in the constructor,
        // ahead of setContentView in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示动画
        wl.windowAnimations = R.style.BottomInAndOutStyle;
        // ADJUST_NOTHING keeps the bottom-anchored window from being resized or moved when the
        // keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transaction_desc);
        initView();
    }

    private void initView() {
        {
            btn_close = findViewById(R.id.btn_close);
            confirm = findViewById(R.id.confirm);
            edit_je = findViewById(R.id.edit_je);
            cny = findViewById(R.id.cny);
            info2 = findViewById(R.id.info2);
            num = findViewById(R.id.num);
            txt_sjdz = findViewById(R.id.sjzf);
            txt_sxf = findViewById(R.id.sxf);
            price = findViewById(R.id.price);
            surplus_num = findViewById(R.id.surplus_num);

            edit_je.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty input returns early and leaves the last computed values on screen.
                    // This also ends the second pass that setText("") causes below.
                    if (s.toString().isEmpty()) {
                        return;
                    }
                    try {
                        Double money = Double.valueOf(s.toString());
                        // The fee is a percentage of the entered amount. For example, 100 YA at a
                        // fee of "2" gives 100*2/100 = 2 YA fee and 98 YA net, and at price "0.5"
                        // that is $49.
                        Double sxf = money * Double.valueOf(LoginSp.getInstance().getUserBalanceVo().getYA().getFee()) / 100;//手续费
                        txt_sxf.setText(Utils.getDouble_4(sxf) + "YA");
                        txt_sjdz.setText("$" + Utils.getDouble_4((money - sxf) * Double.valueOf(orderListItemVo.getPrice())));//实际到账
                        num.setText(Utils.getDouble_4(money - sxf) + "YA");
                    } catch (NumberFormatException e) {
                        // A bad amount or a bad price string both land here. Clearing the field
                        // re-enters this watcher with empty text, which returns at once.
                        edit_je.setText("");
                        txt_sxf.setText("--");
                    }
                }
            });
            cny.setText("可用YA币余额：" + LoginSp.getInstance().getUserBalanceVo().getYA().getBalance());
            price.setText("单价：$" + orderListItemVo.getPrice());
            surplus_num.setText("限额：" + orderListItemVo.getSurplus_num() + "YA");
            info2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works out the gross amount whose net after the fee equals the remaining
                    // limit. For example, a limit of 98 at a fee of 2 gives 98/0.98 = 100. Setting
                    // the text then runs the watcher, which shows fee 2 and net 98.
                    Double money = Double.valueOf(orderListItemVo.getSurplus_num()) /
                            (1 - (Double.valueOf(LoginSp.getInstance().getUserBalanceVo().getYA().getFee()) / 100));
                    edit_je.setText(Utils.getDouble_4(money));
                }
            });
            confirm.setOnClickListener(v -> {
                // Passes the unparsed text, so an empty or partial entry reaches the listener as
                // it is.
                listener.onConfirm(edit_je.getText().toString());
                dismiss();
            });
            btn_close.setOnClickListener(v -> dismiss());
        }
    }

}

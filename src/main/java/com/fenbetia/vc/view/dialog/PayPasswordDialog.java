/*
 * Wraps a password field and confirm and cancel buttons, which are wired in onCreate once
 * dialog_pay_password is inflated. The listener must not be null, because both buttons call it
 * without a check.
 */
package com.fenbetia.vc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenbetia.vc.R;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

/**
 * Asks for the fund password before a money action. Confirm hands the typed password to the
 * listener as a String and closes; an empty field keeps the dialog open. Cancel closes and calls
 * onCancel.
 */
public class PayPasswordDialog extends Dialog {
    private DalogClickListener listener;
    private EditText edit_password;
    /**
     * btn_qr confirms and btn_qx cancels.
     */
    private Button btn_qr, btn_qx;

    public PayPasswordDialog(Context context, DalogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password);
        initView();
    }

    private void initView() {
        edit_password = findViewById(R.id.edit_password);
        btn_qr = findViewById(R.id.btn_qr);
        btn_qx = findViewById(R.id.btn_qx);

        btn_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field returns without calling the listener or dismissing the dialog.
                if (TextUtils.isEmpty(edit_password.getText().toString())) return;
                listener.onConfirm(edit_password.getText().toString());
                // Dismisses only after the listener has received the password.
                dismiss();
            }
        });

        btn_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog first, then notifies the listener.
                dismiss();
                listener.onCancel();
            }
        });

        // This call stops outside taps from closing the dialog; it does not block the back key.
        setCanceledOnTouchOutside(false);
    }
}

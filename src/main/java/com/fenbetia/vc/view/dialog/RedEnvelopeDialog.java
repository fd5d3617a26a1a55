/*
 * Asks for a single text entry and passes it to DalogClickListener.onConfirm when the confirm
 * button is pressed, then dismisses. An empty entry is ignored. Because the dialog cannot be
 * cancelled, it stays open until a non-empty value is confirmed.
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

public class RedEnvelopeDialog extends Dialog {
    private DalogClickListener listener;
    private Button btn_qr;
    private EditText zhanghao;

    public RedEnvelopeDialog(Context context, DalogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_envelope);
        initView();
    }


    private void initView() {
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        btn_qr = findViewById(R.id.btn_qr);
        zhanghao = findViewById(R.id.zhanghao);

        btn_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input does nothing, so the dialog stays open and the listener is not
                // called.
                if (TextUtils.isEmpty(zhanghao.getText().toString())) return;
                // The raw text is passed as typed, with no trimming or format check.
                listener.onConfirm(zhanghao.getText().toString());
                dismiss();
            }
        });


        // With back and outside taps blocked, confirming a non-empty entry is the only way this
        // dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}

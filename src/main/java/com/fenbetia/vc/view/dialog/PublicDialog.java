/*
 * Shows a confirm/cancel dialog with the app name plus vcode as its title and optional HTML
 * content. Each button dismisses the dialog first and then calls DalogClickListener, onCancel or
 * onConfirm(null). The setters work on views looked up in initView, which runs from onCreate. They
 * can only be used once show() has created the dialog; before that the view fields are null. The
 * dialog cannot be cancelled by back or an outside tap, so the buttons are the only way out unless
 * both are hidden.
 */
package com.fenbetia.vc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetia.vc.R;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

public class PublicDialog extends Dialog {
    /**
     * Both stay null when the two-argument constructor is used.
     */
    private String content, vcode;
    private TextView text, text_title, tips1,pop_title;
    private DalogClickListener listener;
    private Button btn_qr, btn_qx;
    private LinearLayout add_view;

    public PublicDialog(Context context, String content, String vcode, DalogClickListener listener) {
        super(context);
        this.content = content;
        this.vcode = vcode;
        this.listener = listener;
    }

    public PublicDialog(Context context, DalogClickListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_public);
        initView();
    }


    private void initView() {
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        text = findViewById(R.id.text_context);
        add_view = findViewById(R.id.add_view);
        text_title = findViewById(R.id.text_title);
        pop_title = findViewById(R.id.pop_title);
        // The title is the app_name string with vcode appended directly, e.g. a name followed by a
        // version code with no separator.
        text_title.setText(getContext().getText(R.string.app_name).toString() + vcode);
        btn_qx = findViewById(R.id.btn_qx);
        btn_qr = findViewById(R.id.btn_qr);
        tips1 = findViewById(R.id.tips1);


        // Null or empty content leaves the layout's own text; otherwise HTML markup is parsed into
        // styled text, and the scrolling movement method lets long content scroll inside the
        // TextView.
        if (content != null && content.length() > 0) {
            Spanned result = Html.fromHtml(content);
            text.setText(result);
            text.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        btn_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });

        btn_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // No input is collected here, so confirm always reports null.
                listener.onConfirm(null);
            }
        });

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * 设置提示题目
     *
     * @param title
     */
    public void setPopTitle(String title) {
        pop_title.setText(title);
    }
    /**
     * 设置内容标题
     *
     * @param vcode
     */
    public void setContentTitle(String vcode) {
        text_title.setText(vcode);
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        // Plain text only: unlike constructor content, this is not parsed as HTML.
        text.setText(content);
    }

    /**
     * 确认可见性，true为可见，false为不可见
     *
     * @param visible
     */
    public void setCommitVisibility(boolean visible) {
        // GONE also removes the button's space from the layout, not just its drawing.
        btn_qr.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 取消可见性，true为可见，false为不可见
     *
     * @param visible
     */
    public void setCancelVisibility(boolean visible) {
        btn_qx.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置tips可见性
     *
     * @param visible
     */
    public void setTipsVisibility(boolean visible) {
        tips1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Overloads, not overrides, Dialog's two-argument addContentView; it swaps the text view for
     * the add_view container, and repeated calls stack the views in that container.
     */
    public void addContentView(View view) {
        text.setVisibility(View.GONE);
        add_view.setVisibility(View.VISIBLE);
        add_view.addView(view);
    }

    /**
     * 设置确定文本
     *
     * @param text
     */
    public void setCommitText(String text) {
        btn_qr.setText(text);
    }

    /**
     * 设置取消文本
     *
     * @param text
     */
    public void setCancelText(String text) {
        btn_qx.setText(text);
    }
}

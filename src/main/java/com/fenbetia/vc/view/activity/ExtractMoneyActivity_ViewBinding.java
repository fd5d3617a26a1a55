/*
 * Binds ExtractMoneyActivity's view fields from its layout. It routes four buttons (btn_qr,
 * btn_left, btn_qb and btn_saoyisao) to the activity's onClick through debouncing listeners. The
 * constructor assigns every field before returning, and a missing or wrongly typed view makes
 * ButterKnife's Utils throw at that point. unbind reverses all of this: it nulls the activity's
 * fields, detaches the four listeners and drops its own references, and it may run only once.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class ExtractMoneyActivity_ViewBinding implements Unbinder {
    private ExtractMoneyActivity target;

    private View btnQrView;
    private View btnLeftView;
    private View btnQbView;
    private View btnSaoyisaoView;

    /**
     * Searches from the window's decor view, so the layout must already be set;
     * ExtractMoneyActivity.onCreate calls setContentView before super.onCreate.
     */
    public ExtractMoneyActivity_ViewBinding(ExtractMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The layout id is what locates each view, for example mTextTitleName comes from
     * R.id.text_titlename; the quoted descriptions only appear in error messages.
     */
    public ExtractMoneyActivity_ViewBinding(final ExtractMoneyActivity target, View source) {
        this.target = target;

        target.mTextTitleName = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'mTextTitleName'", TextView.class);
        target.bizhong = Utils.findRequiredViewAsType(source, R.id.bizhong, "field 'bizhong'", TextView.class);
        target.daozhangshuliang = Utils.findRequiredViewAsType(source, R.id.daozhangshuliang, "field 'daozhangshuliang'", TextView.class);
        target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
        target.sxf = Utils.findRequiredViewAsType(source, R.id.sxf, "field 'sxf'", TextView.class);
        target.edit_je = Utils.findRequiredViewAsType(source, R.id.edit_je, "field 'edit_je'", EditText.class);
        target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", EditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", EditText.class);
        target.bank_branch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bank_branch'", EditText.class);
        target.bank_card = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bank_card'", EditText.class);
        target.bank_real_name = Utils.findRequiredViewAsType(source, R.id.bank_real_name, "field 'bank_real_name'", EditText.class);
        target.cny_daozhangshuliang = Utils.findRequiredViewAsType(source, R.id.cny_daozhangshuliang, "field 'cny_daozhangshuliang'", TextView.class);
        target.cny_sxf = Utils.findRequiredViewAsType(source, R.id.cny_sxf, "field 'cny_sxf'", TextView.class);
        View view;
        // btn_qr is stored in the activity field, which setButtanStatus toggles, and also gets a
        // click listener; btnQrView keeps the same view for unbind.
        view = Utils.findRequiredView(source, R.id.btn_qr, "field 'btn_qr' and method 'onClick'");
        target.btn_qr = Utils.castView(view, R.id.btn_qr, "field 'btn_qr'", Button.class);
        btnQrView = view;
        // All four listeners call the same onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.usdt_and_transaction = Utils.findRequiredViewAsType(source, R.id.usdt_and_transaction, "field 'usdt_and_transaction'", LinearLayout.class);
        target.ll_cny = Utils.findRequiredViewAsType(source, R.id.ll_cny, "field 'll_cny'", LinearLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
        target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
        target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qb, "method 'onClick'");
        btnQbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_saoyisao, "method 'onClick'");
        btnSaoyisaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExtractMoneyActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitleName = null;
        target.bizhong = null;
        target.daozhangshuliang = null;
        target.keyong = null;
        target.sxf = null;
        target.edit_je = null;
        target.dizhi = null;
        target.amount = null;
        target.bank_name = null;
        target.bank_branch = null;
        target.bank_card = null;
        target.bank_real_name = null;
        target.cny_daozhangshuliang = null;
        target.cny_sxf = null;
        target.btn_qr = null;
        target.usdt_and_transaction = null;
        target.ll_cny = null;
        target.tips = null;
        target.tips2 = null;
        target.tips1 = null;
        target.tips3 = null;

        // Each anonymous listener holds the activity, so removing them drops the views' references
        // to it before the binding's own references are cleared.
        btnQrView.setOnClickListener(null);
        btnQrView = null;
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnQbView.setOnClickListener(null);
        btnQbView = null;
        btnSaoyisaoView.setOnClickListener(null);
        btnSaoyisaoView = null;
    }
}

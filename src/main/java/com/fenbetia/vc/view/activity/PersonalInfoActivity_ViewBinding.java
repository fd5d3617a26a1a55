package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;
import com.fenbetia.vc.weight.CircleImageView;

/**
 * 个人信息
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    private View view7f080147;
    private View view7f0800e6;
    private View view7f0800bc;
    private View view7f0800b3;
    private View view7f080235;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * head and commint are stored as fields and also wired as click targets. btn_left,
     * btn_change_head_img and smrz are only wired. Every listener goes through onClickView, which
     * branches on the view id.
     */
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.head, "field 'cv_head' and method 'onClickView'");
        // castView throws if the view found under R.id.head is not a CircleImageView.
        target.cv_head = Utils.castView(view, R.id.head, "field 'cv_head'", CircleImageView.class);
        view7f080147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tv_phone'", TextView.class);
        // tv_phone is bound from R.id.phone and tv_nikename from R.id.nikename; the field names
        // differ from the ids.
        target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.nikename, "field 'tv_nikename'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commint, "field 'commint' and method 'onClickView'");
        target.commint = Utils.castView(view, R.id.commint, "field 'commint'", TextView.class);
        view7f0800e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
        view7f0800bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_head_img, "method 'onClickView'");
        view7f0800b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.smrz, "method 'onClickView'");
        view7f080235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second call throws, because target is cleared first and the check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cv_head = null;
        target.tv_phone = null;
        target.tv_nikename = null;
        target.status = null;
        target.commint = null;

        // Each listener is removed so the views stop referencing the activity through their
        // anonymous listeners.
        view7f080147.setOnClickListener(null);
        view7f080147 = null;
        view7f0800e6.setOnClickListener(null);
        view7f0800e6 = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;
        view7f0800b3.setOnClickListener(null);
        view7f0800b3 = null;
        view7f080235.setOnClickListener(null);
        view7f080235 = null;
    }
}

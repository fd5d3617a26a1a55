/*
 * Binds PersonalInfoActivity's five view fields and routes clicks on five views to onClickView,
 * which tells them apart by id. Lookups start from the window's decor view unless a root view is
 * given. A view that is both a field and a click target is found once and cast to its field type.
 * The other buttons are held only here, so unbind can remove their listeners. unbind runs once,
 * clearing the fields and detaching all five listeners.
 */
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

    /**
     * One per clickable view, whether or not the activity also has a field for it.
     */
    private View headView;
    private View commintView;
    private View btnLeftView;
    private View btnChangeHeadImgView;
    private View smrzView;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The same lookup serves both the cv_head field and the click listener, and castView fails
        // if the head view is not a CircleImageView.
        view = Utils.findRequiredView(source, R.id.head, "field 'cv_head' and method 'onClickView'");
        target.cv_head = Utils.castView(view, R.id.head, "field 'cv_head'", CircleImageView.class);
        headView = view;
        // This debouncing is separate from ButtonUtils.isFastDoubleClick in onClickView, and both
        // apply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // These three are display fields only, with no click handling.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tv_phone'", TextView.class);
        target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.nikename, "field 'tv_nikename'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commint, "field 'commint' and method 'onClickView'");
        target.commint = Utils.castView(view, R.id.commint, "field 'commint'", TextView.class);
        commintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The back, change-avatar and smrz buttons have no activity field; only their listeners
        // are bound.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_head_img, "method 'onClickView'");
        btnChangeHeadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.smrz, "method 'onClickView'");
        smrzView = view;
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
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cv_head = null;
        target.tv_phone = null;
        target.tv_nikename = null;
        target.status = null;
        target.commint = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        headView.setOnClickListener(null);
        headView = null;
        commintView.setOnClickListener(null);
        commintView = null;
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnChangeHeadImgView.setOnClickListener(null);
        btnChangeHeadImgView = null;
        smrzView.setOnClickListener(null);
        smrzView = null;
    }
}

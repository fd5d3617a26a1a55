/*
 * Binds PageActivity's views by id and routes its back button to PageActivity.onClick, then undoes
 * all of it in unbind. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor assigns five view fields and then attaches a
 * DebouncingOnClickListener to btn_left. Each binder instance can be unbound once, after which the
 * activity's bound fields are null again.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;
import com.fenbetia.vc.weight.VerticalViewPager2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageActivity_ViewBinding implements Unbinder {
    private PageActivity target;

    /**
     * Held only so unbind can remove the listener, because btn_left has no field on the activity.
     */
    private View btnLeftView;

    public PageActivity_ViewBinding(PageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PageActivity_ViewBinding(final PageActivity target, View source) {
        this.target = target;

        View view;
        target.vvpBackPlay = Utils.findRequiredViewAsType(source, R.id.vvp_back_play, "field 'vvpBackPlay'", VerticalViewPager2.class);
        target.srlPage = Utils.findRequiredViewAsType(source, R.id.srl_page, "field 'srlPage'", SmartRefreshLayout.class);
        target.zongrenwu = Utils.findRequiredViewAsType(source, R.id.zongrenwu, "field 'zongrenwu'", TextView.class);
        target.yiling = Utils.findRequiredViewAsType(source, R.id.yiling, "field 'yiling'", TextView.class);
        target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PageActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vvpBackPlay = null;
        target.srlPage = null;
        target.zongrenwu = null;
        target.yiling = null;
        target.shengyu = null;

        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
    }
}

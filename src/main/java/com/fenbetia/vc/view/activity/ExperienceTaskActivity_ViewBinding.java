/*
 * Connects ExperienceTaskActivity to its layout. The constructor looks up the title text and the
 * list by layout id, stores them in the activity's fields, and wires the left button to
 * onClickView through a debouncing listener. unbind later nulls those fields and detaches the
 * listener.
 */
package com.fenbetia.vc.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetia.vc.R;

public class ExperienceTaskActivity_ViewBinding implements Unbinder {
    private ExperienceTaskActivity target;

    private View btnLeftView;

    /**
     * With no explicit root, lookups search the window's decor view, so the activity's layout must
     * already be set or the required-view lookups throw.
     */
    public ExperienceTaskActivity_ViewBinding(ExperienceTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExperienceTaskActivity_ViewBinding(final ExperienceTaskActivity target, View source) {
        this.target = target;

        target.text_titlename = Utils.findRequiredViewAsType(source, R.id.text_titlename, "field 'text_titlename'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickView'");
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExperienceTaskActivity target = this.target;
        // A second unbind fails here instead of passing quietly, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_titlename = null;
        target.recyclerview = null;

        // The anonymous listener holds the activity, so detaching it drops the button's reference
        // to it.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
    }
}

/*
 * Extends the marqueeview library's CommonAdapter: it inflates item_simple_text for each string
 * and puts the string unchanged into the row's tv TextView.
 */
package com.fenbetia.vc.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenbetia.vc.R;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class SimpleTextAdapter extends CommonAdapter<String> {

    public SimpleTextAdapter(Context context, List<String> data) {
        super(context, R.layout.item_simple_text, data);
    }

    @Override
    protected void convert(ViewHolder holder, String str, int position) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(str);
    }
}

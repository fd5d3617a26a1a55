/*
 * Binds message entries into item_noticed_list rows with their title and content.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.text.Html;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.MainBeanVo;

import java.util.List;

public class NoticedAdapter extends QuickAdapter<MainBeanVo.MessageVo> {

    public NoticedAdapter(List<MainBeanVo.MessageVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_noticed_list;
    }

    @Override
    public void convert(QuickAdapter.VH vh, MainBeanVo.MessageVo data, int position) {

        vh.setText(R.id.title,data.getTitle());
        // Html.fromHtml parses the content, and String.valueOf turns the result into plain text
        // without markup before it goes into the view whose id is time.
        vh.setText(R.id.time,String.valueOf(Html.fromHtml(data.getContent())));
    }
}

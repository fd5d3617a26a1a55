/*
 * Binds task items into item_list_video rows that hold a MyVideoPlayer. The player is set up with
 * the item's URL and title, the text views get price, type name and title, and then playback
 * starts.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.weight.MyVideoPlayer;

import java.util.List;

public class ListVideoAdapter extends QuickAdapter<TaskVo.TaskInfoVo> {

    public ListVideoAdapter(List<TaskVo.TaskInfoVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_list_video;
    }

    @Override
    public void convert(QuickAdapter.VH vh, TaskVo.TaskInfoVo data, int position) {
        MyVideoPlayer player = vh.getView(R.id.txv_video);

        player.setUp(data.getUrl(),data.getTitle());

        vh.setText(R.id.price,data.getPrice());
        vh.setText(R.id.typename,data.getType_name());
        vh.setText(R.id.txt_title,data.getTitle());

        // Called on every bind, after the text is set, so each row is told to start playing each
        // time it is bound.
        player.startVideo();

    }

}

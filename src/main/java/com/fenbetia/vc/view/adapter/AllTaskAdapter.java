/*
 * Binds task items into item_all_task rows. Each row gets the task cover, loaded through
 * ImageLaoder's rounded loader with an argument of 10, and a label made of a fixed prefix, a
 * dollar sign and the task price.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.utils.image.ImageLaoder;

import java.util.List;

public class AllTaskAdapter extends QuickAdapter<TaskVo.TaskInfoVo> {

    public AllTaskAdapter(List<TaskVo.TaskInfoVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_all_task;
    }

    @Override
    public void convert(QuickAdapter.VH vh, TaskVo.TaskInfoVo data, int position) {
        ImageLaoder.ImageLoadRoundByAppoint(activity, vh.getView(R.id.cover),data.getCover(),10);
        vh.setText(R.id.task_name, "可领取YA币：$"+data.getPrice());
    }
}

/*
 * Binds task items into item_task rows with the task title and price. Every row's act label gets
 * the yiwancheng string, white text and the fillet_btn_bgd_06 background, whatever the item holds.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.TaskVo;

import java.util.List;

//        鱼群
public class FishTaskAdapter extends QuickAdapter<TaskVo.TaskInfoVo> {

    public FishTaskAdapter(List<TaskVo.TaskInfoVo> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task;
    }

    @Override
    public void convert(QuickAdapter.VH vh, TaskVo.TaskInfoVo data, int position) {
        vh.setText(R.id.act, R.string.yiwancheng);
        // Reads the title through getTask(), so each item needs its nested task set.
        vh.setText(R.id.task_name, data.getTask().getTitle());
        vh.setText(R.id.task_reward, data.getPrice());
        vh.setTextCorlor(R.id.act, R.color.white);
        vh.setTextBackground(R.id.act, R.drawable.fillet_btn_bgd_06);
    }

}

/*
 * Renders a task list in up to three row types: an optional header for a red-packet task, ordinary
 * task rows, and an optional footer that occupies the last data position. getItemViewType picks
 * the type from the two flags and the position, getLayoutId maps it to a layout, and convert fills
 * the row, handing the act button to statusView. statusView chooses the button's text, colours,
 * tag and click action from a task's log status, then either opens a detail or video screen or
 * calls back through TaskListener. Tag values on the act button (-1, 0, 1, 2, 3) record which
 * state was last bound.
 */
package com.fenbetia.vc.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.dorretra.fengutils.base.QuickAdapter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.view.activity.TaskDetailActivity;
import com.fenbetia.vc.view.activity.VideoActivity;

import java.util.List;

public class TaskAdapter extends QuickAdapter<TaskVo.TaskInfoVo> {


    /**
     * Number of trailing data positions treated as footer. getItemViewType subtracts it from the
     * list size, so with 1 the last item becomes the footer slot rather than an extra row.
     */
    private int mBottomCount = 1; // 底部View个数

    /**
     * Besides enabling the footer, this switches content rows to the grouped branch in convert,
     * where each item carries a tasks list.
     */
    private boolean addBottomView = false;
    private boolean addHeaderView = false;

    /**
     * Task shown in the header row; statusView receives it in place of the row's own item.
     */
    private TaskVo.TaskInfoVo redPacket;

    private TaskListener listener;

    public TaskAdapter(List<TaskVo.TaskInfoVo> datas, Activity activity,TaskListener listener) {
        super(datas, activity);
        this.listener = listener;
    }

    public TaskAdapter(List<TaskVo.TaskInfoVo> datas, TaskVo.TaskInfoVo redPacket, Activity activity, boolean addBottomView, boolean addHeaderView,TaskListener listener) {
        super(datas, activity);
        this.listener = listener;
        this.addBottomView = addBottomView;
        this.addHeaderView = addHeaderView;
        this.redPacket = redPacket;
    }


    @Override
    public int getLayoutId(int itemViewType) {
        // Type 2 is the footer, 0 the header, and anything else the plain task row.
        if(itemViewType ==2) {
            return R.layout.item_task_footer;
        } else if (itemViewType ==0) {
            return R.layout.item_task_header;
        } else {
            return R.layout.item_task;
        }
    }

    @Override
    public void convert(VH holder, TaskVo.TaskInfoVo data, int position) {
        // Header row: xq calls deils, and the act button is built from redPacket. With no log and
        // status 0, statusView's header branch makes it the claim button that calls redTask.
        if (getItemViewType(position) ==0) {
            holder.onClickListener(R.id.xq, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.deils();
                }
            });
            statusView(holder,redPacket,position);
        }else if (getItemViewType(position) == 1) {
            if (addBottomView) {
                // A reused row starts with the button enabled and tips1 hidden.
                holder.getView(R.id.act).setEnabled(true);
                holder.setVisible(R.id.tips1,false);
                // Status 0 shows a disabled, unchecked dailingqu button. The single-task and
                // multi-task branches below set the same two texts.
                if (data.getStatus() == 0) {
                    ((RadioButton) holder.getView(R.id.act)).setChecked(false);
                    holder.getView(R.id.act).setEnabled(false);
                    holder.setText(R.id.act, R.string.dailingqu);
                    holder.setTextCorlor(R.id.act, R.color.color_txt_03);
                    holder.setTextBackground(R.id.act, R.drawable.frame_btn_bgd_02);
                    if (data.getTasks().size() == 1) {//获得一个任务
                        holder.setText(R.id.task_name, data.getName());
                        holder.setText(R.id.task_reward, data.getTotal());
                    } else {//获得多个任务
                        holder.setText(R.id.task_name, data.getName());
                        holder.setText(R.id.task_reward, data.getTotal());
                    }
                } else {
                    // A one-task group takes its button state from that task. A group of several
                    // passes null, which makes statusView show the qutiyan button and run the
                    // all-tasks-done check. getTasks() is read without a null check, so each item
                    // in this mode needs a tasks list.
                    if (data.getTasks().size() == 1) {//获得一个任务
                            holder.setText(R.id.task_name,data.getName());
                            holder.setText(R.id.task_reward, data.getTotal());
                            statusView(holder, data.getTasks().get(0), position);
                    } else {//获得多个任务
                        holder.setText(R.id.task_name,data.getName());
                        holder.setText(R.id.task_reward, data.getTotal());
                        statusView(holder, null, position);
                    }
                }
            } else {
                // Flat mode shows title and price and resets background and visibility, so a
                // reused row doesn't keep another row's state. The button state comes from the
                // item itself.
                holder.setText(R.id.task_name, data.getTitle());
                holder.setText(R.id.task_reward, data.getPrice());

                holder.getView(R.id.rlt_item_bg).setBackgroundResource(R.mipmap.kuang1);

                holder.setVisible(R.id.task_reward,true);
                holder.setVisible(R.id.act,true);
                holder.setVisible(R.id.lock,false);
                statusView(holder, data, position);
            }
        } else if (getItemViewType(position) == 2) {

        }
    }

    /**
     * Sets the act button for one task, testing the branches in order. Any combination they don't
     * match, such as no log with a status other than 0, leaves the button's text, tag and listener
     * as last bound.
     */
    private void statusView(VH holder, TaskVo.TaskInfoVo data, int position) {
        if (data == null) {
            holder.setText(R.id.act, R.string.qutiyan);
            // Tag -1 marks the experience state. The handler reads the tag at click time, so
            // experience is called only while this state is still bound.
            holder.setTag(R.id.act, -1);
            holder.setTextCorlor(R.id.act, R.color.white);
            holder.setTextBackground(R.id.act, R.drawable.task_btn);
            holder.onClickListener(R.id.act, v -> {
                if ((int)holder.getView(R.id.act).getTag()==-1) {
                    listener.experience(position);
                }
            });

            // For an item with status 2 and more than one task, isDone ends true only if every
            // task has a log with status 2. The first task lacking a log or with another status
            // stops the loop at false. Example: log statuses 2, 2, 1 give false and hide tips1.
            if (getmDatas().get(position)!=null && getmDatas().get(position).getStatus() == 2 && getmDatas().get(position).getTasks() != null && getmDatas().get(position).getTasks().size() > 1){
                boolean isDone =false;
                for (int i =0; i < getmDatas().get(position).getTasks().size(); i++) {
                    if (getmDatas().get(position).getTasks().get(i).getTaskLog()==null ||  getmDatas().get(position).getTasks().get(i).getTaskLog().getStatus() != 2) {
                        isDone = false;
                        break;
                    }
                    isDone = true;
                }

                // When all tasks are done, the done background replaces task_btn and tips1
                // appears, while the text stays qutiyan.
                if (isDone) {
                    holder.setTextBackground(R.id.act, R.drawable.fillet_btn_bgd_06);
                    holder.setVisible(R.id.tips1,true);
                }else {
                    holder.setVisible(R.id.tips1,false);
                }
            }


        } else if (data.getTaskLog() == null && data.getStatus() == 0) {

            // No log and status 0: the header row (position 0 with addHeaderView) claims the red
            // packet through redTask. Other rows call buy, guarded by tag 0.
            if (addHeaderView && position ==0) {//新手红包未领取
                holder.getView(R.id.act).setTag(0);
                holder.setText(R.id.act, R.string.lingqu);
                holder.setTextCorlor(R.id.act, R.color.white);
                holder.setTextBackground(R.id.act, R.drawable.task2_btn);
                holder.onClickListener(R.id.act, v -> {
                    listener.redTask();
                });

            } else {

                holder.getView(R.id.act).setTag(0);
                holder.setText(R.id.act, R.string.lingqu);
                holder.setTextCorlor(R.id.act, R.color.white);
                holder.setTextBackground(R.id.act, R.drawable.task_btn);
                holder.onClickListener(R.id.act, v -> {
                    if ((int)holder.getView(R.id.act).getTag() ==0) {
                        listener.buy(position);
                    }
                });
            }

        } else if (data.getTaskLog() !=null  && data.getTaskLog().getStatus() == 0 ||
                data.getTaskLog() !=null  && data.getTaskLog().getStatus() == 3
        ) {

            // Log status 0 or 3 shows the to-do text. A tap opens TaskDetailActivity for style 2
            // or VideoActivity for style 1 or 3, passing the task as the "task" extra, and does
            // nothing for other styles.
            holder.getView(R.id.act).setTag(1);
            holder.setText(R.id.act, activity.getString(R.string.daitijiao) +"\n"+activity.getString(R.string.quzuorenw));
            holder.setTextCorlor(R.id.act, R.color.color_02);
            holder.setTextBackground(R.id.act, R.drawable.frame_backgroup_07);//任务未开始点击后开始任务
            holder.onClickListener(R.id.act, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStyle() == 2) {
                        Intent intent = new Intent(activity, TaskDetailActivity.class);
                        intent.putExtra("task",data);
                        activity.startActivity(intent);
                    } else if (data.getStyle() == 1 || data.getStyle() ==3) {
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("task",data);
                        activity.startActivity(intent);
                    }
                }
            });
        } else if (data.getTaskLog() !=null  &&data.getTaskLog().getStatus() == 1) {//待审核
            // Log status 1 is pending review, with tag 2 and the same click routing by style.
            holder.getView(R.id.act).setTag(2);
            holder.setText(R.id.act, R.string.daishenhe);//待审核
            holder.setTextCorlor(R.id.act, R.color.color_07);
            holder.setTextBackground(R.id.act, R.drawable.frame_backgroup_01);
            holder.onClickListener(R.id.act, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStyle() == 2) {
                        Intent intent = new Intent(activity, TaskDetailActivity.class);
                        intent.putExtra("task",data);
                        activity.startActivity(intent);
                    } else if (data.getStyle() == 1 || data.getStyle() ==3) {
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("task",data);
                        activity.startActivity(intent);
                    }
                }
            });
        } else if (data.getTaskLog() != null && data.getTaskLog().getStatus() == 2) {//任务完成
            // Log status 2 is done, with tag 3 and the same click routing by style.
            holder.getView(R.id.act).setTag(3);
            holder.setText(R.id.act, R.string.yiwancheng);
            holder.setTextCorlor(R.id.act, R.color.white);
            holder.setTextBackground(R.id.act, R.drawable.fillet_btn_bgd_06);
            holder.onClickListener(R.id.act, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStyle() == 2) {
                        Intent intent = new Intent(activity, TaskDetailActivity.class);
                        intent.putExtra("task",data);
                        activity.startActivity(intent);
                    } else if (data.getStyle() == 1 || data.getStyle() ==3) {
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("task",data);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked first, so with both flags and a single item, position 0 is the
        // footer, not the header. Example: with 5 items and mBottomCount 1, position 4 returns
        // type 2.
        if (addBottomView && (position == getmDatas().size() - mBottomCount)) {
            return 2;// 底部item
        } else if(addHeaderView && position ==0) {
            return 0;
        }else {
            return 1;// 内容数据item
        }
    }

    /**
     * Callbacks from the row buttons. buy and experience get the bound position, redTask comes
     * from the header claim button, and deils comes from the header's xq view.
     */
    public interface TaskListener {
        void buy(int position);
        void experience(int position);
        void redTask();
        void deils();

    }


}

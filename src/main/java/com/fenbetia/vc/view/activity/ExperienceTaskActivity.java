/*
 * Lists one task group's sub-tasks: the group from the intent sets the title and fills a list
 * shared with TaskAdapter, the adapter's buy callback sends a receive request for that row, and a
 * successful receive closes the screen.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.view.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 体验任务: the sub-tasks of the task group passed as "task", the row whose 去体验 button
 * TaskAdapter offers. 领取 takes a task; rows already taken open their task screen.
 */
public class ExperienceTaskActivity extends BaseActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {
    TextView text_titlename;
    RecyclerView recyclerview;

    /**
     * The same list object is handed to TaskAdapter, so positions from the adapter index into it
     * directly.
     */
    private List<TaskVo.TaskInfoVo> taskInfoVos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_task);
        initView();
    }

    private void initView() {
        TaskVo.TaskInfoVo group = (TaskVo.TaskInfoVo) getIntent().getSerializableExtra("task");
        // Falls back to the tiyanrenwu string when the group or its name is missing.
        text_titlename.setText(group == null || TextUtils.isEmpty(group.getName()) ? getString(R.string.tiyanrenwu) : group.getName());
        // A missing group or task list leaves the list empty rather than failing.
        if (group != null && group.getTasks() != null) {
            taskInfoVos.addAll(group.getTasks());
        }
        TaskAdapter adapter = new TaskAdapter(taskInfoVos, this, new TaskAdapter.TaskListener() {
            @Override
            public void buy(int position) {
                // The id is sent as text; position comes from the adapter, so the third row reads
                // taskInfoVos.get(2).
                getPresenter().receive(String.valueOf(taskInfoVos.get(position).getId()));
            }

            @Override
            public void experience(int position) {
            }

            @Override
            public void redTask() {
            }

            @Override
            public void deils() {
            }
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
    }

    /**
     * Only btn_left is handled; it closes without a request.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {
        successToast(msg);
        // The task list behind reloads on resume and shows the task as taken.
        finish();
    }

    @Override
    public void indexSuccess(TaskVo vo) {
    }

    @Override
    public void receivedSuccess(TaskVo vo) {
    }

    @Override
    public void callbackSuccess(String msg) {
    }

    @Override
    public void submitSuccess(String msg) {
    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo vo) {
    }

    @Override
    public void cashOutSuccess(String msg) {
    }

    @Override
    public void uploadSuccess(String url, String path) {
    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        // TaskPtr answers through the TaskUI methods above; only receiveSuccess acts here.
        return new TaskPtr(this);
    }
}

/*
 * Lists the tasks passed in from the new-user reward screen and opens the video screen for the
 * task that is tapped. onCreate reads the task data from the "vo" intent extra, and initView
 * builds a TaskListAdapter over its company task list. The adapter draws each row's cover and
 * title. Its presenter callbacks are all empty, and the code here never calls the presenter.
 */
package com.fenbetia.vc.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;

import java.io.Serializable;
import java.util.List;

import butterknife.BindView;

public class NewUserTaskListActivity extends BaseActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.text_titlename)
    TextView text_titlename;

    private TaskListAdapter adapter;

    private TaskVo.NewUserTaskVo vo;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_task_list2);
        // Requires the "vo" extra; initView dereferences vo at once, so launching without it
        // throws.
        vo = (TaskVo.NewUserTaskVo) getIntent().getSerializableExtra("vo");
        initView();
    }

    private void initView() {
        text_titlename.setText(getText(R.string.xinshoufuli));
        // The adapter and the click handler below both index vo.getCompany_task(), so a click
        // position maps straight to the task it shows.
        adapter = new TaskListAdapter(vo.getCompany_task(), NewUserTaskListActivity.this);
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QuickAdapter.VH holder, int position) {
                Intent intent = new Intent(NewUserTaskListActivity.this, VideoActivity.class);
                // The chosen task is cast to Serializable and passed to VideoActivity under the
                // "task" key.
                intent.putExtra("task", (Serializable) vo.getCompany_task().get(position));
                startActivity(intent);
            }
        });
        //垂直方式（默认）
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerView, adapter);
    }

    /**
     * Called through the binding class's listener on btn_left, not through an annotation in this
     * class.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }

    /**
     * Inner class, so it can use the enclosing activity; each row uses the item_all_task2 layout.
     */
    class TaskListAdapter extends QuickAdapter<TaskVo.TaskInfoVo> {
        public TaskListAdapter(List<TaskVo.TaskInfoVo> data, Activity activity) {
            super(data, activity);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_all_task2;
        }

        @Override
        public void convert(VH holder, TaskVo.TaskInfoVo vo, int position) {
            // Loads the cover image with rounded corners into the cover view and writes the title
            // into task_name.
            ImageLaoder.ImageLoadRound(activity, holder.getView(R.id.cover), vo.getCover());
            holder.setText(R.id.task_name, vo.getTitle());
        }
    }

    /**
     * Empty callbacks required by the task UI contract.
     */
    @Override
    public void cashOutSuccess(String msg) {

    }

    @Override
    public void indexSuccess(TaskVo vo) {

    }

    @Override
    public void receivedSuccess(TaskVo vo) {

    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo vo) {

    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {

    }

    @Override
    public void submitSuccess(String msg) {

    }

    @Override
    public void callbackSuccess(String msg) {

    }

    @Override
    public void uploadSuccess(String url, String path) {

    }
}

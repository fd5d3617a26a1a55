/*
 * Shows a paged list of tasks that loads through pull-to-refresh and load-more. Both gestures call
 * the presenter's received with the current page number. receivedSuccess and failure then use the
 * Refresh flag to decide whether to replace or extend taskInfoVos and which indicator to stop, so
 * the flag and page must be set before each request. Tapping a row opens a detail or video screen
 * chosen by the task's style, and a reward callback restarts the refresh to reload from the first
 * page.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.view.adapter.FishTaskAdapter;

import java.util.ArrayList;
import java.util.List;

public class FishTaskActivity extends BaseActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scroll)
    HorizontalScrollView scrollView;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text_titlename)
    TextView text_titlename;
    @BindView(R.id.btn_left)
    Button btn_left;
    private FishTaskAdapter adapter;
    /**
     * True while a pull-to-refresh request is pending and false for load-more; the response and
     * failure handlers branch on it.
     */
    private boolean Refresh = false;
    /**
     * Page last requested, starting at 1; refresh resets it and load-more advances it before
     * asking.
     */
    private int page = 1;
    /**
     * Holds the rows given to the adapter; click handling reads items by adapter position from
     * this list, so it has to stay in step with the adapter's data.
     */
    private List<TaskVo.TaskInfoVo> taskInfoVos = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private TaskVo.TaskInfoVo receiveTaskInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_task_list);
        initView();
    }

    /**
     * Runs from onCreate and again from every onResume, so on first start it runs twice; each run
     * builds a fresh adapter and starts a refresh that reloads page 1.
     */
    private void initView() {
        scrollView.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        btn_left.setVisibility(View.VISIBLE);
        text_titlename.setText(R.string.yiwancheng);
        adapter = new FishTaskAdapter(taskInfoVos, this);
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QuickAdapter.VH holder, int position) {
                // Rows without a task show a warning instead; style 2 opens TaskDetailActivity,
                // styles 1 and 3 open VideoActivity, and any other style does nothing.
                if (taskInfoVos.get(position).getTask() != null) {
                    if (taskInfoVos.get(position).getStyle() == 2) {
                        startActivity(new Intent(FishTaskActivity.this, TaskDetailActivity.class).putExtra("task", taskInfoVos.get(position).getTask()));
                    } else if (taskInfoVos.get(position).getStyle() == 1 || taskInfoVos.get(position).getStyle() == 3)
                        startActivity(new Intent(FishTaskActivity.this, VideoActivity.class).putExtra("task", taskInfoVos.get(position).getTask()));
                } else {
                    warnToast(getString(R.string.tips07));
                }
            }
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerView, adapter);

        // The listener is attached before startRefresh so that the triggered refresh reaches
        // onRefresh and sends the first request.
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }

    private RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            page = 1;
            // Sends the page as a string; for example, after pages 1 to 3 have loaded, a pull
            // resets it and asks for "1".
            getPresenter().received(String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // Incremented before the request; failure decrements it again, so a failed load of
            // page 3 leaves page at 2.
            page++;
            getPresenter().received(String.valueOf(page));
        }
    };

    /**
     * Bound to the back button by the generated view binding; closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onResume() {
        initView();
        super.onResume();
    }

    @Override
    public void uploadSuccess(String url, String path) {

    }

    @Override
    public void submitSuccess(String msg) {

    }

    @Override
    public void indexSuccess(TaskVo data) {

    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo data) {
    }

    @Override
    public void receivedSuccess(TaskVo data) {
        // On refresh the list is cleared before the new page is added, so the first page replaces
        // all earlier rows.
        if (Refresh) {
            taskInfoVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(data.getItems());
            taskInfoVos.addAll(data.getItems());
        } else {
            // An empty page adds nothing but leaves page advanced, so the next load-more asks for
            // the following number.
            if (data.getItems().size() > 0) {
                adapter.addAll(data.getItems());
                taskInfoVos.addAll(data.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {
        successToast("奖励" + price + "已到账！");
        // startRefresh goes through onRefresh, which sets page back to 1 and reloads the whole
        // list.
        refreshLayout.startRefresh();
    }

    @Override
    public void callbackSuccess(String tip) {

    }

    @Override
    public void cashOutSuccess(String tip) {

    }

    @Override
    public void failure(String msg) {
        // Stops whichever indicator the failed request started before the base class handles the
        // error. A failed load-more gives its page back, so the next one asks for it again.
        if (Refresh) {
            refreshLayout.finishRefreshing();
        } else {
            page--;
            refreshLayout.finishLoadmore();
        }
        super.failure(msg);
    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        // Its received results come back to receivedSuccess or failure in this activity.
        return new TaskPtr(this);
    }
}

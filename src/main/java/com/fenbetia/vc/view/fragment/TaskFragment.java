/*
 * Shows a paged, pull-to-refresh list of tasks of one type. A refresh requests page 1 and replaces
 * the list. A load-more requests page + 1 and appends, advancing page only when that page arrives.
 * The Refresh flag records which kind of request is in flight, so indexSuccess and failure know
 * whether to finish the refresh or the load-more indicator. Tapping a row opens a detail or video
 * screen chosen by the task's style. The adapter's buy callback asks the presenter to receive a
 * task, and success triggers a full refresh.
 */
package com.fenbetia.vc.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.view.activity.TaskDetailActivity;
import com.fenbetia.vc.view.activity.VideoActivity;
import com.fenbetia.vc.view.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseHttpFragment<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * True while the latest request is a refresh, false for a load-more. It is read by
     * indexSuccess and failure.
     */
    private boolean Refresh = false;
    /**
     * Last page loaded successfully. Example: after a refresh it is 1, and a successful load-more
     * asks for 2 and then sets it to 2.
     */
    private int page = 1;
    private TaskAdapter adapter;
    private View view;
    /**
     * Task type sent with each index request. It is 1 when the no-argument constructor is used.
     */
    private int typeId = 1;
    /**
     * The fragment's own copy of the rows, indexed by adapter position in the click callbacks. It
     * must stay in the same order as the adapter's data.
     */
    private List<TaskVo.TaskInfoVo> taskInfoVos = new ArrayList<>();
    private TaskVo.TaskInfoVo receiveTaskInfoVo;

    /**
     * When the system recreates the fragment it calls the no-argument constructor, so typeId then
     * falls back to 1.
     */
    public TaskFragment(int id) {
        typeId = id;
    }

    public TaskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_task, container, false);
            ButterKnife.bind(this, view);
            initView();

        }
        return view;
    }

    private void initView() {
        adapter = new TaskAdapter(taskInfoVos, getActivity(), new TaskAdapter.TaskListener() {
            @Override
            public void deils() {

            }

            @Override
            public void experience(int i) {

            }

            @Override
            public void buy(int i) {
                // The position i indexes taskInfoVos, so this depends on that list matching the
                // adapter's order. The id is sent as a string.
                receiveTaskInfoVo = taskInfoVos.get(i);
                getPresenter().receive(String.valueOf(taskInfoVos.get(i).getId()));
            }

            @Override
            public void redTask() {

            }

        });
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, QuickAdapter.VH holder, int position) {
                // A task without a task log cannot be opened and shows the tips07 warning instead.
                // With a log, style 2 opens TaskDetailActivity, styles 1 and 3 open VideoActivity,
                // and any other style does nothing.
                if (taskInfoVos.get(position).getTaskLog() != null) {
                    if (taskInfoVos.get(position).getStyle() == 2) {
                        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                        // The whole TaskInfoVo is passed as an extra under the key "task", which
                        // the putExtra overload requires to be Serializable or Parcelable.
                        intent.putExtra("task", taskInfoVos.get(position));
                        startActivity(intent);
                    } else if (taskInfoVos.get(position).getStyle() == 1 || taskInfoVos.get(position).getStyle() == 3) {
                        Intent intent = new Intent(getActivity(), VideoActivity.class);
                        intent.putExtra("task", taskInfoVos.get(position));
                        startActivity(intent);
                    }
                } else {
                    warnToast(getString(R.string.tips07));
                }
            }
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(getActivity(), recyclerView, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, getActivity());
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // Triggers onRefresh in listenerAdapter, which performs the first page-1 load.
        refreshLayout.startRefresh();
    }

    @Override
    public void onResume() {
        // Reloads page 1 every time the fragment resumes. The view is already bound here because
        // onCreateView runs before onResume.
        refreshLayout.startRefresh();
        super.onResume();
    }

    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            page = 1;
            // The second argument is always "1", on both refresh and load-more.
            getPresenter().index(String.valueOf(typeId), String.valueOf(1), String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // The page number is incremented when the next page arrives, so a failed load-more
            // asks for the same page again.
            getPresenter().index(String.valueOf(typeId), String.valueOf(1), String.valueOf(page + 1));
        }
    };

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }

    @Override
    public void indexSuccess(TaskVo taskVo) {
        // Refresh branch: drops the old rows, stops the refresh indicator, then gives the new
        // items to the adapter and to the local copy in the same order.
        if (Refresh == true) {
            taskInfoVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(taskVo.getItems());
            taskInfoVos.addAll(taskVo.getItems());
        } else {
            // Load-more branch: page advances even when the returned list is empty, so the next
            // load-more asks for the page after it. An empty page changes no rows.
            page = page + 1;
            if (taskVo.getItems().size() > 0) {
                adapter.addAll(taskVo.getItems());
                taskInfoVos.addAll(taskVo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {
        // The flow, remaining, completed and price values are ignored here. The refresh reloads
        // page 1 to show the task's new state.
        successToast(msg);
        refreshLayout.startRefresh();
    }

    @Override
    public void cashOutSuccess(String message) {

    }

    @Override
    public void failure(String reason) {
        // Stops whichever indicator the failed request started, chosen by the same Refresh flag,
        // before super.failure handles the reason.
        if (Refresh == true)
            refreshLayout.finishRefreshing();
        else
            refreshLayout.finishLoadmore();
        super.failure(reason);
    }

    @Override
    public void submitSuccess(String message) {

    }

    @Override
    public void uploadSuccess(String url, String path) {

    }

    @Override
    public void callbackSuccess(String message) {

    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo newUserTaskVo) {

    }

    @Override
    public void receivedSuccess(TaskVo taskVo) {

    }

}

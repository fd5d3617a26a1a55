/*
 * Shows a two-column grid of tasks with a daily summary and three category tabs, and pages the
 * results through a pull-to-refresh layout. Each resume builds a new adapter and starts a refresh.
 * A refresh or a tab change requests page 1 of the current type, and load-more requests the next
 * page. indexSuccess updates the summary and tab labels, then replaces or extends taskInfoVos
 * depending on the Refresh flag set by the last request. Tapping a task trims the list so it
 * starts at that task and passes it, with the type, to the video list screen.
 */
package com.fenbetia.vc.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.view.activity.FishTaskActivity;
import com.fenbetia.vc.view.activity.ListVideoActivity;
import com.fenbetia.vc.view.adapter.AllTaskAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: Tab3Fragment
 * @Package com.fenbetia.vc.view.fragment
 */

public class Tab3Fragment extends BaseHttpFragment<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {

    /**
     * Root view is inflated and bound only on this instance's first onCreateView.
     */
    private View   view;
    @BindView(R.id.recyclerView)
    RecyclerView            recyclerView;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.zongrenwu)
    TextView zongrenwu;
    @BindView(R.id.yiling)
    TextView yiling;
    @BindView(R.id.shengyu)
    TextView shengyu;

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;

    @BindView(R.id.tab_1)
    TextView tab_1;
    @BindView(R.id.tab_2)
    TextView tab_2;
    @BindView(R.id.tab_3)
    TextView tab_3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_task_list, container, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * True when the last request was a refresh; indexSuccess and failure use it to decide between
     * replacing and appending and which animation to finish.
     */
    private boolean             Refresh       = false;
    /**
     * Last page loaded; reset to 1 on refresh and advanced only in the load-more branch of
     * indexSuccess.
     */
    private int                 page          = 1;
    /**
     * Never changed in this class, so every request sends "0" as the second filter.
     */
    private int                 type2Id = 0;
    private AllTaskAdapter adapter;

    /**
     * Items gathered across pages; after trimming, this same list is sent to ListVideoActivity.
     */
    private List<TaskVo.TaskInfoVo> taskInfoVos = new ArrayList<>();
    /**
     * Last response, reused on item click to carry the trimmed item list.
     */
    private TaskVo vo;
            //任务汇总中的请求就是1 2 3
            @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.yiling})
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tab_1:
                        // Each tab shows its own indicator, hides the other two, sets type and
                        // starts a refresh, so the listener reloads page 1 for that type.
                        iv_1.setVisibility(View.VISIBLE);
                        iv_2.setVisibility(View.INVISIBLE);
                        iv_3.setVisibility(View.INVISIBLE);
                        type = 1;
                        refreshLayout.startRefresh();
                        break;
                    case R.id.tab_2:
                        iv_1.setVisibility(View.INVISIBLE);
                        iv_2.setVisibility(View.VISIBLE);
                        iv_3.setVisibility(View.INVISIBLE);
                        type = 2;
                        refreshLayout.startRefresh();
                        break;
                    case R.id.tab_3:
                        iv_1.setVisibility(View.INVISIBLE);
                        iv_2.setVisibility(View.INVISIBLE);
                        iv_3.setVisibility(View.VISIBLE);
                        type = 3;
                        refreshLayout.startRefresh();
                        break;
                    case R.id.yiling:
                        // The yiling summary text also works as a link to FishTaskActivity.
                        startActivity(new Intent(getActivity(), FishTaskActivity.class));
                        break;
                }
            }

    /**
     * Starts at 1 to match the first tab; every index request reads it, and it is also passed to
     * ListVideoActivity.
     */
    private int type = 1;

    private void initView() {
        // Runs on every resume, replacing the adapter and listener and starting a new first-page
        // load.
        adapter = new AllTaskAdapter(taskInfoVos, getActivity());
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QuickAdapter.VH holder, int position) {

                // Removes from the end toward the front so the lower indexes stay valid; e.g.
                // position 3 removes indexes 2, 1 and 0, and the tapped task becomes item 0.
                for (int i = position - 1; i>= 0; i--) {
                    taskInfoVos.remove(i);
                }
                // The trimmed list replaces the response's items; the next refresh clears and
                // refills taskInfoVos.
                vo.setItems(taskInfoVos);

                Intent intent = new Intent(getActivity(), ListVideoActivity.class);
                intent.putExtra("task", vo);
                intent.putExtra("type", type);
                startActivity(intent);

            }
        });
        // Grid with two columns.
        RecyclerViewUtil.getInstance().setRecyclerViewGrid(getActivity(), recyclerView, adapter, 2);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, getActivity());
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }

    private RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            page = 1;
            // Type, filter and page go to the presenter as strings.
            getPresenter().index(String.valueOf(type), String.valueOf(type2Id), String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // page advances when the next page arrives, so a failed load-more asks for the same
            // page again.
            getPresenter().index(String.valueOf(type), String.valueOf(type2Id), String.valueOf(page + 1));
        }
    };

    @Override
    public void indexSuccess(TaskVo vo) {
        this.vo = vo;
        // Each label puts the response value on a second line after a dollar sign.
        zongrenwu.setText("今日总任务\n$" + vo.getFlow());
        yiling.setText("今日已领\n$" + vo.getCompleted());
        shengyu.setText("今日剩余\n$" + vo.getRemaining());

        // Expects at least three entries in getType(), one per tab, in tab order.
        tab_1.setText(vo.getType().get(0).getName());
        tab_2.setText(vo.getType().get(1).getName());
        tab_3.setText(vo.getType().get(2).getName());

        // A refresh replaces the list; a load-more appends to it.
        if (Refresh) {
            taskInfoVos.clear();
            refreshLayout.finishRefreshing();
                adapter.setAdd(vo.getItems());
                taskInfoVos.addAll(vo.getItems());
        } else {
            // page advances even when the page comes back empty; e.g. after an empty page 2, page
            // is 2 and the next load-more asks for 3.
            page = page + 1;
            if (vo.getItems().size() > 0) {
                adapter.addAll(vo.getItems());
                taskInfoVos.addAll(vo.getItems());
            }
            // The load-more animation ends whether or not items arrived.
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onResume() {
        // Each resume rebuilds the adapter and reloads from page 1, dropping earlier paging.
        initView();
        super.onResume();
    }

    @Override
    public void failure(String msg) {
        // Ends the animation that matches the failed request, so the layout does not stay in a
        // loading state.
        if (Refresh) {
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
        super.failure(msg);
    }

    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }

    /**
     * These TaskUI callbacks do nothing here; this screen reacts only to indexSuccess and failure.
     */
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
    public void callbackSuccess(String msg) {

    }

    @Override
    public void cashOutSuccess(String msg) {

    }

    @Override
    public void submitSuccess(String msg) {

    }

    @Override
    public void uploadSuccess(String url, String path) {

    }
}

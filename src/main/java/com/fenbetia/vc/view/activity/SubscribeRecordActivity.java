/*
 * Shows the user's subscription purchase records as a paged list with pull-to-refresh and
 * load-more. The refresh listener sets the Refresh flag and the page number before calling the
 * presenter's logs. logs and failure read that flag to decide whether to replace or append, and
 * which indicator to close. buyInfoVos is the list handed to the adapter at start, and it is kept
 * in step with every batch the adapter receives.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.SubscribeVo;
import com.fenbetia.vc.presenter.SubscribeContacts;
import com.fenbetia.vc.presenter.SubscribePtr;
import com.fenbetia.vc.view.adapter.SubscribeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRecordActivity extends BaseActivity<SubscribeContacts.SubscribePtr> implements SubscribeContacts.SubscribeUI {

    @BindView(R.id.text_titlename)
    TextView text_titlename;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private SubscribeRecordAdapter adapter;
    private int page = 1;   //请求分页标识符
    private boolean Refresh = false;  //下拉刷新标识符
    private List<SubscribeVo.BuyInfoVo> buyInfoVos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);

        initView();
    }

    private void initView() {
        text_titlename.setText(getText(R.string.rengoujilu));
        txt.setText(getText(R.string.xingji));

        adapter = new SubscribeRecordAdapter(buyInfoVos, this);
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        // The listener must be attached before startRefresh, so that the first load runs through
        // onRefresh with page 1.
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }

    @OnClick(R.id.btn_left)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    //上下拉刷新回调监听对象
    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Set before the asynchronous request, so that logs knows the reply replaces the whole
            // list.
            Refresh = true;
            page = 1;
            getPresenter().logs(String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // Pages count up from the 1 that a refresh sets: the first load-more sends "2" and the
            // next one sends "3".
            page++;
            getPresenter().logs(String.valueOf(page));
        }
    };


    /**
     * Left empty because this screen only calls logs on the presenter.
     */
    @Override
    public void indexSuccess(SubscribeVo vo) {

    }

    @Override
    public void join(String message) {

    }

    @Override
    public SubscribeContacts.SubscribePtr onBindPresenter() {
        return new SubscribePtr(this);

    }

    @Override
    public void logs(SubscribeVo.SubscribeDataVo vo) {
        // In refresh mode even an empty result clears the list. In load-more mode an empty page
        // changes nothing and only closes the indicator.
        if (Refresh) {
            buyInfoVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(vo.getItems());
            buyInfoVos.addAll(vo.getItems());
        } else {
            if (vo.getItems().size() > 0) {
                adapter.addAll(vo.getItems());
                buyInfoVos.addAll(vo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void failure(String msg) {
        if (Refresh) {
            refreshLayout.finishRefreshing();
        } else {
            // The failed page is asked for again by the next load-more.
            page--;
            refreshLayout.finishLoadmore();
        }
        // Whichever mode failed, its indicator is closed before the base class handles the
        // message.
        super.failure(msg);
    }
}

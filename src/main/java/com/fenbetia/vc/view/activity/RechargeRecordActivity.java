/*
 * Lists the user's recharge records page by page, with pull-to-refresh and load-more. The refresh
 * listener sets page and the Refresh flag, then asks the presenter for that page.
 * rechargeRecordSucces and failure read the same flag to decide whether to replace or append rows
 * and which loading animation to stop. Only the record callback of the shared RechargeUI interface
 * does any work here.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.RechargeVo;
import com.fenbetia.vc.presenter.RechargeContacts;
import com.fenbetia.vc.presenter.RechargePtr;
import com.fenbetia.vc.view.adapter.RechargeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity<RechargeContacts.RechargePtr> implements RechargeContacts.RechargeUI {


    RecyclerView recyclerview;
    TextView text_titlename;
    TextView status;
    TwinklingRefreshLayout refreshLayout;
    /**
     * One-based number of the last page requested. Refresh resets it to 1 and each load-more adds
     * one.
     */
    private int page = 1;
    /**
     * True while the pending request is a pull-to-refresh, false for a load-more. It is set before
     * each request so the callbacks know which kind they are answering.
     */
    private boolean Refresh = false;
    private RechargeRecordAdapter adapter;
    private List<RechargeVo.RecordInfoVo> recordInfoVos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        initView();
    }


    private void initView() {
        text_titlename.setText(getText(R.string.chongzhijilu));
        status.setVisibility(View.VISIBLE);
        adapter = new RechargeRecordAdapter(recordInfoVos,this);
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this,recyclerview,adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout,this);
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // The first page is loaded through the refresh listener, so the screen opens with Refresh
        // true and page 1.
        refreshLayout.startRefresh();
    }
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Built as a field initializer, so it already exists when initView registers it during
     * onCreate.
     */
    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            page = 1;
            getPresenter().rechargeRecord(String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // Example: after a refresh page is 1, so the first load-more asks for "2" and the next
            // asks for "3".
            page++;
            getPresenter().rechargeRecord(String.valueOf(page));
        }
    };

    @Override
    public RechargeContacts.RechargePtr onBindPresenter() {
        return new RechargePtr(this);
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
       super.failure(msg);
    }

    @Override
    public void rechargesSuccess(RechargeVo.UsdtVo vo) {}

    @Override
    public void rechargeSucces(String msg) {}

    @Override
    public void rechargeRecordSucces(RechargeVo.RecordVo vo) {
        if (Refresh) {
            // A refresh drops every row held so far before adding the new first page. An empty
            // first page leaves the list empty.
            recordInfoVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(vo.getItems());
            recordInfoVos.addAll(vo.getItems());
        } else {
            // An empty load-more page adds nothing, but the load-more animation is still stopped
            // below and page keeps its increased value.
            if (vo.getItems().size() > 0) {
                adapter.addAll(vo.getItems());
                recordInfoVos.addAll(vo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void withdrawRecordSucces(RechargeVo.RecordVo vo) {}

    @Override
    public void uploadSuccess(String url, String path) {}

    @Override
    public void getAddressSuccess(String address) {}
}

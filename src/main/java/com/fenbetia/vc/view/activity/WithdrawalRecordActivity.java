/*
 * Lists withdrawal records page by page through RechargePtr's withdrawRecord, reusing the recharge
 * record layout with renamed columns. Before each request, the refresh listener sets the Refresh
 * flag and the page number. withdrawRecordSucces and failure read that flag to choose between
 * replacing and appending, and to pick which spinner to stop. The remaining RechargeUI callbacks
 * are empty because this screen sends only this one request.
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
import com.fenbetia.vc.view.adapter.WithdrawalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: withdrawals page by page, like RechargeRecordActivity. Pull-to-refresh reloads page
 * 1, and load-more fetches the next page.
 */
public class WithdrawalRecordActivity extends BaseActivity<RechargeContacts.RechargePtr> implements RechargeContacts.RechargeUI {

    RecyclerView recyclerview;
    TextView text_titlename;
    TextView txt;
    TextView txt3;
    TextView status;
    TwinklingRefreshLayout refreshLayout;
    /**
     * Page last requested: reset to 1 on refresh and increased before each load-more request.
     */
    private int page = 1;
    /**
     * True while a refresh is pending, false during load-more.
     */
    private boolean Refresh = false;
    private WithdrawalRecordAdapter adapter;
    /**
     * The same list is given to the adapter in initView; every reply updates both.
     */
    private List<RechargeVo.RecordInfoVo> recordInfoVos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        initView();
    }

    private void initView() {
        text_titlename.setText(getText(R.string.tixianjilu));
        // WithdrawalRecordAdapter puts the time in the first column and the fee in the third.
        txt.setText(getText(R.string.shijian));
        txt3.setText(getText(R.string.shouxufei));
        // Turns on the shared layout's status column for this screen.
        status.setVisibility(View.VISIBLE);
        adapter = new WithdrawalRecordAdapter(recordInfoVos, this);
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        // Applies the shared refresh-layout setup before the listener is attached.
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // Calls onRefresh, which loads the first page.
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
     * Each callback sets Refresh before its request, so the reply can tell which gesture it
     * answers.
     */
    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            // Restarts paging, so the next load-more asks for page 2.
            page = 1;
            getPresenter().withdrawRecord(String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // Increased before the request: after page 1, load-more asks for page 2, then 3.
            page++;
            getPresenter().withdrawRecord(String.valueOf(page));
        }
    };

    @Override
    public RechargeContacts.RechargePtr onBindPresenter() {
        return new RechargePtr(this);
    }

    @Override
    public void failure(String msg) {
        // Ends whichever spinner is active before the base class shows the message.
        if (Refresh) {
            // A failed refresh stops the pull spinner; a failed load-more stops the footer
            // spinner.
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
        super.failure(msg);
    }

    @Override
    public void withdrawRecordSucces(RechargeVo.RecordVo vo) {
        if (Refresh) {
            // A refresh replaces the list with page 1.
            recordInfoVos.clear();
            refreshLayout.finishRefreshing();
            // The adapter gets page 1 through setAdd, and the local list is refilled from the same
            // items.
            adapter.setAdd(vo.getItems());
            recordInfoVos.addAll(vo.getItems());
        } else {
            // An empty page adds nothing but still stops the load-more spinner, so the user can
            // pull again.
            if (vo.getItems().size() > 0) {
                adapter.addAll(vo.getItems());
                recordInfoVos.addAll(vo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Callbacks for other recharge requests, which this screen never sends.
     */
    @Override
    public void rechargesSuccess(RechargeVo.UsdtVo vo) {}

    @Override
    public void rechargeSucces(String msg) {}

    @Override
    public void rechargeRecordSucces(RechargeVo.RecordVo vo) {}

    @Override
    public void uploadSuccess(String url, String path) {}

    @Override
    public void getAddressSuccess(String address) {}
}

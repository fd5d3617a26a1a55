/*
 * Lists subscription application records page by page in a pull-to-refresh list. It reuses the
 * recharge record layout with its own title and column texts. Pulling down resets to page 1 and
 * replaces the list, while pulling up requests the next page and appends it. The Refresh flag
 * records which kind of request is running, so appliesSuccess and failure finish the right
 * indicator.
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
import com.fenbetia.vc.model.ApplyForPurchasVo;
import com.fenbetia.vc.presenter.ApplyForPurchasContacts;
import com.fenbetia.vc.presenter.ApplyForPurchasePtr;
import com.fenbetia.vc.view.adapter.ApplyForPurchasAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyForPurchaseRecordActivity extends BaseActivity<ApplyForPurchasContacts.ApplyForPurchasPtr> implements ApplyForPurchasContacts.ApplyForPurchasUI {
    TextView text_titlename;
    TextView txt;
    TextView status;
    TextView txt2;
    RecyclerView recyclerview;
    TwinklingRefreshLayout refreshLayout;

    private ApplyForPurchasAdapter adapter;

    /**
     * Last page requested, starting at 1.
     */
    private int page = 1;
    /**
     * True while the latest request is a refresh, false for a load-more.
     */
    private boolean Refresh = false;

    private List<ApplyForPurchasVo.PurchasInfoVo> recordInfoVos = new ArrayList<>();


    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            // A refresh always restarts from the first page.
            page = 1;
            getPresenter().applies(String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // Example: after pages 1 and 2, this requests page 3; if that fails, failure sets page
            // back to 2.
            page++;
            getPresenter().applies(String.valueOf(page));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        initView();
    }

    private void initView() {
        text_titlename.setText(getText(R.string.shengoujilu));
        txt.setText(getText(R.string.shengoushuliang));
        txt2.setText(getText(R.string.shengjiaoshuliang));
        status.setVisibility(View.VISIBLE);
        // The adapter starts with the same list object that appliesSuccess later clears and fills.
        adapter = new ApplyForPurchasAdapter(recordInfoVos, this);
        //初始化复用布局
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        //初始化加载下拉控件
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        // The listener is set before startRefresh, so the refresh started there reaches onRefresh
        // and loads page 1.
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }

    @Override
    public void failure(String error) {
        // Finishes whichever indicator the failed request had started. A failed load-more gives
        // its page back, so the next one asks for it again.
        if (Refresh) {
            refreshLayout.finishRefreshing();
        } else {
            page--;
            refreshLayout.finishLoadmore();
        }
        super.failure(error);
    }

    @Override
    public void appliesSuccess(ApplyForPurchasVo applyForPurchasVo) {
        if (Refresh) {
            // A refresh replaces rather than appends: the old records are cleared, and the adapter
            // gets the new page through setAdd.
            recordInfoVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(applyForPurchasVo.getItems());
            recordInfoVos.addAll(applyForPurchasVo.getItems());
        } else {
            // An empty page adds nothing, but the indicator is still finished and page keeps the
            // number just requested.
            if (applyForPurchasVo.getItems().size() > 0) {
                adapter.addAll(applyForPurchasVo.getItems());
                recordInfoVos.addAll(applyForPurchasVo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public ApplyForPurchasContacts.ApplyForPurchasPtr onBindPresenter() {
        return new ApplyForPurchasePtr(this);
    }

    /**
     * Only the purchase screen subscribes, so nothing is needed here.
     */
    @Override
    public void subscribeSuccess(String msg) {

    }
}

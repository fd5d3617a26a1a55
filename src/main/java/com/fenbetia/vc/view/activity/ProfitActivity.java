/*
 * Shows the user's earnings summary and a paged, filterable list of income detail rows. Each
 * onResume runs initView, which asks the presenter for the summary and starts a pull refresh; the
 * refresh listener then asks for detail rows with the current type, date and page. The presenter
 * answers through summarySuccess, detailSuccess or failure. The Refresh flag, set just before each
 * detail request, tells those callbacks whether the answer replaces the list (pull refresh) or is
 * appended to it (load-more). Clicks on the date rows or the type popup change the filter and
 * restart from page 1.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.SummaryVo;
import com.fenbetia.vc.presenter.SummaryContacts;
import com.fenbetia.vc.presenter.SummaryPtr;
import com.fenbetia.vc.view.adapter.IncomeAdapter;
import com.fenbetia.vc.view.dialog.SelectPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--- 账单明细
 */
public class ProfitActivity extends BaseActivity<SummaryContacts.SummaryPtr> implements SummaryContacts.SummaryUI {

    RecyclerView recyclerview;
    TwinklingRefreshLayout refreshLayout;
    Button btn_qh;
    LinearLayout layout_popo;

    TextView pending;//待领取的收益
    TextView today;//今日收益
    TextView yesterday;//昨日收益
    TextView thisWeek;//本周收益
    TextView lastWeek;//上周收益
    TextView thisMonth;//本月收益
    TextView lastMonth;//上月收益

    TextView total;//累计收益
    TextView assets;//VC资产
    TextView change;//今日浮动
    ImageView upordown;//今日浮动  向上向下图标

    private IncomeAdapter adapter;
    /**
     * Set by listenerAdapter right before each detail request: true for a pull refresh, false for
     * load-more. detailSuccess and failure read it to decide whether to replace or append, and
     * which animation to stop.
     */
    private boolean Refresh = false;
    /**
     * Page number, starting at 1. A refresh resets it to 1, a load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Id of the selected TypeVo, sent as the first detail argument. It stays 0 until a name is
     * picked in the type popup.
     */
    private int type = 0;
    private int date = 1;//1今天接，2昨天 3本周  4上周  5本月  6上月
    /**
     * Names shown in the type popup, in the same order as typeVos, so a picked name can be matched
     * back to its id.
     */
    private List<String> types = new ArrayList<>();
    /**
     * Backing list for the detail rows. It is cleared and refilled on refresh and appended to on
     * load-more, in step with the calls made on adapter.
     */
    private List<SummaryVo.SummaryDetailVo> summaryDetailVos = new ArrayList<>();
    /**
     * Taken from the first summary response that is processed while this is still null or empty.
     * Later summaries do not replace it.
     */
    private List<SummaryVo.TypeVo> typeVos;
    /**
     * Latest pending value from summarySuccess. It is forwarded to UnReceiveActivity under the
     * "pending" extra and stays null until the first summary arrives.
     */
    private String pending_str;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. Data loading and list setup live in initView, which runs
        // from onResume, so they repeat each time the screen returns to the front.
        setContentView(R.layout.fragment_main_old_tab4);
    }

    private void initView() {
        // Summary and detail requests are independent. The summary result arrives in
        // summarySuccess and fills the header figures and the type list.
        getPresenter().summary();

        btn_qh.setText(getText(R.string.quanbu).toString());
        adapter = new IncomeAdapter(summaryDetailVos, this);
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // Starts a pull refresh, which reaches listenerAdapter.onRefresh and loads page 1 for the
        // current type and date.
        refreshLayout.startRefresh();
    }

    @Override
    public void onResume() {
        initView();
        super.onResume();
    }

    public void onClick(View v) {
        // Skips the click when ButtonUtils.isFastDoubleClick() returns true.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_qh:
                // The callback maps the chosen name back to an id by scanning typeVos. If no name
                // matches, type keeps its old value. If two names match, the later one wins.
                SelectPopwindow selectType = new SelectPopwindow(types, text ->
                {
                    for (SummaryVo.TypeVo typeVo : typeVos) {
                        if (typeVo.getName().equals(text)) {
                            type = typeVo.getId();
                        }
                    }
                    btn_qh.setText(text);
                    // Reloads from page 1 with the new type while keeping the selected date.
                    refreshLayout.startRefresh();

                });
                selectType.ShowDropdownPopwindow(this, layout_popo);
                break;
            case R.id.btn_left:
                finish();
                break;

            case R.id.ll_today:///今日收益
                // Each date row only stores its code and reloads page 1, so the type filter is
                // kept across date changes.
                date = 1;
                refreshLayout.startRefresh();
                break;
            case R.id.ll_yesterday:///昨日收益
                date = 2;
                refreshLayout.startRefresh();
                break;
            case R.id.ll_thisWeek:///本周收益
                date = 3;
                refreshLayout.startRefresh();
                break;
            case R.id.ll_lastWeek:///上周收益
                date = 4;
                refreshLayout.startRefresh();
                break;
            case R.id.ll_thisMonth:///本月收益
                date = 5;
                refreshLayout.startRefresh();
                break;
            case R.id.ll_lastMonth:///上月收益
                date = 6;
                refreshLayout.startRefresh();
                break;
            case R.id.dailingqu:///待领取
                // Only this case builds an intent; the null check below starts it.
                intent = new Intent(this, UnReceiveActivity.class);
                intent.putExtra("pending", pending_str);
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    public void summarySuccess(SummaryVo summaryVo) {
        ////待领取的收益
        pending_str = summaryVo.getPending();
        today.setText(summaryVo.getToday());
        yesterday.setText(summaryVo.getYesterday());
        thisWeek.setText(summaryVo.getThisWeek());
        lastWeek.setText(summaryVo.getLastWeek());
        thisMonth.setText(summaryVo.getThisMonth());
        lastMonth.setText(summaryVo.getLastMonth());
        // This is a plain string comparison, so only the exact text "0" hides the view; "0.00"
        // would stay visible.
        if (summaryVo.getPending().equals("0")) {
            pending.setVisibility(View.GONE);
            pending.setTextColor(getResources().getColor(R.color.color_txt_01));
        } else {
            pending.setVisibility(View.VISIBLE);
        }
        pending.setText(summaryVo.getPending());
        total.setText(summaryVo.getTotal());

        assets.setText("$" + summaryVo.getAssets());
        // Any "-" anywhere in the text selects the down color and icon. For example, "-1.2%" goes
        // down, while "0.5%" goes up.
        if (summaryVo.getChange().contains("-")) {
            change.setTextColor(getResources().getColor(R.color.color_11));
            upordown.setImageResource(R.mipmap.icon_down);
        } else {
            change.setTextColor(getResources().getColor(R.color.color_04));
            upordown.setImageResource(R.mipmap.icon_up);
        }

        change.setText(summaryVo.getChange());

        // The type list is filled only once, so repeated onResume summaries do not append
        // duplicate names to types.
        if (null == typeVos || typeVos.size() <= 0) {
            typeVos = summaryVo.getType();
            for (int i = 0; i < typeVos.size(); i++) {
                types.add(typeVos.get(i).getName());
            }
        }
    }

    @Override
    public void detailSuccess(SummaryVo summaryVo) {
        // On refresh, the backing list is emptied and the animation is stopped before the new page
        // is handed to adapter.setAdd and copied into summaryDetailVos.
        if (Refresh) {
            this.summaryDetailVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(summaryVo.getItems());
            this.summaryDetailVos.addAll(summaryVo.getItems());
        } else {
            // An empty load-more page adds nothing but still stops the load-more animation.
            if (summaryVo.getItems().size() > 0) {
                adapter.addAll(summaryVo.getItems());
                this.summaryDetailVos.addAll(summaryVo.getItems());
            }
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void failure(String msg) {
        // Only the animation matching the request kind is stopped; super.failure then handles the
        // message.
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
    public SummaryContacts.SummaryPtr onBindPresenter() {
        return new SummaryPtr(this);
    }


    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            page = 1;
            // All three values go out as strings. For example, type 0, date 3 and page 1 become
            // "0", "3", "1".
            getPresenter().detail(String.valueOf(type), String.valueOf(date), String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // Incremented before the request. If the request fails, failure() decrements it, so a
            // retry asks for the same page.
            page++;
            getPresenter().detail(String.valueOf(type), String.valueOf(date), String.valueOf(page));
        }
    };


}

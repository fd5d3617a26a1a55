/*
 * Shows a paged, pull-to-refresh list of trade records, lets the user filter it by order status
 * with four tabs, and opens a record when it is tapped. `type` comes from the launching intent and
 * stays fixed for the screen's life, while `order_type` changes with the tab. Every load goes
 * through the refresh layout: a refresh or tab switch asks the presenter for page 1, and a
 * load-more asks for the next page. The presenter answers through quickBuySuccess or failure, and
 * the `Refresh` flag set just before each request tells them whether to replace the rows or append
 * to them.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.presenter.OrderContacts;
import com.fenbetia.vc.presenter.OrderPtr;
import com.fenbetia.vc.view.adapter.QuickBuyRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuickBuyRecordActivity extends BaseActivity<OrderContacts.OrderPtr> implements OrderContacts.OrderUI {

    /**
     * These view fields are package-visible because the binding class in this package assigns them
     * by id; making them private or moving the class would break that.
     */
    TextView text_titlename;
    TextView tab1;
    TextView tab2;
    TextView tab3;
    TextView tab4;
    LinearLayout line1;
    RecyclerView recyclerview;
    TwinklingRefreshLayout refreshLayout;
    private int page = 1;
    /**
     * Defaults to 1 when the intent has no "type" extra, and decides both the title and whether
     * the status tabs are shown.
     */
    private int type = 1;
    /**
     * Starts at 3, the value tab_1 sets, so the first load uses tab_1's filter.
     */
    private int order_type = 3;
    private QuickBuyRecordAdapter adapter;
    /**
     * True while the pending request is a refresh and false while it is a load-more; the refresh
     * listener sets it and both result callbacks read it.
     */
    private boolean Refresh = false;
    /**
     * Holds the same rows in the same order as the adapter, so a clicked position can be mapped
     * back to its record; both must change together.
     */
    private List<OrderVo.UsdtDetailVo> orderDetailVos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        type = getIntent().getIntExtra("type", 1);
        initView();
    }

    private void initView() {
        // With type 1, all four tabs are shown and labelled completed, paid, awaiting payment and
        // cancelled; any other type hides line1 and only sets the title.
        if (type == 1) {
            text_titlename.setText("USDT交易记录");
            tab3.setVisibility(View.VISIBLE);
            tab4.setVisibility(View.VISIBLE);
            tab1.setText("已完成");
            tab2.setText("已支付");
            tab3.setText("待支付");
            tab4.setText("已取消");
            line1.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.GONE);
            text_titlename.setText("YA交易记录");
        }
        adapter = new QuickBuyRecordAdapter(orderDetailVos, this);
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QuickAdapter.VH vh, int position) {

                Intent intent = new Intent(QuickBuyRecordActivity.this, UsdtBuyInfoActivity.class);
                // The click position indexes orderDetailVos, so it relies on that list matching
                // the adapter. The record's type is sent as a String, while order_type is sent as
                // an int.
                intent.putExtra("detail_id", orderDetailVos.get(position).getId());
                intent.putExtra("type",String.valueOf(orderDetailVos.get(position).getType()));
                intent.putExtra("order_type", order_type);
                startActivity(intent);
            }
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        // listenerAdapter is a field initializer, so it exists before this line runs. It must be
        // set before startRefresh so that the first automatic refresh reaches onRefresh and loads
        // page 1.
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }


    public void onClickView(View v) {
        // Each tab case highlights its own tab, resets the other three, stores its filter and
        // restarts the list: tab_1 sets 3, tab_2 sets 1, tab_3 sets 0 and tab_4 sets 2. For
        // example, tapping tab_2 while page 3 is shown sets order_type 1, and the refresh it
        // starts asks for page 1 again.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tab_1:
                tab1.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab1.setTextColor(getResources().getColor(R.color.white));
                tab2.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab2.setTextColor(getResources().getColor(R.color.color_16));
                tab3.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab3.setTextColor(getResources().getColor(R.color.color_16));
                tab4.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab4.setTextColor(getResources().getColor(R.color.color_16));
                order_type = 3;
                refreshLayout.startRefresh();
                break;
            case R.id.tab_2:
                tab1.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab1.setTextColor(getResources().getColor(R.color.color_16));
                tab2.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab2.setTextColor(getResources().getColor(R.color.white));
                tab3.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab3.setTextColor(getResources().getColor(R.color.color_16));
                tab4.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab4.setTextColor(getResources().getColor(R.color.color_16));
                order_type = 1;
                refreshLayout.startRefresh();
                break;
            case R.id.tab_3:
                tab1.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab1.setTextColor(getResources().getColor(R.color.color_16));
                tab2.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab2.setTextColor(getResources().getColor(R.color.color_16));
                tab3.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab3.setTextColor(getResources().getColor(R.color.white));
                tab4.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab4.setTextColor(getResources().getColor(R.color.color_16));
                order_type = 0;
                refreshLayout.startRefresh();
                break;
            case R.id.tab_4:
                tab1.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab1.setTextColor(getResources().getColor(R.color.color_16));
                tab2.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab2.setTextColor(getResources().getColor(R.color.color_16));
                tab3.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab3.setTextColor(getResources().getColor(R.color.color_16));
                tab4.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab4.setTextColor(getResources().getColor(R.color.white));
                order_type = 2;
                refreshLayout.startRefresh();
                break;
        }
    }

    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // The flag is set before the request so the callback knows to replace the rows. With
            // type 1 on tab_1, this call is tradeHistory("1", "1", "3").
            Refresh = true;
            page = 1;
            getPresenter().tradeHistory(String.valueOf(page), String.valueOf(type), String.valueOf(order_type));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // page is advanced before the request, so from page 2 this asks for "3"; failure steps
            // it back if the request fails.
            page++;
            getPresenter().tradeHistory(String.valueOf(page), String.valueOf(type), String.valueOf(order_type));
        }
    };

    /**
     * A failed refresh empties both the list and the adapter; a failed load-more keeps the rows and
     * steps `page` back, so the next load-more asks for the same page. Only the indicator picked by
     * `Refresh` is finished.
     */
    @Override
    public void failure(String message) {
        if (Refresh) {
            orderDetailVos.clear();
            adapter.setAdd(orderDetailVos);
            refreshLayout.finishRefreshing();
        } else {
            page--;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Of the OrderUI callbacks, only failure and quickBuySuccess change this screen; the rest have
     * empty bodies.
     */
    @Override
    public void payTypesSuccess(OrderVo.PaymentVo payment) {
    }

    @Override
    public void payTypesFailure(String error) {
    }

    @Override
    public void tradeUsdtSuccess(String msg, int orderId, String orderType) {

    }

    @Override
    public void publishOrderSuccess(String message) {

    }

    @Override
    public void myListSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void orderListSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void sellCoinSuccess(String message) {

    }

    @Override
    public void orderDetailSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void cancelOrderSuccess(String message) {

    }

    @Override
    public void balanceSuccess(OrderVo.BalanceVo vo) {

    }

    @Override
    public void quickBuySuccess(OrderVo.QuickBuyVo vo) {
        // A refresh clears the list and loads the new items into both the adapter and the list, so
        // page 1 replaces whatever was shown, even when it has no items.
        if (Refresh) {
            orderDetailVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(vo.getItems());
            orderDetailVos.addAll(vo.getItems());
        } else {
            // A load-more appends only a non-empty page, and the load-more indicator is finished
            // either way; an empty page leaves `page` at its advanced value.
            if (vo.getItems().size() > 0) {
                adapter.addAll(vo.getItems());
                orderDetailVos.addAll(vo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public OrderContacts.OrderPtr onBindPresenter() {
        // Creates the presenter with this activity as its UI, so results come back through the
        // callbacks above.
        return new OrderPtr(this);
    }
}

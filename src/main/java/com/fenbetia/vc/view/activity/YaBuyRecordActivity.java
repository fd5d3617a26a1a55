/*
 * Shows a paged list of trade records, filtered by four tabs, inside a pull-to-refresh list.
 * Pull-to-refresh and load-more both go through listenerAdapter, which sets page and the Refresh
 * flag and then calls the presenter's tradeHistory with page, type and order_type as strings.
 * quickBuySuccess then replaces or extends the list, and failure undoes the paging step, depending
 * on the Refresh flag set by the latest request. Tapping a tab changes order_type and starts a
 * fresh refresh. The view fields are filled in by YaBuyRecordActivity_ViewBinding.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.presenter.OrderContacts;
import com.fenbetia.vc.presenter.OrderPtr;
import com.fenbetia.vc.view.adapter.YaBuyRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the OrderUI callbacks, only quickBuySuccess and failure act on this screen.
 */
public class YaBuyRecordActivity extends BaseActivity<OrderContacts.OrderPtr> implements OrderContacts.OrderUI {
    /**
     * Set by the companion binding class from the layout ids; these are null again after it
     * unbinds.
     */
    TextView text_titlename;
    TextView tab1;
    TextView tab2;
    TextView tab3;
    TextView tab4;
    LinearLayout line1;
    RecyclerView recyclerview;
    TwinklingRefreshLayout refreshLayout;

    private YaBuyRecordAdapter adapter;
    /**
     * One-based page sent to tradeHistory. Refresh sets it to 1, load-more adds one, and a failed
     * load-more takes one away.
     */
    private int page = 1;
    /**
     * Comes from the "type" intent extra, defaulting to 1, and is sent unchanged as the second
     * argument of every request.
     */
    private int type=1;
    /**
     * Filter code sent as the third argument. The tabs set it to 3, 1, 0 and 2 in order, and the
     * starting value 3 matches tab_1.
     */
    private int order_type=3;
    /**
     * True when the latest request was a refresh and false when it was a load-more. The result
     * handlers read it to choose between replace and append, and to pick which spinner to stop.
     */
    private boolean Refresh = false;
    /**
     * The same list instance is handed to the adapter and is kept in step with the items the
     * adapter shows.
     */
    private List<OrderVo.UsdtDetailVo> orderDetailVos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        // Read before initView, because initView starts the first refresh, which sends this value.
        type=getIntent().getIntExtra("type",1);
        initView();
    }

    private void initView() {
        line1.setVisibility(View.GONE);
        text_titlename.setText("YA交易记录");
        adapter = new YaBuyRecordAdapter(orderDetailVos, this);
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, this);
        // The listener must be in place before startRefresh so that the first automatic refresh
        // reaches onRefresh and loads page 1.
        refreshLayout.setOnRefreshListener(listenerAdapter);
        refreshLayout.startRefresh();
    }

    /**
     * Handles the tabs and the back button; the binding class routes clicks here. Each tab case
     * highlights its own tab, dims the other three, sets order_type and restarts the refresh. For
     * example, tapping tab_3 sends page "1" and order type "0".
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tab_1:
                tab1.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab1.setTextColor(getResources().getColor(R.color.white));
                tab2.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab2.setTextColor(getResources().getColor(R.color.color_16));
                tab3.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab3.setTextColor(getResources().getColor(R.color.color_16));
                tab4.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab4.setTextColor(getResources().getColor(R.color.color_16));
                order_type=3;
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
                order_type=1;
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
                order_type=0;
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
                order_type=2;
                refreshLayout.startRefresh();
                break;
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }


    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // The flag is set before the request so the handler that runs on the reply knows this
            // was a refresh.
            Refresh = true;
            page = 1;
            getPresenter().tradeHistory(String.valueOf(page),String.valueOf(type),String.valueOf(order_type));
        }

        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // The page is advanced before the request. If the request fails, failure steps it
            // back.
            page++;
            getPresenter().tradeHistory(String.valueOf(page),String.valueOf(type),String.valueOf(order_type));
        }
    };

    @Override
    public void cancelOrderSuccess(String msg) {
    }

    @Override
    public void myListSuccess(OrderVo.OrderListVo orderListVo) {

    }

    @Override
    public void orderDetailSuccess(OrderVo.OrderListVo orderListVo) {

    }

    @Override
    public void sellCoinSuccess(String msg) {
    }

    @Override
    public void orderListSuccess(OrderVo.OrderListVo orderListVo) {
    }

    @Override
    public void quickBuySuccess(OrderVo.QuickBuyVo quickBuyVo) {
        if (Refresh) {
            // On a refresh, the old rows are cleared and the adapter gets the new items through
            // setAdd. The same items are then copied into the local list, so a refresh returning
            // 10 items leaves 10 rows.
            orderDetailVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(quickBuyVo.getItems());
            orderDetailVos.addAll(quickBuyVo.getItems());
        } else {
            // An empty page on load-more adds nothing, but page keeps its increased value. The
            // load-more spinner is stopped either way.
            if (quickBuyVo.getItems().size() > 0) {
                adapter.addAll(quickBuyVo.getItems());
                orderDetailVos.addAll(quickBuyVo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void balanceSuccess(OrderVo.BalanceVo balanceVo) {
    }

    @Override
    public void publishOrderSuccess(String msg) {
    }

    @Override
    public void payTypesSuccess(OrderVo.PaymentVo paymentVo) {
    }

    @Override
    public void payTypesFailure(String msg) {
    }

    @Override
    public void tradeUsdtSuccess(String msg, int orderId, String orderType) {
    }

    @Override
    public OrderContacts.OrderPtr onBindPresenter() {
        // Creates the OrderPtr presenter with this activity as its UI.
        return new OrderPtr(this);
    }

    /**
     * A failed refresh empties the list; a failed load-more keeps it and steps page back, so the
     * next load-more asks for the same page. It then stops whichever spinner Refresh says is
     * running.
     */
    @Override
    public void failure(String msg) {
        if (Refresh) {
            orderDetailVos.clear();
            // The cleared list is handed to the adapter through setAdd.
            adapter.setAdd(orderDetailVos);
            refreshLayout.finishRefreshing();
        } else {
            // For example, if a request for page 3 fails, the counter goes back to 2, so the next
            // load-more sends "3" again.
            page--;
            refreshLayout.finishLoadmore();
        }
    }
}

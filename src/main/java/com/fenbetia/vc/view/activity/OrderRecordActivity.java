/*
 * Lists the user's orders in pages, with two tabs choosing the order type sent to the presenter as
 * 1 or 2. A refresh resets to page 1 and calls myList; refreshes happen at start, on pull, on tab
 * switch and after a cancel. Load-more asks for the next page, and myListSuccess and failure use
 * the Refresh flag to replace or append rows and close the matching spinner. A row's cancel button
 * calls cancelOrder with that row's id, and tapping a row opens OrderDetailActivity.
 * orderDetailVos must stay in the same order as the adapter rows, because positions reported by
 * the adapter index into it.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fenbetia.vc.view.adapter.AdapterBtnOnClickIfe;
import com.fenbetia.vc.view.adapter.OrderRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordActivity extends BaseActivity<OrderContacts.OrderPtr> implements OrderContacts.OrderUI {
    TextView text_titlename;

    RecyclerView recyclerview;

    TwinklingRefreshLayout refreshLayout;
    TextView tab1;
    TextView tab2;

    /**
     * Page last requested. onRefresh resets it, onLoadMore increments it, and failure decrements
     * it again when that load fails.
     */
    private int page=1;
    /**
     * Order type sent to myList: 1 for the first tab and 2 for the second. It starts at the first
     * tab's type.
     */
    private int type=1;
    /**
     * True when the pending request came from a refresh, false when it came from load-more.
     */
    private boolean Refresh=false;
    private OrderRecordAdapter adapter;
    private List<OrderVo.OrderListItemVo> orderDetailVos=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        initView();
    }

    private void initView(){
        text_titlename.setText(getText(R.string.dingdanjilu));
        adapter=new OrderRecordAdapter(orderDetailVos, this, new AdapterBtnOnClickIfe() {
            @Override
            public void onClick(Object o) {
                // The adapter passes the row position as the Object, which is unboxed here. The id
                // is then looked up in orderDetailVos at that position.
                int postion= (int) o;
                getPresenter().cancelOrder(String.valueOf(orderDetailVos.get(postion).getId()));
            }
        });
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QuickAdapter.VH holder, int position) {
                Intent intent =new Intent(OrderRecordActivity.this,OrderDetailActivity.class);
                // Sent under the key that OrderDetailActivity reads with getIntExtra.
                intent.putExtra("order_id",orderDetailVos.get(position).getId());
                startActivity(intent);
            }
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout,this);
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // Triggers onRefresh, which loads page 1 of type 1.
        refreshLayout.startRefresh();
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tab_1:
                // The chosen tab gets the filled background and white text, the other tab the
                // framed background and color_16. The second case mirrors this.
                tab1.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab1.setTextColor(getResources().getColor(R.color.white));
                tab2.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab2.setTextColor(getResources().getColor(R.color.color_16));
                type=1;
                // Restarting the refresh makes onRefresh reload from page 1 with the new type, so
                // rows of the other type are replaced rather than mixed in.
                refreshLayout.startRefresh();
                break;
            case R.id.tab_2:
                tab1.setBackgroundResource(R.drawable.frame_btn_bgd_01);
                tab1.setTextColor(getResources().getColor(R.color.color_16));
                tab2.setBackgroundResource(R.drawable.fillet_backgroup_01);
                tab2.setTextColor(getResources().getColor(R.color.white));
                type=2;
                refreshLayout.startRefresh();
                break;
        }
    }

    RefreshListenerAdapter listenerAdapter=new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh=true;
            page =1;
            getPresenter().myList(String.valueOf(type),String.valueOf(page));

        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh=false;
            page++;
            getPresenter().myList(String.valueOf(type),String.valueOf(page));
        }
    };

    @Override
    public void failure(String error) {
        if (Refresh){
            refreshLayout.finishRefreshing();
        }else{
            // Undoes the increment from onLoadMore, so the same page is asked for again the next
            // time.
            page--;
            refreshLayout.finishLoadmore();
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void publishOrderSuccess(String message) {

    }

    @Override
    public void quickBuySuccess(OrderVo.QuickBuyVo vo) {

    }

    @Override
    public void sellCoinSuccess(String message) {

    }

    @Override
    public void balanceSuccess(OrderVo.BalanceVo vo) {

    }

    @Override
    public void orderListSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void myListSuccess(OrderVo.OrderListVo vo) {
        // A refresh replaces all rows, while load-more appends only a non-empty page. Both paths
        // close their spinner.
        if (Refresh){
            orderDetailVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(vo.getItems());
            orderDetailVos.addAll(vo.getItems());
        }else{
            if (vo.getItems().size() >0){
                adapter.addAll(vo.getItems());
                orderDetailVos.addAll(vo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void orderDetailSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void cancelOrderSuccess(String message) {
        // After a cancel, the list reloads from page 1 of the current type, so the rows come again
        // from the server.
        successToast(message);
        refreshLayout.startRefresh();
    }

    @Override
    public void payTypesSuccess(OrderVo.PaymentVo vo) {

    }

    @Override
    public void payTypesFailure(String error) {

    }

    @Override
    public void tradeUsdtSuccess(String msg, int orderId, String orderType) {

    }

    @Override
    public OrderContacts.OrderPtr onBindPresenter() {
        return new OrderPtr(this);
    }
}

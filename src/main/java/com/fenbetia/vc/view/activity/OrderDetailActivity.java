/*
 * Shows the paged list of detail rows for one order, whose id arrives in the "order_id" intent
 * extra. initView sets the header labels, attaches the adapter to recyclerview and starts a
 * refresh. The refresh listener then asks the OrderPtr presenter for page 1 or for the next page.
 * The presenter answers through orderDetailSuccess or failure, which read the Refresh flag to
 * decide whether to replace or append rows and which spinner to stop. The other OrderUI callbacks
 * are empty here.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fenbetia.vc.view.adapter.OrderDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderContacts.OrderPtr> implements OrderContacts.OrderUI {


    TextView text_titlename;
    TextView txt;
    TextView status;
    TextView txt2;
    TextView txt3;
    RecyclerView recyclerview;
    TwinklingRefreshLayout refreshLayout;
    /**
     * Page number last requested. onRefresh resets it to 1, onLoadMore increments it before
     * sending the request, and failure takes that increment back.
     */
    private int page=1;
    /**
     * True while the pending request came from pull-to-refresh and false for load-more. It is set
     * just before each request so the reply handlers can tell the two cases apart.
     */
    private boolean Refresh=false;
    private int order_id;
    private OrderDetailAdapter adapter;
    private List<OrderVo.OrderDetailItemVo> recordInfoVos=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        // Falls back to -1 when the extra is missing, and that value is then sent to the presenter
        // as the string "-1".
        order_id=getIntent().getIntExtra("order_id",-1);
        initView();

    }

    /**
     * Relies on the view fields having been filled by OrderDetailActivity_ViewBinding. Without
     * that, the first setText call throws a NullPointerException.
     */
    private void initView(){
        text_titlename.setText(getText(R.string.chengjiaoxiangqing));
        txt.setText(getText(R.string.riqi));
        txt2.setText(getText(R.string.chengjiaojia));
        txt3.setText(getText(R.string.shengjiaoshuliang));
        adapter=new OrderDetailAdapter(recordInfoVos,this);
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(this, recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout,this);
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // Starting the refresh here fires onRefresh, so the first page loads without any user
        // gesture.
        refreshLayout.startRefresh();
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    RefreshListenerAdapter listenerAdapter=new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh=true;
            page =1;
            getPresenter().orderDetail(String.valueOf(order_id),String.valueOf(page));

        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh=false;
            page++;
            getPresenter().orderDetail(String.valueOf(order_id),String.valueOf(page));
        }
    };
    @Override
    public void failure(String error) {
        if (Refresh){
            refreshLayout.finishRefreshing();
        }else{
            // Rolls back the increment made in onLoadMore. A failed request for page 3 leaves page
            // at 2, so the next load-more asks for page 3 again.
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

    }

    @Override
    public void orderDetailSuccess(OrderVo.OrderListVo vo) {
        // A refresh replaces the whole list with the reply's rows, keeping recordInfoVos in step
        // with what the adapter shows.
        if (Refresh){
            recordInfoVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(vo.getData());
            recordInfoVos.addAll(vo.getData());
        }else{
            // An empty page on load-more adds nothing, but the spinner is still closed below.
            if (vo.getData().size() >0){
                adapter.addAll(vo.getData());
                recordInfoVos.addAll(vo.getData());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void cancelOrderSuccess(String message) {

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

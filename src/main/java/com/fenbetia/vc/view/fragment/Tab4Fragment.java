/*
 * Trading tab that lists orders from the presenter, filtered by a type chosen with two tabs and by
 * an order number typed into a search box. The list pages through pull-to-refresh and load-more.
 * The same screen shows the cached USDT balance and turns an entered quantity into a payment
 * amount using the cached YA price. It can also publish an order, or sell into a listed order
 * after a password dialog. The Refresh and page fields are shared by the refresh listener, the
 * search box and the presenter callbacks. Refresh decides whether a result replaces the list or is
 * appended, and which refresh animation is finished. initView reloads balance and list on every
 * resume, after a successful sale and on an UPDATE_ASSET event.
 */
package com.fenbetia.vc.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.OrderVo;
import com.fenbetia.vc.presenter.OrderContacts;
import com.fenbetia.vc.presenter.OrderPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.utils.Utils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.AnotherBarActivity;
import com.fenbetia.vc.view.activity.OrderRecordActivity;
import com.fenbetia.vc.view.activity.YaBuyRecordActivity;
import com.fenbetia.vc.view.adapter.AdapterBtnOnClickIfe;
import com.fenbetia.vc.view.adapter.TransactionAdapter;
import com.fenbetia.vc.view.dialog.PayPasswordDialog;
import com.fenbetia.vc.view.dialog.TransactionDescDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab4Fragment extends BaseHttpFragment<OrderContacts.OrderPtr> implements OrderContacts.OrderUI {
    /**
     * These package-private view fields are assigned by Tab4Fragment_ViewBinding and nulled by its
     * unbind.
     */
    RecyclerView recyclerview;
    TwinklingRefreshLayout refreshLayout;
    TextView tab1;
    TextView tab2;
    LinearLayout line2;
    LinearLayout line3;
    LinearLayout line4;
    TextView tv_balance;
    EditText edit_je;
    TextView sjzf;
    TextView price;
    EditText order_no;
    ImageView buy;

    /**
     * Root view inflated once and cached. Later onCreateView calls return the same view, so
     * binding and EventBus registration happen once per instance.
     */
    private View view;
    /**
     * True while a first-page request is pending. A result then replaces the list and finishes the
     * pull-down animation; otherwise it is appended and the load-more animation ends.
     */
    private boolean Refresh = false;
    /**
     * Last page successfully loaded. It is reset to 1 for a new first-page request and raised only
     * in orderListSuccess.
     */
    private int page = 1;
    private TransactionAdapter adapter;
    /**
     * 2 while tab_1 is selected and 1 while tab_2 is, sent as text to orderList and used to choose
     * the record screen.
     */
    private int type = 2;

    private OrderVo.BalanceItemVo usdtBalance;
    /**
     * Kept in step with the adapter's items so that a clicked row position indexes the same order.
     */
    private List<OrderVo.OrderListItemVo> orderDetailVos = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_tab4, container, false);
            ButterKnife.bind(this, view);
            // Paired with the unregister in onDestroy.
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView() {
        // The fresh balance arrives later in balanceSuccess. Until then the cached value below is
        // shown.
        getPresenter().userBalance();
        // Any missing piece of the cached balance (no cached vo or no USDT entry) ends in a
        // NullPointerException here, and the label keeps its previous text.
        try {
            usdtBalance = LoginSp.getInstance().getUserBalanceVo().getUSDT();
            tv_balance.setText(usdtBalance.getBalance());
        } catch (NullPointerException ignored) {

        }
        edit_je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box leaves the payment label as it was.
                if (s.toString().isEmpty()) {
                    return;
                }
                try {
                    // Quantity times the cached YA price: 2.5 entered with a price of 0.4 gives
                    // 1.0, which Utils.getDouble_4 then formats for the label.
                    double amount = Double.valueOf(s.toString()) * Double.valueOf(LoginSp.getInstance().getUserBalanceVo().getYA().getPrice());
                    sjzf.setText("支付金额：" + Utils.getDouble_4(amount) + "USDT");
                } catch (NumberFormatException ne) {
                    // Clearing the box re-enters this watcher with empty text, which returns
                    // early, and then the label is reset to "--".
                    edit_je.setText("");
                    sjzf.setText("--");
                } catch (NullPointerException ignored) {
                    // No balance is cached yet, so there is no price to multiply by.
                    sjzf.setText("--");
                }
            }
        });

        order_no.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key restarts the list at page 1 for the current type and typed
                // number. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    Refresh = true;
                    page = 1;
                    getPresenter().orderList(String.valueOf(type), String.valueOf(page), order_no.getText().toString());
                }
                return false;
            }
        });

        order_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().isEmpty())return;
                // Once the input is longer than 10 characters every further keystroke re-queries
                // page 1. Shorter input is only searched through the search key, and emptying the
                // box does not re-query.
                if (s.toString().length() > 10){
                    Refresh = true;
                    page = 1;
                    getPresenter().orderList(String.valueOf(type), String.valueOf(page), order_no.getText().toString());
                }
            }
        });

        adapter = new TransactionAdapter(orderDetailVos, getActivity(),new AdapterBtnOnClickIfe() {
            @Override
            public void onClick(final Object object) {
                // The adapter passes the clicked row's position as the object. The row is kept, so
                // a refresh while the dialogs are open does not change the order sold into.
                final OrderVo.OrderListItemVo order = orderDetailVos.get((int) object);
                new TransactionDescDialog(getContext(),order, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object dialogValue) {
                        // The first dialog yields the quantity as a String. The password dialog
                        // then yields the password, and both go to sellCoin with the order id,
                        // whose result arrives in sellCoinSuccess.
                        final String num = (String) dialogValue;
                        new PayPasswordDialog(getContext(), new DalogClickListener() {
                            @Override
                            public void onConfirm(Object dialogValue) {
                                String pass = (String) dialogValue;
                                getPresenter().sellCoin(String.valueOf(order.getId()),pass,num);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(getActivity(), recyclerview, adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout, getActivity());
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // Starts a pull-down refresh, which loads page 1 through listenerAdapter.
        refreshLayout.startRefresh();
    }


    @Override
    public void onResume() {
        // initView runs before the superclass call on every resume, re-requesting the balance and
        // restarting the list.
        initView();
        super.onResume();
    }

    public void onClick(View view) {
        // Returns early when ButtonUtils reports a fast repeat click.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tab_1:
                // tab_1 shows line2 and the buy button and selects type 2. tab_2 below mirrors it
                // with line3 and type 1. Each starts a refresh so the list reloads for the new
                // type.
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                tab1.setBackgroundResource(R.mipmap.tab1_on);
                tab1.setTextColor(getResources().getColor(R.color.white));
                tab2.setBackgroundResource(R.mipmap.tab2);
                buy.setVisibility(View.VISIBLE);
                type = 2;
                tab2.setTextColor(getResources().getColor(R.color.color_16));
                refreshLayout.startRefresh();
                break;
            case R.id.tab_2:
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                tab1.setBackgroundResource(R.mipmap.tab1);
                tab1.setTextColor(getResources().getColor(R.color.color_16));
                tab2.setBackgroundResource(R.mipmap.tab2_on);
                buy.setVisibility(View.GONE);
                type = 1;
                tab2.setTextColor(getResources().getColor(R.color.white));
                refreshLayout.startRefresh();
                break;
            case R.id.jilu:
                // Type 2 opens YaBuyRecordActivity with the type as an extra; any other type opens
                // OrderRecordActivity.
                if (type == 2)
                    intent = new Intent(getContext(), YaBuyRecordActivity.class).
                            putExtra("type", type);
                else
                    intent = new Intent(getContext(), OrderRecordActivity.class);
                break;
            case R.id.buy:
                line4.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:
                // Emptying the search box fires its watcher, which returns on empty text, so the
                // list is not re-queried here.
                order_no.setText("");
                line4.setVisibility(View.GONE);
                break;
            case R.id.btn_qr:
                new PayPasswordDialog(getContext(), new DalogClickListener() {
                    @Override
                    public void onConfirm(Object dialogValue) {
                        String pass = (String) dialogValue;
                        // The amount text is sent as typed, together with the password from the
                        // dialog. The result arrives in publishOrderSuccess.
                        getPresenter().publishOrder(edit_je.getText().toString(),pass);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.kk:
                intent = new Intent(getActivity(), AnotherBarActivity.class);
                break;
            default:
                break;
        }
        // Only the jilu and kk branches set an intent, so only they start an activity.
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void failure(String msg) {
        // Finishes whichever animation matches the failed request, as flagged by Refresh, then
        // shows the message.
        if (Refresh) {
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
        showToast(msg);
    }

    /**
     * Created during field initialisation and attached to the refresh layout in initView.
     */
    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            page = 1;
            getPresenter().orderList(String.valueOf(type), String.valueOf(page),order_no.getText().toString());
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            // page is raised when the next page arrives, so a failed load-more asks for it again.
            getPresenter().orderList(String.valueOf(type), String.valueOf(page + 1),order_no.getText().toString());
        }
    };

    @Override
    public OrderContacts.OrderPtr onBindPresenter() {
        return new OrderPtr(this);
    }

    @Override
    public void orderDetailSuccess(OrderVo.OrderListVo vo) {

    }

    @Override
    public void myListSuccess(OrderVo.OrderListVo vo) {

    }


    @Override
    public void orderListSuccess(OrderVo.OrderListVo vo) {
        // A first-page result replaces the list in both the adapter and orderDetailVos. For
        // example, after pages 1 to 3 were loaded, a refresh leaves only the new page 1.
        if (Refresh) {
            orderDetailVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(vo.getItems());
            orderDetailVos.addAll(vo.getItems());
        } else {
            // page advances on every load-more success, even with no items. After page 1,
            // load-more asks for 2 and page becomes 2, so the next asks for 3.
            page++;
            if (vo.getItems().size() > 0) {
                adapter.addAll(vo.getItems());
                orderDetailVos.addAll(vo.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }


    @Override
    public void tradeUsdtSuccess(String msg, int orderId, String orderType) {

    }

    @Override
    public void cancelOrderSuccess(String msg) {

    }

    @Override
    public void quickBuySuccess(OrderVo.QuickBuyVo vo) {

    }

    @Override
    public void payTypesSuccess(OrderVo.PaymentVo vo) {

    }

    @Override
    public void payTypesFailure(String msg) {

    }

    @Override
    public void balanceSuccess(OrderVo.BalanceVo vo) {
        // Caching the vo supplies the price used by the amount watcher and the cached read in
        // initView.
        LoginSp.getInstance().setUserBalanceVo(vo);
        usdtBalance = vo.getUSDT();
        tv_balance.setText(usdtBalance.getBalance());
        // Shows the YA price and its CNY estimate, price times the USDT buy rate: a price of 0.5
        // and a rate of 7 give 3.5 before formatting by Utils.getDouble_4.
        price.setText("今日币价格 " + Double.valueOf(vo.getYA().getPrice()) + "USDT ≈ " + Utils.getDouble_4(Double.valueOf(vo.getYA().getPrice()) * Double.valueOf(vo.getUSDT().getBuy())) + "CNY");

    }

    @Override
    public void sellCoinSuccess(String msg) {
        successToast(msg);
        // Re-running initView refetches the balance and restarts the order list after a sale.
        initView();
    }

    @Override
    public void publishOrderSuccess(String msg) {
        // This fragment is itself registered, so the posted message also reaches getEventBus below
        // and reloads this tab.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        successToast(msg);
    }

    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(Message message) {
        // Only UPDATE_ASSET messages trigger a reload. Other messages are ignored.
        if (message.message == Content.UPDATE_ASSET) {
            initView();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Shows one wallet's balances and a paged, filterable list of its transactions, and sends each
 * action button to another screen. The wallet comes in as a serializable intent extra. It fills
 * the header in setInit and supplies the currency id for every request. Pull-to-refresh goes back
 * to page 1 and load-more moves to the next page; both call the presenter's transactions. The
 * result comes back through transactionsSuccess or failure, which read the Refresh flag to decide
 * whether to replace or append rows and which spinner to stop. The filter choices are filled in
 * from a successful response.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.RefreshLayoutUtils;
import com.dorretra.fengutils.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.presenter.TransactionContacts;
import com.fenbetia.vc.presenter.TransactionPtr;
import com.fenbetia.vc.view.adapter.AssetDetailAdapter;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.SelectPopwindow;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailActivity extends BaseActivity <TransactionContacts.TransactionPtr> implements TransactionContacts.TransactionUI {

    TwinklingRefreshLayout refreshLayout; //下拉刷新
    RecyclerView recyclerview;

    TextView text_ky;
    TextView text_dj;
    TextView text_cny;

    TextView text_titlename;
    TextView txt_dh;
    Button btn_qh;
    LinearLayout layout_popo;

    LinearLayout btn_cb;
    LinearLayout btn_dh;
    LinearLayout btn_hz;
    LinearLayout btn_sg;
    LinearLayout btn_tb;
    LinearLayout ll_dj;

    private  AssetVo.WalletVo walletVo;
    private AssetDetailAdapter adapter;

    /**
     * Set by the refresh listener just before each request and read by both callbacks, so a
     * response is handled as the kind of request that was started last.
     */
    private boolean Refresh = false;  // true :刷新，false:加载
    /**
     * Sent as a string: onRefresh resets it to 1, onLoadMore increments it before sending, and
     * failure decrements it after a failed load-more.
     */
    private int page = 1;   // 分页
    /**
     * Sent with every request, so later refreshes and load-mores keep the chosen filter; an empty
     * string is sent until one is picked.
     */
    private String type = ""; // 筛选类型id

    /**
     * Parallel to typeVos: the label at index i in types is the description of typeVos entry i,
     * and the filter popup relies on this to turn a picked label back into an id.
     */
    private List<String> types = new ArrayList<>(); // 筛选
    private List<AssetVo.TypeVo> typeVos = new ArrayList<>();
    /**
     * Given to the adapter at construction; cleared on refresh and extended on load-more,
     * alongside the adapter's own update.
     */
    private List<AssetVo.TrabsactionVo> trabsactionVos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 布局需在基类 onCreate 之前设置
        setContentView(R.layout.activity_asset_detail);
        super.onCreate(savedInstanceState);
        // setInit, onClick and each request dereference walletVo without a null check, so the
        // "wallet" extra must be present.
        walletVo = (AssetVo.WalletVo) getIntent().getSerializableExtra("wallet");
        initView();
    }

    private void initView() {
        setInit();
        adapter = new AssetDetailAdapter(trabsactionVos,activity);
        RecyclerViewUtil.getInstance().setRecyclerViewVertical(activity,recyclerview,adapter);
        RefreshLayoutUtils.setRefreshLayoutUtils(refreshLayout,activity);
        refreshLayout.setOnRefreshListener(listenerAdapter);
        // The listener is attached before startRefresh, so the triggered onRefresh requests page 1
        // as soon as the screen is built.
        refreshLayout.startRefresh();
    }

    public void onClick(View view) {
        // A fast second tap returns before any intent is built or any dialog is opened.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Cases that set intent are started once at the end; back, the filter popup and the
        // confirm dialog leave it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_dj:
                intent = new Intent(this,UnReceiveActivity.class);
                intent.putExtra("pending",walletVo.getPending());
                break;
            case R.id.btn_cb:
                intent = new Intent(activity, RechargeActivity.class);
                intent.putExtra("flag",1);
                break;
            case R.id.btn_dh:
                // For code "FT" the exchange screen opens only after the dialog's confirm; any
                // other code opens it directly through the shared intent.
                if (walletVo.getCode().equals("FT")) {
                    PublicDialog publicDialog = new PublicDialog(this, new DalogClickListener() {
                        @Override
                        public void onConfirm(Object t) {
                            Intent intent = new Intent(AssetDetailActivity.this.activity, ExchangeMoneyActivity.class);
                            intent.putExtra("walletVo",walletVo);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    publicDialog.show();
                    publicDialog.setPopTitle(getIDString(R.string.wenxintishi));
                    publicDialog.setContentTitle("");
                    publicDialog.setContent(getString(R.string.tips13));
                }else {
                    intent = new Intent(activity, ExchangeMoneyActivity.class);
                    intent.putExtra("walletVo",walletVo);
                }
                break;
            case R.id.btn_hz:
                intent = new Intent(activity, ExtractMoneyActivity.class);
                intent.putExtra("type",0);
                intent.putExtra("walletVo",walletVo);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_qh:
                // The callback finds the chosen label in types and takes the id at the same index
                // in typeVos; if labels repeat, the last match wins. Starting a refresh then
                // resets page to 1 and reloads with the new type.
                new SelectPopwindow(types, s -> {
                    for (int i = 0; i < types.size(); i++) {
                        if (s.equals(types.get(i))){
                            type = typeVos.get(i).getId();
                        }
                    }
                    btn_qh.setText(s);
                    refreshLayout.startRefresh();
                }).ShowDropdownPopwindow(activity,layout_popo);
                break;
            case R.id.btn_sg: // 申购
                intent = new Intent(activity, ApplyForPurchaseActivity.class);
                intent.putExtra("walletVo",walletVo);
                break;
            case R.id.btn_tb:
                intent = new Intent(activity, ExtractMoneyActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("walletVo",walletVo);
                break;
        }
        if (intent != null){
            startActivity(intent);
        }
    }

    /**
     * Fills the header from walletVo. ll_dj is hidden first and shown again for FTC and FT, and in
     * those cases text_dj shows pending instead of freeze_balance. btn_sg is shown only for FT,
     * btn_cb only for USDT, and txt_dh is relabelled for CNY. For each of the three show flags, 0
     * makes the button visible and any other value hides it; for example, t_show 1 hides btn_hz.
     */
    public void setInit(){
        text_titlename.setText(walletVo.getCurrency().getName());
        text_ky.setText(walletVo.getBalance());
        text_dj.setText(walletVo.getFreeze_balance());
        text_cny.setText(walletVo.getAssets());
        btn_qh.setText(getText(R.string.quanbu).toString());

        ll_dj.setVisibility(View.GONE);
        if (walletVo.getCode().equals("FTC")) {
            ll_dj.setVisibility(View.VISIBLE);
            text_dj.setText(walletVo.getPending());
        }
        if (walletVo.getCode().equals("FT")) {
            ll_dj.setVisibility(View.VISIBLE);
            btn_sg.setVisibility(View.VISIBLE);
            text_dj.setText(walletVo.getPending());
        }

        if (walletVo.getCode().equals( "USDT")){
            btn_cb.setVisibility(View.VISIBLE);
        }
        if (walletVo.getCode().equals( "CNY")){
            txt_dh.setText(getText(R.string.duihuan));
        }
        if (walletVo.getCurrency().getT_show()==0){
            btn_hz.setVisibility(View.VISIBLE);
        }else {
            btn_hz.setVisibility(View.GONE);
        }
        if (walletVo.getCurrency().getE_show()==0){
            btn_dh.setVisibility(View.VISIBLE);
        }else {
            btn_dh.setVisibility(View.GONE);
        }
        if (walletVo.getCurrency().getW_show()==0){
            btn_tb.setVisibility(View.VISIBLE);
        }else {
            btn_tb.setVisibility(View.GONE);
        }
    }


    @Override
    public void transactionsSuccess(AssetVo.CurrencyVo itemsBeans) {
        // The filter labels are built only while typeVos is empty, so later responses don't add
        // duplicates; if a response has no types, the next response tries again.
        if (typeVos.size() <=0){
            for (int i = 0; i < itemsBeans.getTypes().size(); i++) {
                types.add(itemsBeans.getTypes().get(i).getDesc());
            }
            this.typeVos = itemsBeans.getTypes();
        }
        // A refresh clears the rows, stops the refresh spinner and hands the page to the adapter
        // through setAdd. A load-more appends only a non-empty page, and its spinner is stopped
        // either way.
        if (Refresh) {
            trabsactionVos.clear();
            refreshLayout.finishRefreshing();
            adapter.setAdd(itemsBeans.getItems());
            trabsactionVos.addAll(itemsBeans.getItems());
        } else {
            // After an empty page, page keeps its incremented value, so the next load-more asks
            // for the page after it.
            if (itemsBeans.getItems().size() > 0){
                adapter.addAll(itemsBeans.getItems());
                trabsactionVos.addAll(itemsBeans.getItems());
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void failure(String info) {
        // Stops whichever spinner belongs to the request that failed. A failed load-more gives its
        // page back, so the next one asks for it again.
        if (Refresh) {
            refreshLayout.finishRefreshing();
        } else {
            page--;
            refreshLayout.finishLoadmore();
        }
        ToastUtils.ToastError(this,info);
    }

    RefreshListenerAdapter listenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            Refresh = true;
            page = 1;
            // The currency id and page number are turned into strings and sent with the current
            // filter type.
            getPresenter().transactions(String.valueOf(walletVo.getCurrency_id()), type, String.valueOf(page));
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            Refresh = false;
            page ++;
            getPresenter().transactions(String.valueOf(walletVo.getCurrency_id()), type, String.valueOf(page));
        }
    };

    @Override
    public TransactionContacts.TransactionPtr onBindPresenter() {
        // Passes this screen to TransactionPtr as the UI that receives transactionsSuccess and
        // failure.
        return new TransactionPtr(this);
    }

}

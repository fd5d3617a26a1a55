/*
 * Shows the user's wallet balances, total assets in USDT and CNY, and buttons that lead to
 * recharge, transfer, collection code, quick buy and withdrawal. Each resume, and each
 * UPDATE_ASSET event on the bus, asks the presenter for assets. assetsSuccess then stores the
 * wallet list, appends a built advertising-balance entry at its end, fills the totals and rebuilds
 * the list adapter. The click handlers share the stored wallets and test_rate, and copy test_rate
 * onto whichever wallet they pass to the next screen. Taps made before the first response see an
 * empty wallet list.
 */
package com.fenbetia.vc.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretra.fengutils.base.QuickAdapter;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.RecyclerViewUtil;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.AssetVo;
import com.fenbetia.vc.presenter.AssetContacts;
import com.fenbetia.vc.presenter.AssetPtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.utils.ZxingUtils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.activity.AssetDetailActivity;
import com.fenbetia.vc.view.activity.ExtractMoneyActivity;
import com.fenbetia.vc.view.activity.PersonalCollectionCodeActivity;
import com.fenbetia.vc.view.activity.QuickBuyActivity;
import com.fenbetia.vc.view.activity.RechargeActivity;
import com.fenbetia.vc.view.adapter.AdapterBtnOnClickIfe;
import com.fenbetia.vc.view.adapter.AssetAdapter;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Title: Tab2Fragment
 * @Package com.fenbetia.vc.view.fragment
 */

public class Tab2Fragment extends BaseHttpFragment<AssetContacts.AssetPtr> implements AssetContacts.AssetUI {
    /**
     * Root view is inflated once and reused, so later onCreateView calls on the same instance skip
     * binding and EventBus registration; onDestroy undoes the registration.
     */
    private View view;
    @BindView(R.id.assets)
    RecyclerView rv_assets;

    //定义一个总资产的变量
    @BindView(R.id.total_assets)
    TextView total_assets;

    @BindView(R.id.flow)
    TextView flow;
    @BindView(R.id.cny)
    TextView cny;

    private        AssetAdapter      adapter;
    /**
     * Holds the latest response's wallets with the advertising entry appended as the last item; it
     * starts empty so the handlers work before data arrives.
     */
    private        List<AssetVo.WalletVo> wallets = new ArrayList<>();
    /**
     * Rate string from the last assets response, copied onto each wallet before that wallet is
     * sent to another screen.
     */
    private        String            test_rate;
    /**
     * Kept in a field so a row tap in ListViewAdapter can dismiss the transfer currency picker.
     */
    private PublicDialog     dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_tab2, container, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView() {
        // The reply arrives in assetsSuccess, which rebuilds the whole list.
        getPresenter().assets();
    }

    //在其前的方法是onStart()是的
    @Override
    public void onResume() {
        // Runs on every resume, so coming back from the recharge or withdrawal screens reloads the
        // balances.
        initView();
        super.onResume();
    }

    @OnClick({R.id.btn_cz, R.id.btn_hz, R.id.btn_skm, R.id.btn_saoyisao,  R.id.desc, R.id.btn_kjgm})
    public void onClick(View view) {
        // A second debounce on top of the one in the view binding; a tap that ButtonUtils reports
        // as a fast repeat is dropped.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_saoyisao:
                intent = new Intent(getActivity(), ExtractMoneyActivity.class);
                intent.putExtra("type", 1);
                // Picks the first USDT wallet with t_show 0; if none matches, the activity still
                // starts with type 1 but without a walletVo extra.
                for (AssetVo.WalletVo item : wallets) {
                    if (item.getCode().equals("USDT") && item.getCurrency().getT_show() == 0) {
                        item.setTest_rate(test_rate);
                        intent.putExtra("walletVo", item);
                        break;
                    }
                }
                break;
            case R.id.btn_skm:
                intent = new Intent(getActivity(), PersonalCollectionCodeActivity.class);//收款码
                break;
            case R.id.btn_hz:
                // Transfer starts no activity here: it shows a dialog listing the currencies from
                // getWallets(), and a row tap starts the withdrawal screen with type 0.
                View popo = LayoutInflater.from(getContext()).inflate(R.layout.view_team, null);
                ListView listView = popo.findViewById(R.id.list);
                listView.setAdapter(new ListViewAdapter(getWallets()));
                dialog = new PublicDialog(getContext(), new DalogClickListener() {
                    @Override
                    public void onConfirm(Object value) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                dialog.setPopTitle("选择转账币种");
                dialog.setContentTitle("");
                dialog.addContentView(popo);
                // Only the commit button remains, relabelled as cancel; the user picks a currency
                // by tapping a list row.
                dialog.setCancelVisibility(false);
                dialog.setCommitText("取消");
                break;
            case R.id.btn_cz:
                intent = new Intent(getActivity(), RechargeActivity.class);
                break;
            case R.id.btn_kjgm:
                intent = new Intent(getActivity(), QuickBuyActivity.class);
                break;
        }
        // A case that only shows a dialog leaves intent null, so nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(Message message) {
        // Other bus messages are ignored; UPDATE_ASSET refetches assets the same way onResume
        // does.
        if (message.message == Content.UPDATE_ASSET) {
            initView();
        }
    }

    /**
     * Backs the transfer picker's ListView with the filtered list built by getWallets().
     */
    class ListViewAdapter extends BaseAdapter {
        private List<AssetVo.WalletVo> walletVos;

        public ListViewAdapter(List<AssetVo.WalletVo> walletVos) {
            this.walletVos = walletVos;
        }

        @Override
        public int getCount() {
            return walletVos.size();
        }

        @Override
        public Object getItem(int position) {
            return walletVos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so no view state carries over between
            // positions.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_popo, null);
            TextView text_name = convertView.findViewById(R.id.text_name);
            text_name.setText(walletVos.get(position).getCurrency().getName());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is dismissed first, then the withdrawal screen opens in type 0
                    // with the wallet at the tapped position.
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    Intent intent = new Intent(getContext(), ExtractMoneyActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("walletVo", walletVos.get(position));
                    getActivity().startActivity(intent);
                }
            });
            return convertView;
        }
    }


    @Override
    public AssetContacts.AssetPtr onBindPresenter() {
        return new AssetPtr(this);
    }




    @Override
    public void assetsSuccess(final AssetVo.AssetInfoVo vo) {
        // wallets now refers to the list returned by vo.getWallets(), and the advertising entry is
        // appended to it; e.g. 3 server wallets become 4 entries, with the advertising one at
        // index 3.
        wallets = vo.getWallets();

        /*--------------把总资产的东西放入到最后的集成model中-------*/
        //数据传入集成model
        AssetVo assetVo = new AssetVo();
        //创建子类一：钱包
        AssetVo.WalletVo advertisingWallet = assetVo.getWalletVo();
        // An empty code marks the advertising entry: getWallets() drops it through isEmpty(), and
        // the USDT and YA searches never match it.
        advertisingWallet.setCode("");
        //创建子类二：货币
        AssetVo.CurrencyVo currencyVo = assetVo.getCurrencyVo();
        currencyVo.setName(vo.getAdvertising().getName());
        //把账户余额的东西传入到集成类中
        advertisingWallet.setCurrency(currencyVo);
        advertisingWallet.setBalance(vo.getAdvertising().getBalance());

        advertisingWallet.setAssets(vo.getAdvertising().getAssets());

        wallets.add(advertisingWallet);

        test_rate = vo.getTest_rate();

        //总资产
        total_assets.setText(vo.getUsdt());
        // Shows the CNY value as ≈ followed by assets and CNY; e.g. assets 12.5 displays ≈12.5CNY.
        cny.setText("≈"+vo.getAssets()+"CNY");

        flow.setText("质押挖矿");

        // Persists the margin as a string and the whole response through LoginSp.
        LoginSp.getInstance().setMargin(String.valueOf(vo.getMargin()));
        LoginSp.getInstance().setAssetInfoVo(vo);//保存以前的数据
        // A new adapter is built on every successful response instead of updating the old one.
        adapter = new AssetAdapter(wallets, new AdapterBtnOnClickIfe() {
            @Override
            public void onClick(Object value) {

            }
        }, getActivity());

        RecyclerViewUtil.getInstance().setRecyclerViewVertical(getActivity(), rv_assets, adapter);
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QuickAdapter.VH holder, int position) {
            //最后一项是追加的广告资产，不跳转详情
            if (wallets.size() - 1 == position) {
                return;
            }
            Intent intent = new Intent(getActivity(), AssetDetailActivity.class);
            // The advertising entry sits only at the end, so the other positions map one to one
            // onto the response list; e.g. position 0 opens the first server wallet.
            AssetVo.WalletVo walletVo = vo.getWallets().get(position);
            walletVo.setTest_rate(vo.getTest_rate());
            intent.putExtra("wallet", walletVo);
            startActivity(intent);
        }
    });
}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for ZxingUtils.REQUEST_SCAN is handled; the scanned text goes
        // on as scanResult, with the wallet from getIntentWallet(), which may be null.
        if (requestCode == ZxingUtils.REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("qr_scan_result");
            Intent intent = new Intent(getActivity(), ExtractMoneyActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("walletVo", getIntentWallet());
            intent.putExtra("scanResult", result);
            startActivity(intent);
        }
    }

    /**
     * Prefers the first USDT wallet with t_show 0, then falls back to the first YA wallet with
     * t_show 0, and returns null if neither exists; the chosen wallet gets test_rate set in place.
     */
    private AssetVo.WalletVo getIntentWallet() {
        for (AssetVo.WalletVo item : wallets) {
            if (item.getCode().equals("USDT") && item.getCurrency().getT_show() == 0) {
                item.setTest_rate(test_rate);
                return item;
            }
        }
        for (AssetVo.WalletVo item : wallets) {
            if (item.getCode().equals("YA") && item.getCurrency().getT_show() == 0) {
                item.setTest_rate(test_rate);
                return item;
            }
        }
        return null;
    }

    /**
     * Keeps wallets with a non-empty code and t_show 0, which excludes the advertising entry, and
     * sets test_rate on each kept wallet in place.
     */
    private List<AssetVo.WalletVo> getWallets() {
        List<AssetVo.WalletVo> walletVos = new ArrayList<>();
        for (AssetVo.WalletVo vo : wallets) {
            if (!vo.getCode().isEmpty() && vo.getCurrency().getT_show() == 0) {
                vo.setTest_rate(test_rate);
                walletVos.add(vo);
            }
        }
        return walletVos;
    }

    @Override
    public void onDestroy() {
        // Pairs with the single register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Shows the USDT recharge screen as a one-page pager and sends presenter callbacks to the
 * fragments that display them. initView builds the pager with only the scan-code fragment, hides
 * the tab strip and asks the presenter for recharge data. rechargesSuccess and getAddressSuccess
 * pass their results to that fragment, while uploadSuccess goes to the transfer fragment. A
 * completed recharge broadcasts an asset-update message and closes the screen. Activity results
 * are passed on to every fragment and to each fragment's children.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseFragmentActivity;
import com.fenbetia.vc.model.RechargeVo;
import com.fenbetia.vc.presenter.RechargeContacts;
import com.fenbetia.vc.presenter.RechargePtr;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.view.adapter.TabLayoutAdapter;
import com.fenbetia.vc.view.fragment.ScanCodeFragment;
import com.fenbetia.vc.view.fragment.TransferFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseFragmentActivity<RechargeContacts.RechargePtr> implements RechargeContacts.RechargeUI {
    XTabLayout tab_gy;
    ViewPager mViewPagerMain;
    TextView text_titlename;
    Button btn_right;
    Button btn_left;
    private TabLayoutAdapter adapter;
    private List<Fragment> listfragment;
    private ScanCodeFragment scanCodeFragment;
    private TransferFragment transferFragment;
    /**
     * Default pair of tab titles. initView replaces it with a one-entry list so the titles match
     * the single page in the pager.
     */
    private List<String> strings = Arrays.asList("CNY(人民币)", "USDT(美元)");
    private RechargeVo.UsdtVo vo;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_tab);
        flag = getIntent().getIntExtra("flag",0);
        initView();
    }

    private void initView() {
        listfragment = new ArrayList<>();
        tab_gy.setVisibility(View.GONE);
        transferFragment = new TransferFragment(this);
        scanCodeFragment = new ScanCodeFragment(this);
        // One title for the one fragment in listfragment, because the adapter pairs pages and
        // titles by position.
        strings = Arrays.asList("USDT");
        listfragment.add(scanCodeFragment);

        // The answer arrives in rechargesSuccess, which uses scanCodeFragment, so the fragment
        // must be created before this call.
        getPresenter().recharges();

        btn_left.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.VISIBLE);
        text_titlename.setText("USDT(美元)");

        adapter = new TabLayoutAdapter(getSupportFragmentManager(), listfragment, strings);
        mViewPagerMain.setAdapter(adapter);
        mViewPagerMain.setCurrentItem(0);
        mViewPagerMain.setOffscreenPageLimit(0);
        tab_gy.setupWithViewPager(mViewPagerMain);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
        }
    }

    @Override
    public RechargeContacts.RechargePtr onBindPresenter() {
        return new RechargePtr(this);
    }

    @Override
    public void rechargesSuccess(RechargeVo.UsdtVo vo) {
        // Keeps the latest recharge data on the activity as well as handing it to the scan-code
        // fragment.
        this.vo = vo;
        scanCodeFragment.setUsdt(vo);
    }

    @Override
    public void rechargeSucces(String msg) {
        successToast(msg);
        // Posts UPDATE_ASSET on the default EventBus before finishing, so subscribers still hear
        // of the recharge after this screen is gone.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }

    @Override
    public void rechargeRecordSucces(RechargeVo.RecordVo vo) {

    }

    @Override
    public void withdrawRecordSucces(RechargeVo.RecordVo vo) {

    }

    @Override
    public void uploadSuccess(String url, String path) {
        // transferFragment is built in initView but is not one of the pager's pages; it still
        // receives the upload result here.
        transferFragment.uploadSuccess(url,path);
    }

    @Override
    public void getAddressSuccess(String address) {
        scanCodeFragment.setAddress(address);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // getFragments() is read again on every pass, so the loop follows the manager's current
        // list. Null entries are skipped.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            Fragment f = fragmentManager.getFragments().get(i);
            if (f != null)
                handleResult(f, requestCode, resultCode, data);
        }
    }

    // Forwards the result to the fragment and, recursively, to all its child fragments
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Parent first, then children, depth first. A fragment nested two levels down gets the
        // result after its parent and grandparent.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment f : childFragment) {
                if (f != null) handleResult(f, requestCode, resultCode, data);
            }
        }
    }
}

/*
 * Shows a two-tab screen: a ViewPager holding a BankCardFragment page and an AlipayFragment page,
 * with an XTabLayout whose tabs follow the pager, plus a back button. The view fields are assigned
 * by BindPaymentActivity_ViewBinding, and the screen binds no presenter.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorretra.fengutils.base.IBaseXPresenter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseFragmentActivity;
import com.fenbetia.vc.model.BindPaymentVo;
import com.fenbetia.vc.view.adapter.TabLayoutAdapter;
import com.fenbetia.vc.view.fragment.AlipayFragment;
import com.fenbetia.vc.view.fragment.BankCardFragment;

import java.util.ArrayList;
import java.util.List;

public class BindPaymentActivity extends BaseFragmentActivity {

    TextView mTextTitleName;
    Button btn_left;
    XTabLayout tab_gy;
    ViewPager mViewpagerOtc;

    private BindPaymentVo vo;
    private TabLayoutAdapter adapter;
    private List<String> strings = new ArrayList<>();
    private List<Fragment> listfragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_tab);
        initView();
    }

    private void initView() {

        mTextTitleName.setText(getString(R.string.shoukuanfangshi));
        btn_left.setVisibility(View.VISIBLE);

        // The two-tab display count matches the two titles and two fragments added below; the
        // adapter pairs strings and listfragment by index, so both lists must keep the same length
        // and order.
        tab_gy.setxTabDisplayNum(2);
        strings.add(getText(R.string.yinhangka).toString());
        strings.add(getText(R.string.zhifubao).toString());
        listfragment.add(new BankCardFragment());
        listfragment.add(new AlipayFragment());

        adapter=new TabLayoutAdapter(getSupportFragmentManager(),listfragment,strings);
        mViewpagerOtc.setAdapter(adapter);
        mViewpagerOtc.setCurrentItem(0);
        // A limit of 2 keeps both fragments alive while switching tabs.
        mViewpagerOtc.setOffscreenPageLimit(2);
        // Linked after setAdapter, so the tabs are built from the adapter that is already in
        // place.
        tab_gy.setupWithViewPager(mViewpagerOtc);

    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_left) {
            finish();
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // This screen uses no presenter, so null is returned.
        return null;
    }

}

/*
 * Builds a three-tab screen on the shared public_tab layout. initView fills a titles list and a
 * fragments list in the same order and hands both to TabLayoutAdapter. It then sets the adapter on
 * the ViewPager and links the XTabLayout to the pager, which takes its tab labels from the
 * adapter's page titles. Each TeamInfoFragment is created with generation number 1, 2 or 3.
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
import com.fenbetia.vc.view.adapter.TabLayoutAdapter;
import com.fenbetia.vc.view.fragment.TeamInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队: one TeamInfoFragment per generation, generation 1 being the user's own invitees.
 */
public class MyTeamActivity extends BaseFragmentActivity {

    TextView mTextTitleName;
    Button btn_left;
    XTabLayout tab_gy;
    ViewPager mViewpager;

    private TabLayoutAdapter adapter;
    /**
     * The adapter reads this list by index, so its order must match listfragment.
     */
    private List<String> strings = new ArrayList<>();
    private List<Fragment> listfragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_tab);
        initView();
    }

    private void initView() {
        mTextTitleName.setText(getString(R.string.wodetuandui));
        // Made visible here instead of relying on the layout's default visibility.
        btn_left.setVisibility(View.VISIBLE);

        // Three tabs share the strip's width, one per generation.
        tab_gy.setxTabDisplayNum(3);
        // Titles and fragments pair by index; the fragment's number is the generation it asks for.
        strings.add(getText(R.string.yidai).toString());
        strings.add(getText(R.string.erdai).toString());
        strings.add(getText(R.string.sandai).toString());
        listfragment.add(new TeamInfoFragment(1));
        listfragment.add(new TeamInfoFragment(2));
        listfragment.add(new TeamInfoFragment(3));

        adapter = new TabLayoutAdapter(getSupportFragmentManager(), listfragment, strings);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);
        // With a limit of 3 and only three pages, every generation's fragment stays alive while
        // switching tabs, so none is rebuilt.
        mViewpager.setOffscreenPageLimit(3);
        // Runs after setAdapter, so the tabs are created from the adapter's page titles.
        tab_gy.setupWithViewPager(mViewpager);
    }

    public void onClick(View view) {
        // The back button is the only view wired to this handler.
        if (view.getId() == R.id.btn_left) {
            finish();
        }
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}

/*
 * Hosts the five tab fragments in one container and switches by visibility, never replacing them:
 * initView adds all five with only the first visible, and onClickView shows the fragment whose
 * index matches the pressed button in tabIds.
 */
package com.fenbetia.vc.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseFragmentActivity;
import com.fenbetia.vc.view.fragment.Tab1Fragment;
import com.fenbetia.vc.view.fragment.Tab2Fragment;
import com.fenbetia.vc.view.fragment.Tab3Fragment;
import com.fenbetia.vc.view.fragment.Tab4Fragment;
import com.fenbetia.vc.view.fragment.Tab5Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: home, assets, task hall, market and mine behind the bottom bar. All five tabs are added
 * at once, so each runs its first request and stores what other screens read from LoginSp; the
 * bar shows one and hides the others.
 */
public class MainActivity extends BaseFragmentActivity {
    /**
     * Filled once in initView; its order must match tabIds.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Bar buttons in the order of fragments.
     */
    private final int[] tabIds = {R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        fragments.add(new Tab1Fragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new Tab3Fragment());
        fragments.add(new Tab4Fragment());
        fragments.add(new Tab5Fragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.main_content, fragments.get(i));
            // Only index 0 stays visible at start; the others are added hidden so their views
            // still exist.
            if (i > 0) {
                transaction.hide(fragments.get(i));
            }
        }
        // commit is asynchronous, so the fragments are attached after onCreate returns, not at
        // this line.
        transaction.commit();
    }

    public void onClickView(View view) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabIds.length; i++) {
            // Pressing rb_tab3 matches i = 2, showing the third fragment and hiding the other
            // four, whether or not they were already hidden.
            if (tabIds[i] == view.getId()) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        // Fragments keep their state while hidden, so switching back shows the tab as it was left.
        transaction.commit();
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}

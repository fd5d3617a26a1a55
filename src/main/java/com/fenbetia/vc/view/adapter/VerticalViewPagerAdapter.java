/*
 * Pages through VideoFragment instances, one per task in urlList, and manages the fragments
 * itself. A single FragmentTransaction is shared by instantiateItem and destroyItem calls and
 * committed in finishUpdate. setUrlList must be called before the pager asks for the count,
 * because getCount reads the list size directly. setPrimaryItem moves the menu visibility and the
 * user-visible hint to the current page's fragment only.
 */
package com.fenbetia.vc.view.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.view.fragment.VideoFragment;

import java.util.List;

public class VerticalViewPagerAdapter extends PagerAdapter {

    private FragmentManager fragmentManager;
    /**
     * Pending transaction, opened lazily by the first add or remove and cleared after each commit.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem = null;
    private List<TaskVo.TaskInfoVo> urlList;

    public VerticalViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setUrlList(List<TaskVo.TaskInfoVo> urlList) {
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        // A null urlList throws here.
        return urlList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }

        // A new fragment is built on every call; none is looked up from the manager by tag.
        Fragment fragment = new VideoFragment();

        if (urlList != null && urlList.size() > 0) {
            Bundle args = new Bundle();

            // Positions past the end wrap by modulo, e.g. with 5 tasks position 7 gets item 2.
            if (position >= urlList.size()) {
                args.putSerializable("URL", urlList.get(position % urlList.size()));
            } else {
                args.putSerializable("URL", urlList.get(position));
            }

            fragment.setArguments(args);
        }

        // The tag is the prefix followed by the container id and position with no separator, e.g.
        // id 100 and position 3 give "android:switcher:1003".
        mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), position));

        // New pages start not visible; setPrimaryItem later marks only the current one visible.
        fragment.setUserVisibleHint(false);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.mCurTransaction == null) {
            this.mCurTransaction = fragmentManager.beginTransaction();
        }
        // The fragment is detached and then removed in the same pending transaction.
        this.mCurTransaction.detach((Fragment) object);
        this.mCurTransaction.remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + index;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.mCurTransaction != null) {
            // The commit runs synchronously, so added fragments exist when the pager continues,
            // and it doesn't throw after state is saved. Clearing the field makes the next batch
            // open a new transaction.
            this.mCurTransaction.commitNowAllowingStateLoss();
            this.mCurTransaction = null;
        }
    }
}

/*
 * Builds one NewsListFragment per FocusColumn. The channel id goes in as a string argument under
 * NewsListFragment.VIDEO_TYPE, and the channel name is the page title. Each built page is kept
 * weakly by position, so getFragmentByPos can reach a live page. setData swaps the list, and
 * because getItemPosition returns POSITION_NONE, the pager rebuilds every page.
 */
package com.tornerex.yanbian.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.ui.fragment.ColumnBaseFragment;
import com.tornerex.yanbian.ui.fragment.NewsListFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * BA微平台的分类页：one page per video type (the column's channel id is the type's code), listing
 * the short videos of that type.
 */
public class BaPagerAdapter extends FragmentStatePagerAdapter {
    private List<FocusColumn> list;
    /**
     * Weak references keep pages from being held here after FragmentStatePagerAdapter destroys
     * them. Each call to getItem replaces the entry at its position.
     */
    private SparseArray<WeakReference<ColumnBaseFragment>> fragmentWeaks = new SparseArray<>();
    private int topHeight;

    public BaPagerAdapter(FragmentManager fm, List<FocusColumn> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        FocusColumn column = list.get(position);
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        // For example, channel id 7 is passed as the string "7".
        bundle.putString(NewsListFragment.VIDEO_TYPE, String.valueOf(column.getChannelId()));
        fragment.setArguments(bundle);
        fragment.setTag(column.getChannelName());
        fragment.setIndexInViewPager(position);
        fragmentWeaks.put(position, new WeakReference<ColumnBaseFragment>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem and getPageTitle are only asked for positions
        // below list.size().
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getChannelName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged.
        // Pages are then rebuilt from the new list instead of keeping fragments made for the old
        // columns.
        return POSITION_NONE;
    }

    public void setData(List<FocusColumn> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * null if the page at pos was not made or is gone.
     */
    public ColumnBaseFragment getFragmentByPos(int pos) {
        WeakReference<ColumnBaseFragment> reference = fragmentWeaks.get(pos);
        return reference == null ? null : reference.get();
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }
}

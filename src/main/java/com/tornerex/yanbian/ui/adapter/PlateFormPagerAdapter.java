/*
 * Builds one fragment per FocusColumn for a view pager. getItem creates a ShareFragment when the
 * column's channel type is "4" and an ApplyFragment for any other type. instantiateItem then
 * records each page, new or restored, in a position-keyed map of weak references; destroyItem
 * clears that map and getFragmentByPos reads it. setData swaps the column list, and because
 * getItemPosition answers POSITION_NONE, every page is dropped and rebuilt on that refresh.
 */
package com.tornerex.yanbian.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.ui.fragment.ApplyFragment;
import com.tornerex.yanbian.ui.fragment.ColumnBaseFragment;
import com.tornerex.yanbian.ui.fragment.ShareFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 微平台栏目的页面：类型 "0" 民生诉求、"1" 举报有奖、"2" 新闻报料 是诉求/报料列表（ApplyFragment），
 * "4" 互动分享 是分享列表（ShareFragment）。
 */
public class PlateFormPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TYPE_SHARE = "4";
    private List<FocusColumn> list;
    /**
     * Weak references mean this map never keeps a fragment alive after the FragmentManager lets it
     * go; keys are pager positions, not column ids.
     */
    private SparseArray<WeakReference<ColumnBaseFragment>> fragmentWeaks = new SparseArray<>();
    private boolean is_mine;
    private int topHeight;

    public PlateFormPagerAdapter(FragmentManager fm, List<FocusColumn> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        FocusColumn column = list.get(position);
        ColumnBaseFragment fragment;
        Bundle bundle = new Bundle();
        // The type string is stored under each fragment class's own EX_TYPE key, while the name,
        // URL and pager index go through setters rather than the arguments bundle.
        if (TYPE_SHARE.equals(column.getChannelType())) {
            fragment = new ShareFragment();
            bundle.putString(ShareFragment.EX_TYPE, column.getChannelType());
        } else {
            fragment = new ApplyFragment();
            bundle.putString(ApplyFragment.EX_TYPE, column.getChannelType());
        }
        fragment.setArguments(bundle);
        fragment.setTag(column.getChannelName());
        fragment.setChannelUrl(column.getChannelUrl());
        fragment.setIndexInViewPager(position);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 页面可能由 FragmentStatePagerAdapter 恢复而不经过 getItem，所以在这里记下
        Object item = super.instantiateItem(container, position);
        if (item instanceof ColumnBaseFragment) {
            fragmentWeaks.put(position, new WeakReference<>((ColumnBaseFragment) item));
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry first makes getFragmentByPos return null for any page the pager has
        // released, instead of a reference to a torn-down fragment.
        fragmentWeaks.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages until setData supplies one.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getChannelName();
    }

    public void setData(List<FocusColumn> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 当前位置的页面，还没有创建时为 null
     */
    public ColumnBaseFragment getFragmentByPos(int pos) {
        WeakReference<ColumnBaseFragment> reference = fragmentWeaks.get(pos);
        return reference == null ? null : reference.get();
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }
}

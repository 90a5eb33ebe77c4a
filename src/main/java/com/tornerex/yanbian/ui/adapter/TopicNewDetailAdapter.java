/*
 * Builds one NewsListFragment per TopicSubBean. Each page gets that sub-topic's URL and its pager
 * index, and the sub-topic title becomes the tab text.
 */
package com.tornerex.yanbian.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tornerex.yanbian.beans.TopicSubBean;
import com.tornerex.yanbian.ui.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题的子专题分页：每个标签一页，页内是该子专题地址的新闻列表
 */
public class TopicNewDetailAdapter extends FragmentStatePagerAdapter {
    private List<TopicSubBean> subTopicList;

    public TopicNewDetailAdapter(FragmentManager fm, List<TopicSubBean> subTopicList) {
        super(fm);
        // Both the constructor and setSubTopicList replace null with a new empty list, so getCount
        // returns 0 and the other methods never see null.
        this.subTopicList = subTopicList == null ? new ArrayList<TopicSubBean>() : subTopicList;
    }

    public void setSubTopicList(List<TopicSubBean> subTopicList) {
        this.subTopicList = subTopicList == null ? new ArrayList<TopicSubBean>() : subTopicList;
        // Together with POSITION_NONE below, this rebuilds every page from the new list.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        NewsListFragment fragment = new NewsListFragment();
        fragment.setChannelUrl(subTopicList.get(position).getUrl());
        fragment.setIndexInViewPager(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return subTopicList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subTopicList.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // 子专题重新加载后各页都重建
        return POSITION_NONE;
    }
}

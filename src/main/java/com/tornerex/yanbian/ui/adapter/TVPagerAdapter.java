/*
 * Every page is a TvListFragment. instantiateItem, which runs for both new and restored pages,
 * hands each page the shared TvFragment and its own TvItem, while titles and custom tab views are
 * read from the same list.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.TvItem;
import com.tornerex.yanbian.ui.fragment.TvFragment;
import com.tornerex.yanbian.ui.fragment.TvListFragment;

import java.util.List;

/**
 * 电视页的三个标签页（电视频道、广播电台、新闻回放）。每页是一个 TvListFragment，点选后回调 TvFragment 播放。
 */
public class TVPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private TvFragment tvFragment;
    private List<TvItem> list;

    public TVPagerAdapter(Context context, TvFragment tvFragment, FragmentManager fm, List<TvItem> list) {
        super(fm);
        this.context = context;
        this.tvFragment = tvFragment;
        this.list = list;
    }

    public void setData(List<TvItem> list) {
        // Only swaps the reference; getCount, titles, tab views and pages instantiated afterwards
        // all read the new list.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The page gets no data here; instantiateItem supplies it, so a page rebuilt by the
        // FragmentManager receives it too.
        return new TvListFragment();
    }

    /**
     * 新建或恢复的页都在这里拿到它的标签数据和播放页
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TvListFragment page = (TvListFragment) super.instantiateItem(container, position);
        page.setData(tvFragment, list.get(position));
        return page;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the root's layout_ attributes are not applied. The icon is
        // the TvItem's normal-image resource and the text is its title.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_tab, null);
        ((ImageView) view.findViewById(R.id.tab_img)).setImageResource(list.get(position).getNormalImg());
        ((TextView) view.findViewById(R.id.tab_text)).setText(list.get(position).getTitle());
        return view;
    }
}

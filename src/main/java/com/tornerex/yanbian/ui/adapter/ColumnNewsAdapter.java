/*
 * Picks a holder for each row from IListShowData.getDataViewType and hands each holder what it
 * needs. The live and hot-topic blocks get the owning fragment and their listeners; the top-news
 * block gets the fragment and the value 1. Only news rows and topic rows report taps through this
 * adapter to its click listener. The listeners are handed over when a holder is created, so they
 * must be set before those rows are built.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.yanbian.ui.adapter.holder.HomeSpecialHolder;
import com.tornerex.yanbian.ui.adapter.holder.HomeTopNewsListHolder;
import com.tornerex.yanbian.ui.adapter.holder.HomeVideoHolder;
import com.tornerex.yanbian.ui.adapter.holder.Hour24TitleHolder;
import com.tornerex.yanbian.ui.adapter.holder.News24Holder;
import com.tornerex.yanbian.ui.adapter.holder.SpecialFrgHolder;
import com.tornerex.yanbian.ui.util.IListShowData;

import java.util.List;

/**
 * 栏目列表：the rows of a home column page by their view type: news rows, the live block, the hot
 * topics, the top news, the department videos, a title row and topic rows. A tap on a news or topic
 * row goes to the listener set by setItemInternalClick.
 */
public class ColumnNewsAdapter extends BaseHolderAbsAdapter<IListShowData, BaseRecylerHolder<IListShowData>> {
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_SPECIAL = 2;
    public static final int TYPE_TOP_NEWS = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_TITLE = 5;
    public static final int TYPE_SPECIAL_ITEM = 6;

    /**
     * Owning fragment, given to the live, hot-topic and top-news holders.
     */
    private final BaseFragment fragment;
    /**
     * Read only when a live holder is created; setting it later does not reach holders that
     * already exist.
     */
    private HomeLiveHolder.OnLivePlayingListener livePlayingListener;
    private HomeSpecialHolder.OnSpecialSelectMoreListener specialMoreListener;

    public ColumnNewsAdapter(Context context, List<IListShowData> data, BaseFragment fragment) {
        super(context, data);
        this.fragment = fragment;
    }

    public void setLivePlayingListener(HomeLiveHolder.OnLivePlayingListener livePlayingListener) {
        this.livePlayingListener = livePlayingListener;
    }

    public void setSpecialMoreListener(HomeSpecialHolder.OnSpecialSelectMoreListener specialMoreListener) {
        this.specialMoreListener = specialMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's own type chooses its holder. Type 0 and any value outside 1 to 6 fall to the
        // news row in the default branch.
        return data.get(position).getDataViewType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseRecylerHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A raw holder type lets the different holder classes share one variable; returning it as
        // BaseRecylerHolder<IListShowData> is the unchecked step that the annotation covers.
        BaseRecylerHolder holder;
        switch (viewType) {
            case TYPE_LIVE:
                HomeLiveHolder live = new HomeLiveHolder(context, inflater.inflate(R.layout.item_home_live, parent, false),
                        fragment, livePlayingListener);
                live.setFragment(fragment);
                holder = live;
                break;
            case TYPE_SPECIAL:
                HomeSpecialHolder special = new HomeSpecialHolder(context,
                        inflater.inflate(R.layout.item_home_special, parent, false), specialMoreListener);
                special.setFragment(fragment);
                holder = special;
                break;
            case TYPE_TOP_NEWS:
                HomeTopNewsListHolder top = new HomeTopNewsListHolder(context,
                        inflater.inflate(R.layout.item_home_top_news, parent, false), 1);
                top.setFragment(fragment);
                holder = top;
                break;
            case TYPE_VIDEO:
                // No click routing is set on the video holder, so its taps do not pass through
                // this adapter.
                holder = new HomeVideoHolder(context, inflater.inflate(R.layout.item_home_video, parent, false), null);
                break;
            case TYPE_TITLE:
                holder = new Hour24TitleHolder(context, inflater.inflate(R.layout.item_title_24, parent, false));
                break;
            case TYPE_SPECIAL_ITEM:
                holder = new SpecialFrgHolder(context, inflater.inflate(R.layout.item_special_frg, parent, false));
                // Topic rows route their taps through the adapter, just as news rows do.
                holder.setInternalClick(this);
                break;
            default:
                View view = inflater.inflate(R.layout.item_news_24_cl, parent, false);
                // setInternalClick returns the holder, which lets it be chained into the
                // assignment.
                holder = new News24Holder(context, view).setInternalClick(this);
                break;
        }
        return holder;
    }
}

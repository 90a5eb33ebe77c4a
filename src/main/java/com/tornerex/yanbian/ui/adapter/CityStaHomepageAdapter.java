/*
 * Mixes several kinds of IListShowData rows in one list. A NewsItem row is always type 4; other
 * rows report their own type through getDataViewType. Types 0 to 3 get the anchor holders, and any
 * other type gets RelateHolder. Every holder sends its taps to this adapter, which opens NewsItem
 * rows through SkipUtil and then passes the tap to the base handling.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.holder.AnchorColumnHolder;
import com.tornerex.yanbian.ui.adapter.holder.AnchorFilesHolder;
import com.tornerex.yanbian.ui.adapter.holder.AnchorIntroHolder;
import com.tornerex.yanbian.ui.adapter.holder.AnchorRecommenHolder;
import com.tornerex.yanbian.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.yanbian.ui.adapter.holder.RelateHolder;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.SkipUtil;

import java.util.List;

/**
 * 主持人主页和节目回看的列表：主持人档案、简介、主持栏目、推荐节目网格（类型 0）和往期节目（NewsItem）。
 * 点往期节目打开它的详情。
 */
public class CityStaHomepageAdapter<T extends IListShowData> extends BaseHolderAbsAdapter<T, BaseAbsHolder<T>> {
    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_FILES = 1;
    public static final int TYPE_INTRO = 2;
    public static final int TYPE_COLUMN = 3;
    public static final int TYPE_NEWS = 4;

    public CityStaHomepageAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * Only the appended range is notified; for example, 10 rows plus 5 new ones notify positions
     * 10 to 14. list must not be null, and data.size() is read before addAll.
     */
    public void addDatas(List<T> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The NewsItem check comes first, so a NewsItem always shows as a news row, whatever its
        // getDataViewType returns.
        return data.get(position) instanceof NewsItem ? TYPE_NEWS : data.get(position).getDataViewType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseAbsHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseAbsHolder holder;
        switch (viewType) {
            case TYPE_RECOMMEND:
                // The recommend holder gets the whole data list. The cast to List<IListShowData>
                // is unchecked but holds, since T extends IListShowData.
                holder = new AnchorRecommenHolder(context, inflater.inflate(R.layout.item_anchor_recommen, parent, false), (List<IListShowData>) data);
                break;
            case TYPE_FILES:
                holder = new AnchorFilesHolder(context, inflater.inflate(R.layout.item_anchor_file, parent, false));
                break;
            case TYPE_INTRO:
                holder = new AnchorIntroHolder(context, inflater.inflate(R.layout.item_anchor_intro, parent, false));
                break;
            case TYPE_COLUMN:
                holder = new AnchorColumnHolder(context, inflater.inflate(R.layout.item_anchor_column, parent, false));
                break;
            // Covers TYPE_NEWS (4) and any type outside 0 to 4.
            default:
                holder = new RelateHolder(context, inflater.inflate(R.layout.item_relate, parent, false));
                break;
        }
        // Each holder routes its taps to onItemInternalClick below.
        holder.setInternalClick(this);
        return holder;
    }

    @Override
    public void onItemInternalClick(View parentView, View childView, int position) {
        // Only NewsItem rows navigate. For every row, the base handling still runs afterwards.
        if (getItem(position) instanceof NewsItem) {
            SkipUtil.skipWithNewsItem(context, (NewsItem) getItem(position), null);
        }
        super.onItemInternalClick(parentView, childView, position);
    }
}

/*
 * Lists the collections stored through CollectionUtils. Opening this list needs no login. Each
 * page is read synchronously from the collection store and passed straight to onLoaded. A row tap
 * rebuilds a NewsItem from the saved fields and opens it with SkipUtil. The title's edit button is
 * turned into "clear all", which empties the store and the list.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.holder.MyCollectionHolder;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.ui.utils.SkipUtil;

import java.util.List;

/**
 * 我的收藏：本地收藏的新闻、专题、视频，点击打开，可清空
 */
public class MyCollectionActivity extends MineListActivity<FCollect> implements OnItemInternalClick {
    @BindView(R.id.title_top_edit)
    protected CustomFontTextView mBtnClear;
    @BindView(R.id.collection_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.my_collection_no)
    protected LinearLayout no_collection;

    @Override
    protected void initInject() {
        // super sets the content view, and that must happen before ButterKnife binds, or the bound
        // fields would not be found.
        super.initInject();
        mBaseUnbinder = ButterKnife.bind(this);
        mBtnClear.setText(R.string.clear_all);
        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionUtils.getInstance().clearCollections();
                // After the store is cleared, a page-0 null result empties the shown list and
                // shows the empty view without reading the store again.
                onLoaded(null, 0);
            }
        });
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    @Override
    protected int getTitleRes() {
        return R.string.mine_collection;
    }

    @Override
    protected int getEmptyRes() {
        return R.string.collection_empty;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<FCollect> data) {
        return new BaseHolderAbsAdapter<FCollect, MyCollectionHolder>(this, data) {
            @Override
            public MyCollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MyCollectionHolder holder = new MyCollectionHolder(context, LayoutInflater.from(context).inflate(R.layout.item_my_collection, parent, false));
                holder.setInternalClick(MyCollectionActivity.this);
                return holder;
            }
        };
    }

    @Override
    protected void load(int index) {
        // The offset is index times PAGE_SIZE: page 2 reads 20 rows starting at row 40.
        onLoaded(CollectionUtils.getInstance().findCollections(index * PAGE_SIZE, PAGE_SIZE), index);
    }

    @Override
    public void onItemInternalClick(View parentView, View childView, int position) {
        // The row's FCollect is read from the item view's tag under adapter_item_data_key; a row
        // without it is ignored.
        FCollect collect = (FCollect) parentView.getTag(R.id.adapter_item_data_key);
        if (collect == null) return;
        // Only the saved fields are copied into a new NewsItem, so the opened screen gets the same
        // id, URL and type that were saved.
        NewsItem item = new NewsItem();
        item.setNewsId(collect.getId());
        item.setNewsUrl(collect.getUrl());
        item.setNewsTitle(collect.getTitle());
        item.setNewsImage(collect.getImg());
        item.setPubTime(collect.getTime());
        item.setNewsType(collect.getDataType());
        item.setNewsMediaLength(collect.getNewsMediaLength());
        item.setLable(collect.getLable());
        SkipUtil.skipWithNewsItem(this, item, null);
    }
}

package com.tornerex.yanbian.ui.activities;

import android.support.v7.widget.RecyclerView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.HomeTopNewsListAdapter;

import java.util.List;

/**
 * 主播编辑：主播发布的动态（后台没有主播动态，列表为空时显示提示）
 */
public class MyAnchorDyActivity extends MineListActivity<NewsItem> {

    @Override
    protected int getTitleRes() {
        return R.string.mine_anchor_edit;
    }

    @Override
    protected int getEmptyRes() {
        return R.string.anchor_dy_empty;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<NewsItem> data) {
        return new HomeTopNewsListAdapter(this, data);
    }

    @Override
    protected void load(int index) {
        onLoaded(null, index);
    }
}

package com.tornerex.yanbian.ui.fragment;

import com.tornerex.yanbian.ui.adapter.ColumnNewsAdapter;

/**
 * 盐边印象：the column's pictures of the county, a large picture over each title.
 */
public class YanbianFragment extends NewsListFragment {

    @Override
    protected int getRowType() {
        return ColumnNewsAdapter.TYPE_SPECIAL_ITEM;
    }
}

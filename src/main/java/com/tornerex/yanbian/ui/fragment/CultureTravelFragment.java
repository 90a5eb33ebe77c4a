package com.tornerex.yanbian.ui.fragment;

import com.tornerex.yanbian.ui.adapter.ColumnNewsAdapter;

/**
 * 文旅：the column's news with a large picture over each title.
 */
public class CultureTravelFragment extends NewsListFragment {

    @Override
    protected int getRowType() {
        return ColumnNewsAdapter.TYPE_SPECIAL_ITEM;
    }
}

package com.tornerex.yanbian.ui.fragment;

import com.tornerex.yanbian.ui.adapter.ColumnNewsAdapter;

/**
 * 普通栏目：the column's news as news rows; an activity column (setAct(true)) shows a large picture
 * over each title.
 */
public class CommonFragment extends NewsListFragment {
    private boolean isAct;

    public void setAct(boolean act) {
        isAct = act;
    }

    @Override
    protected int getRowType() {
        return isAct ? ColumnNewsAdapter.TYPE_SPECIAL_ITEM : ColumnNewsAdapter.TYPE_NEWS;
    }
}

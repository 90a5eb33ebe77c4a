package com.tornerex.yanbian.ui.fragment;

import com.tornerex.yanbian.ui.adapter.ColumnNewsAdapter;

/**
 * 专题：the topics, each a large picture over its title; a tap opens the topic.
 */
public class SpecialFragment extends NewsListFragment {

    @Override
    protected int getRowType() {
        return ColumnNewsAdapter.TYPE_SPECIAL_ITEM;
    }
}

package com.tornerex.yanbian.ui.fragment;

/**
 * 要闻：the column's news as news rows.
 */
public class HighRiseFragment extends NewsListFragment {
}

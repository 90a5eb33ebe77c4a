/*
 * Lists the logged-in user's viewing history page by page on top of MineListActivity. It supplies
 * that class with the title, the empty-state text, the adapter and the page loader. load fetches
 * one page, sending the user id, the page index and PAGE_SIZE encrypted with the user's token.
 * Each outcome ends in onLoaded: a list on success, and null when nobody is logged in or the
 * request fails. Tapping a row opens that news item through SkipUtil.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.adapter.HomeTopNewsListAdapter;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.utils.ListTypeUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.List;

/**
 * 历史记录：用户看过的新闻和视频，最新的在前，点击打开
 */
public class HistoriesActivity extends MineListActivity<NewsItem> {

    @Override
    protected int getTitleRes() {
        return R.string.mine_history;
    }

    @Override
    protected int getEmptyRes() {
        return R.string.history_empty;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<NewsItem> data) {
        final HomeTopNewsListAdapter newsAdapter = new HomeTopNewsListAdapter(this, data);
        return newsAdapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View childView, int position) {
                // getItem can return null for the tapped position, and then the tap does nothing.
                NewsItem item = newsAdapter.getItem(position);
                if (item != null)
                    SkipUtil.skipWithNewsItem(HistoriesActivity.this, item, null);
            }
        });
    }

    @Override
    protected void load(int index) {
        FUsers user = UserManager.getInstance().getUser();
        // With no logged-in user the page is reported as null at once, without a request.
        if (user == null) {
            onLoaded(null, index);
            return;
        }
        ParamsEditor editor = new ParamsEditor().put("uId", user.getUserId()).put("page", index).put("size", PAGE_SIZE);
        // index is handed to the callback, and its calledIndex is what onSuc and onError pass back
        // to onLoaded.
        NetUtils.getNetAdapter().getHistoryList(getOwnerName(), editor.getEncryptedParams(user.getToken()), new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), index) {
            @Override
            public void onSuc(List<NewsItem> list) {
                onLoaded(list, calledIndex);
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                // After the callback's own error handling, the failed page is reported as null,
                // the same as in the logged-out case.
                onLoaded(null, calledIndex);
            }
        });
    }
}

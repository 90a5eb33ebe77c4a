/*
 * Lists the logged-in user's own short-video posts, with the list and row handling inherited from
 * HistoriesActivity. Only the title, the empty text and the page request are overridden here. Each
 * page result, or null on error, goes to onLoaded.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.v4.util.ArrayMap;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.utils.ListTypeUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.List;
import java.util.Map;

/**
 * 主播编辑：登录用户自己发布的动态（短视频，authorId 为本人），最新的在前；行和点击同历史记录，没有时显示提示
 */
public class MyAnchorDyActivity extends HistoriesActivity {

    @Override
    protected int getTitleRes() {
        return R.string.mine_anchor_edit;
    }

    @Override
    protected int getEmptyRes() {
        return R.string.anchor_dy_empty;
    }

    @Override
    protected void load(int index) {
        FUsers user = UserManager.getInstance().getUser();
        // With no user, a null result still ends the spinner, and on page 0 it clears the list and
        // shows the empty view.
        if (user == null) {
            onLoaded(null, index);
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("siteNumber", "405");
        params.put("page", index);
        params.put("size", PAGE_SIZE);
        // userId and authorId are both set to the logged-in user's id, which limits the list to
        // that user's posts.
        params.put("userId", user.getUserId());
        params.put("authorId", user.getUserId());
        NetUtils.getNetAdapter().getShortVideos(getOwnerName(), params, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), index) {
            @Override
            public void onSuc(List<NewsItem> list) {
                onLoaded(list, calledIndex);
            }

            @Override
            public void onError(Throwable e, String msg) {
                // The base error handling runs first; onLoaded(null) then stops the refresh or
                // load-more spinner and keeps the rows already loaded.
                super.onError(e, msg);
                onLoaded(null, calledIndex);
            }
        });
    }
}

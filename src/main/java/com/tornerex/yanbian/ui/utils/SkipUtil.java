/*
 * Turns a NewsItem into an Intent chosen by its news type and starts it. A video without a media
 * URL is first fetched from its newsUrl, and the call then repeats with the result. The two report
 * methods build a parameter map, add the logged-in user's id (empty when logged out), and send it
 * through the shared net adapter. A callback that ignores the reply receives the response.
 */
package com.tornerex.yanbian.ui.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.Toast;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.activities.LivingActivity;
import com.tornerex.yanbian.ui.activities.NewesDetailActivity;
import com.tornerex.yanbian.ui.activities.TopicDetailActivity;
import com.tornerex.yanbian.ui.activities.VideoPlayViewActivity;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面跳转：opens a news item by its type, and reports the user's operations and online time.
 */
public class SkipUtil {
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TOPIC = 4;
    public static final int TYPE_LIVE = 5;
    public static final int TYPE_LINK = 6;

    /**
     * 图文/音频 → news detail, 视频 → the video feed with this one video, 专题 → topic, 直播 → live
     * room, 外链 → the web page. The tracking pairs go along under "TAG".
     */
    public static void skipWithNewsItem(final Context context, NewsItem item, final Map<String, String> pairs) {
        // A null context or item is silently ignored, with no toast.
        if (context == null || item == null) {
            return;
        }
        // Every type except video needs newsUrl. A video may play from its media URL alone, so it
        // passes this check even with an empty newsUrl.
        if (TextUtils.isEmpty(item.getNewsUrl()) && item.getNewsType() != TYPE_VIDEO) {
            Toast.makeText(context, R.string.data_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        if (item.getNewsType() == TYPE_VIDEO && TextUtils.isEmpty(item.getNewsMediaUrl()) && !TextUtils.isEmpty(item.getNewsUrl())) {
            // a video without its media URL (e.g. 继续观看's record) is loaded from its newsUrl first
            NetUtils.getNetAdapter().getJson("SkipUtil", item.getNewsUrl(), new AbsNetCallBack<NewsItem>(NewsItem.class) {
                @Override
                public void onSuc(NewsItem data) {
                    // Only a result that has a media URL goes back through skipWithNewsItem, with
                    // the original pairs. That call skips the fetch branch, so the fetch cannot
                    // repeat.
                    if (data == null || TextUtils.isEmpty(data.getNewsMediaUrl())) {
                        Toast.makeText(context, R.string.data_wrong, Toast.LENGTH_SHORT).show();
                    } else {
                        skipWithNewsItem(context, data, pairs);
                    }
                }
            });
            // The page opens later from the callback, if at all, so nothing more happens here.
            return;
        }
        Intent intent;
        switch (item.getNewsType()) {
            case TYPE_VIDEO:
                // The video page gets its list from the Cache singleton, not from the intent, so
                // the list is set before starting. A one-item list with index 0 plays just this
                // video.
                List<NewsItem> videos = new ArrayList<>();
                videos.add(item);
                Cache.getInstance().setShortVideonList(videos);
                intent = new Intent(context, VideoPlayViewActivity.class);
                intent.putExtra("jump_into_index", 0);
                break;
            case TYPE_TOPIC:
                intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("ex_url", item.getNewsUrl());
                break;
            case TYPE_LIVE:
                intent = new Intent(context, LivingActivity.class);
                intent.putExtra("ex_url", item.getNewsUrl());
                intent.putExtra("ex_data", item.getNewsImage());
                break;
            case TYPE_LINK:
                // The link opens in whatever app handles ACTION_VIEW for the URL. If none does,
                // the catch below shows the error toast.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getNewsUrl()));
                break;
            // Type 1 and every unlisted type open the news detail page.
            default:
                intent = new Intent(context, NewesDetailActivity.class);
                intent.putExtra("ex_url", item.getNewsUrl());
                break;
        }
        if (pairs != null) {
            // The copy is a HashMap, which is Serializable, so putExtra stores it as a
            // serializable extra. Later changes to the caller's map do not reach the intent.
            intent.putExtra("TAG", new HashMap<>(pairs));
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.data_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports one operation of the user (e.g. resourceType 5 TV / 6 radio / 13 short video, opType
     * 0 play / 4 like) on the item id in the given channel.
     */
    public static void skipToAddUserOperate(Context context, String owner, int resourceType, int opType,
                                            String desc, String id, String channelId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("resourceType", resourceType);
        params.put("opType", opType);
        params.put("desc", desc);
        params.put("id", id);
        params.put("channelId", channelId);
        // A logged-out user is reported with an empty userId rather than leaving the key out.
        params.put("userId", getUserId());
        NetUtils.getNetAdapter().addUserOperate(owner, params, new StatCallBack());
    }

    /**
     * The online heartbeat while a TV (type 2) or radio (type 3) channel plays.
     */
    public static void skipToAddOnline(Context context, String owner, String id, int type) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("userId", getUserId());
        NetUtils.getNetAdapter().addOnline(owner, params, new StatCallBack());
    }

    private static String getUserId() {
        // getUser() is only reached after the login check passes.
        return UserManager.isLoginS() ? UserManager.getInstance().getUser().getUserId() : "";
    }

    /**
     * Shared by both reports: the SingleResult reply is parsed and then ignored.
     */
    private static class StatCallBack extends AbsNetCallBack<SingleResult> {
        StatCallBack() {
            super(SingleResult.class);
        }

        @Override
        public void onSuc(SingleResult data) {
        }
    }
}

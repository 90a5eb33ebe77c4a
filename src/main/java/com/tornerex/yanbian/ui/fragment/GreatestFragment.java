/*
 * Builds the 精选 list. For the first page it splits the loaded news into up to three top news, the
 * topic items and the rest, and adds a video row when the home tab knows at least five department
 * video columns. It then fetches the lives and puts a block of those on air at the head of the
 * list. Later pages only add news rows through the inherited code. Live taps are reported to the
 * server, the topic "more" action switches the home tab to its 专题 column, and hiding the page
 * pauses the adapter and any kept live player.
 */
package com.tornerex.yanbian.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.beans.HomeListItem;
import com.tornerex.yanbian.beans.HomeLive;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.beans.Titles;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.ColumnNewsAdapter;
import com.tornerex.yanbian.ui.adapter.HomePagerAdapter;
import com.tornerex.yanbian.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.yanbian.ui.adapter.holder.HomeSpecialHolder;
import com.tornerex.yanbian.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 精选：on its first page the live block (the lives on air), the top news, the hot topics, the
 * department videos and the "24小时" title over the other news; later pages add news rows.
 */
public class GreatestFragment extends NewsListFragment {
    private static final int TOP_NEWS_COUNT = 3;
    private static final int LIVE_COUNT = 3;
    private static final String NET_MODE_TAG = "dia_net_mode_fragment";
    private BasePlayerView livePlayer;
    private NetModeDiaFragment netModeDiaFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // adapter is used before super.onViewCreated, so it must already be set by then; the
        // listeners are attached before the base class goes on with the view.
        adapter.setLivePlayingListener(new HomeLiveHolder.OnLivePlayingListener() {
            @Override
            public void OnLivePaly(String liveId) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("id", liveId);
                params.put("type", 1);
                // Reports the tapped live by id with type 1; the reply is not used.
                NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), params,
                        new AbsNetCallBack<SingleResult>(SingleResult.class) {
                            @Override
                            public void onSuc(SingleResult data) {
                            }
                        });
            }
        });
        adapter.setSpecialMoreListener(new HomeSpecialHolder.OnSpecialSelectMoreListener() {
            @Override
            public void OnSpecialSelectMore() {
                // Switches the home pager to its first 专题-type column; showColumnOfType does
                // nothing while the pager isn't built yet.
                HomeFragment home = HomeFragment.getInstance();
                if (home != null) {
                    home.showColumnOfType(String.valueOf(HomePagerAdapter.TYPE_SPECIAL));
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void addRows(int page, List<NewsItem> list) {
        // Only the first page is regrouped; other pages go straight to the base rows.
        if (page != 0) {
            super.addRows(page, list);
            return;
        }
        List<NewsItem> tops = new ArrayList<>();
        List<NewsItem> specials = new ArrayList<>();
        List<NewsItem> others = new ArrayList<>();
        // Example: [topic, A, B, C, D, topic, E] gives specials = the two topics, tops = A, B, C
        // and others = D, E. Topics never count toward the three tops, wherever they sit.
        for (NewsItem item : list) {
            if (item.getNewsType() == SkipUtil.TYPE_TOPIC) {
                specials.add(item);
            } else if (tops.size() < TOP_NEWS_COUNT) {
                tops.add(item);
            } else {
                others.add(item);
            }
        }
        if (!tops.isEmpty()) {
            rows.add(group(ColumnNewsAdapter.TYPE_TOP_NEWS, tops));
        }
        if (!specials.isEmpty()) {
            rows.add(group(ColumnNewsAdapter.TYPE_SPECIAL, specials));
        }
        // The video row carries no news; it is added only when the home tab holds at least five
        // video columns.
        HomeFragment home = HomeFragment.getInstance();
        if (home != null && home.getVideoList().size() >= 5) {
            rows.add(group(ColumnNewsAdapter.TYPE_VIDEO, null));
        }
        // With three or fewer non-topic items others is empty, so neither the 24小时 title nor
        // further news rows appear.
        if (!others.isEmpty()) {
            Titles title = new Titles();
            title.setDateString(getString(R.string.home_24_hour));
            title.setViewType(ColumnNewsAdapter.TYPE_TITLE);
            rows.add(title);
            super.addRows(page, others);
        }
        // Lives are requested after each first-page build, and the block is inserted when the
        // answer comes.
        requestLives();
    }

    private HomeListItem group(int viewType, List<NewsItem> items) {
        HomeListItem item = new HomeListItem();
        item.setViewType(viewType);
        item.setNewsItemList(items);
        return item;
    }

    /**
     * The lives on air go into the live block at the top of the list.
     */
    private void requestLives() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("siteNumber", "405");
        params.put("page", 0);
        params.put("size", 10);
        params.put("userId", "");
        NetUtils.getNetAdapter().getLiveList(getOwnerName(), params, new AbsListNetCallback<LiveItem>(LiveItem.class) {
            @Override
            public void onSuc(List<LiveItem> data) {
                // The reply can arrive after the view is gone.
                if (getView() == null) {
                    return;
                }
                List<LiveItem> onAir = new ArrayList<>();
                if (ListUtils.isListValued(data)) {
                    for (LiveItem item : data) {
                        // Server order is kept; only status 1 items count, and at most LIVE_COUNT
                        // of them.
                        if (item.getLiveStatus() == 1 && onAir.size() < LIVE_COUNT) {
                            onAir.add(item);
                        }
                    }
                }
                // No block is added when nothing is on air, and no second block is added if the
                // list already starts with one, e.g. from an earlier reply.
                if (onAir.isEmpty() || (!rows.isEmpty() && rows.get(0) instanceof HomeLive)) {
                    return;
                }
                HomeLive live = new HomeLive();
                live.setLiveList(onAir);
                live.setViewType(ColumnNewsAdapter.TYPE_LIVE);
                rows.add(0, live);
                // A copy of rows goes to the adapter. The no-data view is hidden because the list
                // now holds at least the live block.
                adapter.setData(new ArrayList<>(rows));
                noData.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The live block's player, kept to pause it when the page is left.
     */
    public void initPlayer(BasePlayerView player) {
        livePlayer = player;
    }

    /**
     * On a mobile network the user is asked once before the live plays.
     */
    public void showNetDialog(final BasePlayerView player) {
        // Once the user has accepted, later calls play at once without the dialog.
        if (Cache.getInstance().isCheckNet()) {
            player.startPlayLogic();
            return;
        }
        if (netModeDiaFragment == null) {
            netModeDiaFragment = new NetModeDiaFragment();
        }
        // The callback is replaced on every call, so the dialog starts the player of the latest
        // request.
        netModeDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
            @Override
            public void onCallBackMsg(BaseDialogFragment dialogFragment, Message msg) {
                if (msg.what == NetModeDiaFragment.WHAT_CONTINUE) {
                    Cache.getInstance().setCheckNet(true);
                    player.startPlayLogic();
                }
            }
        });
        // Keeps the same dialog instance from being shown twice while it is already attached.
        if (!netModeDiaFragment.isAdded()) {
            netModeDiaFragment.show(getChildFragmentManager(), NET_MODE_TAG);
        }
    }

    @Override
    protected boolean onFragmentShow(boolean isFirst, boolean isCallFromResume) {
        // The adapter is resumed before the base class handles the show, and it is paused after
        // the base class handles the hide.
        adapter.onResume();
        return super.onFragmentShow(isFirst, isCallFromResume);
    }

    @Override
    protected void onFragmentUnShowed(boolean isCallFromPause) {
        super.onFragmentUnShowed(isCallFromPause);
        adapter.onPause();
        // Stays null until initPlayer has been called.
        if (livePlayer != null) {
            livePlayer.onVideoPause();
        }
    }
}

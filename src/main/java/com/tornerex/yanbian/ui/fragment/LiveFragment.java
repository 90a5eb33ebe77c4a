/*
 * Builds the live column from one request for up to fifty lives. It sorts them by status into
 * upcoming, on air and past, and turns these into the rows of a single list: a banner and a lead
 * row for the upcoming ones, then titled groups. The first showing and each pull-down refresh
 * reload everything and replace the rows; loading more is off. Row taps open LivingActivity
 * through the public openLiving methods. For logged-in users, the subscribe button toggles a
 * subscription on the server and redraws with the answer.
 */
package com.tornerex.yanbian.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FSubscribe;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.activities.LivingActivity;
import com.tornerex.yanbian.ui.adapter.LiveHomeAdapter;
import com.tornerex.yanbian.ui.adapter.holder.LiveHomeItemHolder;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播栏目（栏目类型 4）：预告轮播、最近一场的倒计时、预告（可预约）、正在直播和回看，下拉刷新
 */
public class LiveFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        LiveHomeItemHolder.LiveItemClickListener, OnItemInternalClick {
    private CanRefreshLayout refreshLayout;
    private View noData;
    private LiveHomeAdapter adapter;
    /**
     * Handed to the adapter at creation and again by setRows; click positions are looked up in it.
     */
    private final List<IListShowData> rows = new ArrayList<>();

    /**
     * 列表的一行：类型（LiveHomeAdapter.VIEWTYPE_*）和它显示的直播、标题或轮播页
     */
    public static class LiveRow implements IListShowData {
        /**
         * Each row fills only what its type needs: a title row has just title, the banner row just
         * banner, and the others just item.
         */
        public final int type;
        public final LiveItem item;
        public final String title;
        public final List<FSubscribe> banner;

        LiveRow(int type, LiveItem item, String title, List<FSubscribe> banner) {
            this.type = type;
            this.item = item;
            this.title = title;
            this.banner = banner;
        }

        @Override
        public int getDataViewType() {
            return type;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        refreshLayout = view.findViewById(R.id.live_refresh);
        noData = view.findViewById(R.id.live_no_data);
        RecyclerView list = view.findViewById(R.id.can_content_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveHomeAdapter(getContext(), rows);
        adapter.setFragment(this);
        adapter.setListener(this);
        adapter.setOnItemSubscribeClick(this);
        // The adapter gets one label pair, 栏目 → 直播.
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<>("栏目", "直播"));
        adapter.setPairs(pairs);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // One request fetches everything, so only pull-down refresh is enabled.
        refreshLayout.setLoadMoreEnabled(false);
        return view;
    }

    @Override
    protected boolean onFragmentShow(boolean isFirst, boolean isCallFromResume) {
        if (isFirst) {
            // The first showing starts the refresh, which leads to onRefresh; later showings keep
            // the current rows.
            refreshLayout.autoRefresh();
        }
        return super.onFragmentShow(isFirst, isCallFromResume);
    }

    @Override
    public void onRefresh() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("siteNumber", "405");
        params.put("page", 0);
        params.put("size", 50);
        // A logged-in user's id is sent; otherwise an empty id.
        params.put("userId", UserManager.isLoginS() ? UserManager.getInstance().getUser().getUserId() : "");
        NetUtils.getNetAdapter().getLiveList(getOwnerName(), params, new AbsListNetCallback<LiveItem>(LiveItem.class) {
            @Override
            public void onSuc(List<LiveItem> data) {
                setRows(data);
            }

            @Override
            public void onEnd() {
                // Runs after success or failure. The no-data view follows whatever rows hold now,
                // so a failed refresh keeps the old rows on screen.
                refreshLayout.refreshComplete();
                noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setRows(List<LiveItem> data) {
        // Cleared first so a refresh replaces the rows rather than appending to them; a null
        // answer leaves the list empty.
        rows.clear();
        List<LiveItem> advances = new ArrayList<>();
        List<LiveItem> living = new ArrayList<>();
        List<LiveItem> back = new ArrayList<>();
        // Status 0 goes to upcoming, 1 to on air, and any other value to past. Example: statuses
        // [0, 1, 2, 0] give a two-page banner, a lead row with the first upcoming live, 直播预告 with
        // two rows, 正在直播 with one and 精彩回看 with one, nine rows in all.
        for (LiveItem item : data == null ? new ArrayList<LiveItem>() : data) {
            (item.getLiveStatus() == 0 ? advances : item.getLiveStatus() == 1 ? living : back).add(item);
        }
        if (!advances.isEmpty()) {
            List<FSubscribe> pages = new ArrayList<>();
            for (LiveItem item : advances) {
                pages.add(toSubscribe(item));
            }
            // The banner and lead row come only with at least one upcoming live; the lead row
            // always shows the first of them.
            rows.add(new LiveRow(LiveHomeAdapter.VIEWTYPE_ADVANCE_BANNER, null, null, pages));
            rows.add(new LiveRow(LiveHomeAdapter.VIEWTYPE_ADVANCE_LIST, advances.get(0), null, null));
        }
        addGroup("直播预告", LiveHomeAdapter.VIEWTYPE_ADVANCE, advances);
        addGroup("正在直播", LiveHomeAdapter.VIEWTYPE_LIVE, living);
        // Past lives reuse the on-air row type; only their title differs.
        addGroup("精彩回看", LiveHomeAdapter.VIEWTYPE_LIVE, back);
        adapter.setData(rows);
    }

    private void addGroup(String title, int type, List<LiveItem> items) {
        // An empty group adds neither a title nor rows.
        if (!items.isEmpty()) {
            rows.add(new LiveRow(LiveHomeAdapter.VIEWTYPE_TITLE, null, title, null));
            for (LiveItem item : items) {
                rows.add(new LiveRow(type, item, null, null));
            }
        }
    }

    /**
     * Copies the fields that the banner and the upcoming-live page read, including the
     * subscription state.
     */
    private static FSubscribe toSubscribe(LiveItem item) {
        FSubscribe s = new FSubscribe();
        s.setLiveId(item.getLiveId());
        s.setLiveTitle(item.getTitle());
        s.setLiveImage(item.getLiveImg());
        s.setLiveTime(item.getStartTime());
        s.setLiveUrl(item.getLiveUrl());
        s.setLiveContentUrl(item.getLiveContentUrl());
        s.setSubscribe(item.isSubscribe());
        return s;
    }

    @Override
    public void onLiveItemClick(LiveItem item) {
        openLiving(getContext(), item);
    }

    /**
     * 预约按钮：未登录先登录，否则预约或取消预约这场直播
     */
    @Override
    public void onItemInternalClick(View parentView, View childView, int position) {
        // Without a login the server is not asked.
        if (!UserManager.isLoginS()) {
            toast("请先登录");
            return;
        }
        // The position must point at a row holding a live, since the row at that index is cast and
        // its item read.
        final LiveItem item = ((LiveRow) rows.get(position)).item;
        FUsers user = UserManager.getInstance().getUser();
        ParamsEditor editor = new ParamsEditor();
        editor.put("uId", user.getUserId());
        editor.put("liveId", item.getLiveId());
        // The user id and live id are sent encrypted with the user's token.
        NetUtils.getNetAdapter().subscribeLive(getOwnerName(), editor.getEncryptedParams(user.getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                if (data != null) {
                    // The reply's isDigg flag becomes the new subscription state; a null reply
                    // changes nothing.
                    item.setSubscribe(data.isDigg());
                    toast(item.isSubscribe() ? "预约成功" : "已取消预约");
                    // The whole list redraws, because the item object in rows was changed in
                    // place.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public static void openLiving(Context context, LiveItem item) {
        // Upcoming lives (status 0) go through the FSubscribe overload, so the page gets the
        // advance extras.
        if (item.getLiveStatus() == 0) {
            openLiving(context, toSubscribe(item));
        } else {
            // Other statuses open the page with only the content URL and the image.
            Intent intent = new Intent(context, LivingActivity.class);
            intent.putExtra("ex_url", item.getLiveContentUrl());
            intent.putExtra("ex_data", item.getLiveImg());
            context.startActivity(intent);
        }
    }

    /**
     * 预告：带上预告的标题、图片和开播时间，直播页显示倒计时和预约按钮
     */
    public static void openLiving(Context context, FSubscribe item) {
        Intent intent = new Intent(context, LivingActivity.class);
        intent.putExtra("ex_url", item.getLiveContentUrl());
        intent.putExtra("ex_data", item.getLiveImage());
        intent.putExtra("advance_type", true);
        intent.putExtra("advance_title", item.getLiveTitle());
        intent.putExtra("advance_image_url", item.getLiveImage());
        intent.putExtra("advance_start_time", item.getLiveTime());
        // A one-entry map, 位置 → 直播预告, goes along under "TAG".
        HashMap<String, String> tag = new HashMap<>();
        tag.put("位置", "直播预告");
        intent.putExtra("TAG", tag);
        context.startActivity(intent);
    }
}

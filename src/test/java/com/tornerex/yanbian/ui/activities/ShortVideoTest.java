/*
 * Drives the short-video grid in ShortVideoActivity, the swipe feed in VideoPlayViewActivity and
 * the continue-watching jump in BAFragment under Robolectric, against the TestBackend rule. setUp
 * resets what the screens share: no user, no cached video list, and checkNet true, which the
 * prompt test clears to see the mobile-data dialog. await moves the main looper's clock 20 ms per
 * pass so delayed posts such as the feed's start can run. api and views post straight to the
 * backend with OkHttp to check what the app sent.
 */
package com.tornerex.yanbian.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.holder.VideoPlayHolder;
import com.tornerex.yanbian.ui.fragment.BAFragment;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.utils.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xutils.x;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Short videos against the backend stand-in: the grid, the feed, likes, views, history, the
 * mobile-data prompt and the "-1" record.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // xUtils needs the Application before its calls are made.
        x.Ext.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().logout();
        // With no cached list the feed loads page 0 from the backend, as openFeed expects.
        Cache.getInstance().setShortVideonList(null);
        Cache.getInstance().setCheckNet(true);
    }

    private static void await(String what, Callable<Boolean> done) throws Exception {
        // Runs for up to 10 s of wall time; each pass moves the main looper's clock 20 ms, runs
        // what falls due, then checks, so even a condition already true is seen after one idle. On
        // timeout the AssertionError names what was awaited.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** the data of a backend call, asked directly */
    private JsonObject api(String method, String json) throws Exception {
        // POSTs the JSON body to the backend's api/ path plus method and returns the response's
        // data object; try-with-resources closes the response. It bypasses the app, so it shows
        // what the backend holds.
        Request request = new Request.Builder().url(backend.server.getAddress() + "api/" + method)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private int views(String id) throws Exception {
        // For s1 the body is {"newsIds":[{"id":"s1"}]}, and the count is result[0].views.
        JsonObject data = api("getViewsList", "{\"newsIds\":[{\"id\":\"" + id + "\"}]}");
        return data.getAsJsonArray("result").get(0).getAsJsonObject().get("views").getAsInt();
    }

    /**
     * The grid and the feed both use can_content_view for their list.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.can_content_view);
    }

    /** the feed opened straight (no list handed over): page 0 comes from the backend */
    private static VideoPlayViewActivity openFeed(Intent intent) throws Exception {
        final VideoPlayViewActivity feed = Robolectric.buildActivity(VideoPlayViewActivity.class, intent).setup().get();
        // Ready means at least 10 items and one laid-out row.
        await("feed", () -> list(feed).getAdapter().getItemCount() >= 10 && list(feed).getChildCount() > 0);
        return feed;
    }

    private static VideoPlayHolder row(VideoPlayViewActivity feed, int position) {
        // Null when that position has no bound row.
        return (VideoPlayHolder) list(feed).findViewHolderForAdapterPosition(position);
    }

    private static void awaitPlaying(final VideoPlayViewActivity feed, final int position) throws Exception {
        await("playing " + position, () -> row(feed, position) != null && row(feed, position).videoPlayer.isPlaying());
    }

    @Test
    public void gridListsTheVideosAndPagesOn() throws Exception {
        ShortVideoActivity grid = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        final RecyclerView rows = list(grid);
        // Page 0 has 10 videos, the first 二滩的清晨 with 132 likes; scrolling far past the end asks
        // for page 1, bringing the total to 12.
        await("page 0", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        assertEquals("二滩的清晨", ((TextView) rows.getChildAt(0).findViewById(R.id.short_video_title)).getText().toString());
        assertEquals("132", ((TextView) rows.getChildAt(0).findViewById(R.id.short_video_digg)).getText().toString());
        rows.scrollBy(0, 100000);
        await("page 1", () -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aFailedPageIsAskedAgainOnTheNextScroll() throws Exception {
        ShortVideoActivity grid = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        final RecyclerView rows = list(grid);
        await("page 0", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        // nothing listens there: page 1 fails (the failure is logged)
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:9/");
        rows.scrollBy(0, 100000);
        // A log under AbsNetCallBack shows the failed page was handled.
        await("the failure", () -> !ShadowLog.getLogsForTag("AbsNetCallBack").isEmpty());
        System.setProperty(NetUtils.SERVER_PROPERTY, backend.server.getAddress());
        // Back at the top, each pass scrolls 30 px so new scroll events keep coming until page 1
        // arrives.
        rows.scrollBy(0, -100000);
        await("page 1", () -> {
            rows.scrollBy(0, 30);
            return rows.getAdapter().getItemCount() == 12;
        });
    }

    @Test
    public void aTapOpensTheFeedAtThatVideo() throws Exception {
        ShortVideoActivity grid = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        final RecyclerView rows = list(grid);
        await("page 0", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 2);
        // Tapping position 2 starts the feed with both jump_into_index and jump_into_pageAll_index
        // at 2.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_layout).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(VideoPlayViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("jump_into_index", -1));
        assertEquals(2, next.getIntExtra("jump_into_pageAll_index", -1));
        // The feed opened with that intent plays position 2 with it first in view; its title is
        // 羊肉米线的一天.
        VideoPlayViewActivity feed = openFeed(next);
        awaitPlaying(feed, 2);
        assertEquals(2, ((LinearLayoutManager) list(feed).getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("羊肉米线的一天", row(feed, 2).title.getText().toString());
    }

    @Test
    public void theFeedLeftAtOnceAfterATapClosesCleanly() throws Exception {
        ShortVideoActivity grid = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        final RecyclerView rows = list(grid);
        await("page 0", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 2);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_layout).performClick();
        // left before the first video's delayed start (500 ms)
        ActivityController<VideoPlayViewActivity> feed = Robolectric.buildActivity(VideoPlayViewActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup();
        // Torn down right after setup; idling 1 s then lets the 500 ms delayed start fall due
        // after destroy, and the test passes if nothing throws and the activity reports destroyed.
        feed.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(feed.get().isDestroyed());
    }

    @Test
    public void theFeedPagesOnAtItsEnd() throws Exception {
        // An empty Intent has no jump extras, so the feed starts at page 0 with 10 items;
        // scrolling to the end loads page 1 for 12.
        final VideoPlayViewActivity feed = openFeed(new Intent());
        assertEquals(10, list(feed).getAdapter().getItemCount());
        list(feed).scrollBy(0, 100000);
        await("page 1", () -> list(feed).getAdapter().getItemCount() == 12);
    }

    @Test
    public void aLikeSendsAndShowsTheNewCountAndAsksGuestsToLogIn() throws Exception {
        VideoPlayViewActivity feed = openFeed(new Intent());
        awaitPlaying(feed, 0);
        // As a guest the like button opens LoginActivity for a result.
        row(feed, 0).doUp.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // After login the same click likes s1, raising 132 to 133; the count turns red, playback
        // goes on, and getUpState confirms digg and count on the backend.
        FUsers user = backend.login("13800000004");
        final VideoPlayHolder first = row(feed, 0);
        first.doUp.performClick();
        await("count", () -> first.doUp.getText().toString().equals("133"));
        assertEquals(feed.getResources().getColor(R.color.colorRedMain), first.doUp.getCurrentTextColor());
        assertTrue("the playing video goes on", row(feed, 0).videoPlayer.isPlaying());
        JsonObject state = api("getUpState", "{\"token\":\"" + user.getToken() + "\",\"dynamicId\":\"s1\"}");
        assertTrue(state.get("digg").getAsBoolean());
        assertEquals(133, state.get("count").getAsInt());
    }

    @Test
    public void aViewAndAHistoryRecordReachTheBackend() throws Exception {
        final FUsers user = backend.login("13800000005");
        // Reads s1's views before the feed opens, then waits for any larger number, not an exact
        // +1.
        final int before = views("s1");
        VideoPlayViewActivity feed = openFeed(new Intent());
        awaitPlaying(feed, 0);
        await("view counted", () -> views("s1") > before);
        final String history = "{\"token\":\"" + user.getToken() + "\"}";
        // The user's history list on the backend must gain newsId s1.
        await("history", () -> api("getHistoryList", history).toString().contains("\"newsId\":\"s1\""));
    }

    @Test
    public void theMobileDataPromptAppearsAndAcceptingPlays() throws Exception {
        // checkNet false plus a connected mobile network makes the feed show dia_net_mode_fragment
        // and hold playback.
        Cache.getInstance().setCheckNet(false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        final VideoPlayViewActivity feed = openFeed(new Intent());
        await("prompt", () -> feed.getSupportFragmentManager().findFragmentByTag("dia_net_mode_fragment") != null);
        DialogFragment prompt = (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("dia_net_mode_fragment");
        assertFalse(row(feed, 0).videoPlayer.isPlaying());
        // Continue starts playback and leaves checkNet true in Cache.
        prompt.getDialog().findViewById(R.id.net_mode_continue).performClick();
        awaitPlaying(feed, 0);
        assertTrue(Cache.getInstance().isCheckNet());
    }

    @Test
    public void leavingTheFeedWritesTheMinusOneRecordThatContinueWatchingReopens() throws Exception {
        // Removed first so the record found later can only be the one this feed wrote.
        CollectionUtils.getInstance().removeCollection("-1");
        ActivityController<VideoPlayViewActivity> controller = Robolectric.buildActivity(VideoPlayViewActivity.class, new Intent()).setup();
        final VideoPlayViewActivity feed = controller.get();
        await("feed", () -> list(feed).getAdapter().getItemCount() == 10 && list(feed).getChildCount() > 0);
        awaitPlaying(feed, 0);
        // Leaving the feed writes record -1 with the playing video's id s1 and title.
        controller.pause().stop().destroy();
        assertNotNull(CollectionUtils.getInstance().findCollectionByIdVideo("-1"));
        assertEquals("s1", CollectionUtils.getInstance().findCollectionByIdVideo("-1").getId());
        assertEquals("二滩的清晨", CollectionUtils.getInstance().findCollectionByIdVideo("-1").getTitle());

        // 继续观看 in the 微平台 column: the record has no media URL, so the video is loaded by its newsUrl first
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // BAFragment is hosted in a bare FragmentActivity so its continue-watching button can be
        // clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BAFragment()).commitNow();
        host.findViewById(R.id.txt_jump).performClick();
        // The launch follows the newsUrl load, so this polls until one is recorded; peek leaves it
        // in the queue for the next line.
        await("the feed", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(VideoPlayViewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("sv/s1.mp4", Cache.getInstance().getShortVideonList().get(0).getNewsMediaUrl());
    }
}

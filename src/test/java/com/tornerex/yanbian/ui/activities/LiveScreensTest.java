/*
 * Hosts LiveFragment in a bare FragmentActivity before every test, waits for its list to show
 * "精彩回看", and keeps that list in a field. open taps a row by climbing to the list's direct child.
 * It then builds LivingActivity from the Intent the application's shadow recorded, and waits until
 * the source label is filled. The tests check row view types, live details and player start,
 * booking and cancelling under a logged-in user, and an advance's count-down.
 */
package com.tornerex.yanbian.ui.activities;

import static com.tornerex.yanbian.ui.fragment.TvScreensTest.find;
import static com.tornerex.yanbian.ui.fragment.TvScreensTest.idle;
import static com.tornerex.yanbian.ui.fragment.TvScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.ui.fragment.LiveFragment;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/**
 * 直播栏目（LiveFragment）和直播页（LivingActivity），连着进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LiveScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    /**
     * Set in openLiveColumn before each test and read by open and every test.
     */
    private View list;

    @Before
    public void openLiveColumn() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        list = live.getView().findViewById(R.id.can_content_view);
        waitFor(() -> find(list, "精彩回看") != null);
    }

    /** taps the row that shows the text and opens the screen it started */
    private LivingActivity open(String text) throws Exception {
        View view = find(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        view.performClick();
        // The started Intent is read from the application's shadow, which records the start made
        // from the fragment's host.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final LivingActivity living = Robolectric.buildActivity(LivingActivity.class, intent).setup().get();
        // A non-empty source label marks the live detail as loaded.
        waitFor(() -> living.liveSource.getText().length() > 0);
        return living;
    }

    @Test
    public void theLiveListShowsItsRowKinds() {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        Set<Integer> kinds = new HashSet<>();
        // Collects the distinct view types over every position. Five kinds, numbered 1 to 5, must
        // all be present.
        for (int i = 0; i < adapter.getItemCount(); i++) kinds.add(adapter.getItemViewType(i));
        // banner, advance, title, live, count-down
        assertEquals(new HashSet<>(java.util.Arrays.asList(1, 2, 3, 4, 5)), kinds);
        assertTrue(find(list, "直播预告") != null && find(list, "正在直播") != null);
        assertTrue(find(list, "芒果采摘节现场") != null && find(list, "回看｜2024盐边两会开幕") != null);
    }

    @Test
    public void aLiveTapOpensItsScreenWithCoverTitleAndIntro() throws Exception {
        LivingActivity living = open("盐边县春季招聘会");
        // "ex_data" carries the cover image address into the live screen.
        assertEquals("http://images.example/live/l1.jpg", living.getIntent().getStringExtra("ex_data"));
        assertEquals("盐边县春季招聘会", ((TextView) living.findViewById(R.id.title_top_title)).getText().toString());
        assertEquals("县人社局举办春季招聘会，百余家企业提供岗位三千余个，欢迎观看直播。", living.intro.getText().toString());
        assertEquals("直播中", living.livtTag.getText().toString());
        // The view count is filled later than the rest, so it is waited for.
        waitFor(() -> living.liveClickCount.getText().toString().equals("5201次观看"));
        // Checking the toggle lets the intro take unlimited lines.
        living.introToggle.setChecked(true);
        assertEquals(Integer.MAX_VALUE, living.intro.getMaxLines());

        // Tapping the cover puts a player as the first child of videoContainer. The idle lets it
        // start.
        living.img.performClick();
        idle(100);
        BasePlayerView player = (BasePlayerView) living.videoContainer.getChildAt(0);
        assertEquals("http://files.example/live/l1/index.m3u8", player.getUrl());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void theLiveScreenShowsTheUsersReservationAndCancelsIt() throws Exception {
        backend.login("13800000000");
        // Taps the first "预约" text in the list. Its label turning into "已预约" shows the booking
        // took.
        find(list, "预约").performClick();
        waitFor(() -> find(list, "已预约") != null);
        // The booked row is found by its new label and opens with the booked state.
        LivingActivity living = open("已预约");
        assertEquals("已预约", living.subscribeLiving.getText().toString());
        // A second tap cancels the booking, and the label and toast confirm it.
        living.subscribeLiving.performClick();
        waitFor(() -> living.subscribeLiving.getText().toString().equals("预约"));
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdvanceShowsItsCountDown() throws Exception {
        // the count-down row comes first, under the banner
        View countDownRow = (View) find(list, "预告｜格萨拉杜鹃花节开幕式").getParent();
        TextView time = countDownRow.findViewById(R.id.item_live_count_down_time);
        // The pattern accepts 23:50:00 to 23:59:59 left. This means the start is just under a day
        // away, with slack for seconds passing while the test runs.
        assertTrue(time.getText().toString().matches("距开播 23:5\\d:\\d\\d"));
        // The first "预约" text leads to the advance.
        LivingActivity living = open("预约");
        assertEquals("预告", living.livtTag.getText().toString());
        assertEquals(View.VISIBLE, living.advanceLayout.getVisibility());
        assertTrue(living.countDownTime.getText().toString().matches("距开播 23:5\\d:\\d\\d"));
        // Tapping the cover of an advance shows a toast instead of playing.
        living.img.performClick();
        idle(10); // lets the debounced click listeners take taps again
        assertEquals("直播尚未开始", ShadowToast.getTextOfLatestToast());
    }
}

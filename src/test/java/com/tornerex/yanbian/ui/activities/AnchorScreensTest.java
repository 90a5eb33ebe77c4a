/*
 * Drives the programme-review screen and the anchor home page under Robolectric. Each test builds
 * its activity from an Intent extra that names a backend path. It then polls with the shared
 * waitFor helper until the list holds data, and checks the texts shown and the screen each tap
 * starts. tap climbs from a matched view to its clickable ancestor, clicks it, and reads the
 * started Intent from that activity's shadow. assertOpens compares that Intent's target class and
 * one string extra. One test points the server system property at a dead port and then restores it
 * from backend.server.
 */
package com.tornerex.yanbian.ui.activities;

import static com.tornerex.yanbian.ui.fragment.TvScreensTest.find;
import static com.tornerex.yanbian.ui.fragment.TvScreensTest.idle;
import static com.tornerex.yanbian.ui.fragment.TvScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.beans.FProgramme;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.AnchorRecomAdapter;
import com.tornerex.yanbian.ui.adapter.CityStaHomepageAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 节目回看（ReviewActivity）和主持人主页（AnchorHomePageActivity）的各行，连着进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AnchorScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    /** taps the text's nearest tappable view; answers the screen it started */
    private static Intent tap(View root, String text) {
        // find must match the text, or the climb below fails with a NullPointerException. The view
        // showing the text is often a plain TextView inside a row, so the loop walks up parents
        // until one has a click listener.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle(10); // lets the debounced click listeners take taps again
        // getNextStartedActivity removes the Intent it returns, so each tap's result is read once.
        // It answers null when the tap started nothing, and assertOpens then throws at
        // getComponent.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String key, String value, Intent intent) {
        // The Intent must name an explicit component, and only its class name is compared, not its
        // package.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void reviewPagesThroughAProgrammesEpisodes() throws Exception {
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class,
                new Intent().putExtra("ex_id", "programme/pg1.json")).setup().get();
        // The adapter is null until the first page arrives, so both checks are needed. The first
        // page holds 5 episodes.
        waitFor(() -> review.review_list.getAdapter() != null && review.review_list.getAdapter().getItemCount() == 5);
        assertEquals("盐边新闻", review.title.getText().toString());
        assertEquals("总7期|播放12800次", review.playTime.getText().toString());
        assertEquals("更新至:2024-03-18", review.update.getText().toString());

        // Calling onLoadMore directly stands in for a scroll to the end. The count going from 5 to
        // 7 means the second page added 2 rows.
        review.onLoadMore();
        // Waiting for the refresh layout to stop loading makes the load-more state finish before
        // the tap below.
        waitFor(() -> review.review_list.getAdapter().getItemCount() == 7 && !review.refreshLayout.isLoading());
        assertOpens(NewesDetailActivity.class, "ex_url", "news/n5.json", tap(review.review_list, "新九镇完成12公里乡村道路改造"));
        // the header's latest episode
        assertOpens(NewesDetailActivity.class, "ex_url", "news/n1.json", tap(review.column_ll, "更新至:2024-03-18"));
    }

    @Test
    public void aFailedReviewPageIsAskedAgain() throws Exception {
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class,
                new Intent().putExtra("ex_id", "programme/pg1.json")).setup().get();
        waitFor(() -> review.review_list.getAdapter() != null && review.review_list.getAdapter().getItemCount() == 5);
        // nothing listens there: the second page fails (the failure is logged), then comes on the next load-more
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:9/");
        // Port 9 on loopback has no listener, so this load fails. The log under the
        // "AbsNetCallBack" tag is the only sign the test waits for.
        review.onLoadMore();
        waitFor(() -> !ShadowLog.getLogsForTag("AbsNetCallBack").isEmpty());
        // The address is restored before asking again. Reaching 7 rows, the same count as the
        // successful path, shows the failed page was requested again rather than skipped.
        System.setProperty(NetUtils.SERVER_PROPERTY, backend.server.getAddress());
        review.onLoadMore();
        waitFor(() -> review.review_list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void eachAnchorRowShowsItsDataAndOpensWhatItNames() throws Exception {
        AnchorHomePageActivity page = Robolectric.buildActivity(AnchorHomePageActivity.class,
                new Intent().putExtra("ex_url", "anchor/a1.json").putExtra("ex_title", "林晓")).setup().get();
        View list = page.findViewById(R.id.anchor_home_list);
        // The recommendation grid's "早安盐边" row is waited for before any row is read.
        waitFor(() -> find(list, "早安盐边") != null);
        assertEquals("林晓", ((TextView) page.findViewById(R.id.title_top_title)).getText().toString());
        // intro
        assertEquals("林晓，盐边电视台主持人，主持《盐边新闻》八年。", ((TextView) list.findViewById(R.id.item_anchor_intro_intro)).getText().toString());
        // files → the anchor's home page
        assertOpens(AnchorHomePageActivity.class, "ex_url", "anchor/a1.json", tap(list, "《盐边新闻》主播"));
        // columns → their episodes, and the latest one
        assertOpens(ReviewActivity.class, "ex_id", "programme/pg2.json", tap(list, "乡村大讲堂"));
        assertOpens(NewesDetailActivity.class, "ex_url", "news/n1.json", tap(list, "更新至:2024-03-18"));
        // recommendations (another anchor's programme) in the grid
        assertEquals("总1期", ((TextView) list.findViewById(R.id.item_anchor_recommen_data_playTime)).getText().toString());
        // A recommendation opens the review screen for another programme's path, not the anchor's
        // own column.
        assertOpens(ReviewActivity.class, "ex_id", "programme/pg3.json", tap(list, "早安盐边"));
        assertOpens(NewesDetailActivity.class, "ex_url", "news/n4.json", tap(list, "更新至:2024-03-15期"));
    }

    /** the count line of the row that shows the title, in the list or in the grid inside it */
    private static String countOf(View list, String title, int countId) {
        // The climb stops at the direct child of the nearest RecyclerView. For a grid row this is
        // the grid's row, not the outer list row, so findViewById reads that exact row's count and
        // not the first matching id in the list.
        View row = find(list, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return ((TextView) row.findViewById(countId)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowBoundAgainShowsNoCountsForAProgrammeWithout() throws Exception {
        AnchorHomePageActivity page = Robolectric.buildActivity(AnchorHomePageActivity.class,
                new Intent().putExtra("ex_url", "anchor/a1.json").putExtra("ex_title", "林晓")).setup().get();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.anchor_home_list);
        waitFor(() -> find(list, "早安盐边") != null);
        // Gson builds a programme with a total of "0" and an empty play amount. Its count line is
        // expected to be blank.
        FProgramme none = new Gson().fromJson("{\"programTitle\":\"新栏目\",\"programTotal\":\"0\",\"playAmount\":\"\"}", FProgramme.class);
        // a column in place of 盐边新闻 (总7期|播放12800次): its row is bound again
        CityStaHomepageAdapter<IListShowData> rows = (CityStaHomepageAdapter<IListShowData>) list.getAdapter();
        List<IListShowData> data = new ArrayList<>();
        // The current items are copied so that only index 2 changes. The test relies on index 2
        // being the column row.
        for (int i = 0; i < rows.getItemCount(); i++) data.add(rows.getItem(i));
        // Marks the item as a column row, so it is bound with the layout that holds
        // item_anchor_column_playTime.
        none.setViewType(CityStaHomepageAdapter.TYPE_COLUMN);
        data.set(2, none);
        // Asserted before setData to prove the row held counts. The blank result then comes from
        // binding the row again, not from a fresh row.
        assertEquals("总7期|播放12800次", countOf(list, "盐边新闻", R.id.item_anchor_column_playTime));
        rows.setData(data);
        // Both texts are waited for, because resetting the outer list also binds the
        // recommendation row again.
        waitFor(() -> find(list, "新栏目") != null && find(list, "早安盐边") != null);
        assertEquals("", countOf(list, "新栏目", R.id.item_anchor_column_playTime));
        // the same in the recommendations' grid, in place of 早安盐边 (总1期)
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.item_anchor_recommen_list);
        ((AnchorRecomAdapter) grid.getAdapter()).setData(Collections.singletonList(none));
        waitFor(() -> find(grid, "新栏目") != null);
        assertEquals("", countOf(grid, "新栏目", R.id.item_anchor_recommen_data_playTime));
    }
}

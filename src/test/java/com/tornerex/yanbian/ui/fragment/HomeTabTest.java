/*
 * Drives the home tab under Robolectric against the TestBackend rule. Its data directory is a
 * temporary copy of stubs/data, with news and lives appended by seed once per class. Each home
 * test builds a host activity, adds HomeFragment, waits for its tab strip, then works the UI
 * through clicks, synthetic drags and activity results, checking tabs, list counts, row texts and
 * started intents. Replies come back asynchronously, so every check that depends on them goes
 * through await. It runs the main looper's pending tasks until a condition holds or ten seconds
 * pass. The last few tests open the search and department screens directly from an intent.
 */
package com.tornerex.yanbian.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.activities.AddColumnActivity;
import com.tornerex.yanbian.ui.activities.BumenActivity;
import com.tornerex.yanbian.ui.activities.MoreSearchActivity;
import com.tornerex.yanbian.ui.activities.NewesDetailActivity;
import com.tornerex.yanbian.ui.adapter.ColumnNewsAdapter;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The home tab against the backend stand-in (its seed data, plus 12 news in 盐边新闻 and 12 lives
 * named 测试直播 so that both lists have a second page).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static File data;

    /**
     * Each test gets its own TestBackend built over the one directory seeded for the class.
     */
    @Rule
    public final TestBackend backend = new TestBackend(data);

    @BeforeClass
    public static void seed() throws Exception {
        // The stub files are copied into a fresh temporary directory, so the appended items never
        // touch stubs/data itself.
        File dir = Files.createTempDirectory("home-data").toFile();
        for (File f : new File("stubs/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        // Twelve news in the channel with id 3, each with a different minute in its publish time.
        addItems(new File(dir, "news.json"), "{\"newsId\":\"x%d\",\"channelIds\":[3],\"newsType\":1,\"newsTitle\":\"补充新闻%d\","
                + "\"pubTime\":\"2024-01-01 08:%02d:00\",\"content\":\"<p>补充</p>\"}");
        // Twelve lives whose titles all contain 测试直播, the keyword the search test pages through.
        addItems(new File(dir, "live.json"), "{\"liveId\":\"t%d\",\"title\":\"测试直播%d\",\"liveUrl\":\"live/t.m3u8\","
                + "\"liveStatus\":2,\"startOffsetMinutes\":-%d}");
        // Assigned only after both files have been rewritten.
        data = dir;
    }

    private static void addItems(File file, String format) throws Exception {
        // Reads the whole file as UTF-8 and requires its top level to be a JSON array; any other
        // shape makes getAsJsonArray throw and the class setup fail.
        JsonArray list = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        for (int i = 1; i <= 12; i++) {
            // The loop index fills all three placeholders. For i = 5 the news gets id x5, title
            // 补充新闻5 and minute field 05. The live gets id t5, title 测试直播5 and a start offset of
            // -5.
            list.add(new JsonParser().parse(String.format(format, i, i, i)).getAsJsonObject());
        }
        // Rewrites the file in place with the compact serialized array.
        Files.write(file.toPath(), list.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void await(String what, Callable<Boolean> done) throws Exception {
        // Polls for at most ten seconds of wall time. Each round first runs the main looper's
        // pending tasks so callbacks posted there are delivered, then checks the condition, then
        // sleeps 10 ms to let request threads progress.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (done.call()) return;
            Thread.sleep(10);
        }
        // The failure carries the label given, so a stuck wait names what it was waiting for.
        throw new AssertionError("timed out: " + what);
    }

    /** The home tab in an activity, once its tabs have come. */
    private HomeFragment startHome(FragmentActivity[] host) throws Exception {
        // host is an out-parameter: element 0 receives the activity, so callers can read the
        // intents started from it.
        host[0] = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its view exists when the wait below
        // starts reading the tab strip.
        host[0].getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        await("tabs", new Callable<Boolean>() {
            public Boolean call() {
                return !tabs(home).isEmpty();
            }
        });
        return home;
    }

    private static List<String> tabs(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        // The strip is the SlidingTabLayout's first child; each of its children is read as a
        // TextView, in on-screen order.
        ViewGroup strip = (ViewGroup) ((SlidingTabLayout) home.getView().findViewById(R.id.home_tablay)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        return titles;
    }

    private static void selectTab(HomeFragment home, String title) {
        ViewGroup strip = (ViewGroup) ((SlidingTabLayout) home.getView().findViewById(R.id.home_tablay)).getChildAt(0);
        // A title not in the strip gives index -1, getChildAt returns null and the click throws a
        // NullPointerException.
        strip.getChildAt(tabs(home).indexOf(title)).performClick();
    }

    private static RecyclerView list(View page) {
        // Column pages and the search screen both keep their list under can_content_view, so this
        // works for either kind of view.
        return (RecyclerView) page.findViewById(R.id.can_content_view);
    }

    /** A finger drag on the pull-to-refresh layout: down (dy > 0) refreshes, up loads more. */
    private static void drag(View layout, int dy) {
        // All four events share one down time, so the layout sees a single gesture, with event
        // times 10 ms apart.
        long t = SystemClock.uptimeMillis();
        // The finger starts at the centre of the layout.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 30-pixel first step in the direction of dy comes before the full distance. For dy =
        // -300 the finger goes from y to y - 30, then to y - 300, and lifts there.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + Integer.signum(dy) * 30, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void homeShowsTheChosenColumnsAsTabs() throws Exception {
        HomeFragment home = startHome(new FragmentActivity[1]);
        // the first seven and the chosen ones; 乡镇, 视频, 盐边印象 are not chosen
        assertEquals("[要闻, 精选, 盐边新闻, 电视, 直播, 专题, 部门, 微平台, 文旅]", tabs(home).toString());
        // Besides the tabs, the fragment exposes the TV play address and a list of five videos
        // taken from the seeded data.
        assertEquals("tv/channels.json", home.getPlayUrl());
        assertEquals(5, home.getVideoList().size());
    }

    @Test
    public void columnPageListsItsNewsAndATapOpensTheDetail() throws Exception {
        FragmentActivity[] host = new FragmentActivity[1];
        final HomeFragment home = startHome(host);
        // The first tab's page may not exist yet, so the wait covers both its fragment appearing
        // and its rows being laid out.
        await("news of 要闻", new Callable<Boolean>() {
            public Boolean call() {
                return home.getCurrentFragment() != null && list(home.getCurrentFragment().getView()).getChildCount() > 0;
            }
        });
        RecyclerView rows = list(home.getCurrentFragment().getView());
        // The column 要闻 has six news in the seed data, so they all fit on one page.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("盐边县召开春季农业生产工作会议", ((TextView) rows.getChildAt(0).findViewById(R.id.item_news_title)).getText().toString());
        // Tapping the first row starts the detail screen. Robolectric records the intent instead
        // of launching it, and ex_url carries the item's JSON path.
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(NewesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news/n1.json", next.getStringExtra("ex_url"));
    }

    @Test
    public void greatestShowsLiveTopNewsTopicsDepartmentsAndThe24HourNews() throws Exception {
        final HomeFragment home = startHome(new FragmentActivity[1]);
        selectTab(home, "精选");
        // Filled inside the wait and cleared on each poll, so it ends holding only the last
        // snapshot.
        final List<Integer> types = new ArrayList<>();
        await("the live block", new Callable<Boolean>() {
            public Boolean call() {
                ColumnBaseFragment page = home.getCurrentFragment();
                if (!(page instanceof GreatestFragment) || page.getView() == null) return false;
                RecyclerView.Adapter<?> rows = list(page.getView()).getAdapter();
                types.clear();
                for (int i = 0; i < rows.getItemCount(); i++) types.add(rows.getItemViewType(i));
                // The wait ends once the live row heads the list; the assertion below then checks
                // the full order of view types.
                return !types.isEmpty() && types.get(0) == ColumnNewsAdapter.TYPE_LIVE;
            }
        });
        // live, top news (n1, l1, n3), topic t1, the five departments, "24小时" over n17
        assertEquals("[1, 3, 2, 4, 5, 0]", types.toString());
    }

    @Test
    public void pullToRefreshAndLoadMorePageOn() throws Exception {
        final HomeFragment home = startHome(new FragmentActivity[1]);
        // A page holds ten items and this column holds more after seeding, so load-more has a
        // second page to fetch.
        selectTab(home, "盐边新闻");
        final RecyclerView[] rows = new RecyclerView[1];
        await("first page", new Callable<Boolean>() {
            public Boolean call() {
                ColumnBaseFragment page = home.getCurrentFragment();
                // Kept in a one-element array so the anonymous callables can both set and read it.
                rows[0] = page == null || page.getView() == null ? null : list(page.getView());
                return rows[0] != null && rows[0].getAdapter().getItemCount() == 10;
            }
        });
        final CanRefreshLayout refresh = (CanRefreshLayout) home.getCurrentFragment().getView().findViewById(R.id.column_refresh);
        // Scrolling to the last row of the first page and idling lets the layout place it, so the
        // upward drag reaches the bottom and triggers load-more.
        rows[0].scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        drag(refresh, -300);
        await("second page", new Callable<Boolean>() {
            public Boolean call() {
                // Twenty items means the second page was appended; isLoading false means the
                // load-more footer has finished.
                return rows[0].getAdapter().getItemCount() == 20 && !refresh.isLoading();
            }
        });
        // Back at the top, a downward drag refreshes, which replaces the list with page one again:
        // 20 drops to 10.
        rows[0].scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        drag(refresh, 300);
        await("refreshed", new Callable<Boolean>() {
            public Boolean call() {
                return rows[0].getAdapter().getItemCount() == 10 && !refresh.isRefreshing();
            }
        });
    }

    @Test
    public void aColumnChosenInAddColumnShowsOnReturn() throws Exception {
        FragmentActivity[] host = new FragmentActivity[1];
        final HomeFragment home = startHome(host);
        // 乡镇 is not chosen at start, so this ticks it.
        Activity choose = toggleColumn(host[0], home, "乡镇");
        // The choice grid lists five columns.
        assertEquals(5, ((RecyclerView) choose.findViewById(R.id.add_column_choice_list)).getAdapter().getItemCount());
        // Saving finishes the chooser with its result.
        assertTrue(choose.isFinishing());
        assertTrue(tabs(home).contains("乡镇"));
        // the choice is kept for the next start
        HomeFragment again = startHome(new FragmentActivity[1]);
        // A brand-new activity and fragment also show 乡镇, so the choice came from saved state and
        // not from the first fragment.
        assertTrue(tabs(again).contains("乡镇"));
    }

    /** opens 添加栏目, taps the column's box, saves and hands the result back to the home tab */
    private static Activity toggleColumn(FragmentActivity host, HomeFragment home, String name) {
        // The add-column button starts AddColumnActivity for a result. Robolectric only records
        // that request, so the activity is built here from its intent.
        home.getView().findViewById(R.id.home_add_column).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        Activity choose = Robolectric.buildActivity(AddColumnActivity.class, request.intent).setup().get();
        RecyclerView grid = (RecyclerView) choose.findViewById(R.id.add_column_choice_list);
        // Idling lays out the grid, so its rows exist as children before they are searched.
        ShadowLooper.idleMainLooper();
        // Only rows currently laid out are searched. Every box whose label equals name is clicked,
        // which toggles it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = (CheckBox) grid.getChildAt(i).findViewById(R.id.item_add_column_cb);
            if (box.getText().toString().equals(name)) box.performClick();
        }
        // title_top_edit saves the choice and sets the result.
        choose.findViewById(R.id.title_top_edit).performClick();
        // Hands the chooser's result code and intent to the host as if the chooser had finished,
        // which routes them to the fragment that asked; the idle applies the new tabs.
        shadowOf(host).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        ShadowLooper.idleMainLooper();
        return choose;
    }

    @Test
    public void aColumnChosenAgainGetsItsOwnPageWhereAnotherPageWas() throws Exception {
        FragmentActivity[] host = new FragmentActivity[1];
        final HomeFragment home = startHome(host);
        // Unticking 微平台 removes its tab.
        toggleColumn(host[0], home, "微平台");
        assertEquals("[要闻, 精选, 盐边新闻, 电视, 直播, 专题, 部门, 文旅]", tabs(home).toString());
        // 文旅 now sits at index 7, where 微平台 was.
        selectTab(home, "文旅");
        await("文旅", new Callable<Boolean>() {
            public Boolean call() {
                return home.getCurrentFragment() instanceof CultureTravelFragment;
            }
        });
        // 微平台 comes back where 文旅 was shown: that place now shows 微平台's own page
        toggleColumn(host[0], home, "微平台");
        assertEquals("[要闻, 精选, 盐边新闻, 电视, 直播, 专题, 部门, 微平台, 文旅]", tabs(home).toString());
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.home_content_vp);
        // The pager index stays 7, and after the re-add that index belongs to 微平台 again.
        assertEquals(7, pager.getCurrentItem());
        await("微平台's video types", new Callable<Boolean>() {
            public Boolean call() {
                ColumnBaseFragment page = home.getCurrentFragment();
                // The page must be a BAFragment whose view is attached to this pager, not a page
                // left over from before.
                return page instanceof BAFragment && page.getView() != null && page.getView().getParent() == pager;
            }
        });
    }

    @Test
    public void moreSearchPagesThroughItsKindAsksAFailedPageAgainAndRefusesAnEmptyKeyword() throws Exception {
        // Type 3 with keyword 测试直播 matches the twelve seeded lives, giving a first page of ten.
        Intent intent = new Intent().putExtra("ex_data", "测试直播").putExtra("ex_type", 3);
        final MoreSearchActivity search = Robolectric.buildActivity(MoreSearchActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) search.findViewById(R.id.can_content_view);
        await("first page", new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10;
            }
        });
        final CanRefreshLayout refresh = (CanRefreshLayout) search.findViewById(R.id.search_refresh);
        // Scrolled to the bottom so that the upward drag loads more.
        rows.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        // the second page fails (nothing listens there), then comes on the next pull
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:9/");
        drag(refresh, -300);
        await("the failure", new Callable<Boolean>() {
            public Boolean call() {
                // The failed request ends loading without adding rows.
                return !refresh.isLoading();
            }
        });
        // Requests are pointed back at the backend before the retry.
        System.setProperty(NetUtils.SERVER_PROPERTY, backend.server.getAddress());
        drag(refresh, -300);
        await("second page", new Callable<Boolean>() {
            public Boolean call() {
                // Twelve results means the failed page was asked for again and the last two lives
                // were appended.
                return rows.getAdapter().getItemCount() == 12 && !refresh.isLoading();
            }
        });
        EditText key = (EditText) search.findViewById(R.id.search_key_ct);
        // With an empty keyword, Enter is not consumed. The screen shows the toast and neither
        // refreshes nor clears the twelve rows.
        key.setText("");
        assertFalse(search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void bumenKeepsOneColumnPageWhenTurned() throws Exception {
        Intent intent = new Intent().putExtra("ex_url", "news/list/71.json").putExtra("ex_title", "县公安局").putExtra("ex_id", "71");
        ActivityController<BumenActivity> controller = Robolectric.buildActivity(BumenActivity.class, intent).setup();
        // Recreating the activity restores its fragments from saved state; the count shows that no
        // second GovStuffFragment was added on top.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int pages = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof GovStuffFragment) pages++;
        }
        assertEquals(1, pages);
    }

    @Test
    public void bumenShowsItsColumn() throws Exception {
        Intent intent = new Intent().putExtra("ex_url", "news/list/71.json").putExtra("ex_title", "县公安局").putExtra("ex_id", "71");
        final Activity bumen = Robolectric.buildActivity(BumenActivity.class, intent).setup().get();
        assertEquals("县公安局", ((TextView) bumen.findViewById(R.id.title_top_title)).getText().toString());
        await("the department's news", new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView rows = (RecyclerView) bumen.findViewById(R.id.can_content_view);
                // The department with id 71 has one news item in the seed data.
                return rows.getAdapter().getItemCount() == 1;
            }
        });
    }

    @Test
    public void baFragmentShowsItsVideoTypeTabs() throws Exception {
        final HomeFragment home = startHome(new FragmentActivity[1]);
        selectTab(home, "微平台");
        await("video types", new Callable<Boolean>() {
            public Boolean call() {
                ColumnBaseFragment page = home.getCurrentFragment();
                if (!(page instanceof BAFragment) || page.getView() == null) return false;
                // BAFragment has its own strip under home_tablay. The wait ends when three video
                // types are shown, with 风光 first.
                ViewGroup strip = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.home_tablay)).getChildAt(0);
                return strip.getChildCount() == 3 && "风光".equals(((TextView) strip.getChildAt(0)).getText().toString());
            }
        });
    }
}

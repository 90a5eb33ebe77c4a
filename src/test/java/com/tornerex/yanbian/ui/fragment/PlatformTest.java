/*
 * Exercises the platform tab, the service tab, and the two screens that host an ApplyFragment,
 * against a TestBackend rule created for each test. setUp logs out and resets ButterKnife's click
 * debounce, so each test starts signed out and able to click; tests that need a user call
 * backend.login. Rows are read back by forcing a tall layout of the list and flattening each row's
 * visible texts. loaded reports -1 until a load has finished, which lets waitFor tell an empty
 * list apart from one still loading.
 */
package com.tornerex.yanbian.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.activities.MyMainActivity;
import com.tornerex.yanbian.ui.activities.RebllionActivity;
import com.tornerex.yanbian.ui.activities.RewardActivity;
import com.tornerex.yanbian.ui.adapter.holder.ImgHolder;
import com.tornerex.yanbian.utils.UserManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 滋味盐边（微平台四个栏目）、服务栏目、RebllionActivity 与 RewardActivity，连着进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        // State held by UserManager.getInstance() outlives a test, so a login from an earlier test
        // would otherwise carry over.
        UserManager.getInstance().logout();
        // ButterKnife's click debounce re-enables itself through the main looper, which each test replaces
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The static flag is set to true so the first click of this test is not dropped.
        enabled.set(null, true);
    }

    /** Requests run on okhttp's threads and answer on the main looper: idle it until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each round. Past 20 seconds of wall time the test fails
        // with "timed out"; otherwise the main looper is idled and the thread sleeps 10 ms.
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> texts(View view, List<String> out) {
        // Depth-first in child order: a shown TextView adds its text, and every ViewGroup is
        // searched below it. The list passed in is filled and returned.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** the list's rows, laid out: texts of the text rows, "img" for each picture row */
    private static List<String> rows(ApplyFragment page) {
        RecyclerView list = page.rebllion_list;
        // An exact 720 by 20000 pixel layout makes the RecyclerView bind enough rows to read them
        // as children, since only laid-out rows exist as views.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Picture rows become "img"; every other row joins its visible texts with |, for a
            // post author|time|title|body.
            rows.add(list.getChildViewHolder(row) instanceof ImgHolder ? "img" : String.join("|", texts(row, new ArrayList<>())));
        }
        return rows;
    }

    private static int loaded(ApplyFragment page) {
        // -1 means not ready: there is no adapter yet, or a refresh or load-more is still running.
        // Otherwise this is the item count, so 0 means a finished, empty list.
        return page.rebllion_list.getAdapter() == null || page.refreshLayout.isRefreshing() || page.refreshLayout.isLoading()
                ? -1 : page.rebllion_list.getAdapter().getItemCount();
    }

    private static PlatFormFragment openPlatformTab(MyMainActivity main) throws Exception {
        // tab_2 switches the main screen to the platform tab; the idle runs the fragment
        // transaction.
        main.findViewById(R.id.tab_2).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment found by that tag is a ShareFragment, and the PlatFormFragment sits in its
        // child manager under the same tag.
        ShareFragment tab = (ShareFragment) main.getSupportFragmentManager().findFragmentByTag("PlatFormFragment");
        return (PlatFormFragment) tab.getChildFragmentManager().findFragmentByTag("PlatFormFragment");
    }

    @Test
    public void thePlatformTabShowsFourColumnsAndEachPage() throws Exception {
        PlatFormFragment platform = openPlatformTab(Robolectric.buildActivity(MyMainActivity.class).setup().get());
        List<String> tabs = texts(platform.home_tablay, new ArrayList<>());
        assertEquals("[民生诉求, 举报有奖, 新闻报料, 互动分享]", tabs.toString());
        String[] firstTitles = {"小区路灯不亮", "河道倾倒垃圾", "新九镇油菜花开了", "晒晒我家的芒果树"};
        for (int i = 0; i < 4; i++) {
            ((ViewGroup) platform.home_tablay.getChildAt(0)).getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            final ApplyFragment page = (ApplyFragment) platform.getCurrentFragment();
            // Only the fourth page, the sharing one, is a ShareFragment, and only it hides the add
            // button.
            assertEquals(i == 3, page instanceof ShareFragment);
            assertEquals(i == 3 ? View.GONE : View.VISIBLE, page.iv_add.getVisibility());
            waitFor(() -> loaded(page) > 0);
            // Each page's first row must show that column's first seeded title.
            assertTrue(rows(page).get(0).contains(firstTitles[i]));
        }
    }

    @Test
    public void theSharingPageListsPostsWithTheirPictures() throws Exception {
        PlatFormFragment platform = openPlatformTab(Robolectric.buildActivity(MyMainActivity.class).setup().get());
        // Index 3 is the sharing page.
        platform.home_content_vp.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        final ApplyFragment page = (ApplyFragment) platform.getCurrentFragment();
        waitFor(() -> loaded(page) > 0);
        List<String> rows = rows(page);
        // Two posts: the first has three pictures and the second has one, each picture in its own
        // row after its post.
        assertEquals(6, rows.size());
        assertTrue(rows.get(0).startsWith("盐边老李|2024-03-04 17:00:00|晒晒我家的芒果树|今年花开得特别好！"));
        assertEquals("[img, img, img]", rows.subList(1, 4).toString());
        assertTrue(rows.get(4).contains("格萨拉的日出"));
        assertEquals("img", rows.get(5));
    }

    @Test
    public void theAppealListLoadsAndPagesOn() throws Exception {
        backend.login("13811110001");
        final FUsers user = UserManager.getInstance().getUser();
        final List<Object> stored = new ArrayList<>();
        // Submits eleven appeals one after another, waiting for each reply before the next. Eleven
        // is one more than a page.
        for (int i = 1; i <= 11; i++) {
            ParamsEditor editor = new ParamsEditor().put("uId", user.getUserId()).put("type", 0).put("content", "诉求" + i);
            // The parameters are encrypted with the user's token before sending.
            NetUtils.getNetAdapter().rebllionCommit("test", editor.getEncryptedParams(user.getToken()),
                    new AbsNetCallBack<RebllionCommitResult>(RebllionCommitResult.class) {
                        @Override
                        public void onSuc(RebllionCommitResult data) {
                            stored.add(data);
                        }
                    });
            waitFor(() -> stored.size() == 1);
            stored.clear();
        }
        RebllionActivity activity = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        final ApplyFragment page = (ApplyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for the first load to finish, then expects exactly one page of ten.
        waitFor(() -> loaded(page) >= 0);
        assertEquals(10, loaded(page));
        // Calling onLoadMore directly asks for the next page, which holds the eleventh appeal.
        page.onLoadMore();
        waitFor(() -> loaded(page) > 10);
        assertEquals(11, loaded(page));
    }

    @Test
    public void aNewSubmissionAppearsInMyListAndAnEmptyOneIsRefused() throws Exception {
        backend.login("13811110002");
        RebllionActivity activity = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        final ApplyFragment page = (ApplyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> loaded(page) >= 0);
        // A freshly logged-in user has no appeals.
        assertEquals(0, loaded(page));
        page.iv_add.performClick();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with no text is refused: a toast appears and the dialog stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.rebllion_commit_content)).setText("垃圾桶满了没人清");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a valid submit the dialog closes and the list reloads with the new row.
        waitFor(() -> !dialog.isShowing() && loaded(page) > 0);
        // The new row shows its type label, then its content followed by the status 待处理.
        assertTrue(rows(page).get(0).contains("民生诉求|" ) && rows(page).get(0).contains("垃圾桶满了没人清|待处理"));
    }

    @Test
    public void theServiceTabShowsTheCityServicesAndSwitchesCity() throws Exception {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        main.findViewById(R.id.tab_4).performClick();
        ShadowLooper.idleMainLooper();
        // The service tab's fragment is registered under the tag ShortVideoFragment.
        final View view = main.getSupportFragmentManager().findFragmentByTag("ShortVideoFragment").getView();
        // Waits for the default city's name before checking that its four services are shown.
        waitFor(() -> texts(view, new ArrayList<>()).contains("盐边县"));
        assertTrue(texts(view, new ArrayList<>()).containsAll(java.util.Arrays.asList("社保查询", "公积金", "违章查询", "水电缴费")));
        GridView grid = (GridView) view.findViewById(R.id.service_grid);
        // Tapping the first service starts an intent whose data is that service's web address.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("http://www.service.example/shebao", opened.getDataString());
        view.findViewById(R.id.service_city).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> texts(view, new ArrayList<>()).contains("攀枝花市"));
        // One more idle after the new city appears, before checking the new city's services.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(view, new ArrayList<>()).containsAll(java.util.Arrays.asList("医院挂号", "公交查询")));
    }

    @Test
    public void rebllionAndRewardShowTheirFragmentAndCloseOnBack() throws Exception {
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();
        final ApplyFragment rewards = (ApplyFragment) reward.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // RewardActivity hosts a ShareFragment listing reports, titled 举报有奖 and with the title's
        // edit button hidden.
        assertTrue(rewards instanceof ShareFragment);
        waitFor(() -> loaded(rewards) > 0);
        assertTrue(rows(rewards).get(0).contains("河道倾倒垃圾"));
        assertEquals("举报有奖", ((TextView) reward.findViewById(R.id.title_top_title)).getText().toString());
        assertEquals(View.GONE, reward.findViewById(R.id.title_top_layout_edit).getVisibility());
        reward.findViewById(R.id.title_top_layout_back).performClick();
        assertTrue(reward.isFinishing());

        // No user is logged in here, so the appeal screen still shows its fragment and title but
        // toasts 请先登录.
        RebllionActivity mine = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(mine.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ApplyFragment);
        assertEquals("我的诉求", ((TextView) mine.findViewById(R.id.title_top_title)).getText().toString());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.title_top_layout_back).performClick();
        assertTrue(mine.isFinishing());
    }
}

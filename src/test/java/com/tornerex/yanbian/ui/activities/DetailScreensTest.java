/*
 * Exercises the news and topic detail screens end to end. Each test opens an activity with an
 * "ex_url" Intent through open and polls with await until views filled over the network show the
 * expected state. It then clicks views and reads texts, dialogs, toasts and result Intents. texts
 * flattens the visible TextViews depth-first, so indexes in its result follow on-screen order.
 * sendComment drives whichever dialog was shown last. Several tests log a phone number in first
 * and reopen the same item to check state the backend kept. The vote test logs in a second number
 * to switch user.
 */
package com.tornerex.yanbian.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.beans.FComment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * News and topic detail, comments, likes, collecting and sharing against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DetailScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * Polls for up to 10 seconds of wall time. Each round runs 20 ms of the main looper, checks
     * the condition, then sleeps 10 ms so other threads get time. When time runs out it fails with
     * an AssertionError naming what it waited for. An exception thrown by the condition ends the
     * wait at once.
     */
    private static void await(String what, Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            // lets the frames run, so lists lay out their rows
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out: " + what);
    }

    private static <T extends Activity> T open(Class<T> type, String url) {
        // The Intent names the activity class with the application context, so the screen sees a
        // normal explicit Intent that carries its "ex_url".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("ex_url", url);
        // setup() takes the activity through create, start, resume and visible, so views exist and
        // loads have begun before await.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** the texts of the list's rows, in order */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with its whole subtree. Texts are
        // collected in pre-order: a view first, then its children from first to last.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        // Throws a NullPointerException if the id is not in the activity's layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** writes text into the comment dialog that the click opened and sends it */
    private static void sendComment(String text) {
        // getLatestDialog returns the dialog shown last, so this must run after the click that
        // opens the comment dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.detail_comment_input)).setText(text);
        dialog.findViewById(R.id.detail_comment_send).performClick();
    }

    @Test
    public void aNewsItemOpensWithItsTitleAndBody() throws Exception {
        final NewesDetailActivity activity = open(NewesDetailActivity.class, "news/n1.json");
        // An exact title match marks the detail as loaded.
        await("the detail", () -> text(activity, R.id.newes_detail_title).equals("盐边县召开春季农业生产工作会议"));
        // Each body paragraph is matched as the whole text of one TextView under webContainer.
        List<String> body = texts(activity.webContainer);
        assertTrue(body.toString(), body.contains("3月18日，盐边县召开春季农业生产工作会议，安排部署春耕备耕各项工作。"));
        assertTrue(body.toString(), body.contains("会议要求，各乡镇要抓好粮食生产、农资供应和技术指导，确保不误农时。"));
        assertTrue(text(activity, R.id.newes_detail_source).contains("盐边县融媒体中心"));
        assertEquals(View.VISIBLE, activity.opinion_ll.getVisibility());
        // Comments load separately from the detail, so they are awaited after the title.
        await("the latest comments", () -> activity.comment_list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aSentCommentAppearsAndAnEmptyOneIsRefused() throws Exception {
        // Logs in before opening, so the screen starts with a user.
        backend.login("13800000000");
        final NewesDetailActivity activity = open(NewesDetailActivity.class, "news/n2.json");
        await("the detail", () -> !text(activity, R.id.newes_detail_title).isEmpty());
        activity.comment_et.performClick();
        // Only spaces are sent. The refusal toast shows that whitespace counts as empty.
        sendComment("  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        sendComment("冷链建好了，芒果能卖得更远。");
        await("the comment in the list", () -> texts(activity.comment_list).toString().contains("冷链建好了，芒果能卖得更远。"));
        // The count label follows the sent comment.
        assertEquals("1条评论", text(activity, R.id.comment_layout_number));
    }

    @Test
    public void likeAndCollectSurviveReopening() throws Exception {
        backend.login("13800000000");
        final NewesDetailActivity first = open(NewesDetailActivity.class, "news/n5.json");
        await("the detail", () -> !text(first, R.id.newes_detail_title).isEmpty());
        // A like makes the screen set a result Intent whose "info_isDigg" flag reports the new
        // state to the caller.
        first.comment_doup.performClick();
        await("the like", () -> shadowOf(first).getResultIntent() != null);
        assertTrue(shadowOf(first).getResultIntent().getBooleanExtra("info_isDigg", false));
        first.mBtnCollect.performClick();
        // Checked without await, so the collect label changes as soon as the button is clicked.
        assertEquals("已收藏", first.mBtnCollect.getText().toString());
        first.finish();

        // A new activity for the same item must read the like and collect state back from the
        // backend. The red text color is the sign that the like state has loaded.
        final NewesDetailActivity again = open(NewesDetailActivity.class, "news/n5.json");
        await("the like state", () -> again.comment_doup.getCurrentTextColor() == again.getResources().getColor(R.color.colorRedMain));
        assertEquals("16", again.comment_doup.getText().toString());
        assertEquals("已收藏", again.mBtnCollect.getText().toString());
    }

    @Test
    public void aVoteShowsOnReopeningToItsVoterOnly() throws Exception {
        backend.login("13800000000");
        final NewesDetailActivity first = open(NewesDetailActivity.class, "news/n1.json");
        // Waits until all three option rows are laid out, then picks the second one.
        await("the vote", () -> first.vote_list.getChildCount() == 3);
        first.vote_list.getChildAt(1).performClick();
        first.voteBtn.performClick();
        await("the counted vote", () -> first.voteBtn.getText().toString().equals("已投票"));
        first.finish();

        final NewesDetailActivity again = open(NewesDetailActivity.class, "news/n1.json");
        // For the same user, a reopened screen shows the counted vote and a disabled button.
        await("the user's vote", () -> again.voteBtn.getText().toString().equals("已投票"));
        assertFalse(again.voteBtn.isEnabled());
        assertTrue(texts(again.vote_list).toString(), texts(again.vote_list).contains("技术指导（9票）"));

        // A second login switches user. That user sees an enabled "投票" button, so the voted state
        // belongs to its voter only.
        backend.login("13900000000");
        final NewesDetailActivity other = open(NewesDetailActivity.class, "news/n1.json");
        await("the vote", () -> other.vote_list.getChildCount() == 3);
        assertEquals("投票", other.voteBtn.getText().toString());
        assertTrue(other.voteBtn.isEnabled());
    }

    @Test
    public void shareOpensTheSheet() throws Exception {
        final NewesDetailActivity activity = open(NewesDetailActivity.class, "news/n6.json");
        await("the detail", () -> !text(activity, R.id.newes_detail_title).isEmpty());
        activity.findViewById(R.id.comment_layout_share).performClick();
        // Idling commits the fragment transaction, so the sheet can be found by its
        // "share_fragment" tag.
        ShadowLooper.idleMainLooper();
        ShareFragment sheet = (ShareFragment) activity.getSupportFragmentManager().findFragmentByTag("share_fragment");
        // The sheet's share title is the news title.
        assertEquals("全县开展义务植树活动 新增绿化面积300亩", sheet.getShares().getShareTitle());
        assertTrue(sheet.isAdded());
    }

    @Test
    public void theTopicListsItsNewsTabsAndReadCounts() throws Exception {
        final TopicDetailActivity list = open(TopicDetailActivity.class, "topic/t2.json");
        // Four items: the first visible text is the topic title, and three rows carry read counts.
        await("the news", () -> list.topic_list.getAdapter() != null && list.topic_list.getAdapter().getItemCount() == 4);
        List<String> rows = texts(list.topic_list);
        assertEquals("乡村振兴看盐边", rows.get(0));
        assertTrue(rows.toString(), rows.contains("新九镇完成12公里乡村道路改造"));
        int readCounts = 0;
        // Counts lines made of digits followed by "阅读"; exactly three must match.
        for (String row : rows) if (row.matches("\\d+阅读")) readCounts++;
        assertEquals(rows.toString(), 3, readCounts);

        // Topic t1 shows its tab bar, with a pager of three pages.
        final TopicDetailActivity tabs = open(TopicDetailActivity.class, "topic/t1.json");
        await("the tabs", () -> tabs.subLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, tabs.topicContentViewPager.getAdapter().getCount());
        assertEquals("政府工作报告解读", tabs.topicContentViewPager.getAdapter().getPageTitle(1));
    }

    @Test
    public void aReplyGoesUnderItsComment() throws Exception {
        backend.login("13800000000");
        final TopicDetailActivity activity = open(TopicDetailActivity.class, "topic/t4.json");
        await("the topic", () -> activity.topic_list.getAdapter() != null);
        activity.comment_ct.performClick();
        sendComment("乡村路修好了");
        await("the comment", () -> texts(activity.topic_list).contains("乡村路修好了"));
        RecyclerView.Adapter<?> adapter = activity.topic_list.getAdapter();
        // The last adapter position holds the comment just sent. Its reply button opens the
        // comment dialog for that comment.
        activity.topic_list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView
                .findViewById(R.id.item_topic_detail_comment_reply).performClick();
        sendComment("确实方便多了");
        await("the reply", () -> texts(activity.topic_list).contains("确实方便多了"));
        List<String> rows = texts(activity.topic_list);
        // Since texts keeps on-screen order, a smaller index shows the reply sits below its
        // comment.
        assertTrue(rows.toString(), rows.indexOf("乡村路修好了") < rows.indexOf("确实方便多了"));
        // a comment's time shows how long ago it was sent
        assertEquals("刚刚", rows.get(rows.indexOf("乡村路修好了") - 1));
        // The adapter's last item is the reply, so it was added to the data after its comment.
        FComment reply = (FComment) ((com.tornerex.yanbian.ui.adapter.TopicDeatilAdapter) adapter).getItem(adapter.getItemCount() - 1);
        assertEquals("确实方便多了", reply.getComment());
    }

    @Test
    public void aLongCommentFoldsAndUnfoldsOnTaps() throws Exception {
        backend.login("13800000000");
        final TopicDetailActivity activity = open(TopicDetailActivity.class, "topic/t4.json");
        await("the topic", () -> activity.topic_list.getAdapter() != null);
        activity.comment_ct.performClick();
        // Five lines, longer than the folded height, so the fold bar appears.
        sendComment("路修好了。\n出门方便了。\n芒果好卖了。\n孩子上学近了。\n谢谢施工队。");
        final RecyclerView.Adapter<?> adapter = activity.topic_list.getAdapter();
        // A one-element array lets the lambda hand the view out while the local itself stays
        // effectively final.
        final ViewGroup[] comment = new ViewGroup[1];
        await("the folded comment", () -> {
            RecyclerView.ViewHolder row = activity.topic_list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            comment[0] = row == null ? null : (ViewGroup) row.itemView.findViewById(R.id.item_topic_detail_comment_comment);
            // Child 0 is the body text and child 1 the fold bar. The wait ends once the bar is
            // shown.
            return comment[0] != null && comment[0].getChildAt(1).isShown();
        });
        // a new comment shows whole, with the bar that folds it
        TextView body = (TextView) comment[0].getChildAt(0);
        // Shown whole at first. The first tap folds it to 3 lines and the second tap unfolds it
        // again.
        assertEquals(Integer.MAX_VALUE, body.getMaxLines());
        comment[0].getChildAt(1).performClick();
        assertEquals(3, body.getMaxLines());
        comment[0].getChildAt(1).performClick();
        assertEquals(Integer.MAX_VALUE, body.getMaxLines());
    }

    @Test
    public void theCommentListOpens() throws Exception {
        final NewesDetailActivity detail = open(NewesDetailActivity.class, "news/n1.json");
        // The count label reading "3条评论" marks the comments as loaded.
        await("the comment count", () -> text(detail, R.id.comment_layout_number).equals("3条评论"));
        detail.comment_number.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded Intent is used to build the comment screen, so it gets the same extras the
        // detail screen sent.
        final CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) comments.findViewById(R.id.can_content_view);
        await("the comments", () -> list.getAdapter().getItemCount() == 3);
        List<String> rows = texts(list);
        // The two comments appear in this order in the list.
        assertTrue(rows.toString(), rows.indexOf("希望多派技术员下乡。") < rows.indexOf("同意，去年的培训很有用。"));
    }
}

/*
 * Drives the Mine tab of MyMainActivity and the screens it leads to under Robolectric, with
 * network calls answered by the TestBackend rule. Each test starts logged out. From there it stays
 * a guest, logs in through backend.login, or goes through the real LoginActivity using the SMS
 * code read back from the backend's store. Results come back asynchronously, so tests poll with
 * waitFor, which keeps idling the main looper until a condition holds or 5 s pass. click, toast
 * and nextStarted idle or drain Robolectric's queues, and mineTab stores the built activity in the
 * static main that later lambdas read.
 */
package com.tornerex.yanbian.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.fragment.MineFragment;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * “我的”页与它打开的页面，连着进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * JUnit applies the rule around each test; tests log users in through it and read SMS codes
     * from its server's store.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void logout() {
        // UserManager is reached through getInstance, so a user logged in by an earlier test could
        // still be there; logging out gives every test a known start, and tests that need a user
        // log in themselves.
        UserManager.getInstance().logout();
    }

    /** runs what the last click posted (ButterKnife re-enables clicks on the next main-loop turn) */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The condition is checked first, so an already true condition returns without idling.
     * Otherwise each pass fails the test once 5000 ms of wall time have gone, runs what is queued
     * on the main looper, then sleeps 10 ms before checking again.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Main activity built by the most recent mineTab call; static because mineTab is static, and
     * tests read it after that call, including inside waitFor lambdas.
     */
    private static MyMainActivity main;

    /**
     * setup() takes the activity through create, start and resume; the idle after clicking tab_5
     * lets the fragment transaction and posted work run before the fragment is looked up by its
     * tag.
     */
    private static MineFragment mineTab() throws Exception {
        main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_5));
        ShadowLooper.idleMainLooper();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("MineFragment");
    }

    /** a click, then the main-loop turn on which ButterKnife takes clicks again */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the next screen started, past the main screen's ad page */
    private static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        // Each getNextStartedActivity call removes the intent it returns from the recorded queue,
        // so repeated calls walk through successive launches; AdBlankActivity launches are
        // dropped, and an empty queue gives null rather than a class.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent().getClassName().endsWith("AdBlankActivity"));
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    private static String toast() {
        // Idles first so a toast posted by a still-queued callback is shown; the result is the
        // latest toast of the test, which may be an older one if no new toast appeared.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loggedOutTheHeaderInvitesLoginAndAGuardedEntryOpensLogin() throws Exception {
        // As a guest the header invites login and hides sign-in; the integral mall sends the user
        // to LoginActivity, while the collection opens without a login.
        mineTab();
        assertEquals("登录/注册", text(main, R.id.mine_username));
        assertEquals(View.GONE, main.findViewById(R.id.to_sign_in).getVisibility());
        click(main.findViewById(R.id.mine_integral_mall));
        assertEquals(LoginActivity.class, nextStarted(main));
        click(main.findViewById(R.id.mine_login_collection));
        assertEquals(MyCollectionActivity.class, nextStarted(main));
    }

    private LoginActivity loginScreen(String phone) throws Exception {
        // Built on its own rather than from a recorded intent so it can be driven directly;
        // clicking the code button with the typed phone asks the backend for an SMS code.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        click(login.btnCode);
        return login;
    }

    @Test
    public void loginWithTheRightCodeFillsTheHeader() throws Exception {
        mineTab();
        click(main.findViewById(R.id.mine_icon));
        // Taken off main's for-result queue and kept so the login result can be handed back to
        // main later.
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        final LoginActivity login = loginScreen("13712345678");
        // Waits for both the code in the backend's store and a disabled code button before typing
        // the code.
        waitFor(() -> backend.server.getStore().lastSmsCode("13712345678") != null && !login.btnCode.isEnabled());
        login.etCode.setText(backend.server.getStore().lastSmsCode("13712345678"));
        click(login.btnLogin);
        waitFor(login::isFinishing);
        // The login screen's own result is checked, then delivered to main by hand with the intent
        // recorded at the icon click, since the two activities are not linked here.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        // The expected name ends in the phone's last four digits: 13712345678 gives 盐边用户5678.
        waitFor(() -> text(main, R.id.mine_username).equals("盐边用户5678"));
        // Once logged in, both the sign-in entry and the unit entry become visible, and the unit
        // entry offers to apply.
        waitFor(() -> main.findViewById(R.id.to_sign_in).isShown() && main.findViewById(R.id.mine_unit).isShown());
        assertEquals("申请单位", text(main, R.id.mine_unit));
    }

    @Test
    public void aWrongCodeAndAnEmptyPhoneAreRefused() throws Exception {
        LoginActivity login = loginScreen("");
        assertEquals("请输入正确的手机号", toast());
        login = loginScreen("13712345678");
        waitFor(() -> backend.server.getStore().lastSmsCode("13712345678") != null);
        // Picks a code that can't match the stored one: 111111 when the stored code is 000000,
        // else 000000.
        login.etCode.setText("000000".equals(backend.server.getStore().lastSmsCode("13712345678")) ? "111111" : "000000");
        click(login.btnLogin);
        // login is reassigned above, so the lambda needs this final copy; the re-enabled login
        // button marks the end of the request.
        final LoginActivity screen = login;
        waitFor(() -> screen.btnLogin.isEnabled());
        assertEquals("登录失败，请检查验证码", toast());
        assertFalse(login.isFinishing());
        // A refused login leaves the screen open and UserManager without a user.
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // The user is logged in before the main activity exists, so the Mine tab opens logged in;
        // the unit entry showing marks the header as filled.
        backend.login("13800000000");
        mineTab();
        waitFor(() -> main.findViewById(R.id.mine_unit).isShown());
        // the seeded user's avatar can't load: the default avatar shows instead of a blank
        final ImageView icon = main.findViewById(R.id.mine_icon);
        // The ImageView's tag holds the Glide Request; waiting until it has failed lets the check
        // below see what is shown after the failure.
        waitFor(() -> ((Request) icon.getTag()).isFailed());
        assertEquals(R.mipmap.icon_circle_avatar, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // ids and screens are parallel: entry i must open screens[i], and the loop runs
        // screens.length times, so both arrays must keep their 16 entries in matching order.
        int[] ids = {R.id.message_center_layout, R.id.mine_apply, R.id.mine_help_center, R.id.mine_setting, R.id.mine_points_layout,
                R.id.to_sign_in, R.id.mine_login_collection, R.id.mine_login_history, R.id.mine_login_invitation_number,
                R.id.mine_login_subscribe, R.id.mine_icon, R.id.mine_anchor_edit, R.id.mine_living, R.id.mine_share_anchor, R.id.mine_unit,
                R.id.mine_integral_mall};
        Class<?>[] screens = {MyMessageCenterActivity.class, RebllionActivity.class, HelpCenterActivity.class, MineSettingActivity.class,
                EarnIntegralActivity.class, SignInActivity.class, MyCollectionActivity.class, HistoriesActivity.class, InvitationCodeActivity.class,
                MySubscribeActivity.class, UserInfoActivity.class, MyAnchorDyActivity.class, LiveBroadcastActivity.class, ShareAnchorActivity.class,
                UnitCommitActivity.class, IntegralStoreActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(main.findViewById(ids[i]));
            // nextStarted removes the launch it reads, so the next pass starts from the following
            // one.
            assertEquals(screens[i], nextStarted(main));
        }
        // The phone entry asks for confirmation in a dialog; its OK button starts the dial intent,
        // read straight from the queue.
        click(main.findViewById(R.id.mine_telephone_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.show_dia_ok));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08128888888", dial.getDataString());
    }

    @Test
    public void anchorEditListsTheAnchorsOwnVideosNewestFirstAndAnotherUserHasNone() throws Exception {
        // This phone's user owns three videos in the backend, expected newest first.
        backend.login("13900000000");
        mineTab();
        click(main.findViewById(R.id.mine_anchor_edit));
        assertEquals(MyAnchorDyActivity.class, nextStarted(main));
        // Built directly because the launch above is only recorded, not run.
        final MyAnchorDyActivity dy = Robolectric.buildActivity(MyAnchorDyActivity.class).setup().get();
        waitFor(() -> dy.list.getChildCount() == 3);
        assertEquals("格萨拉的云海", ((TextView) dy.list.getChildAt(0).findViewById(R.id.item_news_title)).getText().toString());
        assertEquals(View.GONE, dy.empty.getVisibility());
        dy.list.getChildAt(0).performClick();
        assertEquals(VideoPlayViewActivity.class, nextStarted(dy));
        // Switching the user and building a fresh screen shows that the list follows the logged-in
        // user: this one gets no rows and the empty text.
        backend.login("13800000000");
        final MyAnchorDyActivity other = Robolectric.buildActivity(MyAnchorDyActivity.class).setup().get();
        waitFor(() -> other.empty.isShown());
        assertEquals(0, other.adapter.getItemCount());
        assertEquals("暂无动态", text(other, R.id.my_collection_no_text));
    }

    @Test
    public void settingsSwitchPushOffAndLogOut() throws Exception {
        backend.login("13800000000");
        MineSettingActivity setting = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        // Push starts on; one click both stores false under PUSH_KEY and stops JPush. getParam's
        // default of true means a missing key would read true, so false proves a write.
        assertTrue(setting.push_cb.isChecked());
        click(setting.push_cb);
        assertEquals(false, SharedPreferencesUtil.getParam(setting, MineSettingActivity.PUSH_KEY, true));
        assertTrue(JPushInterface.isPushStopped(setting));
        // The logout button shows while logged in; clicking it clears UserManager and hides the
        // button.
        assertTrue(setting.loginOut.isShown());
        click(setting.loginOut);
        assertNull(UserManager.getInstance().getUser());
        assertFalse(setting.loginOut.isShown());
    }

    @Test
    public void theUnitCodeCheckFindsAUnitRefusesAWrongOneAndJoiningChangesTheEntry() throws Exception {
        backend.login("13800000000");
        final UnitCommitActivity unit = Robolectric.buildActivity(UnitCommitActivity.class).setup().get();
        unit.rebllion_commit_contact.setText("YB9999");
        // The click sits inside the wait, so it repeats until the not-found toast for YB9999 has
        // shown and allList holds 5 units.
        waitFor(() -> {
            click(unit.btn_check);
            return "未查询到所属单位".equals(toast()) && unit.allList.size() == 5;
        });
        // YB1002 matches 盐边县人民医院; joining then needs a name, typed into the title field.
        unit.rebllion_commit_contact.setText("YB1002");
        click(unit.btn_check);
        assertTrue(unit.text_unit.getText().toString().contains("盐边县人民医院"));
        unit.rebllion_commit_title.setText("李四");
        click(unit.btn_join);
        waitFor(unit::isFinishing);
        assertEquals("加入成功", toast());
        // A fresh main activity reads the joined state: the unit entry offers the unit's details
        // and passes the member name in ex_id and the unit name in ex_data.
        mineTab();
        waitFor(() -> text(main, R.id.mine_unit).equals("查看单位资料"));
        click(main.findViewById(R.id.mine_unit));
        Intent check = shadowOf(main).getNextStartedActivity();
        assertEquals("李四", check.getStringExtra("ex_id"));
        assertEquals("盐边县人民医院", check.getStringExtra("ex_data"));
    }

    @Test
    public void aCodeChangedAfterItsCheckIsNotJoined() throws Exception {
        backend.login("13800000000");
        final UnitCommitActivity unit = Robolectric.buildActivity(UnitCommitActivity.class).setup().get();
        unit.rebllion_commit_contact.setText("YB1002");
        // Checks YB1002 until the unit name shows, then changes the code before joining; the join
        // is refused with the unit-code toast, so the checked code has to still be in the field.
        waitFor(() -> {
            click(unit.btn_check);
            return unit.text_unit.getText().toString().contains("盐边县人民医院");
        });
        unit.rebllion_commit_contact.setText("YB9999");
        unit.rebllion_commit_title.setText("李四");
        click(unit.btn_join);
        assertEquals("请输入单位码", toast());
        assertFalse(unit.isFinishing());
    }

    @Test
    public void collectionsListWhatWasCollectedAndClearAllEmptiesIt() throws Exception {
        // Two collections with 12345 views each; the list shows that as 1.2万, since 12345 / 10000
        // = 1.2345, given to one decimal.
        for (String id : new String[]{"n1", "n2"}) {
            FCollect collect = new FCollect();
            collect.setId(id);
            collect.setTitle("收藏" + id);
            collect.setViews("12345");
            CollectionUtils.getInstance().addCollection(collect);
        }
        // the last watched short video is kept apart: not listed, not cleared
        NewsItem video = new NewsItem();
        video.setNewsId("s1");
        // The final check finds this record under VIDEO_HISTORY_KEY after the clear.
        CollectionUtils.getInstance().addCollection(CollectionUtils.convertDataVideo(video));
        final MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Two rows means the video record is left out of the list.
        waitFor(() -> collection.mRecyclerView.getChildCount() == 2);
        assertEquals(2, collection.mRecyclerView.getAdapter().getItemCount());
        assertEquals("1.2万", ((TextView) collection.mRecyclerView.getChildAt(0).findViewById(R.id.newes_detail_click_count)).getText().toString());
        assertEquals(View.GONE, collection.no_collection.getVisibility());
        // Clear all empties the adapter and shows the empty view; findCollections(0, -1) then
        // finds nothing while the video record stays stored.
        click(collection.mBtnClear);
        assertEquals(0, collection.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, collection.no_collection.getVisibility());
        assertTrue(CollectionUtils.getInstance().findCollections(0, -1).isEmpty());
        assertTrue(CollectionUtils.getInstance().isCollected(CollectionUtils.VIDEO_HISTORY_KEY));
    }

    @Test
    public void anAddressWithAnElevenDigitPhoneGoesBackWithItsIdAndAShortPhoneIsRefused() throws Exception {
        backend.login("13800000000");
        final AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        add.edtUsername.setText("王五");
        add.edtAddress.setText("盐边县桐子林镇");
        // 1380000 has seven digits and is refused; 13811112222 has eleven and is accepted.
        add.edtPhone.setText("1380000");
        click(add.findViewById(R.id.bt_addr_add));
        assertEquals("请输入11位有效的手机号", toast());
        add.edtPhone.setText("13811112222");
        click(add.findViewById(R.id.bt_addr_add));
        waitFor(add::isFinishing);
        // The screen finishes with result code 989 and the address in ex_data.
        assertEquals(989, shadowOf(add).getResultCode());
        // the caller gets the form's values with the id the backend gave
        String info = new Gson().toJson(shadowOf(add).getResultIntent().getSerializableExtra("ex_data"));
        // The pattern fixes field order and values, with addrId as addr plus digits; the JSON is
        // the assertion message, so a mismatch prints it.
        assertTrue(info, info.matches("\\{\"addrId\":\"addr\\d+\",\"receiver\":\"王五\",\"phone\":\"13811112222\",\"address\":\"盐边县桐子林镇\",\"status\":1}"));
    }

    @Test
    public void theRedemptionRecordsPageOn() throws Exception {
        backend.login("13800000000");
        final RedemptionRecordActivity records = Robolectric.buildActivity(RedemptionRecordActivity.class).setup().get();
        final RecyclerView list = records.recyclerView;
        // The first page holds 10 records; onLoadMore is called directly instead of by scrolling
        // and must bring one more, 11 in all, and clear the loading flag.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        records.onLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11 && !records.refreshLayout.isLoading());
        assertEquals(View.GONE, records.layNull.getVisibility());
    }

    @Test
    public void aFailedRecordsRequestShowsNoRecords() throws Exception {
        backend.login("13800000000");
        // nothing listens there: the request fails
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:9/");
        final RedemptionRecordActivity records = Robolectric.buildActivity(RedemptionRecordActivity.class).setup().get();
        // The end of refreshing marks the failed request; the adapter may never have been set, so
        // no adapter or an empty one both pass.
        waitFor(() -> !records.refreshLayout.isRefreshing());
        assertTrue(records.recyclerView.getAdapter() == null || records.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, records.layNull.getVisibility());
    }
}

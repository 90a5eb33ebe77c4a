/*
 * Exercises NetAdapter end to end against the in-process backend that the TestBackend rule starts
 * from stub data. It covers list paging, SMS-code login, encrypted parameters, a sign-in toast, a
 * refused token and a connection failure. Callbacks log into events, and await pumps the main
 * looper until a condition holds, because answers are delivered through it. Every request is sent
 * under owner "test", which the rule cancels afterwards.
 */
package com.tornerex.yanbian.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.ArrayMap;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.beans.UserInfoBean;
import com.tornerex.yanbian.utils.ListTypeUtils;
import com.tornerex.yanbian.utils.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The adapter against the backend stand-in, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class NetAdapterTest {
    /**
     * Before each test the rule points NetUtils at the backend; after it, the rule cancels open
     * requests and stops the backend.
     */
    @Rule
    public final TestBackend backend = new TestBackend();
    /**
     * Callback calls in the order they ran on the main looper; tests compare its toString.
     */
    private final List<String> events = new ArrayList<>();

    /** A callback that logs its calls; "end" is the last. */
    private class Recorder<T> extends AbsNetCallBack<T> {
        /**
         * The last success payload and the last error code, read after awaitEnd.
         */
        T data;
        int code;

        Recorder(Class<T> type) {
            super(type);
        }

        @Override
        public void onSuc(T data) {
            this.data = data;
            events.add("suc");
        }

        @Override
        public void onError(Throwable e, String msg, int code) {
            this.code = code;
            events.add("error:" + msg);
        }

        @Override
        public void onEnd() {
            events.add("end");
        }
    }

    /**
     * onEnd is expected last after both success and error, so waiting for it covers either
     * outcome.
     */
    private void awaitEnd() throws Exception {
        await(() -> events.contains("end"));
    }

    /**
     * Polls for up to 10 s, idling the main looper between 5 ms sleeps so posted callbacks run.
     * The final assert fails the test on a timeout.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.call() && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("done in time", done.call());
    }

    /**
     * Requests a code, reads it from the backend's store, then logs in. events is cleared after
     * each step, so callers start with an empty log.
     */
    private FUsers login(String phone) throws Exception {
        Map<String, Object> map = new ArrayMap<>();
        map.put("phoneNumber", phone);
        NetUtils.getNetAdapter().postGetSingle("test", "getAuthCode", map, new Recorder<SingleResult>(null));
        awaitEnd();
        events.clear();
        map.put("authCode", backend.server.getStore().lastSmsCode(phone));
        Recorder<FUsers> login = new Recorder<>(null);
        NetUtils.getNetAdapter().postLogin("test", map, login);
        awaitEnd();
        events.clear();
        return login.data;
    }

    @Test
    public void aListCallIsParsedIntoBeansPageByPage() throws Exception {
        final List<NewsItem> videos = new ArrayList<>();
        final int[] pageAll = new int[1];
        Map<String, Object> params = new android.util.ArrayMap<>();
        params.put("page", 1);
        params.put("size", 5);
        // The 1 comes back as calledIndex, letting the callback tell which request answered.
        NetUtils.getNetAdapter().getShortVideos("test", params, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), 1) {
            @Override
            public void onSuc(List<NewsItem> data) {
                videos.addAll(data);
                pageAll[0] = getPageResponse().getData().getPageAll();
                events.add("suc:" + getPageResponse().getData().getPageIndex() + ":" + calledIndex);
            }

            @Override
            public void onEnd() {
                events.add("end");
            }
        });
        awaitEnd();
        // One success for page 1, then end. The stub data has three pages at five per page.
        assertEquals("[suc:1:1, end]", events.toString());
        assertEquals(3, pageAll[0]);
        assertEquals(5, videos.size());
        // newest first: the second page starts with the sixth newest video
        assertEquals("桐子林大桥夜色", videos.get(0).getNewsTitle());
        assertEquals(3, videos.get(0).getNewsType());
        assertEquals("sv/s6.mp4", videos.get(0).getNewsMediaUrl());
    }

    @Test
    public void loginTakesTheRightCodeAndRefusesAWrongOne() throws Exception {
        Map<String, Object> map = new ArrayMap<>();
        map.put("phoneNumber", "13712345678");
        NetUtils.getNetAdapter().postGetSingle("test", "getAuthCode", map, new Recorder<SingleResult>(null));
        awaitEnd();
        events.clear();
        String code = backend.server.getStore().lastSmsCode("13712345678");
        // Picks a code certain to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        map.put("authCode", code.equals("000000") ? "111111" : "000000");
        Recorder<FUsers> wrong = new Recorder<>(null);
        NetUtils.getNetAdapter().postLogin("test", map, wrong);
        awaitEnd();
        // A wrong code gives onError with the server's message, then onEnd, and no data.
        assertEquals("[error:验证码错误, end]", events.toString());
        assertNull(wrong.data);
        events.clear();

        map.put("authCode", code);
        Recorder<FUsers> right = new Recorder<>(null);
        NetUtils.getNetAdapter().postLogin("test", map, right);
        awaitEnd();
        assertEquals("[suc, end]", events.toString());
        assertEquals("13712345678", right.data.getPhoneNumber());
        assertFalse(right.data.getToken().isEmpty());

        // the token works on a call that needs one, through a stored login
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), right.data);
        events.clear();
        map.clear();
        map.put("userId", right.data.getPhoneNumber());
        map.put("token", UserManager.getInstance().getToken());
        Recorder<UserInfoBean> info = new Recorder<>(UserInfoBean.class);
        NetUtils.getNetAdapter().postGetUserData("test", map, info);
        awaitEnd();
        // The expected nickname ends with the phone's last four digits, 5678.
        assertEquals("盐边用户5678", info.data.getNickName());
    }

    @Test
    public void encryptedParamsReachTheServer() throws Exception {
        FUsers user = login("13800000000");
        // ParamsEditor collects the parameters and encrypts them with the user's token. The first
        // call stores the unit and its answer is not checked; the second call reads the unit back
        // by uId.
        ParamsEditor editor = new ParamsEditor().put("uId", user.getUserId()).put("unitCode", "YB1002").put("realName", "李四");
        NetUtils.getNetAdapter().unitCodeInput("test", editor.getEncryptedParams(user.getToken()), new Recorder<>(RebllionCommitResult.class));
        awaitEnd();
        events.clear();
        Recorder<RebllionCommitResult> unit = new Recorder<>(RebllionCommitResult.class);
        NetUtils.getNetAdapter().getUnitByUid("test", new ParamsEditor().put("uId", user.getUserId()).getEncryptedParams(user.getToken()), unit);
        awaitEnd();
        assertEquals("盐边县人民医院", unit.data.getUnitName());
        assertEquals("李四", unit.data.getRealName());
    }

    /**
     * A BaseActivity with nothing injected. It counts onUserExpired calls so a test can check how
     * often the screen was told, and signIn goes through BaseActivity's addInvitation.
     */
    public static class ScreenActivity extends BaseActivity {
        int expiries;

        @Override
        protected void initInject() {
        }

        @Override
        protected void onUserExpired() {
            expiries++;
        }

        void signIn() {
            addInvitation(1, false);
        }
    }

    @Test
    public void aSignInShowsThePointsTheServerAwarded() throws Exception {
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), login("13900000000"));
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        screen.signIn();
        // Waits for any toast, then checks the text naming the 5 points; the leading space belongs
        // to the expected text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" 签到成功，奖励5积分~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedTokenLogsOutAndTellsTheScreenUnlessInTheBackground() throws Exception {
        FUsers user = login("13900000000");
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), user);
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // Marks the screen as in front so UserManager.userExpired can reach it.
        UserManager.setActiveAC(screen);
        backend.server.getStore().expireToken(user.getToken());
        Map<String, Object> map = new ArrayMap<>();
        map.put("token", user.getToken());
        // Returning true from whenLoginExpiredBackGround keeps the screen from being told, though
        // the refusal still logs the user out.
        Recorder<UserInfoBean> background = new Recorder<UserInfoBean>(UserInfoBean.class) {
            @Override
            public boolean whenLoginExpiredBackGround() {
                return true;
            }
        };
        NetUtils.getNetAdapter().postGetUserData("test", map, background);
        awaitEnd();
        assertEquals("[error:登录已过期，请重新登录, end]", events.toString());
        assertFalse(UserManager.isLoginS());
        assertEquals(0, screen.expiries);

        events.clear();
        // The user is already logged out, but the same refused token is sent again. With the
        // default callback the screen is told once and the re-login toast appears.
        Recorder<UserInfoBean> front = new Recorder<>(UserInfoBean.class);
        NetUtils.getNetAdapter().postGetUserData("test", map, front);
        awaitEnd();
        assertEquals(NetAdapter.CODE_TOKEN_REFUSED, front.code);
        assertEquals(1, screen.expiries);
        assertEquals(screen.getString(R.string.login_expired_please_relogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedConnectionEndsInOnErrorThenOnEnd() throws Exception {
        int port;
        // Binds a free port and closes it straight away, so nothing listens there when the request
        // goes out. The property replaces the rule's address for this test, and the rule clears it
        // afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        Recorder<SingleResult> cb = new Recorder<>(SingleResult.class);
        NetUtils.getNetAdapter().addNewOrLivingClick("test", new ArrayMap<String, Object>(), cb);
        awaitEnd();
        assertEquals("[error:网络连接失败, end]", events.toString());
        // A connection that gets no answer reports CODE_NO_ANSWER with the network-failure
        // message, then onEnd.
        assertEquals(NetAdapter.CODE_NO_ANSWER, cb.code);
    }
}

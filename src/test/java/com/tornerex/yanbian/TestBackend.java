package com.tornerex.yanbian;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.tornerex.yanbian.backend.BackendServer;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.utils.UserManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A test's backend stand-in, started in-process on a free port from stubs/data (or another folder; with none,
 * nothing listens at the app's server and requests end in onError), and the app pointed at it. After the test,
 * the open requests of every screen it opened and its own (owner "test") are dropped through NetAdapter.cancel,
 * so that no late answer reaches the next test's app. A screen's owner name is its toString.
 */
public class TestBackend extends ExternalResource {
    private final File data;
    private final Set<String> owners = new HashSet<>();
    public BackendServer server;

    public TestBackend() {
        this(new File("stubs/data"));
    }

    public TestBackend(File data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        owners.add("test");
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Screens());
        server = data == null ? null : BackendServer.start(0, data);
        System.setProperty(NetUtils.SERVER_PROPERTY, server == null ? "http://127.0.0.1:9/" : server.getAddress());
    }

    @Override
    protected void after() {
        for (String owner : owners) NetUtils.getNetAdapter().cancel(owner);
        if (server != null) server.stop();
        System.clearProperty(NetUtils.SERVER_PROPERTY);
    }

    /** logs the phone's user in with the SMS code the backend sent, as the login screen does, and keeps the user */
    public FUsers login(final String phone) throws Exception {
        final Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phone);
        final FUsers[] user = new FUsers[1];
        NetUtils.getNetAdapter().postGetSingle("test", "getAuthCode", params, new AbsNetCallBack<SingleResult>(null) {
            @Override
            public void onSuc(SingleResult data) {
                params.put("authCode", server.getStore().lastSmsCode(phone));
                NetUtils.getNetAdapter().postLogin("test", params, new AbsNetCallBack<FUsers>(null) {
                    @Override
                    public void onSuc(FUsers data) {
                        user[0] = data;
                    }
                });
            }
        });
        for (long end = System.currentTimeMillis() + 20000; user[0] == null; Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("login timed out");
            ShadowLooper.idleMainLooper();
        }
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), user[0]);
        return user[0];
    }

    /** notes each activity and each of its fragments, child fragments too */
    private class Screens extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            owners.add(activity.toString());
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            owners.add(f.toString());
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}

package com.tornerex.yanbian;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.tornerex.yanbian.backend.BackendServer;
import com.tornerex.yanbian.http.NetUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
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

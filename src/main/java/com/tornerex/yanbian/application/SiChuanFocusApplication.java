package com.tornerex.yanbian.application;

import android.app.Application;

import com.tornerex.yanbian.http.NetUtils;

import org.xutils.x;

public class SiChuanFocusApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils: the local database (collections, cached data) needs the application context
        x.Ext.init(this);
    }

    @Override
    public void onTerminate() {
        // an emulated process ends (e.g. Robolectric between tests): answers still on their way are dropped
        NetUtils.getNetAdapter().cancelAll();
        super.onTerminate();
    }
}

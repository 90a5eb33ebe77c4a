package com.tornerex.yanbian.application;

import android.app.Application;

import org.xutils.x;

public class SiChuanFocusApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils: the local database (collections, cached data) needs the application context
        x.Ext.init(this);
    }
}

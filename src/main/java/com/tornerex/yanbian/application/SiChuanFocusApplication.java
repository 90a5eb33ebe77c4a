package com.tornerex.yanbian.application;

import android.app.Application;

public class SiChuanFocusApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

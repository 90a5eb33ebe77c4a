package com.tornerex.yanbian.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * 网络工具：the one adapter every screen asks the backend through, and the backend's address.
 */
public class NetUtils {
    /**
     * The backend's address: this machine, port 8360. The system property "app.server" overrides
     * it (e.g. -Dapp.server=http://127.0.0.1:9000/).
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8360/";
    public static final String SERVER_PROPERTY = "app.server";

    private static NetAdapter netAdapter;

    public static synchronized NetAdapter getNetAdapter() {
        if (netAdapter == null) netAdapter = new NetAdapter();
        return netAdapter;
    }

    /**
     * The backend's base address, ending in "/".
     */
    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * 当前网络的名称：wifi, the mobile network's kind (e.g. LTE), or none.
     */
    public static String GetNetName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        return TextUtils.isEmpty(info.getSubtypeName()) ? "mobile" : info.getSubtypeName();
    }
}

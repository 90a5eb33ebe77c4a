/*
 * Two display helpers: cutting a URL down to its origin and shortening large view counts.
 */
package com.tornerex.yanbian.ui.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 界面上的小工具
 */
public class UIUtils {

    /**
     * 地址的域名部分：协议 + 主机（+ 端口），不带结尾的 "/"，如 http://a.example:8080
     */
    public static String getDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url.trim());
        // Relative or malformed strings such as "/news/1" have no scheme or host and give "".
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return "";
        }
        // getPort is -1 when the URL names no port, so the ":port" part appears only when one was
        // given.
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
    }

    /**
     * 阅读数的显示：一万以下原样，一万起以"万"计、保留一位小数（12345 显示 1.2万）；空的显示 0
     */
    public static String getReadingNumber(String views) {
        if (TextUtils.isEmpty(views)) {
            return "0";
        }
        long count;
        try {
            count = Long.parseLong(views.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number is shown as passed, without trimming.
            return views;
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Locale.US keeps a dot as the decimal sign, and %.1f rounds. 15000 gives 1.5万, and 20000
        // gives "2.0", which the next step cuts to 2万.
        String wan = String.format(Locale.US, "%.1f", count / 10000.0);
        if (wan.endsWith(".0")) {
            wan = wan.substring(0, wan.length() - 2);
        }
        return wan + "万";
    }
}

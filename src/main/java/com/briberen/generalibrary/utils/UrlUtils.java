package com.briberen.generalibrary.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class UrlUtils {

    public static String linkUrls(@NonNull String baseUrl, String method) {
        if (method == null) return baseUrl;
        String tempMethod = method.trim().toLowerCase();
        if (TextUtils.isEmpty(tempMethod)) return baseUrl;
        if (TextUtils.equals(tempMethod, "/")) return baseUrl;
        String name = method.trim();
        if (tempMethod.startsWith("http://") || tempMethod.startsWith("https://") || tempMethod.startsWith("rtmp://")) {
            return name;
        } else {
            return baseUrl + (name.startsWith("/") ? name.substring(1) : name);
        }
    }
}

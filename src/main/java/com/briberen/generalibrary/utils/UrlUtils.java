/*
 * Joins a base URL with a relative path, or keeps an absolute URL as it is.
 */
package com.briberen.generalibrary.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class UrlUtils {

    public static String linkUrls(@NonNull String baseUrl, String method) {
        if (method == null) return baseUrl;
        String lowerMethod = method.trim().toLowerCase();
        if (TextUtils.isEmpty(lowerMethod)) return baseUrl;
        if (TextUtils.equals(lowerMethod, "/")) return baseUrl;
        String trimmedMethod = method.trim();
        if (lowerMethod.startsWith("http://") || lowerMethod.startsWith("https://") || lowerMethod.startsWith("rtmp://")) {
            return trimmedMethod;
        } else {
            return baseUrl + (trimmedMethod.startsWith("/") ? trimmedMethod.substring(1) : trimmedMethod);
        }
    }
}

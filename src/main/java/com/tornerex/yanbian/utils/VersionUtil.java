/*
 * Reads the versionCode of the context's own package through PackageManager, and returns 0 when
 * the package manager reports that name unknown.
 */
package com.tornerex.yanbian.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class VersionUtil {

    /**
     * 清单中的 versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

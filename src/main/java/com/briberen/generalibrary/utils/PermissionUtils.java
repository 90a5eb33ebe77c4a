/*
 * Finds which runtime permissions an activity still lacks, and opens the app's system settings
 * page, where permissions can be granted by hand.
 */
package com.briberen.generalibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * 检测权限，返回未开启的权限
     * @param canRequest 上次申请过，缺没拒绝的背申请
     */
    public static String[] checkPermissions(
        Activity context, List<String> canRequest, String... permissions) {
        // Returns null both when nothing is asked for and when every permission is granted, so
        // callers must check for null rather than for an empty array.
        if (permissions == null || permissions.length == 0) return null;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(
                    context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale is true for a permission the user denied
                // earlier without choosing not to be asked again. canRequest therefore collects
                // the denied permissions that a new request can still show, while every denied one
                // still goes into the returned array.
                if (canRequest != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    context, permissions[i])) {
                    canRequest.add(permissions[i]);
                }
                list.add(permissions[i]);
            }
        }
        if (list.size() > 0) {
            String[] strings = new String[list.size()];
            list.toArray(strings);
            return strings;
        } else
            return null;
    }

    public static String[] checkPermissions(Activity context, String... permissions) {
        return checkPermissions(context, null, permissions);
    }

    /**
     * 链接到权限界面
     */
    public static void toSetting(Activity activity, int requestCode) {
        // The result comes back to the activity's onActivityResult with requestCode.
        Intent intent = new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}

/*
 * Stand-in for MobTools' ResHelper: finds an app string resource by its name.
 */
package com.mob.tools.utils;

import android.content.Context;

public final class ResHelper {
    private ResHelper() {
    }

    /**
     * The string's resource id, or 0 when the app has no string of that name.
     */
    public static int getStringRes(Context context, String name) {
        if (context == null || name == null || name.length() == 0) return 0;
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}

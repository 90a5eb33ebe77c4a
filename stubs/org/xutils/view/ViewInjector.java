/*
 * Stand-in for xUtils3's ViewInjector. The app binds its views with ButterKnife and uses none of
 * xUtils' view annotations, so injecting an activity has nothing to do.
 */
package org.xutils.view;

import android.app.Activity;

public final class ViewInjector {

    public void inject(Activity activity) {
        // 没有 xUtils 的视图注解需要处理
    }
}

/*
 * Stand-in for ShareSDK's WechatHandlerActivity, the screen WeChat starts to hand a message to the
 * app. No WeChat client talks to it here, so no message arrives: the screen closes at once, and
 * the handlers below are what the app's WXEntryActivity overrides.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message that came from the app. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}

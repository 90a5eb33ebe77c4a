package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for ShareSDK's WechatHandlerActivity, the screen WeChat starts to hand a message to the
 * app. No WeChat client talks to it here: it reads the message from its intent's extras
 * (EXTRA_COMMAND: COMMAND_GET or COMMAND_SHOW, EXTRA_EXT_INFO, EXTRA_TITLE), calls the matching
 * handler and closes.
 */
public class WechatHandlerActivity extends Activity {
    public static final String EXTRA_COMMAND = "wx_command";
    public static final String EXTRA_EXT_INFO = "wx_ext_info";
    public static final String EXTRA_TITLE = "wx_title";
    /** WeChat asks the app for a message. */
    public static final int COMMAND_GET = 3;
    /** WeChat shows a message that came from the app. */
    public static final int COMMAND_SHOW = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
        finish();
    }

    private void handle(Intent intent) {
        if (intent == null) return;
        int command = intent.getIntExtra(EXTRA_COMMAND, 0);
        if (command != COMMAND_GET && command != COMMAND_SHOW) return;
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = intent.getStringExtra(EXTRA_TITLE);
        String ext = intent.getStringExtra(EXTRA_EXT_INFO);
        if (ext != null) {
            msg.mediaObject = new WXAppExtendObject(ext);
        }
        if (command == COMMAND_GET) {
            onGetMessageFromWXReq(msg);
        } else {
            onShowMessageFromWXReq(msg);
        }
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}

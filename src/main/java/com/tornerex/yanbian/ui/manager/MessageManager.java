/*
 * The first message goes out when the handler runs the posted runnable; the runnable then reposts
 * itself, so the messages repeat on the handler's thread.
 */
package com.tornerex.yanbian.ui.manager;

import android.content.Context;
import android.os.Handler;

/**
 * 消息状态轮询：立即通知 handler 一次，之后每分钟通知一次，handler 据此刷新消息状态。
 */
public class MessageManager {
    private static final long PERIOD = 60 * 1000;

    public MessageManager(Context context) {
    }

    public void startMessageService(final Handler handler, final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(what);
                handler.postDelayed(this, PERIOD);
            }
        });
    }
}

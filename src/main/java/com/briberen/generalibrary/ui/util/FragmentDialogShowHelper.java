/*
 * Queues dialogs while the host cannot commit fragment transactions and shows them on onResume.
 * Apart from FragmentManager.isStateSaved, the resuming flag is the only gate: onPause,
 * onSaveStation and onDestory close it, and onDestory also empties the queue.
 */
package com.briberen.generalibrary.ui.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 安全显示对话框：页面暂停或已保存状态时先记下对话框，恢复后再显示，避免提交事务时异常
 */
public class FragmentDialogShowHelper {
    private boolean resuming;
    private final Map<String, DialogFragment> waiting = new LinkedHashMap<>();

    /**
     * 页面可提交事务时调用（Activity.onResumeFragments），显示暂停期间记下的对话框
     */
    public void onResume(FragmentManager manager) {
        resuming = true;
        if (manager == null || waiting.isEmpty()) return;
        // The queue is copied and cleared first, because showDialog may put a dialog back into
        // waiting during the loop.
        Map<String, DialogFragment> show = new LinkedHashMap<>(waiting);
        waiting.clear();
        for (Map.Entry<String, DialogFragment> e : show.entrySet()) {
            showDialog(manager, e.getValue(), e.getKey());
        }
    }

    public void onPause() {
        resuming = false;
    }

    /**
     * 状态已保存，之后的显示要等到恢复
     */
    public void onSaveStation() {
        resuming = false;
    }

    public void onDestory() {
        resuming = false;
        waiting.clear();
    }

    public boolean isResuming() {
        return resuming;
    }

    /**
     * 可显示时立即显示，否则等到 onResume；同一 tag 只保留最后一个
     */
    public void showDialog(FragmentManager manager, DialogFragment dialog, String tag) {
        // A dialog that is already added is ignored, so calling this twice does not show it twice.
        if (manager == null || dialog == null || dialog.isAdded()) return;
        if (resuming && !manager.isStateSaved()) {
            waiting.remove(tag);
            dialog.show(manager, tag);
        } else {
            // Keyed by tag in a LinkedHashMap: a later dialog with the same tag replaces the
            // earlier one but keeps the earlier one's place in the replay order.
            waiting.put(tag, dialog);
        }
    }
}

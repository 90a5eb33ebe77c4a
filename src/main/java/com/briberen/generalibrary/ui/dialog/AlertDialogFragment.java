/*
 * Confirm-style dialog whose layout and view setup come from the getContentRes and initViews hooks
 * of BaseDialogFragment. The message, layout and callbacks are configured through setters.
 * setMsgStr alone also updates a message view that already exists. Clicks on ok and cancel share
 * one handler, which decides whether the dialog is dismissed.
 */
package com.briberen.generalibrary.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.R;

/**
 * 提示对话框：一段提示文字，确定（alert_dialog_ok）和取消（alert_dialog_cancel）。
 * 布局可换（setLayoutRes），须含这三个 id 中用到的控件。点击交给 OnViewClick，返回 true 时关闭；
 * 没有 OnViewClick 时点击即关闭。
 */
public class AlertDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Default layout; setLayoutRes must be called before getContentRes is read for a replacement
     * layout to take effect.
     */
    private int layoutRes = R.layout.fragment_alert_dialog_new;
    private String msgStr;
    private int modeTag;
    private TextView msgView;
    private TextView okView;
    private OnViewInit onViewInit;
    private OnViewClick onViewClick;

    public AlertDialogFragment setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public void setOnViewInit(OnViewInit onViewInit) {
        this.onViewInit = onViewInit;
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    /**
     * 随点击回传，区分同一对话框的不同用途
     */
    public void setModeTag(int modeTag) {
        this.modeTag = modeTag;
    }

    public void setMsgStr(String msgStr) {
        this.msgStr = msgStr;
        // Before initViews runs, msgView is null, so the text is only stored here and applied
        // later in initViews.
        if (msgView != null) msgView.setText(msgStr);
    }

    public TextView getOkView() {
        return okView;
    }

    @Override
    protected int getContentRes() {
        return layoutRes;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        msgView = (TextView) dialog.findViewById(R.id.alert_dialog_msg);
        okView = (TextView) dialog.findViewById(R.id.alert_dialog_ok);
        View cancel = dialog.findViewById(R.id.alert_dialog_cancel);
        // Each view is optional: if the layout lacks one of these ids, that part is simply
        // skipped.
        if (msgView != null) msgView.setText(msgStr);
        if (okView != null) okView.setOnClickListener(this);
        if (cancel != null) cancel.setOnClickListener(this);
        // Runs after the built-in wiring, so the callback can restyle or rebind the same views.
        if (onViewInit != null) onViewInit.onViewInit(dialog, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Short-circuit: with no callback, every click dismisses the dialog; otherwise the
        // callback's return value decides, and modeTag is passed through unchanged.
        if (onViewClick == null || onViewClick.onViewClick(v, v.getId(), modeTag)) {
            dismissAllowingStateLoss();
        }
    }

    public interface OnViewInit {
        void onViewInit(Dialog dialog, Bundle savedInstanceState);
    }

    public interface OnViewClick {
        /**
         * @return true 时关闭对话框
         */
        boolean onViewClick(View view, int viewId, int modeTag);
    }
}

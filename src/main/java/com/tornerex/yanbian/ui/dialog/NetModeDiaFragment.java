/*
 * Turns a click on either button into a message for the caller and closes the dialog.
 */
package com.tornerex.yanbian.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.tornerex.yanbian.R;

/**
 * 非WiFi网络播放提醒：取消回传 what 101，继续播放回传 what 202（调用方据此 Cache.setCheckNet(true) 并开始播放）
 */
public class NetModeDiaFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final int WHAT_CANCEL = 101;
    public static final int WHAT_CONTINUE = 202;

    @Override
    protected int getContentRes() {
        return R.layout.dialog_net_mode;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        dialog.findViewById(R.id.net_mode_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.net_mode_continue).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Message msg = Message.obtain();
        // Any view other than the continue button counts as cancel.
        msg.what = v.getId() == R.id.net_mode_continue ? WHAT_CONTINUE : WHAT_CANCEL;
        // The dialog is dismissed before the callback runs, so the caller's response starts after
        // the dismiss has been requested.
        dismissAllowingStateLoss();
        if (callBack != null) {
            callBack.onCallBackMsg(this, msg);
        }
    }
}

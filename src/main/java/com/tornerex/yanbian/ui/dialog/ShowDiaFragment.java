/*
 * A confirm dialog whose text and result depend on the type set before it is shown; with any type
 * other than 1 it keeps the layout's own texts, and the OK button only closes it.
 */
package com.tornerex.yanbian.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.tornerex.yanbian.R;

/**
 * 提示确认弹窗。type 1：拨打客服电话，确认后回调 what=505
 */
public class ShowDiaFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final int WHAT_PHONE = 505;
    /**
     * Set through setType, which returns the fragment for chaining; stays 0 when never set.
     */
    private int type;

    public ShowDiaFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_show_dia;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        if (type == 1) {
            ((TextView) dialog.findViewById(R.id.show_dia_msg)).setText(getString(R.string.mine_telephone) + "：" + getString(R.string.mine_telephone_number));
            ((TextView) dialog.findViewById(R.id.show_dia_ok)).setText(R.string.show_dia_call);
        }
        dialog.findViewById(R.id.show_dia_ok).setOnClickListener(this);
        dialog.findViewById(R.id.show_dia_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only OK with type 1 reports WHAT_PHONE; cancel, and OK with any other type, just
        // dismiss.
        if (v.getId() == R.id.show_dia_ok && type == 1 && callBack != null) {
            Message msg = Message.obtain();
            msg.what = WHAT_PHONE;
            callBack.onCallBackMsg(this, msg);
        }
        dismissAllowingStateLoss();
    }
}

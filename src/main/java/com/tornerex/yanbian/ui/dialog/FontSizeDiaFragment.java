/*
 * Lets the user pick one of four body text sizes and tells the caller. The stored preference is
 * the level index 0 to 3, not the percentage. getTextZoom turns that index into a percentage for
 * any caller that needs the current size, and the dialog uses it to preselect the matching button.
 */
package com.tornerex.yanbian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.RadioGroup;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanbian.R;

/**
 * 正文字号选择：选中的档位存入偏好（FONT_SIZE_KEY），并回传 what WHAT_FONT_SIZE、arg1 为新的字号缩放（百分比）
 */
public class FontSizeDiaFragment extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener {
    public static final String FONT_SIZE_KEY = "FONT_SIZE";
    public static final int WHAT_FONT_SIZE = 303;
    /** 各档位的字号缩放（百分比）：小、标准、大、特大 */
    private static final int[] TEXT_ZOOMS = {85, 100, 120, 140};
    private static final int[] BUTTON_IDS = {R.id.font_size_small, R.id.font_size_normal, R.id.font_size_large, R.id.font_size_huge};

    /**
     * 当前档位的字号缩放（百分比），默认标准 100
     */
    public static int getTextZoom(Context context) {
        int level = (Integer) SharedPreferencesUtil.getParam(context, FONT_SIZE_KEY, 1);
        // The level is clamped to 0..3: a stored 7 gives index 3 and 140, and a stored -1 gives
        // index 0 and 85.
        return TEXT_ZOOMS[Math.max(0, Math.min(level, TEXT_ZOOMS.length - 1))];
    }

    @Override
    protected int getContentRes() {
        return R.layout.dialog_font_size;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        RadioGroup group = (RadioGroup) dialog.findViewById(R.id.font_size_group);
        int zoom = getTextZoom(getContext());
        for (int i = 0; i < TEXT_ZOOMS.length; i++) {
            // The button is checked before the listener is attached, so preselecting does not fire
            // onCheckedChanged and close the dialog at once.
            if (TEXT_ZOOMS[i] == zoom) group.check(BUTTON_IDS[i]);
        }
        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's index is both the stored level and the index into TEXT_ZOOMS;
        // picking the large button stores 2 and sends arg1 = 120.
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            if (BUTTON_IDS[i] != checkedId) continue;
            SharedPreferencesUtil.setParam(getContext(), FONT_SIZE_KEY, i);
            Message msg = Message.obtain();
            msg.what = WHAT_FONT_SIZE;
            msg.arg1 = TEXT_ZOOMS[i];
            if (callBack != null) {
                callBack.onCallBackMsg(this, msg);
            }
        }
        // The dialog closes on any check change, even when the id matched no button and nothing
        // was sent.
        dismissAllowingStateLoss();
    }
}

package com.briberen.generalibrary.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * 系统分享对话框。ShareFragment 只声明了此类型的字段，系统分享由 ShareFragment.shareBySystem 完成。
 */
public class SystemShareDialogFragment extends DialogFragment {
}

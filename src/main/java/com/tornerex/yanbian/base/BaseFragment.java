/*
 * Base fragment that runs an initViews hook from onViewCreated and gives each instance its own
 * owner string for requests. Back-key and player checks default to "not handled" and "no player".
 * Toast and progress helpers do nothing once the fragment has no context, and onDestroyView closes
 * and drops the single progress dialog.
 */
package com.tornerex.yanbian.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 所有页面 Fragment 的基类：请求的 owner 名、toast、加载进度、返回键与播放器的默认处理
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog dialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    /**
     * 视图创建后的初始化，由 onViewCreated 调用
     */
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * 网络请求的 owner，默认用当前实例
     */
    public String getOwnerName() {
        // Fragment's toString includes the instance hash, so two fragments of the same class still
        // get different owners.
        return this + "";
    }

    /**
     * 当前是否有播放器显示
     */
    public boolean hasShowPlayer() {
        return false;
    }

    /**
     * 返回键，返回 true 表示已处理
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void showProgress(String msg, boolean cancelable) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // One dialog per fragment is reused, and message and cancelable are updated even when it
        // is already showing.
        if (dialog == null)
            dialog = new ProgressDialog(context);
        dialog.setMessage(msg == null ? "" : msg);
        dialog.setCancelable(cancelable);
        // Show is skipped if the dialog is already up or the activity is missing or finishing.
        if (dialog.isShowing() || getActivity() == null || getActivity().isFinishing())
            return;
        dialog.show();
    }

    protected void showProgress(String msg) {
        showProgress(msg, true);
    }

    /**
     * 关闭加载进度
     */
    protected void closeProgress() {
        if (dialog != null) {
            dialog.dismiss();
            // Dropped after dismiss, so the next showProgress builds a fresh dialog from the
            // current context.
            dialog = null;
        }
    }

    public void toast(String msg) {
        // Empty text or a detached fragment shows nothing.
        if (TextUtils.isEmpty(msg) || getContext() == null) return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int msgId) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), msgId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        closeProgress();
        super.onDestroyView();
    }
}

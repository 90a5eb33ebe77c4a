/*
 * Base bottom sheet that inflates the subclass layout into rootView and then calls initView, so
 * subclasses can look up their views through rootView inside initView.
 */
package com.briberen.generalibrary.ui.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * 底部弹出面板的基类：onCreateView 加载 getLayoutResId() 到 rootView 后调用 initView()
 */
public abstract class BaseBottomSheetFrag extends BottomSheetDialogFragment {
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching it to the container, because the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initView();
        return rootView;
    }

    public abstract @LayoutRes int getLayoutResId();

    public abstract void initView();

    protected void toast(String msg) {
        // Skips empty messages, and also fragments with no context, where getContext returns null.
        if (TextUtils.isEmpty(msg) || getContext() == null) return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

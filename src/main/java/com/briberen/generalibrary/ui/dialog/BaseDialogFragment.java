/*
 * Base for dialog fragments that reports each lifecycle callback to GeneraLifeObser as a numbered
 * state and builds its dialog through a fixed template. onCreateDialog is final. It calls the
 * overridable createDialog, optionally removes the title bar, inflates getContentRes into the
 * dialog and then hands the dialog to initViews, so subclasses supply a layout and bind views in
 * that order. It also adds toast helpers and guards show and dismissAllowingStateLoss against
 * state-loss failures.
 */
package com.briberen.generalibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.briberen.generalibrary.utils.GeneraLifeObser;

/**
 * 对话框的基类
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public static final int WHAT_DISMISS = -2;

    /**
     * When true, which is the default, onCreateDialog requests FEATURE_NO_TITLE. A subclass must
     * change it before the dialog is created, since only onCreateDialog reads it.
     */
    protected boolean isNoDefTitle = true;

    protected ICallBack callBack;
    protected String baseUrl;

    public BaseDialogFragment() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ICallBack getCallBack() {
        return callBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // States run from 1 to 10 in callback order. Setup callbacks report after super returns,
        // while teardown callbacks from onPause onward report before calling super.
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 3);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 4);
    }

    @Override
    public void onResume() {
        super.onResume();
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 5);
    }

    @Override
    public void onPause() {
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 6);
        super.onPause();
    }

    @Override
    public void onStop() {
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 7);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 8);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 9);
        // Unregisters right after reporting state 9, yet onDetach still reports state 10
        // afterwards.
        GeneraLifeObser.removeLife(BaseDialogFragment.this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        GeneraLifeObser.changeLifeState(BaseDialogFragment.this, 10);
        super.onDetach();
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The sending fragment is passed along with the message, so one receiver can tell which dialog
     * it came from.
     */
    public interface ICallBack {
        void onCallBackMsg(BaseDialogFragment frag, Message msg);
    }

    /**
     * @see DialogFragment#onCreateDialog(Bundle)
     */
    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(savedInstanceState);
        int res = getContentRes();
        // requestWindowFeature has to run before setContentView, or the framework throws, so the
        // order of these two steps must be kept.
        if (isNoDefTitle) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }

        // A layout id of 0 skips inflation, leaving any content to createDialog or initViews.
        if (res != 0) {
            dialog.setContentView(res);
        }
        initViews(dialog, savedInstanceState);
        return dialog;
    }

    /**
     * 返回Dialog布局资源文件
     */
    protected abstract @LayoutRes
    int getContentRes();

    /**
     * 若子类需定制一些Dialog信息等，请重写此方法
     *
     * @see DialogFragment#onCreateDialog(Bundle)
     */
    protected Dialog createDialog(Bundle savedInstanceState) {
        // By default this returns the AppCompat dialog. An override must return a non-null Dialog,
        // because onCreateDialog uses the result directly.
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * 对话框控件两初始化，注意请调用dialog.findViewById(viewId)
     */
    protected abstract void initViews(Dialog dialog, Bundle savedInstanceState);

    protected void toast(String msg) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public String getOwnerName() {
        // Concatenating with an empty string yields the fragment's toString() text as an
        // identifier.
        return "" + BaseDialogFragment.this;
    }

    /**
     * 此Fragment是否被显示中
     */
    public boolean isShowing() {
        // Returns false before onCreateDialog has run and after the dialog is torn down, when
        // getDialog() returns null.
        return getDialog() != null && getDialog().isShowing();
    }

    protected void toast(@StringRes int msg) {
        try {
            // Any exception here, for example from an unknown resource id, is printed and
            // swallowed.
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Committing after the host has saved its state throws IllegalStateException. The show
            // is then dropped and the caller gets no signal.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // 状态已保存后无法提交事务，忽略此次显示
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Dismisses only while attached to an activity that is not finishing. Otherwise the call
        // does nothing.
        if (getActivity()!=null && !getActivity().isFinishing()){
            super.dismissAllowingStateLoss();
        }
    }
}

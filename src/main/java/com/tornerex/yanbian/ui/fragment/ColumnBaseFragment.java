/*
 * Folds four conditions (resume state, the pager's visible hint, hidden state and the parent's
 * showing flag) into one visible state, and turns changes of that state into onFragmentShow and
 * onFragmentUnShowed calls. Each lifecycle or pager callback, and setParentShowing, only updates
 * its input and asks checkShowing to compare. The hooks fire only on a change, so repeated calls
 * with the same state do nothing. Subclasses override the empty hooks for show, hide and
 * orientation changes.
 */
package com.tornerex.yanbian.ui.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.briberen.generalibrary.ui.util.FloatVideoUtils2;
import com.tornerex.yanbian.base.BaseFragment;

/**
 * 栏目页的基类（首页各栏目、微平台等 ViewPager 中的页面）。
 * 页面真正对用户可见（已 resume、是 ViewPager 的当前页、未隐藏、父页面在显示）时调用 onFragmentShow，
 * 不再可见时调用 onFragmentUnShowed；横竖屏切换时调用 onChangedToPortrait / onChangedToLandscape。
 */
public abstract class ColumnBaseFragment extends BaseFragment {

    /**
     * 栏目数据地址
     */
    protected String channelUrl;
    /**
     * 栏目名（HomePagerAdapter 设置）
     */
    protected String tag;
    /**
     * 在 ViewPager 中的位置
     */
    protected int indexInViewPager;
    /**
     * 父页面（栏目所在的 tab 页）是否在显示
     */
    protected boolean isParentShowing = true;
    /**
     * 当前是否对用户可见
     */
    protected boolean isFront;
    protected FloatVideoUtils2 floatVideoUtils;

    /**
     * resumed mirrors onResume and onPause, showing is the last state reported, and hasShown tells
     * whether the current view has already been shown.
     */
    private boolean resumed;
    private boolean showing;
    private boolean hasShown;

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIndexInViewPager(int indexInViewPager) {
        this.indexInViewPager = indexInViewPager;
    }

    public void setParentShowing(boolean parentShowing) {
        isParentShowing = parentShowing;
        checkShowing(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkShowing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set after super.onResume and cleared before super.onPause, so each check sees
        // the new state.
        resumed = true;
        checkShowing(true);
    }

    @Override
    public void onPause() {
        resumed = false;
        checkShowing(true);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkShowing(false);
    }

    @Override
    public void onDestroyView() {
        // a new view starts with a first show again
        hasShown = false;
        super.onDestroyView();
    }

    private void checkShowing(boolean fromLifecycle) {
        // All four must hold; for example, a resumed current page becomes invisible when its
        // parent tab calls setParentShowing(false).
        boolean visible = resumed && getUserVisibleHint() && !isHidden() && isParentShowing;
        if (visible && !showing) {
            showing = true;
            isFront = true;
            // The first show after resume gives onFragmentShow(true, true); swiping away gives
            // onFragmentUnShowed(false), and swiping back gives onFragmentShow(false, false).
            boolean isFirst = !hasShown;
            hasShown = true;
            onFragmentShow(isFirst, fromLifecycle);
        } else if (!visible && showing) {
            showing = false;
            isFront = false;
            onFragmentUnShowed(fromLifecycle);
        }
    }

    /**
     * 页面变为可见
     *
     * @param isFirst          视图创建后第一次可见
     * @param isCallFromResume 由 onResume 引起（否则由切换页面、显示/隐藏引起）
     */
    protected boolean onFragmentShow(boolean isFirst, boolean isCallFromResume) {
        return true;
    }

    /**
     * 页面变为不可见
     *
     * @param isCallFromPause 由 onPause 引起
     */
    protected void onFragmentUnShowed(boolean isCallFromPause) {
    }

    /**
     * 列表当前滚动的距离，悬浮播放器据此定位
     */
    protected int getCurrentScrollY() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, goes to onChangedToPortrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onChangedToLandscape(newConfig);
        } else {
            onChangedToPortrait(newConfig);
        }
    }

    protected void onChangedToPortrait(Configuration newConfig) {
    }

    protected void onChangedToLandscape(Configuration newConfig) {
    }

    /**
     * 转为竖屏
     */
    protected void actionToPortrait() {
        // Without an attached activity the orientation request is skipped.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 转为横屏
     */
    protected void actionToLandscape() {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}

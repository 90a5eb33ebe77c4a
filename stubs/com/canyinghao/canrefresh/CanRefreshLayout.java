/*
 * Stand-in for CanRefreshLayout of the CanRefresh library (com.canyinghao:canrefresh), which no
 * served repository has. Written from the app's calls: a pull-to-refresh and load-more container
 * whose content is the child with id can_content_view. Pulling the content down past a threshold
 * while it cannot scroll up starts a refresh; pulling it up while it cannot scroll down starts a
 * load-more (when enabled). The screen ends each with refreshComplete / loadMoreComplete.
 */
package com.canyinghao.canrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornerex.yanbian.R;

public class CanRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** A content view that answers for itself whether it can still scroll. */
    public interface IScrollView {
        boolean canScrollUp(MotionEvent event);

        boolean canScrollDown(MotionEvent event);
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean loadMoreEnabled = true;

    private View contentView;
    private final TextView headerView;
    private final TextView footerView;
    private final int threshold;
    private final int touchSlop;

    private float downY;
    private float lastDragOffset;
    /** 1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise. */
    private int dragDirection;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (56 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = makeIndicator(context, Gravity.TOP);
        footerView = makeIndicator(context, Gravity.BOTTOM);
    }

    private TextView makeIndicator(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        tv.setTextSize(13);
        tv.setVisibility(GONE);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library takes its header and footer from children with ids can_refresh_header and
        // can_refresh_footer. This stub looks up only the content view and always adds its own
        // text indicators.
        contentView = findViewById(R.id.can_content_view);
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        addView(headerView);
        addView(footerView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows the refreshing header and calls the refresh listener on the next main-loop turn. */
    public void autoRefresh() {
        if (refreshing || loading) {
            return;
        }
        startRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
        settle();
    }

    public void loadMoreComplete() {
        loading = false;
        footerView.setVisibility(GONE);
        settle();
    }

    private void startRefresh() {
        refreshing = true;
        showIndicator(headerView, "正在刷新...");
        if (contentView != null) {
            contentView.setTranslationY(threshold);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        loading = true;
        showIndicator(footerView, "正在加载...");
        if (contentView != null) {
            contentView.setTranslationY(-threshold);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (loading && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void showIndicator(TextView indicator, String text) {
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
    }

    private void settle() {
        if (contentView != null && !refreshing && !loading) {
            contentView.setTranslationY(0);
        }
    }

    private boolean canContentScrollUp(MotionEvent ev) {
        if (contentView instanceof IScrollView) {
            return ((IScrollView) contentView).canScrollUp(ev);
        }
        return contentView != null && contentView.canScrollVertically(-1);
    }

    private boolean canContentScrollDown(MotionEvent ev) {
        if (contentView instanceof IScrollView) {
            return ((IScrollView) contentView).canScrollDown(ev);
        }
        return contentView != null && contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loading || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshListener != null && !canContentScrollUp(ev)) {
                    dragDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && loadMoreEnabled && loadMoreListener != null && !canContentScrollDown(ev)) {
                    dragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // the content follows the finger at half speed
                float offset = (ev.getY() - downY) / 2;
                lastDragOffset = dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset);
                contentView.setTranslationY(lastDragOffset);
                TextView indicator = dragDirection > 0 ? headerView : footerView;
                boolean pastThreshold = Math.abs(lastDragOffset) >= threshold;
                if (dragDirection > 0) {
                    showIndicator(indicator, pastThreshold ? "释放立即刷新" : "下拉刷新");
                } else {
                    showIndicator(indicator, pastThreshold ? "释放加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(lastDragOffset) >= threshold;
                int direction = dragDirection;
                dragDirection = 0;
                lastDragOffset = 0;
                if (release && direction > 0) {
                    startRefresh();
                } else if (release) {
                    startLoadMore();
                } else {
                    headerView.setVisibility(GONE);
                    footerView.setVisibility(GONE);
                    settle();
                }
                return true;
            default:
                return true;
        }
    }
}

/*
 * Stand-in for SlidingTabLayout of FlycoTabLayout (the only served build is AndroidX-based and does
 * not take the support ViewPager). Written from the app's calls: a horizontally scrolling row of
 * tab titles taken from the ViewPager adapter's getPageTitle. The selected tab is shown in red and
 * bold with an indicator line under it, or with a filled red background when setShowBg(true);
 * other tabs are grey. Tapping a tab moves the pager; paging moves the selection.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = Color.parseColor("#D81E06");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    private float tabPaddingPx;
    private boolean tabSpaceEqual;
    private boolean showBg;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads tl_ attributes from XML for the colors, the indicator and the tab padding.
     * This stub passes attrs only to the scroll view, so those attributes have no effect and the
     * colors are fixed.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        tabPaddingPx = 12 * density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("setViewPager needs a pager that already has its adapter");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    /** Padding on each side of a tab title, in dp. */
    public void setTabPadding(float dp) {
        tabPaddingPx = dp * density;
        updateTabStyles();
    }

    /** True: the tabs share the width equally; false: each tab is as wide as its title. */
    public void setTabSpaceEqual(boolean equal) {
        tabSpaceEqual = equal;
        updateTabStyles();
    }

    /** True: the selected tab gets a filled background instead of the indicator line. */
    public void setShowBg(boolean show) {
        showBg = show;
        updateTabStyles();
        invalidate();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab);
        }
        currentTab = Math.min(viewPager.getCurrentItem(), Math.max(0, count - 1));
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tab.setLayoutParams(lp);
            int pad = (int) tabPaddingPx;
            tab.setPadding(pad, 0, pad, 0);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? (showBg ? Color.WHITE : COLOR_SELECTED) : COLOR_UNSELECTED);
            tab.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * The library moves the indicator with the page offset while the user swipes. With this empty
     * body, the line or background jumps only when onPageSelected runs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        if (listener != null) listener.onTabScrollTo(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        paint.setColor(COLOR_SELECTED);
        float h = getHeight();
        if (showBg) {
            float inset = 6 * density;
            rect.set(tab.getLeft() + inset, inset, tab.getRight() - inset, h - inset);
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        } else {
            float lineW = Math.min(tab.getWidth() / 2f, 24 * density);
            float cx = (tab.getLeft() + tab.getRight()) / 2f;
            rect.set(cx - lineW / 2, h - 3 * density, cx + lineW / 2, h);
            canvas.drawRect(rect, paint);
        }
    }
}

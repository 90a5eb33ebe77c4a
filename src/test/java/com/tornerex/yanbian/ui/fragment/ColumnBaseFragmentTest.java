/*
 * Checks when ColumnBaseFragment pages report being shown and hidden. Two Page fragments in a
 * ViewPager write every callback into the shared LOG, and the test compares the whole sequence
 * after switching pages, hiding and reshowing the parent, and pausing.
 */
package com.tornerex.yanbian.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Column pages in a ViewPager are told when they become visible or hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnBaseFragmentTest {

    /**
     * Static so each Page the adapter creates writes to one list; cleared at the start of the
     * test.
     */
    static final List<String> LOG = new ArrayList<>();

    /**
     * Public static with an implicit no-argument constructor, as the fragment manager needs to
     * recreate fragments.
     */
    public static class Page extends ColumnBaseFragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initViews(View v, @Nullable Bundle savedInstanceState) {
            LOG.add(indexInViewPager + " views");
        }

        @Override
        protected boolean onFragmentShow(boolean isFirst, boolean isCallFromResume) {
            LOG.add(indexInViewPager + " show first=" + isFirst + " resume=" + isCallFromResume);
            // Calls the base so its own handling still runs, returning its result.
            return super.onFragmentShow(isFirst, isCallFromResume);
        }

        @Override
        protected void onFragmentUnShowed(boolean isCallFromPause) {
            LOG.add(indexInViewPager + " unshow pause=" + isCallFromPause);
        }
    }

    @Test
    public void showAndUnshowFollowPagerParentAndPause() {
        LOG.clear();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        final ViewPager pager = new ViewPager(activity);
        // FragmentStatePagerAdapter adds pages into the pager by its id, so the pager needs a real
        // one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        final List<Page> pages = new ArrayList<>();
        pager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Page page = new Page();
                // Set before returning so the page's log entries carry its position.
                page.setIndexInViewPager(position);
                pages.add(page);
                return page;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Lets the pager attach page 0 and its neighbour 1.
        ShadowLooper.idleMainLooper();
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        Page second = pages.get(1);
        second.setParentShowing(false);
        second.setParentShowing(true);
        controller.pause();

        // Page 0 is shown on resume first; page 1 is built as a neighbour; switching hides 0 and
        // shows 1 for the first time; hiding the parent hides 1, showing it again shows 1 not for
        // the first time; pausing hides just page 1, as 0 is already hidden.
        assertEquals("[0 views, 0 show first=true resume=true, 1 views, 0 unshow pause=false,"
                + " 1 show first=true resume=false, 1 unshow pause=false, 1 show first=false resume=false,"
                + " 1 unshow pause=true]", LOG.toString());
    }
}

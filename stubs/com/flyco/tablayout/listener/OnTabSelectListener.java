/*
 * Stand-in for OnTabSelectListener of FlycoTabLayout (the only served build is AndroidX-based and
 * does not take the support ViewPager): told when a tab is tapped, and when the strip scrolls to the
 * page that the ViewPager selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabScrollTo(int position);
}

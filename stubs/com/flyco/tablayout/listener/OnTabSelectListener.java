/*
 * Stand-in for OnTabSelectListener of FlycoTabLayout (the only served build is AndroidX-based and
 * does not take the support ViewPager): told when a tab is tapped.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

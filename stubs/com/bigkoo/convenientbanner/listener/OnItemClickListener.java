/*
 * Stand-in for OnItemClickListener of ConvenientBanner 2.0.x (not served): a tap on a banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

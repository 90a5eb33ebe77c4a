/*
 * Stand-in for CBViewHolderCreator of ConvenientBanner 2.0.x (not served): makes one Holder per
 * banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}

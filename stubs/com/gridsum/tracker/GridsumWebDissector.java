/*
 * Stand-in for the Gridsum web-dissector tracker (an analytics SDK, not served): takes each
 * tracked event and sends nothing.
 */
package com.gridsum.tracker;

import android.util.Pair;

import java.util.List;

public class GridsumWebDissector {

    private static final GridsumWebDissector INSTANCE = new GridsumWebDissector();

    public static GridsumWebDissector getInstance() {
        return INSTANCE;
    }

    /**
     * @param page     the activity or fragment the event happens on
     * @param label    the event's label (what was tapped)
     * @param value    a numeric value (the app passes 200)
     * @param property name/value pairs describing the event
     */
    public void trackEvent(Object page, String category, String label, String action, int value,
                           List<Pair<String, String>> property) {
    }
}

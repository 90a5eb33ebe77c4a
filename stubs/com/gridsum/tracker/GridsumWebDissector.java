/*
 * Stand-in for the Gridsum web-dissector tracker (an analytics SDK, not served): records each
 * tracked event in memory instead of sending it.
 */
package com.gridsum.tracker;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridsumWebDissector {

    private static final GridsumWebDissector INSTANCE = new GridsumWebDissector();

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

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
        StringBuilder sb = new StringBuilder(label == null ? "" : label);
        if (property != null) {
            for (Pair<String, String> p : property) {
                sb.append('|').append(p.first).append('=').append(p.second);
            }
        }
        events.add(sb.toString());
    }
}

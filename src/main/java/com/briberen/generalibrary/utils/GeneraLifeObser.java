/*
 * Keeps each owner's latest lifecycle stage number in a static map with weak keys, so an entry
 * goes away once its owner is no longer strongly held elsewhere; both methods are synchronized and
 * ignore a null owner.
 */
package com.briberen.generalibrary.utils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 记录页面、对话框等所处的生命周期阶段：1 attach，2 create，3 createView，4 start，5 resume，
 * 6 pause，7 stop，8 destroyView，9 destroy，10 detach。
 */
public class GeneraLifeObser {
    private static final Map<Object, Integer> STATES = new WeakHashMap<>();

    public static synchronized void changeLifeState(Object owner, int state) {
        if (owner == null) return;
        // A later call for the same owner overwrites the earlier stage.
        STATES.put(owner, state);
    }

    public static synchronized void removeLife(Object owner) {
        if (owner == null) return;
        STATES.remove(owner);
    }
}

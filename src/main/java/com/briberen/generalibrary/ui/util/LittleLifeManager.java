/*
 * Keeps a list of lifecycle objects and a current mode. Each dispatch stores the mode first, then
 * sets it on every object before calling that object's callback.
 */
package com.briberen.generalibrary.ui.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 把页面的 onResume/onPause/onDestory 分发给加入的每个 IAndroidLittleLife
 */
public class LittleLifeManager {
    public static final int MODE_NONE = 0;
    public static final int MODE_RESUME = 1;
    public static final int MODE_PAUSE = 2;
    public static final int MODE_DESTORY = 3;

    private final List<IAndroidLittleLife> lives = new ArrayList<>();
    /**
     * Passed to objects that are added late, so they learn the current page state.
     */
    private int mode = MODE_NONE;

    /**
     * 已在某个管理者中的对象不再加入；加入时告知当前状态
     */
    public void addLifeInf(IAndroidLittleLife life) {
        // Rejects null, objects already claimed by any manager, and duplicates.
        if (life == null || life.hasInManager() || lives.contains(life)) return;
        lives.add(life);
        life.setHasInManager(true);
        life.setLifeMode(mode);
    }

    public void onResume() {
        mode = MODE_RESUME;
        // Iterates over a copy, so a callback that adds an object does not break the loop.
        for (IAndroidLittleLife life : new ArrayList<>(lives)) {
            life.setLifeMode(mode);
            life.onIResume();
        }
    }

    public void onPause() {
        mode = MODE_PAUSE;
        for (IAndroidLittleLife life : new ArrayList<>(lives)) {
            life.setLifeMode(mode);
            life.onIPause();
        }
    }

    /**
     * 销毁后清空，对象可再加入别的管理者
     */
    public void onDestory() {
        mode = MODE_DESTORY;
        List<IAndroidLittleLife> old = new ArrayList<>(lives);
        // Emptied before dispatch, and each object's in-manager flag is reset afterwards, so any
        // of them can join another manager.
        lives.clear();
        for (IAndroidLittleLife life : old) {
            life.setLifeMode(mode);
            life.onIDestory();
            life.setHasInManager(false);
        }
    }
}

/*
 * Lifecycle contract used by LittleLifeManager, which sets the in-manager flag and the mode itself
 * and never reads the int return values.
 */
package com.briberen.generalibrary.ui.util;

/**
 * 跟随页面生命周期的小对象（如列表项中的播放器），由 LittleLifeManager 统一分发
 */
public interface IAndroidLittleLife {
    int onIResume();

    int onIPause();

    int onIDestory();

    /**
     * 是否已经加入某个 LittleLifeManager
     */
    void setHasInManager(boolean hasManage);

    boolean hasInManager();

    /**
     * 管理者当前的状态，见 LittleLifeManager.MODE_*
     */
    void setLifeMode(int lifeMode);
}

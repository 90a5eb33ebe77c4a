/*
 * Runnable base class that carries one object, which run can read back through obj.
 */
package com.briberen.generalibrary.ui.util;

/**
 * 携带一个对象的 Runnable，延迟执行时从 obj 取回参数
 */
public abstract class AbsRunnable implements Runnable {
    protected Object obj;

    public AbsRunnable(Object obj) {
        this.obj = obj;
    }
}

/*
 * Hands a runnable to the shared AsyncTask thread pool, skipping null runnables.
 */
package com.briberen.generalibrary.utils;

import android.os.AsyncTask;

/**
 * 在后台线程池中执行任务
 */
public class ResultAsyncTask {

    public static void execute(Runnable runnable) {
        if (runnable == null) return;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }
}

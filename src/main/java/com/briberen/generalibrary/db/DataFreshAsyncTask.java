/*
 * Runs the subclass's dataFresh on the held data off the main thread, then returns that same
 * object to onPostExecute, so dataFresh changes data in place rather than producing a new value.
 */
package com.briberen.generalibrary.db;

import android.os.AsyncTask;

/**
 * 在后台处理 data（dataFresh），完成后在主线程 onPostExecute 收到同一个 data
 */
public abstract class DataFreshAsyncTask<D> extends AsyncTask<Void, Void, D> {
    protected D data;

    public DataFreshAsyncTask(D data) {
        this.data = data;
    }

    protected abstract void dataFresh();

    @Override
    protected D doInBackground(Void... voids) {
        dataFresh();
        return data;
    }

    /**
     * 在线程池中开始
     */
    public void executeOnThreadPool() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

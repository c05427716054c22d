/*
 * Gives subclasses executeInParallel, which hands the task to AsyncTask's shared pool executor
 * rather than the serial executor that plain execute uses.
 */
package com.kunminx.mymusicplayer.f_youtube;

import android.os.AsyncTask;

/**
 * An AsyncTask that runs on the shared thread pool, so several tasks run at once instead of one
 * after another.
 */
public abstract class F_AsyncTaskParallel<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final void executeInParallel(Params... params) {
        executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}

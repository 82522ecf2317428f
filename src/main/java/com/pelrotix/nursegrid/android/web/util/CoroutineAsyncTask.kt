/*
 * Runs work the way an AsyncTask would, using coroutines. execute calls onPreExecute on the
 * calling thread, runs doInBackground on the Default dispatcher, then passes its result to
 * onPostExecute on the Main dispatcher.
 */
package com.pelrotix.nursegrid.android.web.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineAsyncTask<Params, Progress, Result> {

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPreExecute() {}

    open fun onPostExecute(result: Result) {}

    open fun onProgressUpdate(vararg values: Progress) {}

    open fun onCancelled(result: Result) {}

    protected var isCancelled = false

    protected fun publishProgress(vararg progress: Progress) {
        // Each call launches its own Main coroutine, so the update runs after this method has
        // returned.
        GlobalScope.launch(Dispatchers.Main) {
            onProgressUpdate(*progress)
        }
    }

    fun execute(vararg params: Params) {
        onPreExecute()
        GlobalScope.launch(Dispatchers.Default) {
            val result = doInBackground(*params)
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }

    fun cancel(mayInterruptIfRunnable: Boolean) {}
}

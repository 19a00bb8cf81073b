/*
 * Periodic task that starts an upload through the file handler's writer, passing true, unless an
 * upload is already flagged in progress.
 */
package app.driver

import android.content.Context

class PollingTask(context: Context, private val fileHandler: PerformanceFileHandler, pollTime: Int, scheduler: GlobalTaskScheduler) : ApproximateDelayPoller(context, 5, pollTime, "performance-polling", scheduler) {
    override fun doWork() {
        if (!PerformanceUploader.uploadInProgress) {
            PerformanceUploader.uploadInProgress = true
            fileHandler.writer?.uploadPerformance(true)
        }
    }
}

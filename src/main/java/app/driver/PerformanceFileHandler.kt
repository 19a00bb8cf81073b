/*
 * Stores performance metric records in a Glog log and starts their upload. log encodes and writes
 * each record, then counts it in the shared PerformanceUploader.metricItemCount. When the count
 * reaches the config table's priority, an upload is scheduled unless uploadInProgress is already
 * set. createWriter also sets up a PollingTask for periodic uploads, kept in step with period
 * changes through a PollingListener.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.monitor.model.MonitorMetric
import glog.android.Glog

class PerformanceFileHandler(
        context: Context,
        performanceType: String,
        encoder: LogSerializer<MonitorMetric.MetricItem>,
        callback: Argus.StringCallback
) : AbstractGlogLogger<MonitorMetric.MetricItem>(context, performanceType, true, encoder, callback) {

    private val periodSecs = PerformanceConfigTable.getInstance().index.toLong()

    /**
     * Logs go under filesDir/glog/performance, in a log named by performanceType, expiring after
     * the config table's size seconds.
     */
    override fun createGlog(context: Context, performanceType: String): Glog {
        val glog = Glog.Builder(context)
                .setPath(context.filesDir.absolutePath + "/glog/performance")
                .setName(performanceType)
                .setExpireSeconds(PerformanceConfigTable.getInstance().size)
                .setMaxSize(16777216)
                .build()
        return glog
    }

    override fun createWriter(context: Context, aWriter: Glog, encoder: LogSerializer<MonitorMetric.MetricItem>): ThrottledTask {
        // The polling task checks and sets the same uploadInProgress flag that log uses before
        // uploading.
        val task = PollingTask(context, this, PerformanceConfigTable.getInstance().index, GlobalTaskScheduler)
        //注册一个监听器,该监听器在periodSecs发生变化时,通知task提前调整
        PerformanceConfigTable.getInstance().listeners.getOrPut(PropertyUploadPeriodSecs::class.java) {
            ArrayList()
        }.add(PollingListener(task))
        return task
    }

    override fun log(record: LogRecord) {
        // Without a glog the record is dropped and not counted.
        if (glog == null) {
            return
        }
        try {
            val encode = encoder.encode(record)
            if (encode != null) {
                glog!!.write(encode)
            }
        } catch (ex: Exception) {
            ArgusLog.e(TAG, "encode record error", ex)
        }
        PerformanceUploader.metricItemCount.addAndGet(1)

        if (PerformanceUploader.metricItemCount.get() >= PerformanceConfigTable.getInstance().priority) {
            if(!PerformanceUploader.uploadInProgress) {
                PerformanceUploader.uploadInProgress = true //双保险，防止多次触发
                ArgusLog.i(TAG, "performance log has total${PerformanceConfigTable.getInstance().priority}in${PerformanceConfigTable.getInstance().index}secs")
                // The upload runs on the scheduler rather than the logging thread and passes
                // false, whereas PollingTask passes true.
                GlobalTaskScheduler.execute {
                    writer?.uploadPerformance(false)
                }
            }
        }
    }

    internal val writer: PerformanceUploader? by lazy {
        // A null glog yields a null writer, so both upload paths skip the upload call.
        if (glog == null) {
            return@lazy null;
        }
        val uploadEngine = PerformanceUploadEngine()
        PerformanceUploader(context, glog!!, encoder, uploadEngine)
    }

    companion object {
        private val TAG = "PerformanceFileHandler"
    }
}

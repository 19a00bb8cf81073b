/*
 * OnlineFileHandler writes online log records into a Glog store and uploads them on a timer.
 * createGlog builds the store, and createWriter builds a poller that calls OnlineUploader and
 * re-registers its period whenever batchSize changes. log encodes each record and sends it to the
 * store. Both factory methods read OnlineConfigTable.getInstance, so OnlineConfigTable.init must
 * run before this logger is built.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.online.model.OnlineLog
import glog.android.Glog

internal class OnlineFileHandler(
    context: Context,
    name: String,
    encoder: LogSerializer<OnlineLog.Log>,
    callback: Argus.StringCallback
) : AbstractGlogLogger<OnlineLog.Log>(context, name, true, encoder, callback) {

    override fun createGlog(context: Context, name: String): Glog {
        val config = OnlineConfigTable.getInstance()
        return Glog.Builder(context)
                .setPath(context.filesDir.absolutePath + "/glog/online")
                .setName(name)
                .setExpireSeconds(config.retryCount)
                .setMaxSize(16 * 1024 * 1024)
                .build()
    }

    override fun createWriter(
        context: Context,
        glog: Glog,
        encoder: LogSerializer<OnlineLog.Log>
    ): ThrottledTask {
        val config = OnlineConfigTable.getInstance()
        val pollingPeriod = config.batchSize
        val uploader = OnlineUploader(
            glog,
            encoder,
            OnlineUploadEngine(),
            localSizeUpperLimit = OnlineConfigTable.getInstance().flushInterval
        )
        val poller = PollingUploader(
            context,
            uploader,
            pollingPeriod,
            GlobalTaskScheduler
        )
        // This listener joins the same list as the write-back listener and runs after it. Each
        // call to createWriter adds another listener, and none is ever removed.
        OnlineConfigTable.getInstance().listeners.getOrPut(PropertyUploadPeriodSecs::class.java) {
            mutableListOf()
        }.add(PollingListener(poller))
        return poller
    }

    override fun log(record: LogRecord) {
        if (glog == null) {
            return
        }
        // An encoding failure is logged and swallowed, so that record is dropped and logging
        // continues.
        try {
            val message = encoder.toMessage(record)
            // glog is read again here, so if it became null after the earlier check, nothing is
            // sent.
            glog?.also {
                MessageSink.send(it, message)
            }
        } catch (error: Exception) {
            ArgusLog.error("OnlineFileHandler", "encode record error", error)
        }
    }

    private class PollingUploader(
        context: Context,
        private val uploader: OnlineUploader,
        pollingPeriod: Int,
        scheduler: GlobalTaskScheduler
    ) : ApproximateDelayPoller(context, 5, pollingPeriod, "online-polling", scheduler) {

        override fun doWork() {
            uploader.upload()
        }
    }

    private class PollingListener(
        private val poller: PollingUploader,
    ) : PropertyListener<PropertyUploadPeriodSecs> {

        /**
         * This runs on whichever thread performed the batchSize assignment.
         */
        override fun onChanged(value: PropertyUploadPeriodSecs) {
            ArgusLog.debug("OnlineFileHandler", "upload period secs change to:${value.value}")
            poller.setPollingPeriod(value.value)
        }
    }
}

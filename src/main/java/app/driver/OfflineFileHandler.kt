/*
 * Offline logger backed by Glog. log() encodes records and sends them to the glog store, and a
 * polling writer repeatedly asks the uploader to query tasks and upload them. The uploader is
 * created lazily from the glog the first time it is used and shared by the poller and the action
 * classes through getUploader.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.online.model.OnlineLog
import glog.android.Glog

/**
 * 离线日志文件处理器
 */
class OfflineFileHandler(
    private val context: Context,
    name: String,
    encoder: LogSerializer<OnlineLog.Log>,
    uploadType: Argus.UploadType,
    consumer: Argus.StringCallback
) : AbstractGlogLogger<OnlineLog.Log>(context, name, true, encoder, consumer) {
    /**
     * Both upload types produce an OfflineAwsUploader, and OSS only adds a log line. If glog is
     * null on first access, lazy keeps that null result permanently.
     */
    private val uploader by lazy {
        val glog = glog ?: return@lazy null
        when (uploadType) {
            // OSS 类型已弃用
            Argus.UploadType.OSS -> {
                ArgusLog.i("OfflineFileHandler", "Use deprecated oss type")
                OfflineAwsUploader(context, glog)
            }
            Argus.UploadType.AWS -> OfflineAwsUploader(
                context,
                glog
            )
        }
    }

    internal fun getUploader(): OfflineLogFileUploader? {
        return uploader
    }

    /**
     * The glog expiry is taken from the config table's version field, and the size limit is
     * GLOG_CACHE_SIZE.
     */
    override fun createGlog(context: Context, name: String): Glog =
        Glog.Builder(context)
            .setName(name)
            .setIncrementalArchive(true)
            .setExpireSeconds(OfflineConfigTable.getInstance().version)
            .setMaxSize(GLOG_CACHE_SIZE)
            .build()

    override fun log(record: LogRecord) {
        // Records are dropped silently when no glog exists.
        val glog = glog ?: return

        // Encoding or sending failures are logged and not propagated to the caller.
        try {
            val msg = encoder.toMessage(record)
            MessageSink.send(glog, msg)
        } catch (e: Exception) {
            ArgusLog.e("OfflineFileHandler", "encode record error", e)
        }
    }

    override fun createWriter(
        context: Context,
        glog: Glog,
        encoder: LogSerializer<OnlineLog.Log>
    ): ThrottledTask {
        return object : ApproximateDelayPoller(
            context, 10, 300, "offline-polling", GlobalTaskScheduler
        ) {
            /**
             * Each poll runs the query-and-upload cycle with retry, and does nothing while the
             * uploader is null.
             */
            override fun doWork() {
                uploader?.queryTaskThenUploadWithRetry()
            }
        }
    }

    companion object {
        /**
         * Glog cache size
         */
        private const val GLOG_CACHE_SIZE = 512 * 1024 * 1024
    }
}

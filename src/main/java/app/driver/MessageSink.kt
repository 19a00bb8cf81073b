package app.driver

import com.ellenia.wp.argus.online.model.OnlineLog
import glog.android.Glog
import glog.android.Message

/**
 * Writes a log message into a glog store as one OnlineLog.Log record, the form that the uploaders
 * decode again; its fields go where OnlineLogCodec.encode puts the same record's fields.
 */
object MessageSink {

    fun send(glog: Glog, message: Message) {
        val log = OnlineLog.Log.newBuilder()
            .setTimestamp(message.sequence.toInt())
            .setLevel(OnlineLog.Log.LogLevelType.valueOf(message.level.name))
            .setThread(message.tag)
            .setExtra(message.message)
            .setTag(message.time)
            .setPid(message.processId)
            .setMessage(message.thread)
            .setTrace(message.trace ?: "")
        OnlineLog.Log.LogStatus.forNumber(message.status)?.let { log.setStatus(it) }
        glog.write(log.build().toByteArray())
    }
}

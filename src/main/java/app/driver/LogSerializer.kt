package app.driver

import glog.android.Message

/**
 * Turns a log record into what a logger writes: the glog message of a file logger, or the bytes
 * of an uploaded entry, and reads such bytes back. A logger that only writes messages leaves the
 * byte forms unsupported.
 */
interface LogSerializer<T> {

    fun toMessage(record: LogRecord): Message

    fun encode(record: LogRecord): ByteArray =
        throw UnsupportedOperationException("${javaClass.name} does not encode records")

    fun decode(bytes: ByteArray): T? =
        throw UnsupportedOperationException("${javaClass.name} does not decode records")
}

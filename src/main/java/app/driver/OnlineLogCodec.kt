/*
 * Turns log records into the online log protobuf or into glog Message objects, and parses stored
 * bytes back into protobuf logs. The companion maps the logger's Level, BizStatus and LogStatus
 * onto the target enums. encode and toMessage apply the same length cap, which depends on the tag
 * prefix.
 */
package app.driver

import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.online.BizStatus
import com.ellenia.wp.argus.android.online.LogStatus
import com.ellenia.wp.argus.online.model.OnlineLog
import glog.android.Glog
import glog.android.Message

class OnlineLogCodec: LogSerializer<OnlineLog.Log> {
  companion object LevelMapper {
    /**
     * Only the five named levels map; any other level, such as NONE, throws IllegalStateException,
     * so toMessage fails for it.
     */
    private fun mapToMessageLevel(level: Level): Message.Level {
      return when (level) {
        Level.VERBOSE -> Message.Level.VERBOSE
        Level.DEBUG -> Message.Level.DEBUG
        Level.INFO -> Message.Level.INFO
        Level.WARN -> Message.Level.WARN
        Level.ERROR -> Message.Level.ERROR
        else -> {
          throw IllegalStateException("illegal level:$level")
        }
      }
    }

    /**
     * Unlike mapToMessageLevel, an unmatched level falls back to INFO instead of throwing.
     */
    fun toLogLevelType(level: Level): OnlineLog.Log.LogLevelType = when (level) {
      Level.VERBOSE -> OnlineLog.Log.LogLevelType.VERBOSE
      Level.DEBUG -> OnlineLog.Log.LogLevelType.DEBUG
      Level.INFO -> OnlineLog.Log.LogLevelType.INFO
      Level.WARN -> OnlineLog.Log.LogLevelType.WARN
      Level.ERROR -> OnlineLog.Log.LogLevelType.ERROR
      else -> OnlineLog.Log.LogLevelType.INFO
    }

    /**
     * Reverses toLogLevelType by protobuf enum number; unknown numbers give Level.NONE.
     */
    fun toLevel(value: Int): Level = when (value) {
      OnlineLog.Log.LogLevelType.VERBOSE.number -> Level.VERBOSE
      OnlineLog.Log.LogLevelType.DEBUG.number -> Level.DEBUG
      OnlineLog.Log.LogLevelType.INFO.number -> Level.INFO
      OnlineLog.Log.LogLevelType.WARN.number -> Level.WARN
      OnlineLog.Log.LogLevelType.ERROR.number -> Level.ERROR
      else -> Level.NONE
    }

    /**
     * Matches by numeric value, so a BizStatus with no protobuf constant of the same number throws
     * AssertionError.
     */
    fun toBizStatus(status: BizStatus): OnlineLog.Log.BizStatus =
      OnlineLog.Log.BizStatus.forNumber(status.value) ?: throw AssertionError()

    fun toLogStatus(status: LogStatus): OnlineLog.Log.LogStatus =
      OnlineLog.Log.LogStatus.forNumber(status.value) ?: throw AssertionError()
  }

  override fun encode(record: LogRecord): ByteArray {
    val rawStatus = record.getExtra("argus.log.online.extra.key.LOG_STATUS", null) as? LogStatus
    // An explicit LOG_STATUS extra wins; without one, ERROR records become LOG_FAIL and all others
    // LOG_DEFAULT.
    val logStatus = rawStatus?.let { LevelMapper.toLogStatus(it) }
      ?: if (record.level == Level.ERROR) OnlineLog.Log.LogStatus.LOG_FAIL
      else OnlineLog.Log.LogStatus.LOG_DEFAULT

    val proto = OnlineLog.Log.newBuilder().apply {
      setPid(record.processId)
      setMessage(record.threadId.toString())
      setThread(record.tag)
      extra = record.message
      setTag(record.millis.toString())
      setLevel(LevelMapper.toLogLevelType(record.level))
      setTimestamp(record.sequenceNum.toInt())
      // A missing or non-String BIZ_ID extra becomes an empty trace.
      setTrace(record.getExtra("argus.log.online.extra.key.BIZ_ID", null) as? String ?: "")
      // A missing or non-BizStatus extra falls back to BIZ_DEFAULT.
      setBizStatus((record.getExtra("argus.log.online.extra.key.BIZ_STATUS", null) as? BizStatus)?.let {
        LevelMapper.toBizStatus(it)
      } ?: OnlineLog.Log.BizStatus.BIZ_DEFAULT)
      setStatus(logStatus)
    }

    // 限制超长日志
    val maxLen = if (record.tag.startsWith("LO.")) 28 * 1024 else 12 * 1024
    // The limit counts characters, not bytes: tags starting with LO. allow 28672 and other tags
    // 12288. The proto is serialized once here and rebuilt only when extra is over the limit.
    var bin = proto.build().toByteArray()
    Glog.getSingleLogMaxLength()
    if (proto.extra.length > maxLen) {
      val length = proto.extra.length
      val truncatedMessage = proto.extra.substring(0, maxLen)
      // The first maxLen characters are wrapped in a notice, so the result is longer than maxLen;
      // e.g. a 20000-character message under tag net keeps 12288 characters plus the notice.
      proto.extra = "This log's size:$length exceed limit:$maxLen, Argus Sdk truncate its message to [$truncatedMessage...]"
      bin = proto.build().toByteArray()
    }
    return bin

  }

  /**
   * Protobuf parsing throws on malformed bytes.
   */
  override fun decode(bytes: ByteArray): OnlineLog.Log = parseLog(bytes)

  fun parseLog(bytes: ByteArray): OnlineLog.Log = OnlineLog.Log.parseFrom(bytes)


  override fun toMessage(record: LogRecord): Message {
    var logMessage = record.message

    // 限制超长日志
    val maxLen = if (record.tag.startsWith("LO.")) 28 * 1024 else 12 * 1024
    Glog.getSingleLogMaxLength()
    // Applies the same cap as encode, directly to the message string.
    if (logMessage.length > maxLen) {
      val size = logMessage.length
      val truncatedMessage = logMessage.substring(0, maxLen)
      logMessage = "This log's message size:$size exceed limit:$maxLen, Argus Sdk truncate its message to [$truncatedMessage...]"
    }
    return Message(
      record.sequenceNum,
      LevelMapper.mapToMessageLevel(record.level),
      record.tag,
      logMessage,
      record.millis.toString(),
      record.processId,
      record.threadId.toString(),
      "",
      "",
      -1
    )
  }
}

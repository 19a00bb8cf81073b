/*
 * Collects archived Glog files, decodes their records and sends them with device fields as one
 * gzipped OnlineLog.LogReq to the logEnv uploadOnlineLog endpoint. upload first checks the feature
 * switch and the network, then readLocalLogs gathers the records and the names of the files it
 * read. After a successful response with headers, those files are removed and OnlineConfigTable
 * values replace the upper limit and Glog's expire seconds. After the switch check, every path
 * ends by writing the accumulated report to the debug and offline logs.
 */
package app.driver

import com.ellenia.wp.argus.online.model.OnlineLog
import glog.android.Glog
import java.io.ByteArrayOutputStream
import java.io.IOException
import okio.Buffer
import okio.GzipSink
import okio.sink

internal class OnlineUploader(
        private val logger : Glog,
        private val decoder : LogSerializer<OnlineLog.Log>,
        private val client : OnlineUploadEngine,
        private var localSizeUpperLimit : Int
) {

    companion object {
        // 进程启动后的首次上传不受本地大小下限限制
        private var forceUpload = true
    }

    fun upload() {

        val isEnabled = FeatureSwitch.enabled
        if(!isEnabled) {
            ArgusLog.info("OnlineUploader", "Argus disabled, skip upload online log")
            return
        }

        val currentThreadName = Thread.currentThread().name
        val report = StringBuilder("start upload in thread[$currentThreadName]")
        val isNetworkAvailable = NetworkStateHolder.isNetworkAvailable()
        if(!isNetworkAvailable) {
            report.append(", skip upload: network is unavailable.")
            writeLog(report)
            return
        }

        val localFiles = mutableListOf<String>()
        val onlineLogs = readLocalLogs(localFiles, report)
        // Null and empty both fail this check, because null?.isNotEmpty() is null, which is not
        // true.
        if(onlineLogs?.isNotEmpty() != true) {
            report.append(", skip upload action, online log list is ${if(onlineLogs == null) "null" else "empty"}")
            writeLog(report)
            return
        }

        report.append(", online log num:${onlineLogs.count()}")

        val deviceInfo = DeviceInfoProvider
        val onlineReq = OnlineLog.LogReq.newBuilder().run {
            setDeviceId(deviceInfo.getDeviceId())
            setOsVersion(deviceInfo.getOsVersion())
            setNetworkType(deviceInfo.getBrand())
            setSessionId(deviceInfo.getDeviceId())
            setModel(deviceInfo.getOsVersion())
            setPlatform(OnlineLog.LogReq.Platform.ANDROID)
            setAppId(deviceInfo.getAppId())
            setBrand(deviceInfo.getBrand())
            setUserId(deviceInfo.getUserId())

            addAllLogs(onlineLogs)
            build()
        }
        val output = ByteArrayOutputStream()
        val buf = Buffer()
        try {
            // The message is serialized into an okio Buffer, then written through GzipSink. use
            // closes the sink, which writes the gzip trailer before output.toByteArray() is read.
            onlineReq.writeTo(buf.outputStream())
            GzipSink(output.sink()).use { it.write(buf, buf.size) }
            val uri = "${deviceInfo.logEnv}/uploadOnlineLog"

            val onlineResponse = client.upload(uri, output.toByteArray(), compressed = true)
            // A null response counts as failure, and its headers are then null too.
            val isOnlineUploadSuccess = onlineResponse?.first ?: false
            val remoteParameters = onlineResponse?.second

            report.append(", Online Upload success:$isOnlineUploadSuccess, headers:$remoteParameters")

            // Files are passed to logger.removeArchiveFile and remote config is applied only when the call
            // succeeded and headers came back; otherwise nothing local changes.
            if(isOnlineUploadSuccess && null != remoteParameters) {
                localFiles.forEach {
                    logger.removeArchiveFile(it)
                }

                val configTable = OnlineConfigTable.getInstance()
                configTable.applyConfigMap(remoteParameters)

                val tempLocalSizeUpperLimit = configTable.flushInterval
                if(tempLocalSizeUpperLimit != localSizeUpperLimit) {
                    localSizeUpperLimit = tempLocalSizeUpperLimit
                }
                val newExpiredSecs = configTable.retryCount
                if(logger.getExpireSeconds() != newExpiredSecs) {
                   logger.resetExpireSeconds(newExpiredSecs)
                }
            }
        } catch(e : IOException) {
            // Only IOException is caught here; other exceptions propagate after finally has
            // written the report.
            report.append("online gzip or upload fail, error:${e.message}")
        } finally {
            writeLog(report)
        }
    }

    private fun readLocalLogs(localFiles : MutableList<String>, report : StringBuilder) : List<OnlineLog.Log>? {
        report.append(", force upload:$forceUpload")
        // For example, the first call in the process uses a lower limit of 0, and later calls use
        // queueSize from the config table.
        val finalLowerLimit = if(forceUpload) {
            forceUpload = false
            0
        } else OnlineConfigTable.getInstance().queueSize

        val onlineFiles = ArrayList<String>()
        // Fills onlineFiles with archive file names in creation-time order and returns a native
        // message that is appended to the report.
        val nativeMsg = logger.getArchiveSnapshot(
                onlineFiles,
                true,
                Int.MAX_VALUE,
                finalLowerLimit,
                Glog.FileOrder.CreateTimeAscending
        )

        report.append(", local size lower limit:$finalLowerLimit")
        report.append(", local size upper limit:${localSizeUpperLimit}")
        report.append(", local size expire secs:${logger.getExpireSeconds()}")
        report.append(", native msg>>$nativeMsg<<")

        var messageLimit = localSizeUpperLimit
        if(onlineFiles.isEmpty()) {
            report.append(", skip read: insufficient online log")
            return null
        }

        // One scratch buffer sized by Glog.getSingleLogMaxLength() is reused, so each record is copied out before
        // the next read overwrites it.
        val buf = ByteArray(Glog.getSingleLogMaxLength())

        val onlineLogs = mutableListOf<OnlineLog.Log>()

        onlineFiles.forEach {
            report.append("\nstart read file:$it")
            try {
                // use closes each reader even when decoding breaks out or an exception is thrown.
                logger.openReader(it).use { ele ->
                    while(true) {
                        val len = ele.read(buf)
                        // A zero-length read appends a corruption note and reads again, while a
                        // negative length ends this file.
                        if(len == 0) {
                            report.append(", file [$it] corrupted")
                            continue
                        }
                        if(len < 0) break

                        // Reduced by each record's byte length; for example, a limit of 1000 with
                        // records of 400 and 700 leaves -100.
                        messageLimit -= len

                        val bytes = ByteArray(len)
                        System.arraycopy(buf, 0, bytes, 0, len)

                        try {
                            // A null decode result skips the record. A decode exception stops this
                            // file, but the file is still added to localFiles below and so is
                            // removed after a successful upload.
                            decoder.decode(bytes)?.run(onlineLogs::add)
                        } catch (e: Exception) {
                            report.append(", fail to decode file [$it], error:${e.message}")
                            break
                        }
                    }
                    // Reached only when the reader finishes without throwing, so files that failed
                    // to open or read stay on disk.
                    localFiles.add(it)
                    if(messageLimit <= 0) return@forEach
                }
            } catch (e: Exception) {
                e.printStackTrace()
                report.append(", fail to read [$it], error:${e.message}")
            }
        }

        // Can be empty when files were found but no record decoded; upload then skips sending.
        return onlineLogs
    }

    private fun writeLog(log : StringBuilder) {
        ArgusLog.debug("OnlineUploader", log.toString())
        ArgusOfflineLogger.logOffline("Argus.OnlineUploader", log.toString())
    }
}

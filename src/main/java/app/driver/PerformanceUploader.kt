/*
 * Reads archived metric records from the Glog instance, wraps them in a MonitorMetric.Metric with
 * device and app details, gzips the protobuf bytes and posts them through PerformanceUploadEngine.
 * uploadPerformance drives the flow: it checks the feature switch and network, then calls
 * readMetricItems, which also fills a list of files read to the end. Only after a successful post
 * are those files deleted and the response headers applied to PerformanceConfigTable. The
 * companion fields uploadInProgress and metricItemCount are shared across calls.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.monitor.model.MonitorMetric
import glog.android.Glog
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okio.Buffer
import okio.GzipSink
import okio.sink

/**
 * 处理性能指标的读取、封装、发送、删除。
 */
class PerformanceUploader(private val context: Context,
                          private val perfLog: Glog,
                          private val metricDecoder: LogSerializer<MonitorMetric.MetricItem>,
                          private val uploader: PerformanceUploadEngine
) {
    /**
     * Shared by all instances; uploadPerformance clears uploadInProgress but never sets it to
     * true.
     */
    companion object {
        // 上次性能上传是否尚未完成
        @Volatile
        var uploadInProgress: Boolean = false
        // 未上传的实际性能指标个数
        val metricItemCount = AtomicInteger(0)
    }

    /**
     * 将未上传的性能指标打包压缩并提交上传请求。
     */
    fun uploadPerformance(isFromLoop: Boolean) {
        val clientSwitch = FeatureSwitch
        if (!clientSwitch.enabled) {
            uploadInProgress = false
            ArgusLog.log("", "Argus disabled, skip performance upload")
            return
        }

        val threadName = Thread.currentThread().name
        val resultLog = StringBuilder(
            "isFromLoop:$isFromLoop, " +
                    "start performance upload action" +
                    ", thread:$threadName"
        )

        // 网络不可用，不执行上传操作。
        val connected =
            NetworkStateHolder.isNetworkAvailable()
        if (!connected) {
            resultLog.append(", skip upload: network is unavailable.")
            logAndReport(resultLog)
            uploadInProgress = false
            return
        }

        // 读取未上传的日志为列表。
        val filesRead = mutableListOf<String>()
        val performanceList =
            readMetricItems(filesRead, resultLog)
        // Null means no archive files were found; empty means files existed but gave no decodable
        // items.
        if (performanceList.isNullOrEmpty()) {
            resultLog.append(
                ", skip upload action, performance log list is ${
                    if (performanceList == null) "null" else "empty"
                }"
            )
            logAndReport(resultLog)
            uploadInProgress = false
            return
        }

        resultLog.append(", performance log num:${performanceList.size}, metricItemNumber:${metricItemCount.get()}")
        try {
            // 将当前所有指标数据打包为Metric对象。
            val deviceInfoProvider = DeviceInfoProvider

            val metricExport = MonitorMetric.Metric.newBuilder()
            metricExport.setAppId(deviceInfoProvider.getAppId())
            metricExport.setAppVersion(deviceInfoProvider.getAppVersion())
            metricExport.setDeviceId(deviceInfoProvider.getDeviceId())
            metricExport.setPlatform(MonitorMetric.Metric.Platform.Android)
            metricExport.setCity(deviceInfoProvider.getCity())
            metricExport.setUserId(deviceInfoProvider.getUserId())

            val app = AppIdentity.resolve(context)
            metricExport.setAppName(app ?: "Unknown")
            metricExport.addAllItems(performanceList)
            val metric = metricExport.build()

            // 创建gzip输出流。
            val gzipOutput = ByteArrayOutputStream()
            val pkg = Buffer()
            metric.writeTo(pkg.outputStream())
            // use closes the GzipSink, which writes the gzip trailer, so gzipOutput holds complete
            // gzip data only after this line.
            GzipSink(gzipOutput.sink()).use { it.write(pkg, pkg.size) }

            val performanceTarget = "${DeviceInfoProvider.performanceEnv}/uploadMonitorMetric"
            val postResult = uploader.upload(
                resultLog,
                performanceTarget,
                gzipOutput.toByteArray(),
                true
            )

            // A null result counts as failure, as does any first value other than true.
            val performanceUploadOK = postResult?.first == true
            val responseHeaders = postResult?.second
            resultLog.append(", " + "Performance Upload result:$performanceUploadOK, headers:$responseHeaders")

            if (performanceUploadOK) {
                // Only files that readMetricItems finished or abandoned on a decode error are
                // deleted; files that threw before being listed stay for a later run.
                for (file in filesRead) {
                    perfLog.removeArchiveFile(file)
                }

                if (responseHeaders != null) {
                    val peferenceSettings = PerformanceConfigTable.getInstance()
                    peferenceSettings.applyServerConfig(responseHeaders)
                    val recommendedFileCount = peferenceSettings.size
                    // The log expiry is reset only when the size from PerformanceConfigTable
                    // differs from the current value.
                    if (perfLog.getExpireSeconds() != recommendedFileCount) {
                        perfLog.resetExpireSeconds(recommendedFileCount)
                    }
                }

                // Subtracts the sent items from the pending count, clamped at zero: with a count
                // of 500 and 200 sent it becomes 300; with 150 and 200 sent it becomes 0.
                if (performanceList.size > metricItemCount.get()) {
                    metricItemCount.set(0)
                } else {
                    metricItemCount.set(metricItemCount.get() - performanceList.size)
                }
            } else if (metricItemCount.get() >= PerformanceConfigTable.getInstance().priority) {
                // After a failed post, the pending count drops to zero once it reaches the
                // priority value from PerformanceConfigTable, even though the files are kept.
                metricItemCount.set(0)
            }

            resultLog.append(", doAfter metricItemNumber:${metricItemCount.get()}")
        } catch (e: IOException) {
            resultLog.append(", Performance gzip or upload fail, error:${e.message}")
        } finally {
            // Runs after success or an IOException alike; other exceptions skip the catch but
            // still clear the flag and log here.
            uploadInProgress = false
            logAndReport(resultLog)
        }
    }

    /**
     * 读取性能指标日志。
     * @param readFiles 已读取完成的日志文件列表。
     * @param resultLog 结果日志输出对象。
     */
    private fun readMetricItems(
        readFiles: MutableList<String>,
        resultLog: StringBuilder
    ): List<MonitorMetric.MetricItem>? {
        val unprotectedMetricFiles = mutableListOf<String>()
        perfLog.getArchiveSnapshot(unprotectedMetricFiles, true, 1, Int.MAX_VALUE, Glog.FileOrder.CreateTimeAscending)

        // 如果当前性能日志数目不足，则无需上传，直接返回，返回值为null
        if (unprotectedMetricFiles.isEmpty()) {
            resultLog.append(", skip read: insufficient perf log")
            return null
        }

        val metricItems = mutableListOf<MonitorMetric.MetricItem>()
        // One buffer sized by Glog.getSingleLogMaxLength() is reused for every read across all
        // files.
        val recordReadBuffer = ByteArray(Glog.getSingleLogMaxLength())
        for (filepath in unprotectedMetricFiles) {
            try {
                perfLog.openReader(filepath).use {
                    while (true) {
                        val bytesRead = it.read(recordReadBuffer)
                        if (bytesRead == 0) continue
                        if (bytesRead < 0) {
                            // 单个日志文件读取完成时，将文件加入已读取的文件列表中。
                            readFiles.add(filepath)
                            break
                        }

                        // Copies to an exact-size array because the decoder receives the whole
                        // array, while the shared buffer holds stale bytes past bytesRead.
                        val recordBytes = ByteArray(bytesRead)
                        System.arraycopy(recordReadBuffer, 0, recordBytes, 0, bytesRead)
                        try {
                            metricDecoder.decode(recordBytes)?.let { metric ->
                                metricItems.add(metric)
                            }
                        } catch (e: Exception) {
                            // Items decoded from this file before the failure stay in the list,
                            // and the file is deleted with the rest after a successful upload.
                            resultLog.append(", fail to decode file: $filepath")
                            // 如果解码失败，则将日志文件加入已读取文件列表中。
                            readFiles.add(filepath)
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure while opening or reading moves on to the next file; unless the file
                // was already added to readFiles, it stays on disk for the next upload.
                e.printStackTrace()
            }
        }
        return metricItems
    }

    /**
     * Sends the same summary text to both ArgusLog and the offline logger.
     */
    private fun logAndReport(resultLog: StringBuilder) {
        ArgusLog.logTagged("PerformanceUploader", resultLog.toString())
        ArgusOfflineLogger.logOffline("Argus.PerformanceUploader", resultLog.toString())
    }
}

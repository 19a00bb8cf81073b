/*
 * Polls a log service for offline upload tasks, finds a local archive for each requested log,
 * uploads it through the subclass's uploadFile and reports the result for each task.
 * queryTaskThenUploadWithRetry fetches a PollingTaskVo, stores the capped retention in seconds,
 * flushes Glog, resolves one file per sorted LogInfoDto, then uploads each file and collects one
 * LogResultDto for it. Results go to per-type providers, except Glog and net logs, and then go to
 * the report endpoint with their reasons truncated. createTaskThenUpload asks the server to create
 * tasks first and runs the same cycle on success. Every request blocks, and each retry sleeps the
 * thread for ten seconds.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.common.FileReaderWrapper
import com.ellenia.wp.argus.common.OfflineUploadFailReason
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import glog.android.Glog
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * Subclasses supply only uploadFile; the other methods share one Gson instance and use
 * GNetClientHolder's OkHttp client for blocking calls, so none of them belong on the main thread.
 */
abstract class OfflineLogFileUploader(private val context: Context, private val glog: Glog) {

    companion object {
        private const val TAG = "OfflineLogFileUploader"
    }

    private val gson = Gson()

    /**
     * Posts appId, platform, userId and deviceId as JSON and returns the data field of the parsed
     * OfflineLogResp. A non-2xx status, a missing client, a parse error or any other exception
     * yields null, so callers treat a failure the same as having no task.
     */
    private fun queryUploadTaskInfo(): PollingTaskVo? {
        val body =
            JSONObject()
                .put("appId", DeviceInfoProvider.getAppId())
                .put("platform", "Android")
                .put("userId", DeviceInfoProvider.getUserId())
                .put("deviceId", DeviceInfoProvider.getDeviceId())
        val request =
            Request.Builder()
                .url(DeviceInfoProvider.logEnv + ApiPaths.POLLING_TASKS_PATH)
                .post(RequestBody.create(ApiHostConfig.MEDIA_TYPE, body.toString()))
                .build()

        return try {
            val client =
                GNetClientHolder.okHttpClient() ?: throw IllegalArgumentException("Build GNet client failed")
            client.newCall(GNetClientHolder.withCommonHeaders(request)).execute().use { response ->
                if (!response.isSuccessful) {
                    ArgusLog.i(TAG, "getUploadTaskInfo fail, code:${response.code}")
                    return@use null
                }
                val responseString = response.body?.string()
                ArgusLog.i(TAG, "getUploadTaskInfo resp:${responseString}")
                // The anonymous TypeToken keeps the generic PollingTaskVo argument so Gson can
                // build the nested data object; a null or empty body makes fromJson return null,
                // and resp?.data then returns null.
                val resp = gson.fromJson<OfflineLogResp<PollingTaskVo>>(responseString, object : TypeToken<OfflineLogResp<PollingTaskVo>>() {}.type)
                return@use resp?.data
            }
        } catch (e: Exception) {
            ArgusLog.i(TAG, "fail to get offline upload task info, err:${e.message}")
            null
        }
    }

    /**
     * Runs one full poll, locate, upload and report cycle. It returns early when the feature
     * switch is off, when no task comes back, or when the task lists no logs.
     */
    fun queryTaskThenUploadWithRetry() {
        if (!FeatureSwitch.enabled) {
            ArgusLog.d(TAG, "Argus disabled, skip queryTaskThenUploadWithRetry")
            return
        }
        val pollingTask = queryUploadTaskInfo()
        if (pollingTask == null || pollingTask.logInfoDtos.isEmpty()) {
            ArgusLog.i(TAG, "no offline upload task")
            return
        }
        // supported offline days, capped at 15, converted to seconds
        OfflineConfigTable.getInstance().version = pollingTask.supportOfflineDays.coerceAtMost(15) * 86400
        val taskResultList = mutableListOf<LogResultDto>()
        val fileList = mutableListOf<String?>()
        val reader = FileReaderWrapper(context, pollingTask.logInfoDtos, glog)
        reader.flushGlog()
        // The gap is added in logTime's units and the sum is divided by 1000 with integer
        // division. For example, a logTime of 1000000000 and a gap of 3600000 pass 1003600 to
        // getArchivesOfDate.
        val utcOffsetGap = FormatHelper.getUtcOffsetGap()
        // sortedWith is stable, so Glog and net-log entries move to the front while each group
        // keeps the server's order. fileList, fileErrorMap and the results are all indexed against
        // this sorted list, not against pollingTask.logInfoDtos.
        val logInfos = sortLogInfos(pollingTask.logInfoDtos)
        // Maps a sorted index to the reason getArchivesOfDate gave when it found no file; an index
        // with no file and no reason gets no entry.
        val fileErrorMap = mutableMapOf<Int, String>()
        for (i in logInfos.indices) {
            val logInfo = logInfos[i]
            val (errorReason, files) = reader.getArchivesOfDate((logInfo.logTime + utcOffsetGap) / 1000, logInfo.logType, pollingTask.otherLimitFileSize)
            // fileList gets exactly one entry per index, null when nothing was found, so
            // fileList[i] lines up with logInfos[i] in the second loop.
            if (files.isNullOrEmpty()) {
                fileList.add(null)
                errorReason?.let {
                    fileErrorMap[i] = it
                }
                continue
            }
            // Only the first returned archive is uploaded; any extra ones are just logged.
            fileList.add(files[0])
            if (files.size > 1) {
                ArgusLog.w(TAG, "more than 1 log file found with date:${logInfo.logTime}")
            }
        }
        for (i in logInfos.indices) {
            val logInfo = logInfos[i]
            // The extension of the upload name depends only on the declared type: .glog for Glog
            // and .zip for everything else, net logs included, whatever the real file's extension
            // is.
            val ext =
                if (logInfo.logType.matchesLogType(FileReaderWrapper.LogType.GLOG)) {
                    ".glog"
                } else {
                    ".zip"
                }
            // The name is the taskId, a dash and a random UUID, so repeated uploads for the same
            // task get distinct names.
            val fileName = "${buildFileName(logInfo.taskId)}$ext"
            // Each result starts as a success with an empty reason, and the first failing check
            // below flips it. Each iteration that completes adds exactly one result, which keeps
            // taskResultList aligned with logInfos.
            val resultDto = LogResultDto(logInfo.logType, logInfo.taskId, true, "")
            val reason = fileErrorMap[i]
            if (reason != null) {
                resultDto.success = false
                resultDto.reason = reason
                taskResultList.add(resultDto)
                continue
            }
            // A null or empty entry becomes the relative path "Empty", so File gets a non-null
            // argument and the case falls through to the isFile check.
            val filePath = if (fileList.isEmpty() || fileList[i].isNullOrEmpty()) "Empty" else fileList[i]
            val file = File(filePath!!)
            if (!file.isFile) {
                resultDto.success = false
                resultDto.reason = OfflineUploadFailReason.FILE_NOT_EXISTS.message + ", file path:$filePath"
                taskResultList.add(resultDto)
                continue
            }
            val extension = file.extension
            // Only types other than Glog and net log must be .zip files; Glog and net-log files
            // pass with any extension.
            if (!logInfo.logType.isGlogOrNetLog() && extension != "zip") {
                resultDto.success = false
                resultDto.reason = OfflineUploadFailReason.INVALID_EXTENSION.message + ": $extension"
                taskResultList.add(resultDto)
                continue
            }
            // Glog and net logs are limited by appLimitFileSize and other types by
            // otherLimitFileSize, the same limit that was passed to getArchivesOfDate. For
            // example, a 6000000-byte file against a 5242880 limit fails, and the reason carries
            // both sizes formatted.
            val limitFileSize = if (logInfo.logType.isGlogOrNetLog()) pollingTask.appLimitFileSize else pollingTask.otherLimitFileSize
            val fileSize = file.length()
            if (fileSize > limitFileSize) {
                resultDto.success = false
                resultDto.reason = OfflineUploadFailReason.EXCEED_SIZE_LIMIT.message + ", file size:${AppIdentity.formatBytes(fileSize)}, limit size:${
                    AppIdentity.formatBytes(
                        limitFileSize.toLong()
                    )
                }"
                taskResultList.add(resultDto)
                continue
            }
            // uploadFile returns null on success, otherwise an error reason. The pre-decrement
            // turns 1 into 0, which retries, and then into -1, which stops, so each file gets at
            // most two attempts ten seconds apart.
            var remainingAttempts = 1
            var errorReason = uploadFile(pollingTask, logInfo, fileName, filePath, logInfo.logType)
            while (errorReason != null && --remainingAttempts >= 0) {
                Thread.sleep(10000)
                errorReason = uploadFile(pollingTask, logInfo, fileName, filePath, logInfo.logType)
            }
            if (errorReason != null) {
                resultDto.success = false
                resultDto.reason = errorReason
            } else if (filePath.contains("netlog/tmp", true)) {
                if (!file.delete()) {
                    ArgusLog.w(TAG, "Delete net log file [${filePath}] after uploaded fail")
                }
            }
            taskResultList.add(resultDto)
        }
        if (taskResultList.isEmpty()) {
            ArgusLog.i(TAG, "no upload result")
            return
        }
        // Index i pairs each result with logInfos[i]. A type other than Glog or net log goes to
        // the provider registered under that exact string, which gets logTime divided by 1000, or
        // -1 when there is no entry at that index, plus the reason before truncation.
        taskResultList.forEachIndexed { i, it ->
            ArgusLog.i(TAG, "oss upload result:$it")
            val type = it.logType
            if (type.isGlogOrNetLog()) return@forEachIndexed
            val provider = EntryRegistry.registry[type]
            if (provider == null) {
                ArgusLog.w(TAG, "Upload callback for type ${type} not registered")
                return@forEachIndexed
            }
            provider.onUploadResult(
                if (logInfos.size > i) logInfos[i].logTime / 1000 else -1,
                it.logType,
                it.success,
                it.reason,
            )
        }
        // Reasons are cut to 250 characters only for the server report. truncateFailReason changes
        // the same LogResultDto objects in place, after the providers have already seen the full
        // reasons.
        syncUploadResultWithRetry(taskResultList.map { truncateFailReason(it) })
    }

    /**
     * Posts the report at most twice: one first attempt plus one retry after a ten-second sleep,
     * using the same pre-decrement pattern as the upload loop. The final outcome is not returned.
     */
    private fun syncUploadResultWithRetry(taskResultList: List<LogResultDto>) {
        var remainingRetries = 1
        while (!syncUploadResult(taskResultList) && --remainingRetries >= 0) {
            Thread.sleep(10000)
        }
    }

    /**
     * Wraps userId, appId, the fixed platform and the results in RepostResult and posts them as
     * JSON. Any 2xx status counts as success whatever the body holds, while a non-2xx status or
     * any exception returns false.
     */
    private fun syncUploadResult(taskResultList: List<LogResultDto>): Boolean {
        val repostResult = RepostResult(DeviceInfoProvider.getUserId(), DeviceInfoProvider.getAppId(), "Android", taskResultList)
        val request =
            Request.Builder()
                .url(DeviceInfoProvider.logEnv + ApiPaths.REPORT_RESULT_PATH)
                .post(RequestBody.create(ApiHostConfig.MEDIA_TYPE, gson.toJson(repostResult)))
                .build()
        return try {
            val client =
                GNetClientHolder.okHttpClient() ?: throw IllegalArgumentException("Build GNet client failed")
            client.newCall(GNetClientHolder.withCommonHeaders(request)).execute().use { response ->
                if (!response.isSuccessful) {
                    ArgusLog.i(TAG, "syncUploadResult fail, code:${response.code}")
                    false
                } else {
                    ArgusLog.i(TAG, "syncUploadResult success, resp:${response.body?.string()}")
                    true
                }
            }
        } catch (e: Exception) {
            ArgusLog.e(TAG, " syncUploadResult fail", e)
            false
        }
    }

    /**
     * Uploads one file under fileName and returns null on success or a failure reason, which
     * becomes the reported reason for the task. It is called up to twice per file on the polling
     * thread.
     */
    abstract fun uploadFile(
        pollingTask: PollingTaskVo,
        logInfo: LogInfoDto,
        fileName: String,
        filePath: String,
        logType: String,
    ): String?

    fun createTaskThenUpload(taskIds: String) {
        // Sends taskIds as one string to the create-tasks endpoint. On a 2xx response it runs the
        // full polling cycle inside use, so the response stays open until that cycle ends;
        // failures and exceptions are only logged.
        if (!FeatureSwitch.enabled) {
            ArgusLog.d(TAG, "Argus disabled, skip createTaskThenUpload")
            return
        }
        val createTaskBean =
            CreateTaskBean(DeviceInfoProvider.getUserId(), DeviceInfoProvider.getAppId(), "Android", taskIds)
        val request =
            Request.Builder()
                .url(DeviceInfoProvider.logEnv + ApiPaths.CREATE_TASKS_PATH)
                .post(RequestBody.create(ApiHostConfig.MEDIA_TYPE, gson.toJson(createTaskBean)))
                .build()
        try {
            val client =
                GNetClientHolder.okHttpClient() ?: throw IllegalArgumentException("Build GNet client failed")
            client.newCall(GNetClientHolder.withCommonHeaders(request)).execute().use { response ->
                if (!response.isSuccessful) {
                    ArgusLog.i(TAG, "createTask fail, code:${response.code}")
                } else {
                    ArgusLog.i(TAG, "createTask success, resp:${response.body?.string()}")
                    queryTaskThenUploadWithRetry()
                }
            }
        } catch (e: Exception) {
            ArgusLog.e(TAG, " createTask fail", e)
        }
    }

    private fun buildFileName(taskId: Long): String {
        return "$taskId-${UUID.randomUUID()}"
    }

    /**
     * Returns the same dto it was given, so the mapped list still holds the original objects.
     */
    private fun truncateFailReason(dto: LogResultDto): LogResultDto {
        dto.reason = substringSafe(dto.reason, 0, 250)
        return dto
    }

    /**
     * With startIndex 0 this keeps at most maxLength characters: a 300-character reason keeps
     * indexes 0 to 249, while a 40-character one comes back whole.
     */
    private fun substringSafe(input: String, startIndex: Int, maxLength: Int): String {
        val endIndex = if (maxLength > input.length) input.length else maxLength
        return input.substring(startIndex, endIndex)
    }

    private fun sortLogInfos(logInfos: List<LogInfoDto>) = logInfos.sortedWith(kotlin.Comparator { first: LogInfoDto, second: LogInfoDto -> compareLogInfo(first, second) })

    /**
     * Orders Glog and net-log entries before all other types and treats any two entries in the
     * same group as equal.
     */
    private fun compareLogInfo(
        first: LogInfoDto,
        second: LogInfoDto,
    ): Int {
        val firstType = first.logType
        val secondType = second.logType
        return when {
            firstType.isGlogOrNetLog() && !secondType.isGlogOrNetLog() -> -1
            secondType.isGlogOrNetLog() && !firstType.isGlogOrNetLog() -> 1
            else -> 0
        }
    }

    /**
     * Matching compares against LogType.text ignoring case; any string that matches neither GLOG
     * nor NET_LOG counts as another type.
     */
    private fun String.isGlogOrNetLog(): Boolean {
        return this.matchesLogType(FileReaderWrapper.LogType.GLOG) || this.matchesLogType(FileReaderWrapper.LogType.NET_LOG)
    }

    private fun String.matchesLogType(logType: FileReaderWrapper.LogType): Boolean {
        return logType.text.equals(this, ignoreCase = true)
    }
}

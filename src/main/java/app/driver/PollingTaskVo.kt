/*
 * Polling result: storage endpoint and bucket, retention days, requested logs and per-type size
 * limits.
 */
package app.driver

data class PollingTaskVo(
    val endPoint: String,
    val bucket: String,
    val supportOfflineDays: Int,
    val logInfoDtos: List<LogInfoDto>,
    val appLimitFileSize: Int,
    val otherLimitFileSize: Int,
)

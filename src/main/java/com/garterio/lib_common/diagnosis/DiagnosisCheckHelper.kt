/*
 * Builds a diagnosis report from the device's permission states and sends it to the analyzer.
 * Push-triggered runs also include a network check. When the analysis succeeds, its answer is
 * logged; when the request cannot be built or the analysis fails, the raw local results are logged
 * instead. The network check probes each configured URL in parallel with a blocking HTTP call and
 * grades each one by round-trip time. It logs every domain status and then reduces them to the
 * single worst grade.
 */
package com.garterio.lib_common.diagnosis

import app.driver.DiagnosisAnalyzer
import app.driver.DiagnosisArgsProvider
import app.driver.KeyValueStore
import app.driver.PermissionChecker
import com.garterio.global.driver.domain.diagnose.AnalysisArgs
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

class DiagnosisCheckHelper @Inject constructor(
    private val remoteConfig: KeyValueStore,
    private val onlineLogHelper: DiagnosisOnlineLogHelper,
    private val appInfoProvider: DiagnosisArgsProvider,
    private val analysisService: DiagnosisAnalyzer,
    private val permissionChecker: PermissionChecker,
) {

    /**
     * Each probe is capped at two seconds for the whole call and for each phase, so a slow domain
     * ends in an exception and is graded BAD instead of stalling the diagnosis.
     */
    private val httpClient: OkHttpClient = OkHttpClient().newBuilder().apply {
        callTimeout(2, TimeUnit.SECONDS)
        connectTimeout(2, TimeUnit.SECONDS)
        readTimeout(2, TimeUnit.SECONDS)
        writeTimeout(2, TimeUnit.SECONDS)
    }.build()

    // A missing or malformed config value yields an empty list
    private val checkUrls: List<String> = runCatching {
        // Read once when the helper is built, so later config changes are not seen by this
        // instance.
        remoteConfig.getTextLegacy("GLOBAL_DRIVER_HELPER_CHECK_URL")?.let {
            Json.decodeFromString<List<String>>(it)
        }
    }.getOrNull().orEmpty()

    /**
     * Push runs put the network result first, followed by the four permission results.
     */
    suspend fun startDiagnosisByPush() {
        val trigger = AnalysisArgs.TriggerBy.PUSH
        val diagnoseResults = arrayListOf<AnalysisArgs.DiagnoseResult>()
        diagnoseResults.add(getNetworkCheckResult())
        diagnoseResults.addAll(collectPermissionResults())
        uploadDiagnosisResultAndGetOnlineResult(trigger, diagnoseResults)
    }

    /**
     * Error runs skip the network probe and report only permissions.
     */
    suspend fun startDiagnosisByError() {
        val trigger = AnalysisArgs.TriggerBy.ERROR
        val diagnoseResults = collectPermissionResults()
        uploadDiagnosisResultAndGetOnlineResult(trigger, diagnoseResults)
    }

    private suspend fun uploadDiagnosisResultAndGetOnlineResult(
        trigger: AnalysisArgs.TriggerBy,
        results: List<AnalysisArgs.DiagnoseResult>
    ) {
        // Only argument creation is guarded here; if it throws, the local results are logged,
        // while the analyzer's outcome is handled in onSuccess below.
        runCatching {
            appInfoProvider.createDiagnosisArgs()
        }.fold(
            onSuccess = { appBasicInfo ->
                val args = AnalysisArgs(
                    token = appBasicInfo.token,
                    hlang = appBasicInfo.hlang,
                    cityId = appBasicInfo.cityId,
                    hcountry = appBasicInfo.countryId,
                    triggerBy = trigger,
                    statusList = results
                )
                analysisService.analyze(args).also {
                    // A successful analysis logs the analyzer's answer, and a failed one logs the
                    // local results, as when argument creation fails.
                    if (it.isSuccess) {
                        onlineLogHelper.logOrderDiagnosis(it.getOrThrow())
                    }
                    if (it.isFailure) {
                        onlineLogHelper.logNativeResult(results)
                    }
                }
            },
            onFailure = {
                onlineLogHelper.logNativeResult(results)
            }
        )
    }

    /**
     * Each check maps a boolean from the permission checker to GRANTED or DENIED, in a fixed
     * order.
     */
    private suspend fun collectPermissionResults(): List<AnalysisArgs.DiagnoseResult> {
        return listOf(
            AnalysisArgs.DiagnoseResult.Permission(
                AnalysisArgs.DiagnoseResult.Permission.Type.NOTIFICATION_PERMISSION,
                if (permissionChecker.isPowerExempt()) AnalysisArgs.DiagnoseResult.Permission.Result.GRANTED else AnalysisArgs.DiagnoseResult.Permission.Result.DENIED
            ),
            AnalysisArgs.DiagnoseResult.Permission(
                AnalysisArgs.DiagnoseResult.Permission.Type.LOCATION_PERMISSION,
                if (permissionChecker.hasLocationPermission()) AnalysisArgs.DiagnoseResult.Permission.Result.GRANTED else AnalysisArgs.DiagnoseResult.Permission.Result.DENIED
            ),
            AnalysisArgs.DiagnoseResult.Permission(
                AnalysisArgs.DiagnoseResult.Permission.Type.CAMERA_PERMISSION,
                if (permissionChecker.hasCameraPermission()) AnalysisArgs.DiagnoseResult.Permission.Result.GRANTED else AnalysisArgs.DiagnoseResult.Permission.Result.DENIED
            ),
            AnalysisArgs.DiagnoseResult.Permission(
                AnalysisArgs.DiagnoseResult.Permission.Type.PHOTO_LIBRARY_PERMISSION,
                if (permissionChecker.hasStoragePermission()) AnalysisArgs.DiagnoseResult.Permission.Result.GRANTED else AnalysisArgs.DiagnoseResult.Permission.Result.DENIED
            )
        )
    }

    private suspend fun getNetworkCheckResult(): AnalysisArgs.DiagnoseResult {
        // The probes block on parallel stream workers, and the collected list keeps the order of
        // checkUrls.
        val result = checkUrls.parallelStream().map { url ->
            probeUrl(url)
        }.collect(Collectors.toList())
        onlineLogHelper.logDomainStatus(result)
        // The worst level among all probed domains decides the overall status
        val level: DomainStatus.Level? = result.maxOfOrNull { it.level }

        return AnalysisArgs.DiagnoseResult.Status(
            type = AnalysisArgs.DiagnoseResult.Status.Type.NETWORK_CONNECTION,
            result = when (level) {
                DomainStatus.Level.GOOD -> AnalysisArgs.DiagnoseResult.Status.Result.GOOD
                DomainStatus.Level.FAIR -> AnalysisArgs.DiagnoseResult.Status.Result.FAIR
                DomainStatus.Level.BAD -> AnalysisArgs.DiagnoseResult.Status.Result.FAILED
                null -> AnalysisArgs.DiagnoseResult.Status.Result.FAILED
            },
        )
    }

    /**
     * Never throws: an exception or an unsuccessful response becomes BAD with no response time.
     */
    private fun probeUrl(url: String): DomainStatus {
        return runCatching {
            httpClient.newCall(
                Request.Builder().url(url).build()
            ).execute().let { response ->
                if (response.isSuccessful) {
                    // This is the gap between sending the request and receiving the response; for
                    // example, 120 ms grades GOOD, 700 ms FAIR, and 2000 ms or more BAD.
                    val time = response.receivedResponseAtMillis - response.sentRequestAtMillis
                    val level = when (time) {
                        in 0..<500 -> DomainStatus.Level.GOOD
                        in 500..<2000 -> DomainStatus.Level.FAIR
                        else -> DomainStatus.Level.BAD
                    }
                    DomainStatus(url, level, time.toInt())
                } else {
                    null
                }
            }
        }.getOrNull() ?: DomainStatus(url, DomainStatus.Level.BAD, null)
    }

    companion object

    data class DomainStatus(
        val url: String,
        val level: Level,
        val responseTime: Int?
    ) : Comparable<DomainStatus> {
        /**
         * Declaration order matters because comparisons use the ordinal, so BAD ranks highest and
         * wins maxOfOrNull.
         */
        enum class Level {
            GOOD,
            FAIR,
            BAD,
        }

        /**
         * Orders by level first, then by response time, with a missing time sorting after any
         * measured one; for example, FAIR at 900 ms comes before FAIR with null.
         */
        override fun compareTo(other: DomainStatus): Int {
            return if (this.level != other.level) {
                this.level.ordinal - other.level.ordinal
            } else {
                (this.responseTime ?: Int.MAX_VALUE) - (other.responseTime ?: Int.MAX_VALUE)
            }
        }
    }
}

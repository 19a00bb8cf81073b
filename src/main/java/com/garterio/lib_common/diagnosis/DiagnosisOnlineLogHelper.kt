/*
 * Turns three kinds of diagnosis output into small serializable log records. Those are domain
 * reachability, order and system diagnosis, and native permission and network checks. Each method
 * builds its record, encodes it to a JSON string with the default Json instance, and passes that
 * string as screenClass to the tracker's logScreenView under the fixed screen name "DriverHelper".
 * The methods share no state beyond the injected tracker and can be called in any order.
 */
package com.garterio.lib_common.diagnosis

import app.driver.AnalysisResult
import app.driver.AnalyticsTracker
import com.garterio.global.driver.domain.diagnose.AnalysisArgs
import com.garterio.lib_common.diagnosis.DiagnosisCheckHelper.DomainStatus
import javax.inject.Inject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Helper class for reporting diagnosis and connection check results to the online log system.
 * Handles serialization and formatting for logging.
 *
 * Encoding is done with kotlinx.serialization through the default [Json] instance.
 *
 * @property logger The analytics tracker implementation
 */
class DiagnosisOnlineLogHelper @Inject constructor(
    private val logger: AnalyticsTracker
) {

    companion object

    /**
     * Encodes as one JSON object whose single key "Domain Connection" holds an array of formatted
     * status lines, so the spaced key name is part of the logged format.
     */
    @Serializable
    private data class DomainConnectionLog(
        @SerialName("Domain Connection")
        val domainConnection: List<String>
    )

    @Serializable
    private data class DiagnosisResultLog(
        @SerialName("Diagnosis Result")
        val diagnosisResult: DiagnosisResult
    ) {
        /**
         * Nested under "Diagnosis Result", with the order result as an object and the system
         * results as an array that keeps the input order.
         */
        @Serializable
        data class DiagnosisResult(
            @SerialName("order_diagnosis")
            val orderDiagnosis: OrderDiagnosisResult,
            @SerialName("system_diagnosis")
            val systemDiagnosis: List<SystemDiagnosisResult>
        ) {
            /**
             * All four fields are nullable. The default Json writes nulls explicitly, so an absent
             * order value still shows its key with a null value.
             */
            @Serializable
            data class OrderDiagnosisResult(
                @SerialName("order_id")
                val orderId: String?,
                @SerialName("order_status_msg")
                val orderStatusMsg: String?,
                @SerialName("diagnosis_msg")
                val diagnosisMsg: String?,
                @SerialName("status")
                val status: String?
            )

            @Serializable
            data class SystemDiagnosisResult(
                @SerialName("diagnosis_type")
                val diagnosisType: String,
                @SerialName("diagnosis_msg")
                val diagnosisMsg: String,
                @SerialName("status")
                val status: String
            )
        }

    }

    @Serializable
    private data class NativeResultLog(
        @SerialName("Diagnosis Native Result")
        val nativeResult: NativeResult
    ) {
        /**
         * Every field is a non-null string that holds either a result constant's name or
         * "UNKNOWN", so all five keys are always present in the output.
         */
        @Serializable
        data class NativeResult(
            @SerialName("NetworkConnection")
            val networkConnection: String,
            @SerialName("Notification")
            val notification: String,
            @SerialName("Location")
            val location: String,
            @SerialName("Camera")
            val camera: String,
            @SerialName("PhotoLibrary")
            val photoLibrary: String
        )
    }

    /**
     * Logs domain connection status results to the tracking system.
     *
     * @param status List of domain status objects containing connectivity information
     */
    fun logDomainStatus(status: List<DomainStatus>
    ) {
        val log = DomainConnectionLog(
            domainConnection = status.map {
                // A null response time is reported as "timeout". For example, 120 becomes "120
                // ms".
                val speed = it.responseTime?.let { responseTime ->
                    "$responseTime ms"
                } ?: "timeout"

                // This when is the lambda's value and must cover every Level. A new Level constant
                // therefore needs its own branch here. For example, GOOD with url a.com and 85 ms
                // gives "✅ a.com 85 ms".
                when (it.level) {
                    DomainStatus.Level.GOOD -> "✅ ${it.url} $speed"
                    DomainStatus.Level.FAIR -> "⚠️ ${it.url} $speed"
                    DomainStatus.Level.BAD -> "❌ ${it.url} $speed"
                }
            }
        )

        // The JSON payload travels in the screenClass argument, not in a separate event parameter.
        logger.logScreenView(
            screenName = "DriverHelper",
            screenClass = Json.encodeToString(log)
        )
    }

    /**
     * Logs comprehensive diagnosis results including both order and system diagnoses.
     *
     * @param result The comprehensive analysis result containing all diagnosis information
     */
    fun logOrderDiagnosis(result: AnalysisResult) {
        // Copies the analysis result field by field. Note that orderDiagnosis.orderStatus is
        // logged under "order_status_msg".
        val log = DiagnosisResultLog(
            diagnosisResult = DiagnosisResultLog.DiagnosisResult(
                orderDiagnosis = DiagnosisResultLog.DiagnosisResult.OrderDiagnosisResult(
                    orderId = result.orderDiagnosis.orderId,
                    orderStatusMsg = result.orderDiagnosis.orderStatus,
                    diagnosisMsg = result.orderDiagnosis.diagnosisMsg,
                    status = result.orderDiagnosis.status
                ),
                systemDiagnosis = result.systemDiagnosis.map {
                    // Maps each system diagnosis one to one, so an empty input list logs an empty
                    // array.
                    DiagnosisResultLog.DiagnosisResult.SystemDiagnosisResult(
                        diagnosisType = it.diagnosisType,
                        diagnosisMsg = it.diagnosisMsg,
                        status = it.status
                    )
                }
            )
        )

        logger.logScreenView(
            screenName = "DriverHelper",
            screenClass = Json.encodeToString(log)
        )
    }

    /**
     * Logs native system diagnosis results (permissions and network).
     *
     * @param result List of native system diagnosis results
     */
    fun logNativeResult(result: List<AnalysisArgs.DiagnoseResult>) {
        // Network connection is looked up among Status entries, while the other four checks are
        // Permission entries. For each check, only the first entry of the matching type is used
        // and later duplicates are ignored.
        val networkStatus = result.filterIsInstance<AnalysisArgs.DiagnoseResult.Status>()
            .firstOrNull { it.type == AnalysisArgs.DiagnoseResult.Status.Type.NETWORK_CONNECTION }

        val notification = result.filterIsInstance<AnalysisArgs.DiagnoseResult.Permission>()
            .firstOrNull { it.type == AnalysisArgs.DiagnoseResult.Permission.Type.NOTIFICATION_PERMISSION }

        val location = result.filterIsInstance<AnalysisArgs.DiagnoseResult.Permission>()
            .firstOrNull { it.type == AnalysisArgs.DiagnoseResult.Permission.Type.LOCATION_PERMISSION }

        val camera = result.filterIsInstance<AnalysisArgs.DiagnoseResult.Permission>()
            .firstOrNull { it.type == AnalysisArgs.DiagnoseResult.Permission.Type.CAMERA_PERMISSION }

        val photo = result.filterIsInstance<AnalysisArgs.DiagnoseResult.Permission>()
            .firstOrNull { it.type == AnalysisArgs.DiagnoseResult.Permission.Type.PHOTO_LIBRARY_PERMISSION }

        // A check with no matching entry, or whose result is null, is logged as "UNKNOWN".
        // Otherwise the result constant's name is used, e.g. GRANTED if the enum defines it.
        val log = NativeResultLog(
            nativeResult = NativeResultLog.NativeResult(
                networkConnection = networkStatus?.result?.name ?: "UNKNOWN",
                notification = notification?.result?.name ?: "UNKNOWN",
                location = location?.result?.name ?: "UNKNOWN",
                camera = camera?.result?.name ?: "UNKNOWN",
                photoLibrary = photo?.result?.name ?: "UNKNOWN"
            )
        )

        // Sends the native result through the same screen-view call and screen name as the other
        // two log methods.
        logger.logScreenView(
            screenName = "DriverHelper",
            screenClass = Json.encodeToString(log)
        )
    }
}

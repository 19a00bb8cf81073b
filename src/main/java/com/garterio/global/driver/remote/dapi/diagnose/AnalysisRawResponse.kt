/*
 * Decodes the diagnose API's JSON reply with kotlinx.serialization; every field has a default, so
 * missing keys yield 0, empty text, an empty Data or null.
 */
package com.garterio.global.driver.remote.dapi.diagnose

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ret and msg override the members declared by DapiResponse.
 */
@Serializable
data class AnalysisRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data()
) : DapiResponse {
    /**
     * Either part may be absent from the reply; both default to null.
     */
    @Serializable
    data class Data(
        @SerialName("order_diagnosis")
        val orderDiagnosis: OrderDiagnosisRawResponse? = null,
        @SerialName("system_diagnosis")
        val systemDiagnosis: List<SystemDiagnosisRawResponse>? = null
    ) {
        /**
         * orderStatus reads the order_status_msg key, not order_status.
         */
        @Serializable
        data class OrderDiagnosisRawResponse(
            @SerialName("order_id")
            val orderId: String? = null,
            @SerialName("order_status_msg")
            val orderStatus: String? = null,
            @SerialName("diagnosis_msg")
            val diagnosisMsg: String? = null,
            @SerialName("status")
            val status: String? = null
        )

        /**
         * Each element of the system_diagnosis list decodes to one of these.
         */
        @Serializable
        data class SystemDiagnosisRawResponse(
            @SerialName("diagnosis_type")
            val diagnosisType: String? = null,
            @SerialName("diagnosis_msg")
            val diagnosisMsg: String? = null,
            @SerialName("status")
            val status: String? = null
        )
    }
}

/*
 * Holds a diagnosis result: one order diagnosis plus a list of system diagnoses.
 */
package app.driver

data class AnalysisResponse(
    val orderDiagnosis: OrderDiagnosisResponse,
    val systemDiagnosis: List<SystemDiagnosisResponse>
) {
    /**
     * Every field is nullable, so readers must handle absent values.
     */
    data class OrderDiagnosisResponse(
        val orderId: String?,
        val orderStatus: String?,
        val diagnosisMsg: String?,
        val status: String?
    )

    data class SystemDiagnosisResponse(
        val diagnosisType: String?,
        val diagnosisMsg: String?,
        val status: String?
    )
}

/*
 * Sends an order diagnosis query and maps the reply. verify switches to the injected dispatcher,
 * packs four OrderDiagnosis fields into a query map, converts the status arguments into
 * AnalysisRemoteStatusArgs, calls getAllAnalysis and turns the raw data into an AnalysisResponse.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.remote.dapi.diagnose.AnalysisRawResponse
import com.garterio.global.driver.remote.dapi.diagnose.AnalysisRemoteStatusArgs
import kotlinx.coroutines.withContext

class DiagnoseRepositoryImpl @Inject constructor(
    private val driverApi3: DriverBackendApi,
    private val dispatchers: Triple3Holder
) : Verifier {

    override suspend fun verify(args: OrderDiagnosis): AnalysisResponse =
        withContext(dispatchers.calibrationDispatcher) {
            // The keys are the names the service expects, and each one is paired with the field
            // shown.
            val hapiArgs = mapOf(
                "token" to args.orderId,
                "hlang" to args.orderStatus,
                "city_id" to args.diagnosisMsg,
                "hcountry" to args.status,
            )
            val remoteStatusArgs = buildRemoteArgs(args.statusArgs)
            val raw = driverApi3.getAllAnalysis(hapiArgs, remoteStatusArgs)
            buildResult(raw)
        }

    /**
     * A missing orderDiagnosis still yields a non-null OrderDiagnosisResponse with four null
     * fields. A missing systemDiagnosis becomes an empty list.
     */
    private fun buildResult(response: AnalysisRawResponse): AnalysisResponse {
        val data = response.data
        return AnalysisResponse(
            orderDiagnosis = AnalysisResponse.OrderDiagnosisResponse(
                data.orderDiagnosis?.orderId,
                data.orderDiagnosis?.orderStatus,
                data.orderDiagnosis?.diagnosisMsg,
                data.orderDiagnosis?.status,
            ),
            systemDiagnosis = data.systemDiagnosis
                ?.map { AnalysisResponse.SystemDiagnosisResponse(it.diagnosisType, it.diagnosisMsg, it.status) }
                ?: emptyList(),
        )
    }

    private fun buildRemoteArgs(statusArgs: OrderDiagnosis.StatusArgs) = AnalysisRemoteStatusArgs(
        statusList = statusArgs.statusList.map { AnalysisRemoteStatusArgs.TypeStatus(it.type, it.status) },
        triggerBy = statusArgs.triggerBy
    )
}

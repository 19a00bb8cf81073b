/*
 * Runs a diagnosis check. analyze turns the domain AnalysisArgs into an OrderDiagnosis request and
 * passes it to the verifier. It then maps the AnalysisResponse back into an AnalysisResult and
 * wraps either the result or the thrown error in a Result. The class keeps no mutable state
 * between calls.
 */
package app.driver

import com.garterio.global.driver.domain.diagnose.AnalysisArgs
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiagnoseAnalysisRepository @Inject constructor(
    private val verifier: Verifier
) : DiagnosisAnalyzer {

    override suspend fun analyze(args: AnalysisArgs): Result<AnalysisResult> {
        return try {
            val request = args.toRequest()
            val result = verifier.verify(request).toResult()
            Result.success(result)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    private fun AnalysisArgs.toRequest(): OrderDiagnosis {
        val statusArgs = OrderDiagnosis.StatusArgs(
            statusList = statusList.map {
                // Permission and status results map to the same TypeStatus shape, each taking its
                // type's value and its result's value.
                when (it) {
                    is AnalysisArgs.DiagnoseResult.Permission -> OrderDiagnosis.TypeStatus(
                        type = it.type.value,
                        status = it.result.value
                    )

                    is AnalysisArgs.DiagnoseResult.Status -> OrderDiagnosis.TypeStatus(
                        type = it.type.value,
                        status = it.result.value
                    )
                }
            },
            triggerBy = triggerBy.value
        )
        // The trigger type is carried only inside statusArgs; the other fields are copied from the
        // args unchanged, field by field in their declared order.
        return OrderDiagnosis(
            orderId = token,
            diagnosisMsg = cityId,
            orderStatus = hlang,
            status = hcountry,
            statusArgs = statusArgs
        )
    }

    private fun AnalysisResponse.toResult(): AnalysisResult {
        return AnalysisResult(
            orderDiagnosis = AnalysisResult.OrderDiagnosisResult(
                orderId =  orderDiagnosis.orderId,
                orderStatus =  orderDiagnosis.orderStatus,
                status =  orderDiagnosis.status,
                diagnosisMsg = orderDiagnosis.diagnosisMsg
            ),
            systemDiagnosis = systemDiagnosis.map {
                // Missing system diagnosis fields fall back to empty strings through orEmpty, so a
                // null never reaches the result.
                AnalysisResult.SystemDiagnosisResult(
                    diagnosisType = it.diagnosisType.orEmpty(),
                    diagnosisMsg = it.diagnosisMsg.orEmpty(),
                    status = it.status.orEmpty()
                )
            }
        )
    }
}

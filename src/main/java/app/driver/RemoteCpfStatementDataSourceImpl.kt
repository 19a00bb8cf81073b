package app.driver

import javax.inject.Inject

import com.garterio.global.driver.data.cpf.CpfStatementDataResponse
import com.garterio.global.driver.remote.dapi.cpf.CpfStatementListRawResponse
import com.garterio.global.driver.remote.dapi.cpf.CpfStatementUrlRawResponse
import org.json.JSONObject

class RemoteCpfStatementDataSourceImpl @Inject constructor(
    private val api: CpfApi,
    private val dispatcherProvider: CoroutineContextProvider
) : CpfService {

    override suspend fun fetchStatements(): CpfStatementDataResponse {
        // The context is looked up, but the request runs on the caller's context.
        dispatcherProvider.getCoroutineContext()
        return api.getPayslipList().toStatementData()
    }



    override suspend fun fetchStatement(
        reportId: String
    ): CpfStatementUrlDataResponse {
        // The context is looked up and dropped here too, so the request runs on the caller's
        // context.
        dispatcherProvider.getCoroutineContext()
        // The id is sent as a JSON string body with a single "report_id" field, e.g.
        // {"report_id":"r1"}.
        val paramJSONObject = JSONObject()
        paramJSONObject.put("report_id", reportId)
        val rawJson = paramJSONObject.toString()
        return api.getPayslipUrl(rawJson).toStatementUrl()
    }

    private fun CpfStatementUrlRawResponse.toStatementUrl(): CpfStatementUrlDataResponse =
        CpfStatementUrlDataResponse(
            data.reportLink,
            data.reportName,
            data.hasUpdated
        )

    /**
     * Years keep the order the server sent them in; nothing here sorts or removes duplicates.
     */
    private fun CpfStatementListRawResponse.toStatementData(): CpfStatementDataResponse {
        val d = data.map {
            CpfStatementDataResponse.CpfStatementYear(
                it.year,
                it.statementMonthList?.map { statementMonth ->
                    CpfStatementDataResponse.StatementMonth(
                        statementMonth.reportId,
                        statementMonth.reportStatus.toReportStatus(),
                        statementMonth.month
                    )
                }
            )
        }
        return CpfStatementDataResponse(d)
    }

    /**
     * Only the codes 1, 2 and 3 have a meaning; null and any other code map to UNKNOW, so a new
     * server status never throws.
     */
    private fun Int?.toReportStatus(): CpfStatementDataResponse.ReportStatus {
        return when (this) {
            1 -> CpfStatementDataResponse.ReportStatus.READY
            2 -> CpfStatementDataResponse.ReportStatus.FOLLOWUP
            3 -> CpfStatementDataResponse.ReportStatus.NOTAPPLICABLE
            else -> CpfStatementDataResponse.ReportStatus.UNKNOW
        }
    }
}

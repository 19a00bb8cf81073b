/*
 * Decodes a response listing statements grouped by year, each year holding per-month entries with
 * a description, a status code and a report id; every field has a default, so absent JSON keys
 * still decode.
 */
package com.garterio.global.driver.remote.dapi.cpf

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CpfStatementListRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: List<CpfStatement> = emptyList()
) : DapiResponse {

    /**
     * statementMonthList stays null, not empty, when the payslip_month_list key is missing.
     */
    @Serializable
    data class CpfStatement(
        val year: String? = null,
        @SerialName("payslip_month_list")
        val statementMonthList: List<StatementMonth>? = null,
    )

    @Serializable
    data class StatementMonth(
        @SerialName("month_desc")
        val month: String? = null,
        @SerialName("report_status")
        val reportStatus: Int? = null,
        @SerialName("report_id")
        val reportId: String? = null,
    )
}

/*
 * Groups statement reports by year, then by month; each month carries a report ID and a
 * ReportStatus.
 */
package com.garterio.global.driver.domain.cpf

data class CpfStatement(
    val years: List<CpfStatementYear>
) {
    data class CpfStatementYear(
        val year: String,
        val statementMonths: List<StatementMonth>
    )

    data class StatementMonth(
        val month: String,
        val reportStatus: ReportStatus,
        val reportId: String
    )

    /**
     * Each month's report takes exactly one of these four fixed statuses.
     */
    enum class ReportStatus{
        UNKNOW,
        READY,
        FOLLOWUP,
        NOTAPPLICABLE
    }
}

/*
 * Models yearly CPF statements as returned and converts them into the domain CpfStatement,
 * replacing missing strings and lists with empty ones.
 */
package com.garterio.global.driver.data.cpf

import app.driver.CpfStatementMapper
import app.driver.ValueHolder
import com.garterio.global.driver.domain.cpf.CpfStatement

data class CpfStatementDataResponse(
    val cpfStatementList: List<CpfStatementYear>,
) : ValueHolder<CpfStatement> {
    data class CpfStatementYear(
        val year: String?,
        val statementMonthList: List<StatementMonth>?,
    )

    data class StatementMonth(
        val month: String?,
        val reportStatus: ReportStatus,
        val reportId : String?
    )

    /**
     * These response-side statuses are turned into domain statuses by CpfStatementMapper.mapStatus
     * inside toStatement.
     */
    enum class ReportStatus {
        UNKNOW, READY, FOLLOWUP, NOTAPPLICABLE
    }

    /**
     * Satisfies ValueHolder by calling toStatement, so each call builds a new CpfStatement.
     */
    override fun getValue(): CpfStatement = this.toStatement()

    /**
     * A null statementMonthList becomes an empty month list, and a null year, month or reportId
     * becomes an empty string, so a year with null months maps to an empty statementMonths.
     */
    fun toStatement(): CpfStatement = CpfStatement(
        years = cpfStatementList.map { year ->
            CpfStatement.CpfStatementYear(
                year = year.year.orEmpty(),
                statementMonths = year.statementMonthList.orEmpty().map { month ->
                    CpfStatement.StatementMonth(
                        month = month.month.orEmpty(),
                        reportStatus = CpfStatementMapper.mapStatus(month.reportStatus),
                        reportId = month.reportId.orEmpty()
                    )
                }
            )
        }
    )
}

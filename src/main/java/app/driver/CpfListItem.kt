package app.driver

import com.garterio.global.driver.domain.cpf.CpfStatement

/**
 * Sealed class representing different item types in the CPF statement list.
 */
sealed class CpfListItem {

    /**
     * Year rows are identified by key; shouldAddMargin is false only for the first year.
     */
    data class Year(
        val key: String,
        val year: String,
        val shouldAddMargin: Boolean,
    ) : CpfListItem()

    data class Month(
        val key: String,
        val month: String,
        val reportStatus: CpfStatement.ReportStatus,
        val reportId: String,
    ) : CpfListItem()

    /**
     * A single shared instance, so all dividers compare equal.
     */
    object DividerItem : CpfListItem()
}

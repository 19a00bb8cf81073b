/*
 * Turns a response whose fields may all be null into a CpfStatementUrl, replacing null strings
 * with empty ones and a null flag with false.
 */
package app.driver

data class CpfStatementUrlDataResponse (
    private val reportLink: String?,
    private val reportName: String?,
    private val hasUpdated: Boolean?
) : ValueHolder<CpfStatementUrl> {
    override fun getValue(): CpfStatementUrl =
        toDomain()

    fun toDomain(): CpfStatementUrl {
        return CpfStatementUrl (
            reportLink = reportLink ?: "",
            reportName = reportName ?: "",
            hasUpdated = hasUpdated ?: false
        )
    }
}

/*
 * Holds a statement report's link, its name and an updated flag.
 */
package app.driver

data class CpfStatementUrl(
    val reportLink: String,
    val reportName: String,
    val hasUpdated: Boolean,
)

/*
 * Describes one contract; id may be null and code defaults to empty.
 */
package app.driver

data class ContractDetail(
    val id: String? = null,
    val name: String,
    val code: String = "",
    val url: String,
    val status: String
)

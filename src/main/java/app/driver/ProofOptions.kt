/*
 * Holds selectable option strings with flags for enabled and required.
 */
package app.driver

data class ProofOptions(
    val items: List<String>,
    val enabled: Boolean,
    val required: Boolean
)

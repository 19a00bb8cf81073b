/*
 * Holds a nullable title and content, and both default to null when omitted.
 */
package app.driver

data class ProfileRecord(
    val title: String? = null,
    val content: String? = null
)

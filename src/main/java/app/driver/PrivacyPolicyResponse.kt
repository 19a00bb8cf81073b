/*
 * Carries a title and content, either of which may be null.
 */
package app.driver

data class PrivacyPolicyResponse(
    val title: String?,
    val content: String?
)

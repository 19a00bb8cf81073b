/*
 * Title and content of a fetched privacy policy; either may be null.
 */
package app.driver

data class PrivacyPolicyResult(
    val title: String?,
    val content: String?,
)

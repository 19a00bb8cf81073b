package app.driver

/**
 * Both fields default to null, so a record can be built with neither.
 */
data class ProfileRecord(
    val name: String? = null,
    val title: String? = null
)

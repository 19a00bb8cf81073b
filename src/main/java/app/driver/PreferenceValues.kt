package app.driver

/**
 * Named preference values; the nullable fields may be absent.
 */
interface PreferenceValues {
    val name: String
    val flag: Boolean?
    val value: String?
    val count: Int
    val ratio: Double?
    val override: Boolean?
    val isReady: Boolean
    val isEnabled: Boolean
    val displayName: String
}

/** The values above for the Kotlin callers that read them as calls (CommonParamsInterceptor). */
fun PreferenceValues.getName(): String = name
fun PreferenceValues.getDisplayName(): String = displayName
fun PreferenceValues.getValue(): String? = value
fun PreferenceValues.getCount(): Int = count

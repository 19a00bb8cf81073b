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

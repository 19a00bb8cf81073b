/*
 * Holds the read-only text, sample link, button labels, skip state and record id for one driver
 * kit item.
 */
package app.driver

data class DriverKitDetail(
    val title: String,
    val description: String,
    val rejectReason: String?,
    val rejectDescription: String?,
    val sampleUrl: String,
    val buttons: Buttons,
    val skipOption: String?,
    val skipLeft: Int,
    val checkingRecordId: Int
) {
    /**
     * Both labels are nullable, so either button may be absent.
     */
    data class Buttons(
        val primary: String?,
        val secondary: String?
    )
}

/*
 * Nullable wire shape of a driver-kit detail, where any field may be absent.
 */
package app.driver

data class DriverKitDetailDataResponse(
    val title: String?,
    val description: String?,
    val rejectReason: String?,
    val rejectDescription: String?,
    val sampleUrl: String?,
    val options: List<DriverKitOptionsDataResponse>?,
    val skipOption: DriverKitOptionsDataResponse?,
    val skipLeft: Int?,
    val checkingRecordId: Int?,
) {
    /**
     * One selectable option: its shown label and the status string it reports.
     */
    data class DriverKitOptionsDataResponse(
        val displayLabel: String?,
        val responseStatus: String?,
    )
}

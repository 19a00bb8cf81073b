package app.driver

/**
 * Title and subtitle text plus a label and time string for the "by" line.
 */
data class TimeDisplay(
    val title: String,
    val subtitle: String,
    val time: TimeBy
) {
    data class TimeBy(
        val timeByLabelText: String,
        val time: String
    )
}

package app.driver

/**
 * Title and subtitle text plus a label and time string for the "by" line.
 */
data class TimeDisplay(
    val title: String,
    val subtitle: String,
    val rightText: TimeBy
) {
    val time: TimeBy get() = rightText

    data class TimeBy(
        val timeByLabelText: String,
        val time: String
    ) {
        /** The two texts under the names the order summary reads. */
        val label: String get() = timeByLabelText
        val value: String get() = time
    }
}

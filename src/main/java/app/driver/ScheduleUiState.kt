/*
 * Describes a schedule row: whether it is visible, its title, colored text, time label and
 * selected flag. toString prints the fields under fixed labels.
 */
package app.driver

data class ScheduleUiState(
    val visible: Boolean,
    val title: String,
    val text: ColoredTextState,
    val timeBy: TimeBy,
    val selected: Boolean,
) {

    override fun toString(): String =
        "hlf(OOOO=$visible, OOOo=$title, OOO0=$text, OOoo=$timeBy, OOoO=$selected)"

    /**
     * The label text and the time, both kept as ready-to-show strings.
     */
    data class TimeBy(
        val timeByLabelText: String,
        val time: String
    )
}

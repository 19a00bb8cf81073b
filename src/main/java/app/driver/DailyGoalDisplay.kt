package app.driver

data class DailyGoalDisplay(
    val orderProgress: Progress,
    val incomeProgress: Progress,
    val achieved: Boolean,
    val hints: String
) {
    /**
     * Current and goal are preformatted strings; percent is kept apart for the progress display.
     */
    data class Progress(
        val current: String,
        val goal: String,
        val percent: Float
    )
}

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
    ) {
        /** The goal as the target dialog reads it. */
        val target: String get() = goal

        /** The percent as the target dialog's progress bar takes it. */
        val progress: Float get() = percent

        /** The current value as the off-duty card colours it. */
        val text: String get() = current

        /** The goal as the off-duty card writes it after the coloured value. */
        val color: String get() = goal
    }
}

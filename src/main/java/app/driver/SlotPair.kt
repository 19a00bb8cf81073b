package app.driver

/**
 * Pairs two display states with a flag; equality and copy cover all three fields.
 */
data class SlotPair(
    val first: DisplayState2,
    val second: DisplayState2,
    val flag: Boolean
)

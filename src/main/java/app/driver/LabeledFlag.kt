package app.driver

/**
 * Pairs display [text] with a boolean [flag].
 */
data class LabeledFlag(val text: String, val flag: Boolean)

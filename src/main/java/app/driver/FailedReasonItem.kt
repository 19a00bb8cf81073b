/*
 * Models one row of the failure-reason list, either a fixed reason or an "other" reason that also
 * carries typed text and whether its input is enabled.
 */
package app.driver

sealed class FailedReasonItem {
    abstract val key: String
    abstract val selected: Boolean

    data class Predefined(
        override val key: String,
        override val selected: Boolean,
        val displayText: String,
    ) : FailedReasonItem()

    data class OtherItem(
        override val key: String,
        override val selected: Boolean,
        val displayText: String,
        val inputText: String,
        val isInputEnabled: Boolean,
    ) : FailedReasonItem()
}

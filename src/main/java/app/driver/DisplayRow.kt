/*
 * Rows of a price breakdown list, one data class per row kind; each row's key, together with its
 * class, identifies it across list updates.
 */
package app.driver

sealed class DisplayRow {
    abstract val key: String

    data class CategoryRow(
        override val key: String,
        val title: String,
        val amount: String
    ) : DisplayRow()

    data class ChildRow(
        override val key: String,
        val title: String,
        val amount: String,
        val remark: String
    ) : DisplayRow()

    data class RemarkRow(
        override val key: String,
        val text: String
    ) : DisplayRow()
}

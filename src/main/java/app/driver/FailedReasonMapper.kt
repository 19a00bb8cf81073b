/*
 * Builds the reason list from FailedReasonApi data and computes each new list after a tap or typed
 * text. A list holds predefined items followed by at most one OtherItem, which has to be last
 * because every helper finds it with lastOrNull and writes at lastIndex. buildUiState wraps a list
 * into OptionsState, with submission enabled according to the first selected item. None of the
 * list methods mutate the list passed in.
 */
package app.driver

import app.driver.FailedReasonItem.OtherItem
import app.driver.FailedReasonItem.Predefined
import com.garterio.driver.module_record.proof.failedreason.FailedReasonData
import javax.inject.Inject

class FailedReasonMapper @Inject constructor(
    private val repository: FailedReasonApi,
) {
    /**
     * A null response gives an empty list.
     */
    suspend fun fetchItems(): List<FailedReasonItem> =
        repository.fetchFailedReason()?.toItems() ?: emptyList()

    /**
     * Only the first selected item counts: a selected Predefined enables, a selected OtherItem
     * with 12 trimmed characters does not, and no selection does not.
     */
    fun buildUiState(items: List<FailedReasonItem>): OptionsState =
        OptionsState(items, items.firstOrNull { it.selected }.isEnabled())

    fun withSelectedIndex(index: Int, items: List<FailedReasonItem>): List<FailedReasonItem> {
        // An out-of-range index, negative included, returns the list unchanged.
        val item = items.getOrNull(index) ?: return items
        val otherItem = items.otherItem

        // Tapping a predefined item while the other-reason input is enabled only disables that
        // input; all selections, including the tapped item's, stay as they were.
        return if (item is Predefined && otherItem?.isInputEnabled == true) {
            items.replaceLastItem(otherItem)
        } else {
            // Otherwise selection is exclusive: a tapped OtherItem becomes selected with input
            // enabled, a tapped Predefined toggles, and all others are cleared. E.g. [A on, B,
            // Other] tapping 1 gives [A off, B on, Other off], and tapping 1 again leaves nothing
            // selected.
            items.mapIndexed { i, itemAt ->
                if (index == i) {
                    when (itemAt) {
                        is OtherItem -> itemAt.copy(
                            selected = true,
                            isInputEnabled = true,
                        )
                        is Predefined -> itemAt.copy(selected = item.selected.not())
                    }
                } else {
                    when (itemAt) {
                        is OtherItem -> itemAt.copy(
                            selected = false,
                            isInputEnabled = false,
                        )
                        is Predefined -> itemAt.copy(selected = false)
                    }
                }
            }
        }
    }

    /**
     * Only the trailing OtherItem's text changes; its selection and input flag are kept.
     */
    fun withInput(input: String, items: List<FailedReasonItem>): List<FailedReasonItem> =
        items.otherItem?.let { items.replaceLastItemWithInput(input, it) } ?: items

    /**
     * Turns off text input on the trailing OtherItem while keeping its text and selection.
     */
    fun normalizeOtherItem(items: List<FailedReasonItem>): List<FailedReasonItem> =
        items.otherItem?.let { items.replaceLastItem(it) } ?: items

    private fun List<FailedReasonItem>.replaceLastItem(
        otherItem: OtherItem
    ): List<FailedReasonItem> =
        toMutableList().apply {
            // The last slot is the OtherItem passed in, because callers take it from this same
            // list's otherItem.
            this[lastIndex] = otherItem.copy(isInputEnabled = false)
        }
            .toList()

    private fun List<FailedReasonItem>.replaceLastItemWithInput(
        inputText: String,
        otherItem: OtherItem
    ): List<FailedReasonItem> =
        toMutableList().apply {
            this[lastIndex] = otherItem.copy(inputText = inputText)
        }
            .toList()

    private val List<FailedReasonItem>.otherItem: OtherItem?
        get() = lastOrNull() as? OtherItem

    companion object {
        /**
         * distinct drops predefined items equal in key, selection and text, and runs before the
         * OtherItem is appended, so it cannot affect that item.
         */
        private fun FailedReasonData.toItems(): List<FailedReasonItem> =
            reasonList.map {
                Predefined(
                    key = it.key,
                    selected = false,
                    displayText = it.displayText,
                )
            }
                .distinct()
                .toMutableList<FailedReasonItem>()
                .apply {
                    // Appended after all predefined items, keeping OtherItem last as the helpers
                    // require.
                    if (otherReason.isOtherReasonShow) {
                        add(
                            OtherItem(
                                key = otherReason.key,
                                selected = false,
                                displayText = otherReason.displayText,
                                inputText = "",
                                isInputEnabled = false,
                            )
                        )
                    }
                }

        // A free-text reason only counts once it has at least 30 characters after trimming.
        private fun FailedReasonItem?.isEnabled(): Boolean =
            when (this) {
                is Predefined -> true
                is OtherItem -> this.inputText.isNotBlank() &&
                        this.inputText.trim().length >= 30
                null -> false
            }
    }
}

/*
 * Lets DiffUtil compare two lists of collapsible sections by flattening each list into rows: a
 * header row for each section, followed by its items when the section is unfolded. Both
 * flattenings are built once at construction into position-keyed SparseArrays. One array gives
 * each row's section position and the other its item position, with -1 marking headers. DiffUtil
 * then queries sizes, identity, contents and payloads by row position through these maps.
 */
package app.driver

import android.util.SparseArray
import com.garterio.global.driver.domain.filter.Section
import androidx.recyclerview.widget.DiffUtil

class SectionDiffCallback<H : Copyable<H>, T : Copyable<T>>(
    private val oldSections: MutableList<Section<H, T>>,
    private val newSections: MutableList<Section<H, T>>,
) : DiffUtil.Callback() {
    /**
     * Maps a row position to its section position in oldSections.
     */
    private val oldSectionIndex = SparseArray<Int>()
    /**
     * Maps a row position to the item position within its section, or -1 for a header row.
     */
    private val oldItemIndex = SparseArray<Int>()
    private val newSectionIndex = SparseArray<Int>()
    private val newItemIndex = SparseArray<Int>()

    init {
        buildIndexMaps(oldSections, oldSectionIndex, oldItemIndex)
        buildIndexMaps(newSections, newSectionIndex, newItemIndex)
    }

    /**
     * Counts header rows plus visible item rows, since every row gets a section entry.
     */
    override fun getOldListSize(): Int = oldSectionIndex.size()

    override fun getNewListSize(): Int = newSectionIndex.size()

    /**
     * Identity is positional: two rows match only at the same section position and item position,
     * so a header matches only the header at the same section index.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldSection = oldSectionIndex[oldItemPosition]
        val oldItem = oldItemIndex[oldItemPosition]
        val newSection = newSectionIndex[newItemPosition]
        val newItem = newItemIndex[newItemPosition]

        if (oldSection != newSection) return false
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldSection = oldSectionIndex[oldItemPosition]
        val oldItem = oldItemIndex[oldItemPosition]
        val oldSectionData = oldSections[oldSection]
        val newSection = newSectionIndex[newItemPosition]
        val newItem = newItemIndex[newItemPosition]
        val newSectionData = newSections[newSection]

        if (oldItem == -1 && newItem == -1) {
            // Both are section headers, compare folding state and header
            return oldSectionData.isFold == newSectionData.isFold && oldSectionData.header == newSectionData.header
        }

        // A section header never matches an item.
        if (oldItem == -1 || newItem == -1) {
            return false
        }

        // Item rows compare by T's equals.
        val oldData = oldSectionData.list[oldItem]
        val newData = newSectionData.list[newItem]
        return oldData == newData
    }

    /**
     * The payload is the new section for a header row, or the new item for an item row.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newSection = newSectionIndex[newItemPosition]
        val newItem = newItemIndex[newItemPosition]
        return if (newItem == -1) {
            newSections[newSection]
        } else {
            newSections[newSection].list[newItem]
        }
    }

    companion object {
        /**
         * For example, sections [A unfolded with 2 items, B folded with 3] give rows 0 (A, -1), 1
         * (A, 0), 2 (A, 1) and 3 (B, -1), so the list size is 4.
         */
        fun <H : Copyable<H>, T : Copyable<T>> buildIndexMaps(
            sections: MutableList<Section<H, T>>,
            sectionIndex: SparseArray<Int>,
            itemIndex: SparseArray<Int>,
        ) {
            // Clearing lets the maps be rebuilt from scratch, and append stays valid because the
            // row keys only increase.
            sectionIndex.clear()
            itemIndex.clear()

            var index = 0
            sections.forEachIndexed { sectionPos, section ->
                sectionIndex.append(index, sectionPos)
                itemIndex.append(index, -1)
                index++
                if (!section.isFold && section.count() > 0) {
                    for (itemPos in 0 until section.count()) {
                        sectionIndex.append(index, sectionPos)
                        itemIndex.append(index, itemPos)
                        index++
                    }
                }
            }
        }
    }
}

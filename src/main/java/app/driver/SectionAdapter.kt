/*
 * Shows provinces as section headers followed by their district rows in one RecyclerView, with
 * updates driven through DiffUtil. setSections stores the new list in sourceSections and calls
 * applyDiff. applyDiff diffs the last dispatched snapshot in displaySections against that list,
 * rebuilds the two position maps, dispatches the changes and then refreshes the snapshot. Binding
 * reads those maps to pick a section and a row, and tapping a header flips that section's fold
 * flag and reruns the same diff. Data lists, maps and fold toggles are guarded by one lock on the
 * SectionAdapter class object, which every instance shares.
 */
package app.driver

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_home.mvvm.filter.view.SectionHeadView
import com.garterio.driver.module_home.mvvm.filter.view.SectionItemView
import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section
import androidx.recyclerview.widget.DiffUtil

class SectionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Snapshot of the sections as last sent to the RecyclerView. It holds clones, so flipping
     * isFold on a source section leaves the old state here for the next diff to detect.
     */
    private val displaySections = arrayListOf<Section<ProvinceData, DistrictData>>()
    /**
     * Holds the caller's own Section objects, so fold flips made here change them; binding, fold
     * queries and toggles all read this list.
     */
    private val sourceSections = arrayListOf<Section<ProvinceData, DistrictData>>()

    private var foldListener: OnSectionFoldListener? = null

    /**
     * Both maps are keyed by adapter position. The first gives the index into sourceSections and
     * the second the row index inside that section, with -1 for the header; the map size is the
     * item count.
     */
    private val positionToSection = SparseArray<Int>()
    private val positionToItem = SparseArray<Int>()

    /**
     * Must be set before a head view reports a check, since reading an unset lateinit property
     * throws.
     */
    lateinit var onSectionChecked: (Boolean, Section<ProvinceData, DistrictData>) -> Unit

    lateinit var onDistrictSelected: (Boolean, DistrictData, Section<ProvinceData, DistrictData>) -> Unit

    companion object {
        /**
         * Reached from setClickListener, so it uses the position captured when that listener was
         * set, not the holder's current one.
         */
        private fun onHeaderTapped(adapter: SectionAdapter, position: Int, view: View) {
            FragmentLifecycleHooks.untrackView(view)
            onFoldClicked(adapter, position)
        }

        private fun onFoldClicked(adapter: SectionAdapter, pos: Int) {
            adapter.onHeaderClicked(pos)
        }

        private fun onItemTapped(holder: SectionViewHolder, it: SectionAdapter, view: View) {
            FragmentLifecycleHooks.untrackView(view)
            onViewTap(holder, it, view)
        }

        /**
         * Reads bindingAdapterPosition at click time, so a row that has moved still reports its
         * current place. NO_POSITION, given while the holder is removed or its position is
         * pending, drops the click.
         */
        private fun onViewTap(holder: SectionViewHolder, adapter: SectionAdapter, view: View) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.onHeaderClicked(holder.bindingAdapterPosition)
            }
        }

        private fun onHeadTapped(holder: SectionViewHolder, it: SectionAdapter, view: View) {
            FragmentLifecycleHooks.untrackView(view)
            onViewClick(holder, it, view)
        }

        /**
         * Same guard as onViewTap; reached from the click listener set in bindSectionViewHolder.
         */
        private fun onViewClick(
            holder: SectionViewHolder, adapter: SectionAdapter, viewInstance: View
        ) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.onHeaderClicked(holder.bindingAdapterPosition)
            }
        }
    }

    fun setFoldListener(listener: OnSectionFoldListener) {
        this.foldListener = listener
    }

    fun setSectionCheckListener(listener: (Boolean, Section<ProvinceData, DistrictData>) -> Unit) {
        this.onSectionChecked = listener
    }

    fun setDistrictListener(listener: (Boolean, DistrictData, Section<ProvinceData, DistrictData>) -> Unit) {
        this.onDistrictSelected = listener
    }

    fun setSections(sections: List<Section<ProvinceData, DistrictData>>) {
        synchronized(SectionAdapter::class.java) {
            sourceSections.clear()
            sourceSections.addAll(sections)
            applyDiff(true)
        }
    }

    /**
     * Maps are rebuilt before dispatchUpdatesTo so that getItemCount and getItemViewType already
     * match the new data when the notifications are handled. With override the snapshot becomes
     * fresh clones of every source section. Otherwise the list shape is taken as unchanged, and
     * cloneStatusTo on each source section updates the snapshot entry at the same index, which
     * needs displaySections to be at least as long.
     */
    private fun applyDiff(override: Boolean) {
        val diff = SectionDiffCallback(displaySections, sourceSections)
        // false turns off move detection.
        val result = DiffUtil.calculateDiff(diff, false)

        SectionDiffCallback.buildIndexMaps(sourceSections, positionToSection, positionToItem)

        result.dispatchUpdatesTo(this)
        if (override) {
            displaySections.clear()
            sourceSections.forEach {
                val clone = it.clone()
                displaySections.add(clone)
            }
        } else {
            sourceSections.forEachIndexed { index, value ->
                value.cloneStatusTo(displaySections[index])
            }
        }
    }

    // -1 as item index marks a section header (view type 0), everything else is an item (view type 1)
    override fun getItemViewType(position: Int): Int {
        return if (positionToItem[position] == -1) 0 else 1
    }

    fun createSectionViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val item = if (viewType == 0) {
            SectionHeadView(context)
        } else {
            SectionItemView(context)
        }
        return SectionViewHolder(item)
    }

    fun bindSectionViewHolder(viewHolder: SectionViewHolder, position: Int) {
        // Any exception in the block, such as a position missing from the maps or a view of the
        // wrong type, is caught and answered with notifyDataSetChanged instead of failing the
        // bind.
        runCatching {
            synchronized(SectionAdapter::class.java) {
                val sectionIndex = positionToSection[position]
                val itemIndex = positionToItem[position]
                val section = sourceSections[sectionIndex]
                if (itemIndex == -1) {
                    val sectionHeadView = viewHolder.itemView as SectionHeadView
                    sectionHeadView.bindSection(section)
                } else {
                    val sectionItemView = viewHolder.itemView as SectionItemView
                    val districtData = section.list[itemIndex]
                    // The flag marks the last district of its section: with count() 3, only
                    // itemIndex 2 passes true.
                    sectionItemView.bindDistrict(
                        districtData, itemIndex == section.count() - 1
                    )
                }
                when (viewHolder.itemView) {
                    is SectionHeadView -> {
                        (viewHolder.itemView as? SectionHeadView)?.setListen {
                            // A null value from the head view counts as unchecked.
                            this@SectionAdapter.onSectionChecked.invoke(it == true, section)
                        }
                    }

                    is SectionItemView -> {
                        (viewHolder.itemView as? SectionItemView)?.setItemListen {
                            // The district is looked up again from the section list when the check
                            // happens.
                            val item = section.list[itemIndex]
                            this@SectionAdapter.onDistrictSelected.invoke(it, item, section)
                        }
                    }
                }

                // Every row gets this listener, but onHeaderClicked ignores rows whose item index
                // is not -1, so only headers fold.
                viewHolder.itemView.setOnClickListener {
                    onHeadTapped(viewHolder, this, it)

                }
            }
        }.onFailure {
            notifyDataSetChanged()
        }
    }

    fun bindSectionPayloads(
        viewHolder: SectionViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // Only payloads[0] is used, and it must be the Section for a header row or the
        // DistrictData for a district row; unlike the full bind, a wrong type is not caught here.
        // With no payloads the full bind runs.
        if (payloads.isNotEmpty()) {
            synchronized(SectionAdapter::class.java) {
                val sectionIndex = positionToSection[position]
                val itemIndex = positionToItem[position]
                val payload = payloads[0]
                val sectionForList = this.sourceSections[sectionIndex]
                val itemView = viewHolder.itemView
                if (itemIndex == -1) {
                    (itemView as SectionHeadView).bindSection(payload as Section<ProvinceData, DistrictData>)
                } else {
                    (itemView as SectionItemView).bindDistrict(
                        payload as DistrictData,
                        itemIndex == sectionForList.count() - 1
                    )
                }

                when (viewHolder.itemView) {
                    is SectionHeadView -> {
                        (viewHolder.itemView as? SectionHeadView)?.setListen {
                            this@SectionAdapter.onSectionChecked.invoke(it == true, sectionForList)
                        }
                    }

                    is SectionItemView -> {
                        (viewHolder.itemView as? SectionItemView)?.setItemListen {
                            val districtData = sectionForList.list[itemIndex]
                            this@SectionAdapter.onDistrictSelected.invoke(
                                it,
                                districtData,
                                sectionForList
                            )
                        }
                    }
                }

                // Routes through onItemTapped instead of onHeadTapped; both end in onHeaderClicked
                // with the holder's current position.
                viewHolder.itemView.setOnClickListener {
                    onItemTapped(viewHolder, this, it)
                }
            }
        } else {
            bindSectionViewHolder(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSectionViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindSectionViewHolder(viewHolder as SectionViewHolder, position)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int,
        payloads: MutableList<Any>,
    ) {
        bindSectionPayloads(viewHolder as SectionViewHolder, position, payloads)
    }


    override fun getItemCount(): Int {
        return positionToItem.size()
    }

    /**
     * District rows fall through silently; their selection goes through the item view's own
     * listener.
     */
    private fun onHeaderClicked(position: Int) {
        val itemPosition = positionToItem[position]
        if (itemPosition == -1) {
            toggleSection(position)
        }
    }

    private fun toggleSection(position: Int) {
        synchronized(SectionAdapter::class.java) {
            // Positions with no map entry, or an index outside sourceSections, are ignored, so a
            // stale click does nothing.
            if (positionToSection.indexOfKey(position) < 0) {
                return
            }

            val sectionIndex = positionToSection[position]
            if (sectionIndex < 0 || sectionIndex >= sourceSections.size) {
                return
            }

            val section = sourceSections[sectionIndex]
            // The flip happens on the source object only. displaySections still holds the old
            // value, which lets applyDiff(false) find the change before syncing it.
            section.isFold = !section.isFold

            applyDiff(false)

            // After unfolding, the maps are scanned from position 0 for the first header whose
            // section header equals this one, and its new position goes to foldListener; with two
            // equal headers the earlier one wins. The scan takes positions 0 to size-1 as the
            // keys.
            if (!section.isFold) {
                for (i in 0 until positionToSection.size()) {
                    val adapterSection = positionToSection[i]
                    val item = positionToItem[i]
                    if (item == -1) {
                        val header = section.header
                        val candidateHeader = sourceSections[adapterSection].header
                        if (header == candidateHeader) {
                            foldListener?.onSectionFolded(i)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false both for an unfolded section and for a position the maps do not know.
     */
    fun isSectionFolded(position: Int): Boolean {
        if (positionToSection.indexOfKey(position) < 0) {
            return false
        }

        val sectionIndex = positionToSection[position]
        if (sectionIndex < 0 || sectionIndex >= sourceSections.size) {
            return false
        }

        return sourceSections[sectionIndex].isFold
    }

    /**
     * Walks back one row at a time until it reaches a header. For example, with headers at 0 and
     * 4, position 6 gives 4, and -1 comes back if no header lies at or before the start. A
     * position missing from positionToItem counts as a non-header row.
     */
    fun findHeaderPosition(position: Int): Int {
        var index = position
        while (getItemViewType(index) != 0) {
            index--
            if (index < 0) {
                return -1
            }
        }
        return index
    }

    /**
     * Ties the header fold to the fixed position given here, so if rows shift later, the click
     * still targets that old position.
     */
    fun setClickListener(viewHolder: SectionViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener {
            onHeaderTapped(this, position, it)
        }
    }

    /**
     * Called only after a section is unfolded, with the adapter position of its header in the
     * rebuilt maps.
     */
    interface OnSectionFoldListener {
        fun onSectionFolded(position: Int)
    }
}

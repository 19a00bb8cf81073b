/*
 * Shows the map apps from MapNavigator as a clickable list, one row per MapOptionDisplayData with
 * its icon and label. Tapping a row passes that item's key, the package name, to the onMapSelected
 * callback supplied by the owner. Updates are diffed through the companion's callback when a new
 * list is submitted.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.driver.MapNavigator.MapOptionDisplayData
import androidx.recyclerview.widget.ListAdapter

@AdapterConfig(hasStableIds = false)
internal class MapOptionsAdapter(
    private val onMapSelected: (String) -> Unit
) : ListAdapter<MapOptionDisplayData, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            NavigationToolHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder binds the inflated root again itself, so only the root view is passed on.
        return MapOptionViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates MapOptionViewHolder and
        // there is a single view type.
        val binding = (holder as MapOptionViewHolder).binding

        binding.iconView.setImageDrawable(item.icon)
        binding.titleView.text = item.name
        // The listener is reset on every bind, so a recycled row always reports the item now shown
        // in it.
        binding.root.setOnClickListener { onMapSelected(item.key) }
    }

    private inner class MapOptionViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        val binding: NavigationToolHolderBinding = NavigationToolHolderBinding.bind(rootView)
    }

    companion object {
        /**
         * Items are compared as whole data-class values for identity, and by key alone for
         * contents.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MapOptionDisplayData>() {
            override fun areItemsTheSame(
                oldItem: MapOptionDisplayData,
                newItem: MapOptionDisplayData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MapOptionDisplayData,
                newItem: MapOptionDisplayData
            ): Boolean {
                return oldItem.key == newItem.key
            }
        }
    }
}

/*
 * Shows permission rows in a RecyclerView, each with an icon, title and subtitle taken from
 * resource IDs on a PermissionListItem. ListAdapter diffs submitted lists with
 * PermissionListItemDiffCallback, so callers change rows by submitting a new list.
 */
package app.driver

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter

class HelpItemAdapter(private val context: Context) :
    ListAdapter<PermissionListItem, RecyclerView.ViewHolder>(PermissionListItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        val binding = (holder as ItemViewHolder).binding
        val item = getItem(position)

        binding.ivPermissionIcon.setImageResource(item.permissionIcon)
        // Title and subtitle are string resource IDs resolved with the adapter's context.
        binding.tvPermissionTitle.text = context.getString(item.permissionTitle)
        binding.tvPermissionSubtitle.text = context.getString(item.permissionSubTitle)
    }

    inner class ItemViewHolder(val binding: ItemPermissionBinding) :
        RecyclerView.ViewHolder(binding.root)

}

/*
 * Shows ProgramItem entries as menu rows, each with a title and a Glide-loaded icon, and calls
 * onItemClick with the item that was tapped. Rows are diffed by DIFF_CALLBACK, which identifies a
 * row by its title and rebinds it when any field differs.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.domain.profile.ProfileDetail
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

@TrackingConfig(enabled = false)
class ProfileMenuAdapter(
    private val onItemClick: (ProfileDetail.ProgramListEntity2.ProgramItem) -> Unit,
) : ListAdapter<ProfileDetail.ProgramListEntity2.ProgramItem, ProfileMenuAdapter.MenuItemViewHolder>(
    DIFF_CALLBACK
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_driver_profile_menu_item, parent, false)
        return MenuItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.titleText.text = item.title
        // Glide.with(view) ties the load to that view, and into() replaces any load still pending
        // on a recycled holder.
        Glide.with(holder.binding.iconImage)
            .load(item.iconUrl)
            .into(holder.binding.iconImage)
        // The listener is set on every bind, so it captures this position's item rather than one
        // from an earlier bind.
        holder.binding.root.setOnClickListener {
            FragmentLifecycleHooks.trackView(it)
            onItemClick(item)
        }
    }

    class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DriverProfileMenuItemBinding.bind(view)
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ProfileDetail.ProgramListEntity2.ProgramItem>() {
                // Entries with the same title count as the same row, so a changed title appears as
                // a removal plus an insertion.
                override fun areItemsTheSame(
                    oldItem: ProfileDetail.ProgramListEntity2.ProgramItem,
                    newItem: ProfileDetail.ProgramListEntity2.ProgramItem,
                ): Boolean = oldItem.title == newItem.title

                override fun areContentsTheSame(
                    oldItem: ProfileDetail.ProgramListEntity2.ProgramItem,
                    newItem: ProfileDetail.ProgramListEntity2.ProgramItem,
                ): Boolean = oldItem == newItem
            }
    }
}

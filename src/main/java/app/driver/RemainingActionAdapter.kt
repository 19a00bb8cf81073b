/*
 * Shows `RemainingAction` items in a RecyclerView and styles each row by its status. `ListAdapter`
 * diffs submitted lists with `RemainingActionDiffCallback`. `onCreateViewHolder` inflates a
 * `GracePeriodActionBinding` per row, and `onBindViewHolder` passes each item and the adapter's
 * listener to the holder's `bind`. Every status branch in `bind` sets the same six view
 * properties: status icon visibility, title colour, arrow tint, arrow image, background and click
 * listener. Because of that, a recycled holder keeps nothing from its previous item.
 */
package app.driver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.R
import com.garterio.global.driver.domain.home.BannerClickResult.RemainingAction
import androidx.recyclerview.widget.ListAdapter

class RemainingActionAdapter(private val clickListener: RemainingActionListener) :
    ListAdapter<RemainingAction, RemainingActionAdapter.RemainingActionViewHolder>(
        RemainingActionDiffCallback
    ) {
    object RemainingActionDiffCallback : DiffUtil.ItemCallback<RemainingAction>() {
        /**
         * Items count as the same only when equal by `==`. Any change that `equals` sees therefore
         * makes DiffUtil remove and insert the row rather than update it.
         */
        override fun areItemsTheSame(oldItem: RemainingAction, newItem: RemainingAction): Boolean =
            oldItem == newItem

        /**
         * This is called only for pairs that `areItemsTheSame` accepted; returning false makes
         * DiffUtil rebind that row.
         */
        override fun areContentsTheSame(
            oldItem: RemainingAction,
            newItem: RemainingAction
        ): Boolean = oldItem.url == newItem.url
    }

    override fun onBindViewHolder(holder: RemainingActionViewHolder, position: Int) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        getItem(position)?.let {
            holder.bind(it, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemainingActionViewHolder {
        // Passing the parent supplies layout params, and attachToParent is false because
        // RecyclerView attaches the view itself.
        val binding = GracePeriodActionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The parent's context is kept so `bind` can resolve colours.
        return RemainingActionViewHolder(parent.context, binding)
    }

    class RemainingActionViewHolder(
        private val context: Context,
        private val binding: GracePeriodActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(action: RemainingAction, clickListener: RemainingActionListener) {
            // The item's `tips` fill the title view and its `title` fills the content view.
            binding.title.text = action.tips
            binding.content.text = action.title
            // The status picks one of three styles: submitted rows are not clickable, expired rows
            // are highlighted and clickable, and any other status gets the default clickable
            // style.
            when (action.status) {
                // Submitted rows show a time icon instead of the chevron, and this branch clears
                // the click listener a recycled holder may keep.
                RemainingAction.STATUS.SUBMITTED -> {
                    binding.statusIcon.visibility = View.GONE
                    binding.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.mine_shaft_700
                        )
                    )
                    binding.arrowIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.nobel_700
                        )
                    )
                    binding.arrowIcon.setImageResource(R.drawable.time_recenta_outline_thick)
                    binding.containerLayout.setBackgroundResource(R.drawable.home_item_grace_period_action_pending)
                    binding.root.setOnClickListener(null)
                }

                RemainingAction.STATUS.EXPIRED -> {
                    // Expired rows show the status icon and tint both the title and the chevron
                    // with `valencia_700`.
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.valencia_700
                        )
                    )
                    binding.arrowIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.valencia_700
                        )
                    )
                    binding.arrowIcon.setImageResource(R.drawable.arrows_chevronright_outline_thick)
                    binding.containerLayout.setBackgroundResource(R.drawable.home_item_grace_period_action_rejected)
                    // The lambda captures this action; rebinding replaces the listener, so a click
                    // always reports the item most recently bound here.
                    binding.root.setOnClickListener {
                        clickListener.onRemainingActionClicked(action)
                    }
                }

                else -> {
                    // The default style matches the submitted colours except for a
                    // `mine_shaft_600` title, and it keeps the chevron and the click listener.
                    binding.statusIcon.visibility = View.GONE
                    binding.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.mine_shaft_600
                        )
                    )
                    binding.arrowIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.nobel_700
                        )
                    )
                    binding.arrowIcon.setImageResource(R.drawable.arrows_chevronright_outline_thick)
                    binding.containerLayout.setBackgroundResource(R.drawable.home_item_grace_period_action_normal)
                    binding.root.setOnClickListener {
                        clickListener.onRemainingActionClicked(action)
                    }
                }
            }
        }
    }
}

/*
 * Shows paged news items in a RecyclerView. Each row loads its banner image from the item's
 * content string, marks unread items with a dot, and shows the title and a relative date. Taps go
 * to an optional listener. Rows are diffed by id and by their toString() text, and updateItemState
 * lets the caller change an item's read status in place and redraw just that row.
 */
package app.driver

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

internal class InboxNewsAdapter(
    private val zoneProvider: TimeProvider
) : PagingDataAdapter<NewsItem, InboxNewsAdapter.InboxNewsViewHolder>(DiffCallback()) {

    inner class InboxNewsViewHolder(
        val binding: NewsItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Set by the owner; while it is null, taps on rows are ignored.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: NewsItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InboxNewsViewHolder = createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: InboxNewsViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InboxNewsViewHolder {
        val binding = NewsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InboxNewsViewHolder(binding)
    }

    fun bindItemViewHolder(holder: InboxNewsViewHolder, position: Int) {
        // Stops at a position past the current item count; if getItem returns null, nothing is
        // rebound and the row keeps what it showed before.
        if (position >= itemCount) return
        getItem(position)?.let { item ->
            holder.apply {
                // Center-crops first, then rounds the corners with a radius of 20, so the rounding
                // applies to the cropped image; no placeholder or error drawable is set.
                binding.ivBanner.let { iv ->
                    Glide.with(iv)
                        .load(Uri.parse(item.content))
                        .apply(
                            RequestOptions()
                                .placeholder(null)
                                .error(null)
                                .centerCrop()
                                .transform(CenterCrop(), RoundedCorners(20))
                        )
                        .into(iv)

                }

                // A readStatus of 0 shows the unread dot; any other value hides it.
                binding.ivDot.visibility =
                    if (item.readStatus == 0) View.VISIBLE else View.GONE

                binding.container.setOnClickListener {
                    // The position captured at bind time is passed on together with the item.
                    listener?.onItemClick(position, item)
                }

                binding.tvTitle.text = item.title

                // The timestamp is taken as seconds and converted to milliseconds, then to a
                // date-time in the zone of the provider's current clock; if that conversion gives
                // null, the date text is set to null.
                binding.tvDate.text = item.timestamp
                    .secondsToMillis()
                    .toZonedDateTime(
                        zoneProvider.getCurrentClock().zone
                    )?.formatRecentDateTime(binding.root.context)
            }
        }
    }

    /**
     * Changes the stored item object directly instead of submitting new paging data, and only when
     * the item at that position has the same id as newItem; the item is passed as the change
     * payload.
     */
    fun updateItemState(position: Int, newItem: NewsItem, readStatus: Int) {
        if (position < itemCount) {
            getItem(position)?.let { item ->
                if (item.id == newItem.id) {
                    item.readStatus = readStatus
                    notifyItemChanged(position, item)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NewsItem>() {

        override fun areItemsTheSame(
            oldItem: NewsItem,
            newItem: NewsItem
        ): Boolean = oldItem.id == newItem.id

        /**
         * Two items whose toString() output is equal count as having unchanged contents.
         */
        override fun areContentsTheSame(
            oldItem: NewsItem,
            newItem: NewsItem
        ): Boolean = oldItem.toString() == newItem.toString()

    }

}

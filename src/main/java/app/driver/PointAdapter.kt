/*
 * Shows policy Point entries in a RecyclerView, one PolicyDetailItemBinding per row. Each row
 * loads its icon through Glide and sets its content on the binding. ListAdapter diffs each
 * submitted list with PointDiffCallback off the main thread, then calls onCreateViewHolder and
 * onBindViewHolder, which forward to the typed helpers.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garterio.global.driver.domain.policyupdate.Point

class PointAdapter : ListAdapter<Point, RecyclerView.ViewHolder>(PointDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PointViewHolder.
        bindPoint(holder as PointViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPointViewHolder(parent, viewType)
    }

    /**
     * viewType is unused, since every row uses the same layout.
     */
    fun createPointViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding =
            PolicyDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointViewHolder(binding)
    }

    fun bindPoint(holder: PointViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PointViewHolder(private val binding: PolicyDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(point: Point) {
            // Glide loads the icon asynchronously and, because it is bound to the view, drops a
            // pending load when the holder is rebound to another point.
            Glide.with(binding.root.context)
                .load(point.icon)
                .into(binding.iconImage)
            binding.setContent(point.content)
        }
    }

    companion object PointDiffCallback : DiffUtil.ItemCallback<Point>() {
        /**
         * Both checks use equals. A point whose fields change is therefore treated as one removed
         * item and one inserted item, not as an updated one.
         */
        override fun areContentsTheSame(oldItem: Point, newItem: Point): Boolean =
            isSameContent(oldItem, newItem)

        override fun areItemsTheSame(oldItem: Point, newItem: Point): Boolean =
            isSameItem(oldItem, newItem)

        fun isSameItem(oldItem: Point, newItem: Point): Boolean =
            oldItem == newItem

        fun isSameContent(oldItem: Point, newItem: Point): Boolean =
            oldItem == newItem
    }
}

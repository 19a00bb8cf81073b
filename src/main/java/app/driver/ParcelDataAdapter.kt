/*
 * Binds ParcelData items to rows that show an image, its description and the item's text, and
 * forwards row taps to an ItemClickListener. Items arrive through ListAdapter.submitList and are
 * diffed with DiffCallback. Each bind picks a branch by image type and resets the view state the
 * other branch may have left on a recycled row. Placeholder rows show a tinted local icon with
 * dark text and no overlay. Thumbnail rows load the URL with Glide, show the overlay and use white
 * text.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.ui.Image
import com.garterio.driver.module_record.mvvm.sameday.ui.ParcelData
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ParcelDataAdapter(
        private val listener: ItemClickListener
) : ListAdapter<ParcelData, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sameday_parcel_data, parent, false)
        return ParcelViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ParcelViewHolder, so this guard returns only for some
        // other holder type.
        val vh = holder as? ParcelViewHolder ?: return
        val data = getItem(position) ?: return
        val context = vh.binding.root.context

        // Set on every bind so a recycled row reports the item now bound to it, not the item it
        // first showed.
        vh.binding.root.setOnClickListener {
            listener.onItemClicked(data)
        }

        when (data.image) {
            is Image.Placeholder -> {
                // Cancels any Glide load still pending on this view from an earlier thumbnail
                // bind, which could otherwise replace the icon when it finished.
                Glide.with(vh.binding.image.context).clear(vh.binding.image)
                vh.binding.image.setImageResource(R.drawable.content_boxes_outline_thick)
                vh.binding.image.setColorFilter(
                        ContextCompat.getColor(vh.binding.image.context, R.color.mine_shaft_300),
                        android.graphics.PorterDuff.Mode.SRC_IN
                )
                vh.binding.imageOverlay.visibility = View.GONE
                vh.binding.textImageDescription.text = data.image.description
                vh.binding.textImageDescription.setTextColor(
                        ContextCompat.getColor(vh.binding.root.context, R.color.mine_shaft_900)
                )
            }

            is Image.Thumbnail -> {
                // An overlay drawable that is already present is loaded again through Glide, so it
                // gets the same center crop and 4 dp rounded corners as the main image.
                val currentOverlay = vh.binding.imageOverlay.drawable
                if (currentOverlay != null) {
                    Glide.with(vh.binding.imageOverlay.context)
                            .load(currentOverlay)
                            .apply(
                                    RequestOptions().centerCrop()
                                            .transform(CenterCrop(), RoundedCorners((4).dpToPx(context)))
                            )
                            .into(vh.binding.imageOverlay)
                }

                vh.binding.imageOverlay.visibility = View.VISIBLE
                // Removes the tint that a placeholder bind may have left on this recycled view.
                vh.binding.image.clearColorFilter()
                Glide.with(vh.binding.image.context)
                        .load(data.image.url)
                        .apply(
                                RequestOptions().centerCrop()
                                        .transform(CenterCrop(), RoundedCorners((4).dpToPx(context)))
                        )
                        .into(vh.binding.image)
                vh.binding.textImageDescription.text = data.image.description
                vh.binding.textImageDescription.setTextColor(
                        ContextCompat.getColor(vh.binding.root.context, R.color.white)
                )
            }
        }
        vh.binding.textContent.text = data.content
    }

    private class ParcelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder so the view lookups aren't repeated on every bind.
         */
        val binding = ItemImageDescriptionBinding.bind(view)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ParcelData>() {
        /**
         * Identity is full equality, so an item with any changed field counts as a different item.
         * DiffUtil then removes its row and inserts a new one instead of rebinding it in place.
         */
        override fun areItemsTheSame(oldItem: ParcelData, newItem: ParcelData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ParcelData, newItem: ParcelData): Boolean {
            return oldItem == newItem
        }
    }

    interface ItemClickListener {
        fun onItemClicked(item: ParcelData)
    }

    companion object

}

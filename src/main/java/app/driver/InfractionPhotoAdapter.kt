/*
 * Shows infraction appeal photos as a list of LabelValue items and uses each item's label as the
 * image file to load. Rows are inflated from record_infraction_appeal_photo and bound through
 * PhotoItemBinding. Taps on the photo or the remove button pass the bound item through companion
 * helpers to the listeners set with setOnPhotoClick and setOnRemoveClick.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.R
import androidx.recyclerview.widget.ListAdapter

class InfractionPhotoAdapter : ListAdapter<LabelValue, InfractionPhotoAdapter.PhotoViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LabelValue>() {

            override fun areItemsTheSame(o: LabelValue, n: LabelValue): Boolean =
                isSameItem(o, n)

            override fun areContentsTheSame(o: LabelValue, n: LabelValue): Boolean =
                isSameContent(o, n)

            // Sameness uses equals on the whole item, while content compares only label and value.
            private fun isSameItem(oldItem: LabelValue, newItem: LabelValue): Boolean =
                oldItem == newItem

            private fun isSameContent(oldItem: LabelValue, newItem: LabelValue): Boolean =
                oldItem.label == newItem.label && oldItem.value == newItem.value
        }
        private fun handleRemoveClick(adapter: InfractionPhotoAdapter, item: LabelValue, view: View) {
            dispatchRemoveClick(adapter, item, view)
        }
        private fun handlePhotoClick(adapter: InfractionPhotoAdapter, item: LabelValue, view: View) {
            dispatchPhotoClick(adapter, item, view)
        }
        private fun dispatchRemoveClick(adapter: InfractionPhotoAdapter, item: LabelValue, view: View) {
            // The listener is read when the tap happens and may be null, in which case the tap
            // does nothing; a listener set after rows are bound still takes effect.
            adapter.onRemoveClick?.invoke(item)
        }
        private fun dispatchPhotoClick(adapter: InfractionPhotoAdapter, item: LabelValue, view: View) {
            adapter.onPhotoClick?.invoke(item)
        }
    }
    /**
     * Both listeners start as null, so taps are ignored until a setter is called.
     */
    private var onPhotoClick: ((LabelValue) -> Unit)? = null
    private var onRemoveClick: ((LabelValue) -> Unit)? = null

    fun setOnPhotoClick(listener: ((LabelValue) -> Unit)?) {
        onPhotoClick = listener
    }

    fun setOnRemoveClick(listener: ((LabelValue) -> Unit)?) {
        onRemoveClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        inflatePhotoViewHolder(parent)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        bindPhoto(holder, position)
    }

    private fun inflatePhotoViewHolder(parent: ViewGroup): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.record_infraction_appeal_photo, parent, false)
        return PhotoViewHolder(view)
    }

    private fun bindPhoto(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position)
        // The label supplies the image file, and the click handlers are attached again on each
        // bind so recycled rows report the item they show now.
        holder.binding.photo.loadFileImage(item.label, 15)
        setupPhotoClick(holder, item)
        holder.binding.removeBtn.setOnClickListener { handleRemoveClick(this, item, it) }
    }

    private fun setupPhotoClick(holder: PhotoViewHolder, item: LabelValue) {
        holder.binding.photo.setOnClickListener { handlePhotoClick(this, item, it) }
    }

    class PhotoViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder from the inflated row and reused on every bind.
         */
        val binding = PhotoItemBinding.bind(view)
    }
}

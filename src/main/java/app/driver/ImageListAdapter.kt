/*
 * Shows a list of image URLs in a RecyclerView, one preview item per URL, and loads each one with
 * Glide using fitCenter. ListAdapter diffs submitted lists on a background thread with
 * UrlDiffCallback, so callers update the list by submitting a new one.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.ListAdapter

internal class ImageListAdapter : ListAdapter<String, ImageListAdapter.ImageViewHolder>(UrlDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ItemPreviewPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The item at this position is the URL string itself.
        getItem(position)?.let {
            holder.loadImage(it)
        }
    }

    inner class ImageViewHolder(
        private val binding: ItemPreviewPhotoBinding,
    ) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun loadImage(url: String) {
            Glide.with(binding.root.context)
                .load(url)
                .fitCenter()
                .into(binding.imagePhotoPreview)
        }
    }

    /**
     * A URL is both its identity and its content, so two equal strings count as the same unchanged
     * item. Duplicate URLs in one list cannot be told apart.
     */
    internal class UrlDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }

}

/*
 * Shows a list of image file paths as rounded, center-cropped thumbnails and passes taps on the
 * image or its delete button to a listener, with the tapped item's position and path. Items arrive
 * through ListAdapter's submitList and are diffed by PhotoDiffCallback using plain string
 * equality, so a path is both its identity and its content. setListener must be called before any
 * thumbnail is tapped, because the listener is a lateinit field.
 */
package app.driver

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

@Tracked(enabled = false)
class PhotoAdapter : ListAdapter<String, PhotoAdapter.PhotoViewHolder>(PhotoDiffCallback()) {
    /**
     * Reading this before setListener has been called throws UninitializedPropertyAccessException,
     * which happens on the first tap.
     */
    private lateinit var listener: OnPhotoActionListener
    /**
     * Replaced on every onCreateViewHolder call, so it refers only to the most recently inflated
     * row.
     */
    lateinit var binding: ProofOfPickupItemBinding

    fun setListener(listener: OnPhotoActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        binding = ProofOfPickupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val path = getItem(position)

        path?.let {
            val fileUri = Uri.fromFile(File(it))
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image;
            // 8 is the corner radius in pixels.
            Glide.with(holder.imageView.context)
                .load(fileUri)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(8))
                )
                .into(holder.imageView)

            holder.imageView.setOnClickListener {
                // The position is read at click time rather than captured at bind time, because
                // items can move after binding; NO_POSITION means the holder is not bound to an
                // item, so the tap is dropped.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onPreview(currentPosition, getItem(currentPosition))
                }
            }

            holder.getDeleteButton().setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onDelete(currentPosition, getItem(currentPosition))
                }
            }
        }
    }

    class PhotoViewHolder(binding: ProofOfPickupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val rootLayout: ConstraintLayout = binding.container
        val imageView: ImageView = binding.ivImage
        private val deleteButtonView = binding.ivRemove

        fun getDeleteButton(): AppCompatImageView {
            return deleteButtonView
        }
    }

    class PhotoDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            // Equal strings count as the same item, and contents are compared the same way, so a
            // matching item is never treated as changed and is not rebound.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface OnPhotoActionListener {
        fun onPreview(position: Int, path: String)
        fun onDelete(position: Int, path: String)
    }

    companion object

}

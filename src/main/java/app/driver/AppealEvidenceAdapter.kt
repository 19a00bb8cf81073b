/*
 * Lists evidence photos taken from local file paths, each with a remove button. ListAdapter
 * compares each submitted list of paths with EvidenceDiffCallback. Each row is inflated into an
 * EvidenceViewHolder, and bindImage loads the file with Glide. Taps on the remove button go to the
 * onEvidenceClick callback given to the constructor.
 */
package app.driver

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.recyclerview.widget.DiffUtil
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.request.RequestOptions

class AppealEvidenceAdapter(
    private val onEvidenceClick: (String) -> Unit
) : ListAdapter<String, AppealEvidenceAdapter.EvidenceViewHolder>(EvidenceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvidenceViewHolder {
        return inflateEvidenceViewHolder(parent)
    }

    override fun onBindViewHolder(holder: EvidenceViewHolder, position: Int) {
        bindEvidence(holder, position)
    }

    private fun inflateEvidenceViewHolder(parent: ViewGroup): EvidenceViewHolder {
        val binding = LoadingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EvidenceViewHolder(binding, onEvidenceClick)
    }

    private fun bindEvidence(holder: EvidenceViewHolder, position: Int) {
        holder.bindImage(getItem(position))
    }

    /**
     * The path is the whole item, so sameness and content are both plain string equality; a
     * changed path counts as a removal plus an insertion, never as an update in place.
     */
    class EvidenceDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return isSameContent(oldItem, newItem)
        }

        private fun isSameItem(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        private fun isSameContent(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

    }
    class EvidenceViewHolder(
        private val binding: LoadingItemBinding,
        private val onItemClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            private fun handleItemClick(holder: EvidenceViewHolder, url: String, view: View) {
                holder.onItemClick(url)
            }
        }

        fun bindImage(imageUrl: String) {
            val imageView: ImageView = binding.photo
            // Each item is treated as a file system path and turned into a file URI before
            // loading.
            val image = Uri.fromFile(File(imageUrl))
            Glide.with(binding.root.context)
                .load(image)
                .apply(
                    RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(8))
                )
                .into(imageView)
            // The listener is set again on every bind, so a recycled holder reports the path it
            // shows now rather than an earlier one; only the remove button fires the callback, not
            // the photo.
            binding.removeBtn.setOnClickListener { handleItemClick(this, imageUrl, it) }
        }
    }
}

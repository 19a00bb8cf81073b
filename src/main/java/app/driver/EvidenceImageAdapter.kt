/*
 * Shows cancel-order evidence as a grid of photo tiles plus an "add photo" card. getItemViewType
 * maps each PhotoItem to a view type, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder wires clicks through wrappers that call FragmentLifecycleHooks.untrackView
 * before turning the click into an Action. That Action goes to the onAction callback, so the owner
 * decides what adding, previewing or removing does.
 */
package app.driver

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import app.driver.ClickTrackable as Origincovered

@Origincovered(enabled = false)
class EvidenceImageAdapter(
    private val onAction: (Action) -> Unit
) : ListAdapter<PhotoItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Two rows count as the same item only when the PhotoItems are equal. Only then is
         * isSameAs asked whether the row needs rebinding.
         */
        private val DIFF_CALLBACK = object : ItemCallback<PhotoItem>() {
            override fun areItemsTheSame(oldItem: PhotoItem, newItem: PhotoItem) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: PhotoItem, newItem: PhotoItem) =
                oldItem.isSameAs(newItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {

        // The view type comes from getItemViewType. PHOTO_TYPE gets a photo tile, and every other
        // value, in practice PLACEHOLDER_TYPE, gets the adding card.
        ViewType.PHOTO_TYPE ->
            ImageViewHolder(
                CancelOrderEvidencePhotoBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    .root
            )

        else ->
            CardViewHolder(
                CancelOrderPhotoAddingBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    .root
            )
    }

    private inner class ImageViewHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding =
            CancelOrderEvidencePhotoBinding.bind(view)
    }

    private inner class CardViewHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {
        val binding =
            CancelOrderPhotoAddingBinding.bind(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts depend on getItemViewType having mapped the Placeholder to
        // CardViewHolder and each Photo to ImageViewHolder. If that mapping changes without this
        // one, binding throws ClassCastException.
        when (val item = getItem(position)) {
            PhotoItem.Placeholder -> (holder as CardViewHolder).binding.root.setOnClickListener {
                onPlaceholderClick(
                    it
                )
            }

            is PhotoItem.Photo -> {
                val binding = (holder as ImageViewHolder).binding
                binding.photoImage
                    .also {
                        // The photo is centre-cropped and then given 8 dp rounded corners,
                        // converted to pixels for this context's screen density.
                        Glide
                            .with(it.context)
                            .load(item.uri)
                            .apply(
                                RequestOptions()
                                    .transform(CenterCrop(), RoundedCorners(8.dpToPx(it.context)))
                            )
                            .into(it)
                    }
                    .setOnClickListener { onPreviewClick(item, it) }
                // The remove button reports the photo's key, while the image itself reports its
                // uri for preview.
                binding.removeButton.setOnClickListener { onRemoveClick(item, it) }
            }
        }
    }

    private fun dispatchPlaceholderClick(view: View) {
        onAction(Action.Placeholder)

    }

    private fun dispatchPreviewClick(item: PhotoItem, view: View) {
        // The cast to Photo holds only because onPreviewClick is wired solely on photo rows.
        onAction(Action.Preview((item as PhotoItem.Photo).uri))
    }

    private fun dispatchRemoveClick(item: PhotoItem, view: View) {
        // The cast to Photo holds only because the remove button exists only on photo rows.
        onAction(Action.Remove((item as PhotoItem.Photo).key))

    }

    override fun getItemViewType(position: Int): Int {
        // Photo maps to 1 and Placeholder to 2. These must stay distinct, because
        // onCreateViewHolder branches on them.
        return when (getItem(position)) {
            is PhotoItem.Photo -> ViewType.PHOTO_TYPE
            PhotoItem.Placeholder -> ViewType.PLACEHOLDER_TYPE
        }
    }

    /**
     * Each Action is what the adapter emits through onAction. Placeholder asks for a new photo,
     * Preview carries the uri to show, and Remove carries the key of the photo to drop.
     */
    sealed class Action {
        object Placeholder : Action()
        data class Preview(val uri: String) : Action()
        data class Remove(val key: String) : Action()
    }

    private object ViewType {
        const val PHOTO_TYPE = 1
        const val PLACEHOLDER_TYPE = 2
    }

    // Click wrappers: notify FragmentLifecycleHooks of the view, then dispatch the action

    private fun onRemoveClick(item: PhotoItem, view: View) {
        // The view is untracked first, so FragmentLifecycleHooks sees the click before the action
        // runs.
        FragmentLifecycleHooks.untrackView(view)
        dispatchRemoveClick(item, view)
    }

    private fun onPreviewClick(item: PhotoItem, view: View) {
        FragmentLifecycleHooks.untrackView(view)
        dispatchPreviewClick(item, view)
    }

    private fun onPlaceholderClick(view: View) {
        FragmentLifecycleHooks.untrackView(view)
        dispatchPlaceholderClick(view)
    }
}

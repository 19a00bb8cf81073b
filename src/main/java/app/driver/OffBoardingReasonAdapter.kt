/*
 * Lists off-boarding reasons, one data-bound row each, and forwards checkbox taps to an optional
 * listener. ListAdapter diffs each submitted list on a background thread using the shared
 * callback. Whole-entity equality decides item identity, and only selection and reason text decide
 * content changes. Taps on the rest of the row are not reported.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class OffBoardingReasonAdapter :
    ListAdapter<OffBoardingReasonEntity, OffBoardingReasonAdapter.OffBoardingReasonViewHolder>(
        diffCallback
    ) {

    /**
     * While null, taps are ignored.
     */
    private var itemClickListener: ((entity: OffBoardingReasonEntity, position: Int) -> Unit)? =
        null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OffBoardingReasonViewHolder {
        val binding = OffBoardingReasonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OffBoardingReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OffBoardingReasonViewHolder, position: Int) {
        val entity = getItem(position)
        holder.bind(entity)
        // The lambda captures the entity and position from this bind. Rebinding the holder
        // replaces it.
        holder.binding.checkBox.setOnClickListener {
            itemClickListener?.invoke(entity, position)
        }
    }

    fun setOnItemClickListener(listener: ((entity: OffBoardingReasonEntity, position: Int) -> Unit)?) {
        itemClickListener = listener
    }

    class OffBoardingReasonViewHolder(val binding: OffBoardingReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: OffBoardingReasonEntity) {
            // Assigns the entity to the layout's item variable; the layout's own bindings render
            // it.
            binding.setItem(entity)
        }
    }

    class OffBoardingReasonDiffCallback : DiffUtil.ItemCallback<OffBoardingReasonEntity>() {

        override fun areItemsTheSame(
            oldItem: OffBoardingReasonEntity,
            newItem: OffBoardingReasonEntity
        ): Boolean {
            // Identity uses the entity's own equals, so areContentsTheSame only runs for pairs
            // already equal under it.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OffBoardingReasonEntity,
            newItem: OffBoardingReasonEntity
        ): Boolean {
            return oldItem.isSelected == newItem.isSelected && oldItem.reason == newItem.reason
        }
    }

    companion object {
        /**
         * A single stateless callback, shared by every adapter instance.
         */
        private val diffCallback = OffBoardingReasonDiffCallback()
    }
}

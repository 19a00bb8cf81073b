/*
 * Resizes the footer's viewSpace by changing the height in its layout params and assigning them
 * back.
 */
package app.driver

import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder (private val binding: RecordOrderListFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setHeight(height: Int) {
        val layoutParams = binding.viewSpace.layoutParams
        layoutParams.height = height
        // Reassigning the params makes the view request a new layout; changing the field alone
        // does not.
        binding.viewSpace.layoutParams = layoutParams
    }
}

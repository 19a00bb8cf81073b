/*
 * Supplies exactly one footer row and applies spacerHeight to it each time that row is bound.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacerAdapter : RecyclerView.Adapter<SpacerViewHolder>() {

    private var spacerHeight = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpacerViewHolder {
        return SpacerViewHolder(
            RecordOrderListFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: SpacerViewHolder,
        position: Int
    ) {
        holder.setHeight(spacerHeight)
    }

    override fun getItemCount(): Int = 1

    /**
     * Only stores the height; onBindViewHolder reads it, so a new value shows when the row is next
     * bound.
     */
    fun setSpacerHeight(height: Int) {
        spacerHeight = height
    }
}

/*
 * Plain RecyclerView holder wrapping one row view, with no extra state.
 */
package app.driver

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

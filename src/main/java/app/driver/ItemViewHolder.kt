/*
 * Holds a row's data binding, whose root view is the recycled item view.
 */
package app.driver

import androidx.databinding.ViewDataBinding

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)

package app.driver

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a fixed list: each row's holder gets its item and binds it; a click on
 * the row goes to the holder's onClick. HtmlBulletAdapter (the onboarding deposit's bullets) builds on it.
 */
abstract class ListItemAdapter<T, VH : ListItemViewHolder<T>>(
    private val items: List<T>,
) : RecyclerView.Adapter<VH>() {

    abstract fun createItemViewHolder(viewGroup: ViewGroup, i: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.item = items[position]
        holder.bind()
    }

    override fun getItemCount(): Int = items.size
}

/** The row of a ListItemAdapter: it holds the row's item, binds it, and hears clicks on the row. */
abstract class ListItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var item: T? = null
        internal set

    init {
        itemView.setOnClickListener(this)
    }

    abstract fun bind()
}

/*
 * Lists FilterParams as rows of a name and a check box, each box shown checked from its item's
 * enabled flag. A tap on a box is reported to the optional callback as the row's position and
 * item. The items list is fixed at construction, and the adapter itself does not change it.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_home.R

class TimePickAdapter(val items: List<FilterParams>, private var onItemClickListener: ((Int, FilterParams) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentView: TextView = view.findViewById(R.id.tv_content)

        val checkBox: CheckBox = view.findViewById(R.id.cb_time)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return TimeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_filter_pick_time_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TimeViewHolder
        viewHolder.contentView.text = items[position].name
        viewHolder.checkBox.isChecked = items[position].enabled
        // The box toggles itself on tap, so its shown state may differ from items[position].enabled
        // until the list is rebound.
        viewHolder.checkBox.setOnClickListener {
            FragmentLifecycleHooks.untrackView(it)
            // The position is the one captured when the row was bound, so it is correct only while
            // rows have not moved since that bind. A null callback leaves the box's own toggle as
            // the only effect.
            onItemClickListener?.invoke(position, items[position])
        }

    }
}

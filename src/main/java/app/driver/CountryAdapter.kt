/*
 * Shows a list of country entries in a RecyclerView, one text row each, and reports row taps to an
 * optional callback with the row's position and entry. Rows are inflated per holder and rebound by
 * position, and the adapter never signals changes, so the list is read as fixed.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.R
import com.garterio.app_common.entity.DialogCountryData

class CountryAdapter(
    private val list: List<DialogCountryData>,
    private val listener: ((Int, DialogCountryData) -> Unit)?
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryName: TextView = itemView.findViewById(R.id.tv_app_common_country_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.app_common_dialog_local_location_item,
            parent, false
        )
        return CountryViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.countryName.text = list[position].displayListName
        // The lambda captures the position at bind time. It reports the view to
        // FragmentLifecycleHooks first, then calls the listener, and skips the call when the
        // listener is null.
        holder.itemView.setOnClickListener { FragmentLifecycleHooks.trackView(it)
            listener?.invoke(position, list[position])
        }
    }
}

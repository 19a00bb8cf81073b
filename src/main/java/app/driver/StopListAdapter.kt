/*
 * Lists an order's stops with a type icon and a selection marker, and reports the tapped stop's
 * node through ActivityContract.onValue. Each row's node is stored in its tag at bind time and
 * read back in the click listener. The first row gets the pickup icon and the last row gets the
 * pin, both tinted with color_main, while the rows between get the midstop icon. The row matching
 * selectedNode shows a filled radio; other rows are enabled with an empty radio only while their
 * proof of delivery is pending.
 */
package app.driver

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.AddressInfo

@KeepAnnotation(allowObfuscation = false)
class StopListAdapter(
    private val addresses: List<AddressInfo>,
    private val selectedNode: Int?,
    private val listener: ActivityContract?,

    ) :
    RecyclerView.Adapter<StopListAdapter.StopViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val card =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.record_order_pod_stop_list_item, parent, false)
        return StopViewHolder(card)
    }

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        val stop: AddressInfo = addresses[position]
        // The click handler reads this tag back and parses its string form as an Int.
        holder.itemView.tag = stop.node
        val binding: PodStopBaseBinding? = holder.binding
        if (binding != null) {
            binding.titleText.text = stop.name
            binding.detailText.text = stop.address
            // In a one-stop list, position 0 is both first and last, and this branch wins, so that
            // stop shows the pickup icon.
            if (position == 0) {
                val payAmountIcon = ContextCompat.getDrawable(
                    binding.typeIcon.context, R.drawable.maps_pickup_outline_thick
                )
                payAmountIcon?.setTint(
                    ContextCompat.getColor(
                        binding.typeIcon.context, R.color.color_main
                    )
                )
                if (payAmountIcon != null) {
                    binding.typeIcon.setImageDrawable(payAmountIcon)
                }
            } else if (position == addresses.size - 1) {
                val payAmountIcon = ContextCompat.getDrawable(
                    binding.typeIcon.context, R.drawable.maps_pin_fill_thick
                )
                payAmountIcon?.setTint(
                    ContextCompat.getColor(
                        binding.typeIcon.context, R.color.color_main
                    )
                )
                if (payAmountIcon != null) {
                    binding.typeIcon.setImageDrawable(payAmountIcon)
                }
            } else {
                binding.typeIcon.setImageResource(R.drawable.maps_midstop_outline_thick)
            }

            // A null selectedNode means no row is selected, so every row falls through to the
            // pending check.
            if (selectedNode == null || stop.node != selectedNode) {
                // Only stops still waiting for proof of delivery can be picked
                if (stop.proofOfDelivery.status == AddressInfo.ProofOfDelivery.Status.PENDING) {
                    binding.selectedIcon
                        .setImageResource(R.drawable.toggles_radiobuttonoff_outline_thick)
                    binding.root.isEnabled = true
                } else {
                    // Resource id 0 clears the image, so a stop that cannot be picked shows no
                    // radio.
                    binding.selectedIcon.setImageResource(0)
                    binding.root.isEnabled = false
                }
            } else {
                val payAmountIcon = ContextCompat.getDrawable(
                    binding.selectedIcon.context, R.drawable.toggles_radiobuttonon_outline_thick
                )
                payAmountIcon?.setTint(
                    ContextCompat.getColor(
                        binding.selectedIcon.context, R.color.color_main
                    )
                )
                if (payAmountIcon != null) {
                    binding.selectedIcon.setImageDrawable(payAmountIcon)
                }
                // A disabled view does not perform clicks, so the selected row and the non-pending
                // rows never reach the listener.
                binding.root.isEnabled = false
            }
        }

        // When listener is null, a tap does nothing beyond the untrackView call.
        holder.itemView.setOnClickListener {
            FragmentLifecycleHooks.untrackView(it)
            listener?.onValue(it.tag.toString().toInt())
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class StopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: PodStopBaseBinding?

        init {
            // DataBindingUtil.bind returns null for a layout without data binding; the row then
            // gets only its tag and click listener.
            binding = DataBindingUtil.bind(view)
        }
    }
}

/*
 * Bottom sheet that lists an order's stop addresses so one can be picked. newInstance stores the
 * order and current node in the arguments, onViewCreated reads them and builds a StopListAdapter
 * with this sheet as its callback, and a pick arrives in onValue, which forwards the index to the
 * listener given to setListener and dismisses the sheet.
 */
package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangeStopBottomSheet : BottomSheetDialogFragment(), ActivityContract {
    private lateinit var binding: RecordOrderChangeStopBinding
    private var listener: ActivityContract? = null
    private var orderInfo: OrderInfo? = null
    /**
     * Replaced from the arguments before the adapter is built, so StopListAdapter gets the passed
     * node, or 0 when none is stored.
     */
    private var currentNode: Int? = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.record_order_pod_change_stop, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is read and no adapter is set, so the list stays empty.
        arguments?.run {
            orderInfo = getSerializable(KEY_ORDER_INFO) as OrderInfo
            currentNode = getInt(KEY_CURRENT_NODE, 0)
            orderInfo?.let { setupStopList(it) }
        }
    }

    private fun setupStopList(orderInfo: OrderInfo) {
        val adapter = StopListAdapter(
            addresses = orderInfo.addrInfo,
            selectedNode = currentNode,
            listener = this
        )
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    override fun onValue(i: Int) {
        listener?.onStopSelected(i)
        // If setListener was never called the pick is not forwarded, but the sheet still closes.
        dismiss()
    }

    fun setListener(listener: ActivityContract) {
        this.listener = listener
    }

    companion object {
        private const val KEY_ORDER_INFO = "KEY_ORDER_INFO"
        private const val KEY_CURRENT_NODE = "KEY_CURRENT_NODE"

        fun newInstance(orderInfo: OrderInfo, currentNode: Int): ChangeStopBottomSheet {
            return ChangeStopBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ORDER_INFO, orderInfo)
                    putSerializable(KEY_CURRENT_NODE, currentNode)
                }
            }
        }
    }
}

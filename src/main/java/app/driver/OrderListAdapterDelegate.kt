/*
 * Shows the paging load state as an extra row in the order list. Paging's LoadStateAdapter decides
 * when that row is present. Each holder hands the fragment and the current LoadState to the row's
 * binding so the layout can react to the state.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment

class OrderListAdapterDelegate(private val fragment: OrderListFragment) :
    LoadStateAdapter<OrderListAdapterDelegate.OrderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): OrderViewHolder {
        // The view is inflated with attachToParent set to false because RecyclerView attaches
        // holder views itself.
        return OrderViewHolder(
            RecordOrderListLoadStateItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), fragment
        )
    }

    override fun onBindViewHolder(holder: OrderViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class OrderViewHolder(
        private val binding: RecordOrderListLoadStateItemBinding,
        private val fragment: OrderListFragment
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs on every bind, so a recycled holder always shows the newest LoadState. The
         * fragment becomes the binding's lifecycle owner and layout variable, and the LoadState is
         * passed in as its view model.
         */
        fun bind(loadState: LoadState) {
            binding.lifecycleOwner = fragment
            binding.fragment = fragment
            binding.setViewModel(loadState)
        }
    }
}

/*
 * Shows a list of address items in a RecyclerView and passes item and action clicks to two
 * overridable hooks, while every lifecycle callback reports its name to a tracer. The binding is
 * created in onCreateView and the adapter in onViewCreated, so the view must exist before the list
 * can be filled. Subclasses react to taps by overriding onItemSelected and
 * onAddressActionPerformed.
 */
package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.app_common.entity.AddressItem
import app.driver.FragmentLifecycleHooks as LifecycleTracer
import app.driver.Tracked as TracePage

@TracePage(enabled = true)
open class AddressListFragment : Fragment() {

    /**
     * Set in onCreateView and read through viewBinding.
     */
    private var binding: PooledOrderAddressListBinding? = null
    private var adapter: AddressAdapter? = null

    /**
     * Throws NullPointerException if read before onCreateView has assigned binding.
     */
    val viewBinding: PooledOrderAddressListBinding
        get() = binding!!

    /**
     * Does nothing while adapter is still null, that is before onViewCreated has run.
     */
    fun updateAddresses(addresses: List<AddressItem>) {
        adapter?.submitList(addresses)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LifecycleTracer.trace(this, "onCreateView")
        binding = PooledOrderAddressListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LifecycleTracer.trace(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Stable ids are turned on before the adapter is attached below, because RecyclerView
        // rejects this change once the adapter has observers.
        adapter = AddressAdapter().apply {
            setHasStableIds(true)
            setClickListener(object : AddressAdapter.ClickListener {
                override fun onItemClick(position: Int) = onItemSelected(position)
                // The position and action are dropped, so the hook cannot tell which row or action
                // was tapped.
                override fun onActionClick(position: Int, action: AddressItem.Action) {
                    onAddressActionPerformed()
                }
            })
        }
        viewBinding.rvAddressList.apply {
            // With no item animator, list updates redraw rows without change animations.
            itemAnimator = null
            // The qualified this is needed because inside apply a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@AddressListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        LifecycleTracer.trace(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        LifecycleTracer.trace(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        LifecycleTracer.trace(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LifecycleTracer.trace(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        LifecycleTracer.trace(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        LifecycleTracer.trace(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LifecycleTracer.trace(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LifecycleTracer.trace(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        LifecycleTracer.trace(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleTracer.trace(this, "onCreate")
    }

    /**
     * Empty by default, so action taps do nothing unless a subclass overrides this.
     */
    protected open fun onAddressActionPerformed() {}

    /**
     * Empty by default, so row taps are ignored unless a subclass overrides this.
     */
    protected open fun onItemSelected(position: Int) {}
}

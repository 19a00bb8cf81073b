/*
 * Shows the ongoing-orders page of the order-edit screen by reusing the shared order list with its
 * filter forced to ongoing. The page view model is shared with the parent fragment: this list
 * reports whether the user is scrolling or pulling, and it reads a bottom-sheet height that sizes
 * a spacer at the end of the list. Dependencies are injected in onAttach, which must happen before
 * the view model is first read. The footer spacer exists only between onViewCreated and
 * onDestroyView. Each lifecycle callback also reports itself to FragmentLifecycleHooks.
 */
package com.garterio.driver.module_record.mvvm.orderedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.utils.GlobalUtils
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracked
import app.driver.OnRefreshListener
import app.driver.OrderEditComponentFactory
import app.driver.OrderListAdapterDelegate
import app.driver.SpacerAdapter

@FragmentTracked(enabled = true)
internal class OrderEditOngoingOrderListFragment : OrderListFragment() {

    /**
     * Set during onAttach injection. The view model delegate is lazy and reads this field, so
     * touching viewModel before onAttach would fail on the uninitialised lateinit.
     */
    @Inject
    lateinit var defaultViewModelFactory: ViewModelProvider.Factory

    // Shared with the parent fragment, which hosts the page view model
    private val viewModel: OrderEditOngoingOrderListPageViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelFactory }
    )
    /**
     * Null outside the view's lifetime; observeLiveData unwraps it with !!.
     */
    private var footerAdapter: SpacerAdapter? = null

    /**
     * A refresh reloads the list and the ongoing-order count. Pulling in either direction marks
     * the page as scrolling, and releasing clears that mark.
     */
    override val refreshListener: OnRefreshListener = object : OnRefreshListener() {
        override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
            refreshOrders()
            refreshOngoingOrderCount()
        }

        override fun onPullingDown(refreshLayout: TwinklingRefreshLayout?, fraction: Float) {
            super.onPullingDown(refreshLayout, fraction)
            viewModel.setPageScrolling(true)
        }

        override fun onPullDownReleasing(refreshLayout: TwinklingRefreshLayout?, fraction: Float) {
            super.onPullDownReleasing(refreshLayout, fraction)
            viewModel.setPageScrolling(false)
        }

        override fun onPullingUp(refreshLayout: TwinklingRefreshLayout?, fraction: Float) {
            super.onPullingUp(refreshLayout, fraction)
            viewModel.setPageScrolling(true)
        }

        override fun onPullUpReleasing(refreshLayout: TwinklingRefreshLayout?, fraction: Float) {
            super.onPullUpReleasing(refreshLayout, fraction)
            viewModel.setPageScrolling(false)
        }
    }

    /**
     * Any non-idle state counts as scrolling. A fling goes DRAGGING, then SETTLING (both true),
     * then IDLE (false).
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.setPageScrolling(true)
            } else {
                viewModel.setPageScrolling(false)
            }
        }
    }

    /**
     * Left empty, so selecting an order on this page does nothing here.
     */
    override fun onOrderSelected(orderInfo: OrderInfo?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects defaultViewModelFactory, so it runs before onCreate and before any view model
        // access.
        OrderEditComponentFactory.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .injectOngoingOrderList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onCreate")
        // Set before super.onCreate so the filter is in place when the base class starts. It
        // replaces any arguments the caller passed.
        arguments = bundleOf("filter" to Filter.ON_GOING)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        footerAdapter = SpacerAdapter()
        // Order matters: order rows come first, then the load-state footer, then the spacer, so
        // the spacer always sits after everything else.
        binding.recyclerView.adapter = ConcatAdapter(
            recordAdapter
                .withLoadStateFooter(OrderListAdapterDelegate(this)),
            observeLiveData()
        )
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.refreshLayoutAlt.setOnRefreshListener(refreshListener)

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed. Each
        // height is applied in its own coroutine, so a newer height that cancels the collectLatest
        // block does not cancel an update that has already started.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.bottomSheetHeightState
                    .collectLatest { height ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            observeLiveData().setSpacerHeight(height)
                        }
                    }
            }
        }
    }

    /**
     * Clears the spacer and detaches both listeners before the base class tears down the view,
     * while binding is still usable.
     */
    override fun onDestroyView() {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroyView")
        footerAdapter = null
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.refreshLayoutAlt.setOnRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * Returns the spacer adapter and throws if called before onViewCreated or after onDestroyView.
     */
    private fun observeLiveData(): SpacerAdapter {
        return footerAdapter!!
    }

    /**
     * Public so callers besides the pull-to-refresh listener can ask the shared view model to
     * update the count.
     */
    fun refreshOngoingOrderCount() {
        viewModel.updateOngoingOrderCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The hook fires only after the base class has inflated the view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onCreateView")
        return view
    }

    /**
     * From here on, each callback calls super first and then reports; onCreate, onViewCreated and
     * onDestroyView report before calling super.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onPause")
    }

    /**
     * Reports each change of visibility, whether the fragment is being hidden or shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onHiddenChanged")
    }

    /**
     * This is the last report in the fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroy")
    }
}

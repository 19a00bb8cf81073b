/*
 * Shows an order-summary card (title, subtitle, a time label and value, and a list of stops)
 * filled from OrderSummaryViewModel by observers tied to the view lifecycle. onAttach injects the
 * dependencies through the host activity's component, which must happen before onViewCreated first
 * touches the lazily created view model. Stop clicks in the list are passed back to the view
 * model. A shared MapZoomState sets the card's alpha, and at level 3 the divider's laid-out bottom
 * is written to a shared IntStateHolder.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.IntStateHolder
import app.driver.MapZoomState
import app.driver.observe
import app.driver.OrderSummaryCardBinding
import app.driver.StopItemState
import app.driver.SameDayStopListAdapter
import app.driver.TrackedFragment
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.viewmodel.OrderSummaryViewModel
import javax.inject.Inject

@TrackedFragment(enabled = true)
class OrderSummaryFragment : Fragment() {

    @Inject
    lateinit var bottomSheetUiProperty: MapZoomState

    @Inject
    lateinit var orderSummaryUiProperty: IntStateHolder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access with the injected factory, so viewModelFactory must already be set
     * by onAttach or the lateinit access throws.
     */
    private val vm: OrderSummaryViewModel by viewModels { viewModelFactory }

    private var binding: OrderSummaryCardBinding? = null
    private var addressAdapter: SameDayStopListAdapter? = null

    /**
     * Throws a NullPointerException outside the span from onCreateView to onDestroyView, because
     * binding is null there.
     */
    val b: OrderSummaryCardBinding
        get() = binding!!

    /**
     * Injection runs only when the host is PooledOrderActivity; under any other host the lateinit
     * fields stay unset and fail when first read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are injected through the hosting activity's component
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectOrderSummary(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OrderSummaryCardBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.viewIsInitialized()
        setupRecyclerView()
        observeBottomSheetUiProperty()
        observeOrderSummaryData()
        observeAddressList()
    }

    override fun onDestroyView() {
        addressAdapter = null
        // Detaching the adapter here, while b is still valid, has to come before binding is set to
        // null below.
        b.rvAddressList.adapter = null
        super.onDestroyView()
        binding = null
    }

    private fun setupRecyclerView() {
        addressAdapter = SameDayStopListAdapter().apply {
            setListener(object : SameDayStopListAdapter.OnStopClickListener {
                override fun onStopClick(stopItem: StopItemState) {
                    vm.stopIsClicked(stopItem)
                }
            })
        }
        b.rvAddressList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, list updates from submitList are shown without change
            // animations.
            itemAnimator = null
            adapter = addressAdapter
        }
    }

    private fun observeOrderSummaryData() {
        // A null value is skipped, so the views keep whatever text they showed last.
        vm.screenData.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                b.textOrderSummaryLabel.text = it.title
                b.textCompletedStops.text = it.subtitle
                b.textTimeLabel.text = it.time.label
                b.textTime.text = it.time.value
            }
        }
    }

    private fun observeAddressList() {
        vm.stopItems.observe(viewLifecycleOwner) { items ->
            addressAdapter?.submitList(items)
        }
    }

    private fun observeBottomSheetUiProperty() {

        // The emitted value is used directly as the card's alpha, so the card's opacity follows
        // the zoom state.
        bottomSheetUiProperty.zoomFlow.observe(viewLifecycleOwner) { zoomRange ->
            b.cardOrderSummary.alpha = zoomRange
        }

        bottomSheetUiProperty.levelFlow.observe(viewLifecycleOwner) { level ->
            if (level == 3) {
                // Read the divider position once it has been laid out
                b.dividerOrderSummary2.post {
                    // The posted block can run later, so it writes the value only while the
                    // fragment is still added and not being removed.
                    if (isAdded && !isRemoving) {
                        // bottom is the divider's bottom edge in pixels, measured relative to its
                        // parent.
                        orderSummaryUiProperty.setCount(
                            b.dividerOrderSummary2.bottom)
                    }
                }
            }
        }
    }
}

/*
 * Shows a route-overview card whose opacity follows a bottom-sheet offset and whose visibility
 * follows the sheet level, a scroll position and an anchor position. Dependencies are injected in
 * onAttach, and onViewCreated then subscribes to the injected state holders and the view model. A
 * tap on the visible card is tracked and, unless the sheet is between its ends, emits Loading into
 * the shared selection holder. The other lifecycle callbacks only report to the tracking hooks.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.FragmentTracking
import app.driver.IntStateHolder
import app.driver.MapZoomState
import app.driver.PooledOrderOverviewButtonBinding
import app.driver.ProofViewState
import app.driver.SelectionStateHolder
import app.driver.FragmentLifecycleHooks as TrackingHooks
import app.driver.ScrollViewUiProperty
import app.driver.observe
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.viewmodel.OverviewButtonViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@FragmentTracking(enabled = true)
class OverviewButtonFragment : Fragment() {

    @Inject
    lateinit var scrollToAnchorEvent: SelectionStateHolder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var scrollViewUiProperty: ScrollViewUiProperty

    @Inject
    lateinit var orderSummaryUiProperty: IntStateHolder

    @Inject
    lateinit var bottomSheetUiProperty: MapZoomState

    private var binding: PooledOrderOverviewButtonBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set binding, so the view code
     * may only run after inflation.
     */
    private val requireBinding: PooledOrderOverviewButtonBinding
        get() = binding!!

    private val viewModel by viewModels<OverviewButtonViewModel> { viewModelFactory }

    /**
     * Written by the zoomFlow observer and read by onOverviewClicked, so taps are judged against
     * the last offset seen.
     */
    private var isSheetInTransition = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs only under PooledOrderActivity; under any other host the lateinit fields
        // stay unset, and the first read, such as the viewModels factory, throws
        // UninitializedPropertyAccessException.
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectOverviewButton(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TrackingHooks.trackLifecycle(this, "onCreateView")
        binding = PooledOrderOverviewButtonBinding.inflate(inflater, container, false)
        return requireBinding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TrackingHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewIsInitialized()

        // Bound to viewLifecycleOwner, so updates stop with the view and never touch the binding
        // after it is gone.
        bottomSheetUiProperty.zoomFlow.observe(viewLifecycleOwner) { offset ->
            isSheetInTransition = offset != 0f && offset != 1f
            // The card fades with the sheet: offset 0 makes it fully transparent and 1 fully
            // opaque.
            requireBinding.cardRouteOverview.alpha = offset
        }

        // The collector runs in the view lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after all four flows have emitted once, then again on every new
            // value from any of them.
            combine(
                bottomSheetUiProperty.levelFlow,
                scrollViewUiProperty.intFlow,
                orderSummaryUiProperty.count,
                viewModel.buttonVisibility
            ) { sheetState, scrollPos, anchorPos, warningTooltipShown ->
                val isButtonVisible = (sheetState != 4) && (scrollPos < anchorPos)
                // Example: level 3, scroll 120, anchor 300 gives VISIBLE; scroll 300 or level 4
                // gives GONE.
                val visibility = if (isButtonVisible) View.VISIBLE else View.GONE
                visibility to warningTooltipShown
            }.collect { (visibility, warningTooltipShown) ->
                when (visibility) {
                    View.VISIBLE -> {
                        requireBinding.cardRouteOverview.isVisible = true
                        // When the flag is true, the tooltip is anchored to the overview text and
                        // the view model is told at once, and again when the tooltip is closed.
                        if (warningTooltipShown) {
                            val tooltip = requireBinding.warningToolTip
                            tooltip.setAnchorView(requireBinding.textOverview)
                            viewModel.toolTipAlreadyShown()
                            tooltip.setOnCloseListener { viewModel.toolTipAlreadyShown() }
                        }
                        // The listener is replaced on every emission, so the card's click always
                        // matches its current visibility.
                        requireBinding.cardRouteOverview.setOnClickListener { onCardClicked(it) }
                    }
                    View.GONE -> {
                        // The tooltip is dismissed only when the flag is false.
                        if (!warningTooltipShown) {
                            requireBinding.warningToolTip.dismiss()
                        }
                        requireBinding.cardRouteOverview.isVisible = false
                        // The hidden card keeps a listener that only records the click.
                        requireBinding.cardRouteOverview.setOnClickListener { onHiddenCardClicked(it) }
                    }
                }
            }
        }
    }

    private fun onHiddenCardClicked(view: View) {
        TrackingHooks.trackClick(view)
        onEmptyClick()
    }

    private fun onEmptyClick() {
        // no-op
    }

    private fun onCardClicked(view: View) {
        TrackingHooks.trackClick(view)
        onOverviewClicked()
    }

    private fun onOverviewClicked() {
        // While the offset is strictly between 0 and 1, such as 0.5, the tap is dropped, so
        // neither tracking nor the emit happens.
        if (isSheetInTransition) return
        viewModel.trackSuggestedRouteTapped()
        scrollToAnchorEvent.emit(ProofViewState.Loading)
    }

    // Lifecycle callbacks below only report the event for tracking.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        TrackingHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        TrackingHooks.trackLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        TrackingHooks.trackLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TrackingHooks.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        TrackingHooks.trackLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        TrackingHooks.trackLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        TrackingHooks.trackLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TrackingHooks.trackLifecycle(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackingHooks.trackLifecycle(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackingHooks.trackLifecycle(this, "onCreate")
    }
}

/*
 * Shows a map for an ongoing pooled order and keeps it in step with the fragment's lifecycle.
 * Dependencies are injected in onAttach, the binding is inflated in onCreateView, and
 * onViewCreated builds the map presenter, starts collecting two injected flows into
 * currentStopIndex and begins observing the view model's map state. Non-null map states go to the
 * presenter, and presenter messages come back as warning snackbars. The presenter follows the
 * fragment's pause and resume, and onDestroyView releases it and drops the binding.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.viewmodel.MapViewModel
import app.driver.CounterState
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import javax.inject.Inject
import app.driver.ViewBoundsProvider
import app.driver.MapOrderController
import app.driver.MapViewModelFactory
import app.driver.PooledOrderOngoingMapBinding
import app.driver.CommonConfigStore
import app.driver.ViewHolderFactory
import app.driver.ViewportState
import app.driver.observe
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@FragmentTracking(enabled = true)
class MapFragment : Fragment(), ViewBoundsProvider {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The view model is created lazily, so viewModelFactory must already be injected when it is
     * first read in onViewCreated.
     */
    private val viewModel: MapViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var mapLayoutFactory: ViewHolderFactory

    @Inject
    lateinit var ctaButtonUiProperty: CounterState

    @Inject
    lateinit var currentStopCardUiProperty: ViewportState

    private var _binding: PooledOrderOngoingMapBinding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private var _mapPresenter: MapOrderController? = null
    /**
     * The presenter exists only from onViewCreated until onDestroyView, and reading it outside
     * that span throws.
     */
    private val mapPresenter get() = checkNotNull(_mapPresenter)

    /**
     * Holds the sum of the latest count and index values from the two injected states, and stays 0
     * until both have emitted.
     */
    private var currentStopIndex = 0

    /**
     * Reports currentStopIndex as the lower bound to the presenter, which receives this fragment
     * through setViewBoundsProvider.
     */
    override fun getMin(): Int {
        return currentStopIndex
    }

    override fun getMax(): Int {
        return 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens only under PooledOrderActivity, and under any other host the first
        // read of a lateinit field throws UninitializedPropertyAccessException.
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectMap(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        _binding = PooledOrderOngoingMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the bounds provider and sends presenter messages to
        // showSnackBar.
        _mapPresenter = mapLayoutFactory.createViewHolder(binding.mapContainer).apply {
            setViewBoundsProvider(this@MapFragment)
            setListener { showSnackBar(it) }
        }
        // Collection stops when the view is destroyed, because it runs in the view lifecycle's
        // scope.
        viewLifecycleOwner.lifecycleScope.launch {
            currentStopIndex
            // combine emits only after both flows have emitted once, and then again on every
            // change. For example, a count of 2 and an index of 3 store 5.
            combine(ctaButtonUiProperty.count, currentStopCardUiProperty.index) { ctaValue, cardValue ->
                ctaValue + cardValue
            }.collect {
                currentStopIndex = it
            }
        }

        // Runs after the presenter exists, so any map state it triggers can be delivered.
        viewModel.viewIsInitialized()
        observeMapData()
    }

    private fun observeMapData() {
        viewModel.mapState.observe(viewLifecycleOwner) {
            // Null map states are skipped, which leaves the last order shown.
            it?.let { mapPresenter.updateOrder(it) }
        }
    }

    private fun showSnackBar(message: String?) {
        CommonSnackBarDialogFragment.Builder()
            .setWarning()
            .setDescription(message)
            .build()
            .show(parentFragmentManager)
    }

    override fun onPause() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
        super.onPause()
        mapPresenter.onPause()
    }

    override fun onResume() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
        super.onResume()
        mapPresenter.onResume()
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        // Releases the presenter before the reference is cleared, and the binding is dropped last,
        // after super.
        mapPresenter.release()
        _mapPresenter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }
}

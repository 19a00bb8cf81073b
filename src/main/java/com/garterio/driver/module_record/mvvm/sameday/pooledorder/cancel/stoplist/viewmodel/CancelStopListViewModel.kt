/*
 * Turns the driver's observed order state into display rows for the stops of a pooled order being
 * cancelled. The view calls viewIsInitialized once it is ready. That starts a collector in
 * viewModelScope, which maps each state's stops into AddressItem rows and pushes them into a state
 * flow that the view reads through items.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DriverDataSource
import app.driver.SameDayOrderLabels
import app.driver.displayText
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CancelStopListViewModel @Inject constructor(
    private val repository: DriverDataSource,
    private val dispatcherProvider: CoroutineContextProvider,
    private val resourceProvider: SameDayOrderLabels
) : ViewModel() {
    /**
     * Holds null until the first state with a non-null stop list arrives. After that it keeps the
     * last list emitted.
     */
    private val mutableItems = MutableStateFlow<List<AddressItem>?>(null)
    val items = mutableItems.asStateFlow()

    fun viewIsInitialized() {
        // Runs on the context from dispatcherProvider and is cancelled together with the view
        // model's scope.
        viewModelScope.launch(dispatcherProvider.getContext()) {
            // When a newer state arrives, collectLatest cancels the mapping still running for the
            // older one, so only the newest stop list is emitted.
            repository.observeStates().collectLatest {
                // Null states are skipped, and so are states whose stops are null, so items keeps
                // its previous value.
                it ?: return@collectLatest
                it.stops?.let { stops ->
                    mutableItems.emit(
                        stops.mapIndexed { index, stop ->
                            val label = when (stop) {
                                is BundleOrder.DropOffStop ->
                                    AddressItem.Label.Show(
                                        resourceProvider.getDropOffLabel(),
                                        R.color.mine_shaft_600
                                    )

                                is BundleOrder.AbstractStop ->
                                    AddressItem.Label.Show(
                                        resourceProvider.getPickUpLabel(),
                                        R.color.mine_shaft_600
                                    )
                            }
                            // DropOffStop is tested before AbstractStop in both when blocks, so a
                            // stop matching both gets the drop-off pin and label. The flag after
                            // Action.None is true for every stop but the last: with three stops it
                            // is true, true, false.
                            AddressItem(
                                stop.remarks,
                                stop.address.displayText,
                                R.color.mine_shaft_900,
                                AddressItem.Text.Hide,
                                AddressItem.Text.Hide,
                                when (stop) {
                                    is BundleOrder.DropOffStop ->
                                        AddressItem.Icon.ColorNeeded(
                                            R.drawable.maps_pin_fill_thick,
                                            R.color.color_main
                                        )

                                    is BundleOrder.AbstractStop ->
                                        AddressItem.Icon.ColorNeeded(
                                            R.drawable.maps_pickup_outline_thick,
                                            R.color.color_main
                                        )
                                },
                                label,
                                AddressItem.Badge.Hide,
                                AddressItem.Banner.Hide,
                                AddressItem.Action.None,
                                index != stops.lastIndex,
                                AddressItem.Tooltip.NoToolTip,
                                false,
                                AddressItem.Text.Hide
                            )
                        }
                    )
                }
            }
        }
    }
}

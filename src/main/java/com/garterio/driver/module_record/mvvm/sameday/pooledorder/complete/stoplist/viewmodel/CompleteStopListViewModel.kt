/*
 * Turns the repository's observed order state into a list of display rows, one per stop, and
 * relays taps on those rows as the contact name of the tapped stop. viewIsInitialized starts a
 * collector that rebuilds the whole list on each new state and publishes it through stops, which
 * holds null until the first non-null stop list arrives. A stop is styled by whether its bundle
 * order is ACTIVE and, if so, by its stop type and proof status; any other stop is shown greyed
 * out as canceled. stopIsClicked reads the repository's current state rather than the published
 * list, so row positions are only meaningful while both come from the same stops order.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.viewmodel

import com.garterio.app_common.entity.AddressItem
import com.garterio.app_common.entity.AddressItem.Action
import com.garterio.app_common.entity.AddressItem.Badge
import com.garterio.app_common.entity.AddressItem.Banner
import com.garterio.app_common.entity.AddressItem.Icon
import com.garterio.app_common.entity.AddressItem.Label
import com.garterio.app_common.entity.AddressItem.Text
import com.garterio.app_common.entity.AddressItem.Tooltip
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.DriverDataSource
import app.driver.displayText
import javax.inject.Inject
import app.driver.mutableEventFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CompleteStopListViewModel @Inject constructor(
    private val repository: DriverDataSource,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Null means no list has been built yet, so observers can tell "not loaded" apart from an
     * empty order.
     */
    private val mutableStops = MutableStateFlow<List<AddressItem>?>(null)
    val stops = mutableStops.asStateFlow()

    /**
     * Carries the contact name of a tapped stop; exposed read-only so only stopIsClicked can emit.
     */
    private val stopClicks: MutableSharedFlow<String> = mutableEventFlow()
    val stopClickEvents = stopClicks.asSharedFlow()

    /**
     * Each call launches another collector in viewModelScope, so it is meant to run once per view
     * setup; collection ends when the ViewModel is cleared.
     */
    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            // collectLatest drops an unfinished rebuild when a newer state arrives; a null state
            // or null stops list emits nothing and leaves the previous list in place.
            repository.observeStates().collectLatest { orderDetail ->
                orderDetail?.stops?.let { stops ->
                    stops.mapIndexed { index, stop ->
                        val isNotLastItem = index != stops.lastIndex
                        // Bundle orders are looked up by the stop's contactName; a missing entry
                        // gives null, which is not ACTIVE, so that stop falls into the canceled
                        // branch.
                        val isActive = orderDetail.bundleOrders[stop.contactName]?.bundleOrderStatus ==
                                BundleOrder.BundleOrderStatus.ACTIVE
                        if (isActive) {
                            // Both levels of this when are used as expressions, so a new stop type
                            // or proof status has to be given an icon and label here before the
                            // code compiles.
                            val (icon, label) = when (stop) {
                                is BundleOrder.AbstractStop -> when (stop.proof.proofStatus) {
                                    // A pending pick-up keeps the outline icon, tinted with the
                                    // main color, and a neutral label.
                                    PickUpProofStatus.PENDING -> Pair(
                                        Icon.ColorNeeded(
                                            R.drawable.maps_pickup_outline_thick,
                                            R.color.color_main
                                        ),
                                        Label.Show(
                                            "Pick-up",
                                            R.color.mine_shaft_600
                                        )
                                    )

                                    PickUpProofStatus.POP_STATUS_PICKED_UP -> Pair(
                                        Icon.NoColorNeeded(R.drawable.status_pod_success_fill_thick_color),
                                        Label.Show(
                                            "Picked-up",
                                            R.color.mountain_meadows_400
                                        )
                                    )

                                    PickUpProofStatus.POP_STATUS_FAILED -> Pair(
                                        Icon.NoColorNeeded(R.drawable.status_pod_failed_fill_thick_color),
                                        Label.Show(
                                            "Pick-up failed",
                                            R.color.valencia_400
                                        )
                                    )
                                }

                                is BundleOrder.DropOffStop -> when (stop.proof.proofStatus) {
                                    DropOffProofStatus.PENDING -> Pair(
                                        Icon.ColorNeeded(
                                            R.drawable.maps_pin_fill_thick,
                                            R.color.color_main
                                        ),
                                        Label.Show(
                                            "Drop-off",
                                            R.color.mine_shaft_600
                                        )
                                    )

                                    // Signed and delivered share one appearance, so the row cannot
                                    // distinguish them.
                                    DropOffProofStatus.POD_STATUS_SIGNED, DropOffProofStatus.POD_STATUS_DELIVERED -> Pair(
                                        Icon.NoColorNeeded(R.drawable.status_pod_success_fill_thick_color),
                                        Label.Show(
                                            "Dropped off",
                                            R.color.mountain_meadows_400
                                        )
                                    )

                                    DropOffProofStatus.POD_STATUS_FAILED -> Pair(
                                        Icon.NoColorNeeded(R.drawable.status_pod_failed_fill_thick_color),
                                        Label.Show(
                                            "Drop-off failed",
                                            R.color.valencia_400
                                        )
                                    )
                                }
                            }

                            // Active rows show an arrow and are clickable;
                            // showAlternativeBackgroundColor is true for every row but the last,
                            // so with three stops rows 0 and 1 get it and row 2 does not.
                            AddressItem(
                                topText = stop.remarks,
                                bottomText = stop.address.displayText,
                                addressColorRes = R.color.mine_shaft_900,
                                distanceText = Text.Hide,
                                etaText = Text.Hide,
                                icon = icon,
                                label = label,
                                badge = Badge.Hide,
                                banner = Banner.Hide,
                                action = Action.Arrow,
                                showAlternativeBackgroundColor = isNotLastItem,
                                tooltip = Tooltip.NoToolTip,
                                isClickable = true,
                                button = Text.Hide
                            )
                        } else {
                            // Inactive rows reuse the type's icon tinted grey, use a lighter
                            // address color and a fixed Canceled label, and have no action and no
                            // click.
                            AddressItem(
                                topText = stop.remarks,
                                bottomText = stop.address.displayText,
                                addressColorRes = R.color.mine_shaft_600,
                                distanceText = Text.Hide,
                                etaText = Text.Hide,
                                icon = when (stop) {
                                    is BundleOrder.AbstractStop -> Icon.ColorNeeded(
                                        R.drawable.maps_pickup_outline_thick,
                                        R.color.nobel_500
                                    )

                                    is BundleOrder.DropOffStop -> Icon.ColorNeeded(
                                        R.drawable.maps_pin_fill_thick,
                                        R.color.nobel_500
                                    )
                                },
                                label = Label.Show("Canceled", R.color.mine_shaft_700),
                                badge = Badge.Hide,
                                banner = Banner.Hide,
                                action = Action.None,
                                showAlternativeBackgroundColor = isNotLastItem,
                                tooltip = Tooltip.NoToolTip,
                                isClickable = false,
                                button = Text.Hide
                            )
                        }
                    }
                }?.let { mutableStops.emit(it) }
            }
        }
    }

    /**
     * position is expected to be an index into the same stops order used to build the published
     * list, because the lookup goes straight to stops[position].
     */
    fun stopIsClicked(position: Int) {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            // A null current state or null stops list sends no event.
            repository.currentState?.let { orderDetail ->
                orderDetail.stops?.let { stops -> stopClicks.emit(stops[position].contactName) }
            }
        }
    }
}

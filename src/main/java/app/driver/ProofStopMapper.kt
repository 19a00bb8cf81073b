/*
 * Turns a list of order stops into stop-list rows, picking each row's texts, icons, colors and
 * dot. The position in the list decides the dot. The stop's state decides between a plain bundle
 * row and a proof row driven by proof status. The highlight mapper also marks rows whose remarks
 * match the given waypoints. Texts, icons and colors come from the label config, and the stop
 * formatter supplies the data for the item summary.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import javax.inject.Inject
import app.driver.RecordStyleFactory as ProofLabelConfig
import app.driver.BundleStopResolver as StopLabelFormatter

class ProofStopMapper @Inject constructor(
    private val proofLabels: ProofLabelConfig,
    private val stopLabels: StopLabelFormatter
) {
    /**
     * Every row is Default; the output keeps the input order and size, and an empty list gives an
     * empty list.
     */
    fun mapStops(
        stops: List<OrderStop>
    ): List<StopItemState> = stops.mapIndexed { index, stop ->
        val icon = resolveIndexBadge(
            index = index,
            lastIndex = stops.lastIndex,
            state = stop.state
        )
        StopItemState.Default(
            stopItem = buildStopItem(
                stop = stop,
                icon = icon
            )
        )
    }

    /**
     * Same as mapStops, but a row whose remarks equal those of waypoints.first or waypoints.second
     * becomes Highlighted with that waypoint's banner, while all other rows stay Default.
     */
    fun mapStopsWithHighlight(
        stops: List<OrderStop>,
        waypoints: AddressPair
    ): List<StopItemState> = stops.mapIndexed { index, stop ->
        val icon = resolveIndexBadge(
            index = index,
            lastIndex = stops.lastIndex,
            state = stop.state
        )

        val highlightState = resolveHighlight(stop, waypoints)
        val stopItem = buildStopItem(stop, icon)

        when (highlightState) {
            is HighlightState.Highlighted -> StopItemState.Highlighted(
                stopItem = stopItem,
                stopContainer = highlightState.stopContainer
            )

            HighlightState.NoHighlight -> StopItemState.Default(stopItem)
        }
    }

    private fun resolveIndexBadge(
        index: Int,
        lastIndex: Int,
        state: OrderMarker
    ): IndicatorState = when {
        // The last stop gets no dot: with three stops, index 2 is hidden and indices 0 and 1 get a
        // colored dot, and a one-stop list shows no dot at all.
        index == lastIndex -> IndicatorState.HiddenIndicator

        else -> {
            // Pending and idle stops take nobel200 and every other state nobel400, the same split
            // buildStopItem uses to choose the row type.
            val dotColorRes = when (state) {
                is TrackingState.Pending,
                is OrderListState.Idle -> proofLabels.nobel200Color()
                else -> proofLabels.nobel400Color()
            }
            IndicatorState.ColorIndicator(dotColorRes)
        }
    }

    // The stop of the first waypoint shows its proof status, the stop of the second one is marked as next.
    private fun resolveHighlight(
        stop: OrderStop,
        waypoints: AddressPair
    ): HighlightState = when (stop.remarks) {
        // Branches are tried in order, so if both waypoints carry the same remarks the first wins.
        // The inner when has no else, so it compiles only while these six statuses cover every
        // proofStatus; a new status needs a branch here and in buildProofItem.
        waypoints.first?.remarks -> HighlightState.Highlighted(when (stop.action.proofStatus) {
            DropOffProofStatus.PENDING,
            PickUpProofStatus.PENDING -> proofLabels.currentPooledText()

            DropOffProofStatus.POD_STATUS_SIGNED,
            DropOffProofStatus.POD_STATUS_DELIVERED,
            PickUpProofStatus.POP_STATUS_PICKED_UP -> proofLabels.currentPooledAltText()

            DropOffProofStatus.POD_STATUS_FAILED,
            PickUpProofStatus.POP_STATUS_FAILED -> proofLabels.currentPooledValenciaText()
        })

        waypoints.second?.remarks -> HighlightState.Highlighted(
            proofLabels.nextPooledText()
        )

        else -> HighlightState.NoHighlight
    }

    /**
     * Result of resolveHighlight, which mapStopsWithHighlight unwraps into the matching
     * StopItemState.
     */
    sealed class HighlightState {
        object NoHighlight : HighlightState()
        data class Highlighted(
            val stopContainer: StopItemState.StopContainer
        ) : HighlightState()
    }

    /**
     * Pending and idle stops get the bundle row with proof mode off; any other state gets the
     * proof row.
     */
    private fun buildStopItem(
        stop: OrderStop,
        icon: IndicatorState
    ): StopItemState.StopItemData = when (stop.state) {
        is TrackingState.Pending,
        is OrderListState.Idle -> buildBundleItem(
            stop = stop,
            icon = icon
        )

        else -> buildProofItem(
            stop = stop,
            icon = icon
        )
    }

    private fun buildBundleItem(
        stop: OrderStop,
        icon: IndicatorState
    ): StopItemState.StopItemData {
        val title = proofLabels.cancelOrderText()
        // Used as a value, this when must be exhaustive over the stop's type, so a new stop type
        // needs its own icon here.
        val stopIcon = when (stop) {
            is BundleOrder.DropOffStop -> proofLabels.pinFillDarkIcon()
            is BundleOrder.AbstractStop -> proofLabels.pickupOutlineDarkIcon()
        }
        val address = formatAddress(stop.address)

        val addressColor = proofLabels.mineShaft700Color()
        // Bundle rows hide the name, contact line and item summary.
        return StopItemState.StopItemData(
            remarks = stop.remarks,
            title = title,
            icon = stopIcon,
            isProofMode = false,
            name = ColoredTextState.HiddenToast,
            location = ColoredTextState.Show(content = address, colorResId = addressColor),
            contactInfo = TextState.Hidden,
            indicator = StopItemState.Indicator.Hidden,
            dotIcon = icon
        )
    }

    private fun buildProofItem(
        stop: OrderStop,
        icon: IndicatorState
    ): StopItemState.StopItemData {
        val title: ColoredTextState
        val stopIcon: IconState

        // Both vals must be assigned on every path, so this compiles only while the branches cover
        // every proofStatus.
        when (stop.action.proofStatus) {
            DropOffProofStatus.PENDING -> {
                title = proofLabels.dropOffText()
                stopIcon = proofLabels.pinFillIcon()
            }

            DropOffProofStatus.POD_STATUS_SIGNED,
            DropOffProofStatus.POD_STATUS_DELIVERED -> {
                title = proofLabels.photoTitleText()
                stopIcon = proofLabels.successIconStyle()
            }

            DropOffProofStatus.POD_STATUS_FAILED -> {
                title = proofLabels.dropOffFailedText()
                stopIcon = proofLabels.failedIconStyle()
            }

            PickUpProofStatus.PENDING -> {
                title = proofLabels.pickUpText()
                stopIcon = proofLabels.pickupOutlineIcon()
            }

            PickUpProofStatus.POP_STATUS_PICKED_UP -> {
                title = proofLabels.pickedUpText()
                stopIcon = proofLabels.successIconStyle()
            }

            PickUpProofStatus.POP_STATUS_FAILED -> {
                title = proofLabels.pickUpFailedText()
                stopIcon = proofLabels.failedIconStyle()
            }
        }

        val poi = stop.address.addressName
        val poiColor = proofLabels.mineShaft900Color()
        val address = formatAddress(stop.address)

        val addressColor = proofLabels.mineShaft600Color()
        val contactInfo = formatContactInfo(stop.phone, stop.label)

        return StopItemState.StopItemData(
            remarks = stop.remarks,
            title = title,
            icon = stopIcon,
            isProofMode = true,
            name = ColoredTextState.Show(content = poi, colorResId = poiColor),
            location = ColoredTextState.Show(content = address, colorResId = addressColor),
            contactInfo = contactInfo,
            indicator = summarizeItems(
                contactName = stopLabels.getItemDetail(stop.contactName),
                totalItemCount = stopLabels.getStopOrders(stop)
            ),
            dotIcon = icon
        )
    }

    // Joins both parts with a middle dot, leaving out the empty ones.
    private fun formatContactInfo(
        phone: String?,
        label: String?
    ): TextState {
        // Null and empty count alike; with no text in either part, the contact line is hidden.
        if (phone.isNullOrEmpty() && label.isNullOrEmpty()) {
            return TextState.Hidden
        }

        // For example, phone "555" with label null gives "555", phone null with label "Gate 2"
        // gives "Gate 2", and both set gives "555・Gate 2".
        return when {
            phone.isNullOrEmpty() && !label.isNullOrEmpty() ->
                TextState.Show(label)

            !phone.isNullOrEmpty() && label.isNullOrEmpty() ->
                TextState.Show(phone)

            else -> TextState.Show("$phone・$label")
        }
    }

    private fun summarizeItems(
        contactName: String?,
        totalItemCount: List<BundleOrder.BundleOrderExtraInformation.ItemInfo>
    ): StopItemState.Indicator {
        // True when the contact name has text; it drives both the separator and the summary's
        // visibility.
        val recipientName = contactName.isNullOrEmpty().not()
        // The separator shows only when there is a name and at least one item.
        val recipientIcon = when {
            recipientName.not() -> TextState.Hidden
            totalItemCount.isEmpty() -> TextState.Hidden
            else -> TextState.Show("・")
        }
        // An empty list gives Single2, one entry gives None, and more give Multiple with the size
        // as text, so three entries give "3".
        val recipientPieces = when {
            totalItemCount.isEmpty() -> StopItemState.Indicator.ParcelCount.Single2
            totalItemCount.size == 1 -> StopItemState.Indicator.ParcelCount.None
            else -> StopItemState.Indicator.ParcelCount.Multiple(totalItemCount.size.toString())
        }

        // Visibility follows the name alone, so without a name the summary is hidden even when
        // items exist.
        return StopItemState.Indicator.Show(
            container = recipientPieces,
            icon = recipientIcon,
            isVisible = recipientName
        )
    }

}

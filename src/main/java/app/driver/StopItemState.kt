package app.driver

/**
 * A stop row is either Default or Highlighted; only Highlighted carries the extra label and border
 * colours.
 */
sealed class StopItemState {
    abstract val data: ItemData

    data class Default(override val data: ItemData) : StopItemState()
    data class Highlighted(override val data: ItemData, val stopContainer: StopContainer) : StopItemState()

    data class StopContainer(
        val labelText: ToastState2,
        val labelBackgroundColorResId: Int,
        val borderBackgroundColorResId: Int
    )

    data class ItemData(
        val stopId: String,
        val stopType: ToastState2,
        val stopTypeIcon: IconState,
        val isSelectable: Boolean,
        val stopAddressPOI: ToastState2,
        val stopAddressDetail: ToastState2,
        val contact: TextState,
        val bundleOrderExtra: Indicator,
        val dashLineUi: IndicatorState
    )

    /**
     * Hidden means no bundle extra is drawn; Show always carries a parcel count, which may be
     * None.
     */
    sealed class Indicator {
        object Hidden : Indicator()
        data class Show(
            val parcel: ParcelCount,
            val connectorText: TextState,
            val hasRemark: Boolean
        ) : Indicator()

        sealed class ParcelCount {
            object None : ParcelCount()
            object Single : ParcelCount()
            /**
             * The count is kept as a String, so it is shown as given rather than computed.
             */
            data class Multiple(val count: String) : ParcelCount()
        }
    }
}

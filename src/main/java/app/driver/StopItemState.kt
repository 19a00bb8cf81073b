/*
 * Models a stop list item as either Default or Highlighted, where Highlighted adds a StopContainer
 * holding label text and background and border colours. Both expose their StopItemData through
 * data. The nested data classes add read-only alias getters that return constructor values
 * unchanged. Indicator is Hidden or Show, and Show carries a ParcelCount of None, Single2 or
 * Multiple.
 */
package app.driver

sealed class StopItemState {
    /**
     * Lets callers read the item data without a when over the subtypes.
     */
    abstract val data: StopItemData

    data class Default(val stopItem: StopItemData) : StopItemState() {
        override val data: StopItemData get() = stopItem
    }
    data class Highlighted(val stopItem: StopItemData, val stopContainer: StopContainer) : StopItemState() {
        override val data: StopItemData get() = stopItem
    }

    data class StopContainer(
        val text: ColoredTextState,
        val backgroundColor: Int,
        val borderColor: Int
    ) {
        val labelText: ColoredTextState get() = text
        val labelBackgroundColorResId: Int get() = backgroundColor
        val borderBackgroundColorResId: Int get() = borderColor
    }

    /**
     * Alias getters are not constructor properties, so equals, hashCode and copy use only the
     * fields listed here; stopId, for example, returns remarks.
     */
    data class StopItemData(
        val remarks: String,
        val title: ColoredTextState,
        val icon: IconState,
        val isProofMode: Boolean,
        val name: ColoredTextState,
        val location: ColoredTextState,
        val contactInfo: TextState,
        val indicator: Indicator,
        val dotIcon: IndicatorState
    ) {
        val stopId: String get() = remarks
        val stopType: ColoredTextState get() = title
        val stopTypeIcon: IconState get() = icon
        val isSelectable: Boolean get() = isProofMode
        val stopAddressPOI: ColoredTextState get() = name
        val stopAddressDetail: ColoredTextState get() = location
        val contact: TextState get() = contactInfo
        val bundleOrderExtra: Indicator get() = indicator
        val dashLineUi: IndicatorState get() = dotIcon
    }

    sealed class Indicator {
        object Hidden : Indicator()
        data class Show(
            val container: ParcelCount,
            val icon: TextState,
            val isVisible: Boolean
        ) : Indicator() {
            val parcel: ParcelCount get() = container
            val connectorText: TextState get() = icon
            val hasRemark: Boolean get() = isVisible
        }

        sealed class ParcelCount {
            object None : ParcelCount()
            object Single2 : ParcelCount()
            /**
             * The count is kept as a String.
             */
            data class Multiple(val count: String) : ParcelCount()
        }
    }
}

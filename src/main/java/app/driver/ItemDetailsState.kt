/*
 * Models the state of the item details screen: nothing loaded, or details loaded with or without a
 * photo.
 */
package app.driver

interface ItemDetailsState {
    object Empty : ItemDetailsState

    sealed interface Loaded : ItemDetailsState {
        val itemDetails: DeliveryItemDetails

        data class WithPhoto(
            override val itemDetails: DeliveryItemDetails,
        ) : Loaded

        data class WithoutPhoto(
            override val itemDetails: DeliveryItemDetails,
        ) : Loaded
    }
}

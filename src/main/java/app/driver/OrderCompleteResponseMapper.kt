package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderCompleteRawResponse

/**
 * Copies the three order-completion fields unchanged from the raw response into the app model.
 */
object OrderCompleteResponseMapper {
    @JvmStatic
    fun toOrderComplete(response: OrderCompleteRawResponse.OrderCompleteRawDataResponse) : OrderCompleteDataResponse {
        return OrderCompleteDataResponse(
            isDriverKitCheckEnabled = response.isDriverKitCheckEnabled,
            driverKitCheckTrigger = response.driverKitCheckTrigger,
            farLocationWarning = response.farLocationWarning
        )
    }
}

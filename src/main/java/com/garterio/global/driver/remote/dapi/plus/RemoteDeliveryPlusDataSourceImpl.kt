/*
 * Sends the driver's chosen delivery mode to a remote service. The integer mode is mapped to a
 * text value and wrapped in a serializable request object. That object is encoded to a JSON string
 * and passed to the switch call, which runs on the coroutine context the injected holder supplies.
 */
package com.garterio.global.driver.remote.dapi.plus

import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.driver.DeliveryModeApi
import app.driver.DeliveryPlusDataSource
import app.driver.Triple3Holder

class RemoteDeliveryPlusDataSourceImpl @Inject constructor(
    private val dapiService: DeliveryModeApi,
    private val json: Json,
    private val coroutineContextProvider: Triple3Holder,
) : DeliveryPlusDataSource {

    override suspend fun saveDeliveryMode(deliveryMode: Int) {
        // 0 is the core mode, 1 the plus mode; anything else is sent as an empty string
        val deliveryModeText = when (deliveryMode) {
            0 -> DELIVERY_MODE_TEXT_CORE
            1 -> DELIVERY_MODE_TEXT_PLUS
            else -> ""
        }
        val arguments = Arguments(deliveryModeText)
        // The remote call runs in the context taken from the holder rather than the caller's own,
        // and any exception it throws reaches the caller uncaught.
        withContext(coroutineContextProvider.coroutineContext) {
            dapiService.switchDeliveryMode(
                json.encodeToString(arguments)
            )
        }
    }

    /**
     * The SerialName sets the JSON key, so mode 1 is sent as current_delivery_mode with the value
     * plus.
     */
    @Serializable
    private data class Arguments(
        @SerialName("current_delivery_mode")
        val currentDeliveryMode: String,
    )

    private companion object {
        private const val DELIVERY_MODE_TEXT_CORE = "core"
        private const val DELIVERY_MODE_TEXT_PLUS = "plus"
    }
}

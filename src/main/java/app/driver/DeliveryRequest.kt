package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.enums.DeliveryMode

/**
 * Read-only view of a delivery request, including its mode and map location.
 */
interface DeliveryRequest : DriverInfoProvider {
    val addressLine: String
    val contactName: String
    val deliveryMode: DeliveryMode?
    val id: String
    val code: String
    val title: String
    val description: String
    val location: LatLng
    val updatedAt: String
    val createdAt: String
    val isActive: Boolean
    val label: String
}

/** updatedAt for the Kotlin callers that read it as a call (SensorCommonPropertiesProviderImpl, CsChatUrlHelper). */
fun DeliveryRequest.getUpdatedAt(): String = updatedAt

/** title, createdAt, id and location for the Kotlin callers that read them as calls (CommonParamsInterceptor). */
fun DeliveryRequest.getTitle(): String = title

fun DeliveryRequest.getCreatedAt(): String = createdAt

fun DeliveryRequest.getId(): String = id

fun DeliveryRequest.getLocation(): LatLng = location

/** addressLine and contactName for the Kotlin callers that read them as calls (DriverProfileDetailsViewModel). */
fun DeliveryRequest.getAddressLine(): String = addressLine

fun DeliveryRequest.getContactName(): String = contactName

package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode

data class DriverLoginInfo(
    val orderId: String,
    val token: String,
    val countryId: Int,
    val phone: String,
    val isScheduled: Boolean,
    val deliveryMode: DeliveryMode?,
    val note: String
) {
    /**
     * Prints the token and phone number, so this text exposes them wherever it is logged.
     */
    override fun toString(): String =
        "jav(OoOO=$orderId, OOOO=$token, OOoO=$countryId, OOO0=$phone, OOoo=$isScheduled, OOOo=$deliveryMode, OO0O=$note)"
}

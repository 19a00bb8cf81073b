/*
 * Copies the phone number, the proxy flag and the expiry time of a raw order phone-number payload
 * into OrderPhoneNumberData.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderPhoneNumberRawResponse

fun toOrderPhoneNumber(data: OrderPhoneNumberRawResponse.RawData): OrderPhoneNumberData {
    return OrderPhoneNumberData(
        phoneNumber = data.phoneNumber,
        isProxy = data.isProxy,
        expiredAt = data.expiredAt
    )
}

/*
 * Holds locally stored driver login details in a kotlinx-serializable class.
 */
package com.garterio.global.driver.local.login

import com.garterio.global.driver.common.enums.DeliveryMode
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so decoding tolerates missing keys.
 */
@Serializable
data class LocalLoginDataResponse (

    val token: String ? = null,

    val phoneNumber: String ? = null,

    val cityId: Int ? = null,

    val cityCode: String ? = null,

    val plusEnabled: Boolean ? = null,

    val previousDeliveryMode: DeliveryMode ? = null,

    val wheelType: String ? = null,
)

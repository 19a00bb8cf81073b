/*
 * Holds an API URL prefix, app version, OS version, brand, device type, device id and city id as
 * one kotlinx-serializable value.
 */
package com.garterio.global.driver.domain.launch

import kotlinx.serialization.Serializable

@Serializable
data class CommonConfigRequestArgs(
    val apiUrlPrefix2: String,
    val appVersionCode: String,
    val osVersion: String,
    val brand: String,
    val deviceType: String,
    val deviceId: String,
    val cityId: Int,
)

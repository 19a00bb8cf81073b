/*
 * Holds only an API URL prefix and a city id as a kotlinx-serializable value.
 */
package com.garterio.global.driver.domain.launch

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyRequestArgs(
    val apiUrlPrefix2: String,
    val cityId: Int
)

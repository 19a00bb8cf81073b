/*
 * Wraps the list of country entries read from the JSON key data.
 */
package com.garterio.global.driver.domain.launch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegionConfig(
    @SerialName("data") val countries: List<CountryData>
)

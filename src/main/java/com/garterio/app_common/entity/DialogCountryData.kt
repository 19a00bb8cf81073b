/*
 * Pairs a display name for a list with its CountryData.
 */
package com.garterio.app_common.entity

import com.garterio.global.driver.domain.launch.CountryData

data class DialogCountryData(
    val displayListName: String = "",
    val data: CountryData = CountryData()
)

/*
 * Serializable coordinate pair; latitude and longitude are unchecked doubles.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable

data class LatLng(
    val latitude: Double,
    val longitude: Double,
) : Serializable

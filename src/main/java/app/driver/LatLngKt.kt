/*
 * Formats a coordinate as latitude and longitude joined by a comma with no space.
 */
@file:JvmName("LatLngKt")

package app.driver

import com.garterio.global.driver.common.entity.LatLng

fun LatLng.toLatLngString() = "${latitude},${longitude}"

/*
 * Holds a reply's nested status, which reads -1 when the field is missing.
 */
package com.garterio.global.driver.remote.dapi.set_duty

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val status: Int = -1
)

/*
 * A dialog's title and body; both fields are non-null when decoded.
 */
package com.garterio.global.driver.remote.dapi.driver_fleet

import kotlinx.serialization.Serializable

@Serializable
data class DialogRawResponse(
    val title: String,
    val body: String
)

/*
 * Pairs an operation UUID with a notification's unique id for kotlinx.serialization.
 */
package com.garterio.global.driver.domain.driver_fleet

import kotlinx.serialization.Serializable

@Serializable
data class DriverFleetOperationData(
    val operationUUID: String,
    val notificationUniqueId: String
)

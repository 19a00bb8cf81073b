package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderDsCheckingArg(
    val orderUuid: String, // Order UUID (required)
    val evidenceText: String, // Evidence text (required)
    val evidencePhotos: List<String>? // Evidence photos (required, may be null)
)

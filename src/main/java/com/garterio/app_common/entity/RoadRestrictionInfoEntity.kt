/*
 * Serializable road-restriction result for one order, driver and vehicle; it has no defaults, and
 * fences and lines may be null.
 */
package com.garterio.app_common.entity

import java.io.Serializable

data class RoadRestrictionInfoEntity(
    val isRestricted: Boolean,
    val hit: Int,
    val fences: List<String>?,
    val lines: List<String>?,
    val orderDisplayId: String,
    val driverId: String,
    val vehicleName: String
) : Serializable

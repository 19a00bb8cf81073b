package com.garterio.utils

/**
 * Represents a City
 * @param id City ID
 * @param code City Code
 * @param timeZoneId City timeZoneId
 */
data class City(
    val id: Int,
    val code: String,
    val timeZoneId: String
)

package com.garterio.utils

/**
 * Represents a country
 * @param id Country ID
 * @param code Country Code
 * @param cities Cities of the country
 */
data class Country(
    val id: Int,
    val code: String,
    val cities: List<City>
)

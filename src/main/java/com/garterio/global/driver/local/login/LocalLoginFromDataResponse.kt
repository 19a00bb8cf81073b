/*
 * Pairs a stored login and pw, both nullable and defaulting to null.
 */
package com.garterio.global.driver.local.login

import kotlinx.serialization.Serializable

@Serializable
data class LocalLoginFromDataResponse(
    val login: String ? = null,

    val pw: String ? = null,
)

/*
 * An IOException carrying an API error's HTTP status, error code and raw body.
 */
package com.garterio.global.driver.common.entity.exception

import java.io.IOException

data class ApiException(
    val httpStatusCode: Int,
    val errorCode: Int,
    override val message: String,
    val rawBody: String
) : IOException(message)

/*
 * An IOException holding an HTTP failure message with a numeric code.
 */
package com.garterio.global.driver.common.entity.exception

import java.io.IOException

data class HttpException(
    override val message: String,
    val code: Int
) : IOException(message)

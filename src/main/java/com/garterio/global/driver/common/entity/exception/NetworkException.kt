/*
 * An IOException for network failures, optionally chaining the underlying IOException as cause.
 */
package com.garterio.global.driver.common.entity.exception

import java.io.IOException

data class NetworkException(
    override val message: String,
    override val cause: IOException? = null
) : IOException(message, cause)

/*
 * An IOException holding an error message with a string code.
 */
package com.garterio.global.driver.common.entity.exception

import java.io.IOException

data class ODOKOHttpException(
    override val message: String,
    val code: String,
) : IOException(message)

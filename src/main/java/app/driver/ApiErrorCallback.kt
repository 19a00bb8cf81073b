/*
 * Single-method callback that is handed an ApiException and can be written as a lambda.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException

fun interface ApiErrorCallback {
    fun onApiError(exception: ApiException)
}

/*
 * Enumerates four response outcomes, from taking a photo to skipping or not responding.
 */
package com.garterio.global.driver.domain.order

enum class ResponseStatus {
    TOOK_PHOTO,
    DID_NOT_USE,
    NO_RESPONSE,
    SKIPPED
}

/*
 * Tags a function with one Domain value. Runtime retention keeps the tag readable through
 * reflection while the app runs.
 */
package com.garterio.global.driver.remote.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiDomain(
    val domain: Domain
) {
    enum class Domain {
        DMETA,
        ORDER_DISTANCE,
        REQUEST_ORDER_LIST,
        IMAGE_UPLOAD,
        LUNA_FILE_UPLOAD,
        CUSTOM,
        ODOKO,
    }
}

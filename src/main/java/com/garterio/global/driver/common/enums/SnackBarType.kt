/*
 * Defines the two snack bar severities, warning and error.
 */
package com.garterio.global.driver.common.enums

enum class SnackBarType {
    WARNING, ERROR
}

/*
 * Three states: shown and allowed, shown but not allowed, or hidden.
 */
package com.garterio.global.driver.domain.module_personal_center

enum class SubmitChangeControl {
    DISPLAY_ALLOW,
    DISPLAY_NOT_ALLOW,
    NOT_DISPLAY;
}

/*
 * Three flash modes, declared in the order OFF, AUTO, ON.
 */
package com.garterio.lib_common.camera

enum class FlashLightState {
    OFF,
    AUTO,
    ON
}

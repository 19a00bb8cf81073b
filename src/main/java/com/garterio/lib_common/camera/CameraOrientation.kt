/*
 * Two values, PORTRAIT and LANDSCAPE, for the camera's orientation.
 */
package com.garterio.lib_common.camera

enum class CameraOrientation {
    PORTRAIT,
    LANDSCAPE
}

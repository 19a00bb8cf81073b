/*
 * Two values, FRONT and BACK, for choosing which camera to use.
 */
package com.garterio.lib_common.camera

enum class CameraDirection {
    FRONT,
    BACK
}

/*
 * Bundles the width, height, orientation flag and frame text that ImagePicker hands to its
 * launcher.
 */
package app.driver

data class CameraConfigInput(
    val width: Int, val height: Int,
    val isLandscape: Boolean, val frameText: String
)

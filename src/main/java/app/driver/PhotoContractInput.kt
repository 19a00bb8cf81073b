/*
 * Holds the values the camera contract puts into its launch Intent.
 */
package app.driver

import android.net.Uri
import com.garterio.common_android.camera.launcher.Constants

data class PhotoContractInput(
    val uri: Uri,
    val label: String?,
    val aspectRatio: Constants.CameraRatio,
    val isBackLens: Boolean
)

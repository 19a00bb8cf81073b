/*
 * Maps the two camera aspect ratios to their CameraX AspectRatio constants.
 */
package com.garterio.common_android.camera.launcher

import androidx.camera.core.AspectRatio

class Constants {
    enum class CameraRatio(val ratio: Int) {
        RATIO_16_9(AspectRatio.RATIO_16_9),
        RATIO_4_3(AspectRatio.RATIO_4_3),
    }

    companion object
}

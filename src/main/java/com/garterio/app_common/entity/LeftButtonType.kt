package com.garterio.app_common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the left button of a screen's toolbar does: go back, close the flow, nothing shown, or
 * no icon while the button stays.
 */
@Parcelize
enum class LeftButtonType : Parcelable {
    BACK,
    CLOSE,
    NONE,
    ELIMINATE,
}

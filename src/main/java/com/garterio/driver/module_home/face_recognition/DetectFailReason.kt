/*
 * Lists the reasons a face detection can fail, each paired with the text label reported for it.
 */
package com.garterio.driver.module_home.face_recognition

enum class DetectFailReason(val reasonTrack: String) {
    FACE_IS_NOT_IN_CENTER("face_not_centralised"),
    FACE_IS_TOO_FAR("face_too_far"),
    FACE_IS_TOO_CLOSE("face_too_close"),
    MORE_THAN_ONE_FACE("more_than_one_face"),
    SDK_DETECT_FAIL("detect_fail"),
    BUSINESS_ERROR("business_error")
}

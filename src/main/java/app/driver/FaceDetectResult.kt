/*
 * Outcome of one face check: a score and face rectangle on success, otherwise a failure reason.
 */
package app.driver

import android.graphics.RectF
import com.garterio.driver.module_home.face_recognition.DetectFailReason

sealed class FaceDetectResult {
    class FaceDetectSuccess(val score: Float, val faceRect: RectF) : FaceDetectResult()
    class FaceDetectFailed(val reason: DetectFailReason) : FaceDetectResult()
}

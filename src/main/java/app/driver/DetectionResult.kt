/*
 * Holds the result types of sticker detection in one sealed hierarchy with four branches: a
 * detection outcome carrying either a rect or a fail type, the photo's load state, a ready flag,
 * and a wrapped submission result.
 */
package app.driver

import android.graphics.Bitmap
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.garterio.app_common.activity.sticker.data.FailType
import com.garterio.app_common.activity.sticker.data.SubmissionResult

sealed class DetectionResult {
    sealed class DetectionOutcome : DetectionResult() {
        /**
         * The rect is already mapped to the display rotation by TimedStickerDetector.
         */
        class Success(val rect: AiRect) : DetectionOutcome()
        class Failure(val failType: FailType) : DetectionOutcome()
    }

    sealed class PhotoState : DetectionResult() {
        class Loaded(val bitmap: Bitmap) : PhotoState()
        /**
         * Empty and Errored are singletons, so a when over PhotoState can match them by value.
         */
        object Empty : PhotoState()
        object Errored : PhotoState()
    }

    sealed class Readiness : DetectionResult() {
        object Ready : Readiness()
        object NotReady : Readiness()
    }

   class SubmissionOutcome(val result: SubmissionResult) : DetectionResult()
}

package com.ellenia.wp.ai.wrapper.output

import android.graphics.RectF

/**
 * What the anti-fraud face check found: one face with its score and box, or why there is none to
 * use.
 */
sealed class AntiFraudFaceRecognitionOutput {
    abstract val modelId: Int

    data class DetectionSuccess(
        override val modelId: Int,
        val score: Float,
        val faceRect: RectF,
    ) : AntiFraudFaceRecognitionOutput()

    data class DetectionFail(
        override val modelId: Int,
        val errorReason: AntiFraudFaceErrorReason,
    ) : AntiFraudFaceRecognitionOutput()

    enum class AntiFraudFaceErrorReason {
        FACE_TOO_FAR,
        FACE_TOO_CLOSE,
        FACE_NOT_IN_CENTER,
        MULTIPLE_FACE,
        IMG_BLUR,
        IMG_SPECULAR,
    }
}

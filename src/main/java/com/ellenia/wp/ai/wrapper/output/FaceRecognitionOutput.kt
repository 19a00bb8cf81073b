package com.ellenia.wp.ai.wrapper.output

/**
 * What the registration face check found: the first error reason the engine gave ("" for none),
 * and whether the photo is blurred or has glare.
 */
class FaceRecognitionOutput(
    errReason: String,
    val isBlur: Boolean,
    val isSpecular: Boolean,
    val modelId: Int,
) {
    val errorReason: String = errReason

    // The registration helper (AiFaceDetectionWrapper) reads the same findings under these names:
    // glare counts as improper lighting.
    val reason: String get() = errorReason
    val isBlurry: Boolean get() = isBlur
    val hasImproperLighting: Boolean get() = isSpecular

    override fun toString(): String =
        "FaceRecognitionOutput(errorReason=$errorReason, isBlur=$isBlur, isSpecular=$isSpecular, modelId=$modelId)"
}

/*
 * Holds the score threshold that StickerDetector places in its native config.
 */
package app.driver

data class StickerThresholds(
    val scoreThreshold: Float,
)

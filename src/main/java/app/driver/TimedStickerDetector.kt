package app.driver

import android.graphics.Bitmap
import app.driver.DriverLogger as FailureLogger
import app.driver.AiModelResult.Completed
import app.driver.AiModelResult.Pending
import app.driver.DetectionResult.DetectionOutcome
import app.driver.DetectionResult.DetectionOutcome.Failure
import app.driver.DetectionResult.DetectionOutcome.Success
import com.ellenia.wp.ai.wrapper.BusinessType
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.ellenia.wp.ai.wrapper.output.StickerOutput
import com.garterio.app_common.activity.sticker.data.FailType
import javax.inject.Inject

class TimedStickerDetector @Inject constructor(
    private val clock: TimeProvider,
    private val failReporter: FailureLogger,
    private val detector: ImageProcessor<StickerThresholds, List<StickerOutput>>
) {
    private var ready = false
    private var startTimeMillis = 0L
    /**
     * The default timeout is 5000 ms until setTimeoutMillis is called. The start time is 0 until
     * markStartTime runs.
     */
    private var timeoutMillis = 5000L
    private var timedOut = false

    private val modelType: Int = ModelManager().getModelVersion(BusinessType.STICKER.modelType)

    /**
     * The processor is prepared once, at construction. An error is logged and leaves the detector
     * not ready. Any other pending state also leaves it not ready, without logging.
     */
    init {
        val prepareResult = detector.prepare(
            StickerThresholds(DETECT_POSSIBILITY_THRESHOLD)
        )
        when (prepareResult) {
            is Pending.Idle -> {
                ready = true
            }

            is Pending.Error -> {
                failReporter.wtf(prepareResult.message)
            }

          else -> {}
        }
    }

    /**
     * The start time is reset before the new timeout is stored, so the new limit counts from now
     * and can time out again.
     */
    fun setTimeoutMillis(millis: Long) {
        markStartTime()
        timedOut = false
        timeoutMillis = millis
    }

    fun markStartTime() {
        startTimeMillis = clock.getUptimeMillis()
    }

    fun getModelType(): Int = modelType

    suspend fun detect(
        bitmap: Bitmap,
        rotation: Float
    ): DetectionOutcome {
        // ready is true only if prepare returned Pending.Idle. After reset() it stays false, so
        // every call returns SYSTEM_ERROR without touching the processor.
        if (!ready) {
           return Failure(FailType.SYSTEM_ERROR)
        }

        return when (val completed = detector.process(bitmap)) {
            is Completed.Failure -> {
                failReporter.wtf(completed.message)
                failureResult()
            }

            is Completed.Success -> {
                // An empty result list counts as a failure, so it can still produce a TIME_OUT.
                if (completed.result.isEmpty()) {
                    failureResult()
                } else {
                    buildResult(
                        outputs = completed.result,
                        bitmap = bitmap,
                        rotation = rotation
                    )
                }
            }
        }
    }

    fun reset() {
        // Clearing ready before resetting the processor keeps any detect call that follows from
        // reaching it.
        ready = false
        detector.reset()
    }

    private fun buildResult(
        outputs: List<StickerOutput>,
        bitmap: Bitmap,
        rotation: Float
    ): DetectionOutcome {
        // Only the first output of type 0 counts. Outputs of other types are ignored, and if none
        // is type 0 the call is treated as a failure.
        val match = outputs.firstOrNull { it.getType() == 0 }
        return if (match != null) {
            // A successful match restarts the timeout window, so the timeout counts from the last
            // success.
            markStartTime()
            Success(mapRectForRotation(match.rect, bitmap, rotation))
        } else {
            failureResult()
        }
    }

    private fun mapRectForRotation(
        rect: AiRect,
        bitmap: Bitmap,
        rotation: Float
    ): AiRect {
        // The rect is remapped to match the device rotation. At 0 it is flipped vertically: with a
        // bitmap height of 1000, top 100 and bottom 300 become top 700 and bottom 900. The last
        // four values are the same edges divided by the bitmap width or height. Any other angle
        // returns the rect unchanged.
        return when (rotation) {
            0f -> {
                val top = bitmap.height - rect.getBottom()
                val bottom = bitmap.height - rect.getTop()
                AiRect(
                    /* left = */ rect.getLeft(),
                    /* top = */ top,
                    /* right = */ rect.getRight(),
                    /* bottom = */ bottom,
                    rect.getLeft() / bitmap.width,
                    top / bitmap.height,
                    rect.getRight() / bitmap.width,
                    bottom / bitmap.height
                )
            }

            // At 180 only the horizontal edges are mirrored. With a width of 800, left 100 and
            // right 300 become left 500 and right 700.
            180f -> AiRect(
                bitmap.width - rect.getRight(),
                rect.getTop(),
                bitmap.width - rect.getLeft(),
                rect.getBottom(),
                (bitmap.width - rect.getRight()) / bitmap.width,
                rect.getTop() / bitmap.height,
                (bitmap.width - rect.getLeft()) / bitmap.width,
                rect.getBottom() / bitmap.height
            )

            // At 270 the axes swap. Horizontal edges come from the bitmap height minus the
            // vertical edges, and vertical edges from the width minus the horizontal ones. Each
            // normalised value is divided by the dimension it was measured against.
            270f -> AiRect(
                bitmap.height - rect.getBottom(),
                bitmap.width - rect.getRight(),
                bitmap.height - rect.getTop(),
                bitmap.width - rect.getLeft(),
                (bitmap.height - rect.getBottom()) / bitmap.height,
                (bitmap.width - rect.getRight()) / bitmap.width,
                (bitmap.height - rect.getTop()) / bitmap.height,
                (bitmap.width - rect.getLeft()) / bitmap.width
            )

            else -> rect
        }
    }

    private fun failureResult(): DetectionOutcome {
        // Once a timeout has been reported, every later failure reports NOTHING_DETECTED until
        // setTimeoutMillis starts a new limit. This means TIME_OUT is emitted once per limit.
        if (timedOut) {
            return Failure(FailType.NOTHING_DETECTED)
        }

        // Elapsed time is measured on the uptime clock from the last markStartTime. It is
        // restarted by setTimeoutMillis and by every successful match. For example, with a start
        // at 10000, a timeout of 5000 and the clock at 15000, the result is TIME_OUT.
        val elapsed = clock.getUptimeMillis() - startTimeMillis
        return if (elapsed >= timeoutMillis) {
            timedOut = true
            Failure(FailType.TIME_OUT)
        } else {
            Failure(FailType.NOTHING_DETECTED)
        }
    }

    companion object {
        const val DETECT_POSSIBILITY_THRESHOLD = 0.65f
    }
}

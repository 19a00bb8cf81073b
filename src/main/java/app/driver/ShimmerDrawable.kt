/*
 * Draws an animated gradient band across its bounds, driven by a ShimmerConfig. Setting config
 * rebuilds the shader and the ValueAnimator, while a bounds change rebuilds the shader and may
 * auto-start the animator. On each frame, draw takes the position from progress when it is
 * non-negative and from the animator otherwise. It then moves the shader through a rotated,
 * translated local matrix and fills the bounds. The paint's transfer mode sets how the gradient
 * combines with pixels already drawn.
 */
package app.driver

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.max
import kotlin.math.sqrt
import kotlin.math.tan

class ShimmerDrawable : Drawable() {
    private var animator: ValueAnimator? = null

    /**
     * A null config leaves the previous transfer mode and animator in place, and draw then returns
     * early.
     */
    var config: ShimmerConfig? = null
        set(value) {
            field = value
            value?.let {
                paint.xfermode = PorterDuffXfermode(if (it.alphaMask) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN)
            }
            updateShader()
            rebuildAnimator()
            invalidateSelf()
        }

    /**
     * A negative value hands the position back to the animator. Repeated negative values are
     * ignored and values above 1 are stored as 1, so 1.5 stores 1.
     */
    var progress: Float = -1f
        set(value) {
            if (value != field && !(value < 0f && field < 0f)) {
                field = minOf(value, 1f)
                invalidateSelf()
            }
        }

    /**
     * Reads 0 and ignores writes while there is no animator; rebuildAnimator overwrites the value
     * with cfg.repeatCount.
     */
    var repeatCount: Int
        get() = animator?.repeatCount ?: 0
        set(value) {
            animator?.repeatCount = value
        }

    val isRunning: Boolean
        get() = animator?.isStarted ?: false

    fun stop() {
        animator?.let {
            if (isRunning) {
                it.cancel()
            }
        }
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }
    private val paint = Paint().apply { isAntiAlias = true }
    private val drawBounds = Rect()
    private val matrix = Matrix()

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawBounds.set(bounds)
        updateShader()
        startAnimatorIfNeeded()
    }

    /**
     * Starts only when autoStart is set and a callback is attached, since invalidateSelf reaches
     * no view without one.
     */
    fun startAnimatorIfNeeded() {
        val anim = animator ?: return
        val cfg = config ?: return
        if (!anim.isStarted && cfg.autoStart && callback != null) {
            anim.start()
        }
    }

    override fun draw(canvas: Canvas) {
        val cfg = config ?: return
        if (paint.shader == null) return

        // The tilt lengthens the travel distance so the tilted band clears the bounds. With bounds
        // 100x50, tilt 0 gives dxForHorizontal 100, and tilt 45 (tangent 1) gives 150.
        val tiltTangent = tan(Math.toRadians(cfg.tiltDegrees.toDouble())).toFloat()
        val dxForVertical = (drawBounds.height() + tiltTangent * drawBounds.width())
        val dxForHorizontal = (drawBounds.width() + tiltTangent * drawBounds.height())

        // The animator value runs past 1 when a repeat delay is set, keeping the band off-screen
        // during the delay. With width 100, tilt 0 and value 1.5, dx is -100 + 200 * 1.5 = 200.
        val progressValue = if (progress >= 0f) progress else (animator?.animatedValue as? Float ?: 0f)

        // 1: top to bottom, 2: right to left, 3: bottom to top, anything else: left to right
        val (dx, dy) = when (cfg.direction) {
            1 -> Pair(0f, lerp(-dxForVertical, dxForVertical, progressValue))
            2 -> Pair(lerp(dxForHorizontal, -dxForHorizontal, progressValue), 0f)
            3 -> Pair(0f, lerp(dxForVertical, -dxForVertical, progressValue))
            else -> Pair(lerp(-dxForHorizontal, dxForHorizontal, progressValue), 0f)
        }

        matrix.reset()
        // preTranslate applies the offset before the rotation about the centre, so the band moves
        // along the tilted axis.
        matrix.setRotate(cfg.tiltDegrees, drawBounds.width() / 2f, drawBounds.height() / 2f)
        matrix.preTranslate(dx, dy)
        paint.shader.setLocalMatrix(matrix)

        canvas.drawRect(drawBounds, paint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reports OPAQUE until a config is set.
        val cfg = config ?: return PixelFormat.OPAQUE
        return if (cfg.translucent || cfg.alphaMask) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
    }

    /**
     * The old animator is cancelled and loses its listeners, and the new one starts only if the
     * old one had started, so a running shimmer keeps running across config changes.
     */
    private fun rebuildAnimator() {
        val cfg = config ?: return
        val previous = animator
        val wasStarted = previous?.let {
            val started = it.isStarted
            it.cancel()
            it.removeAllUpdateListeners()
            started
        } ?: false
        // For example, duration 1000 and repeatDelay 500 give a range of 0 to 1.5 over 1500 ms. If
        // both are Long, the delay is converted to Float first so the division keeps the fraction.
        val newAnim = ValueAnimator.ofFloat(0f, 1f + cfg.repeatDelay.toFloat() / cfg.duration).apply {
            interpolator = LinearInterpolator()
            repeatMode = cfg.repeatMode
            startDelay = cfg.startDelay
            repeatCount = cfg.repeatCount
            duration = cfg.duration + cfg.repeatDelay
            addUpdateListener(updateListener)
            if (wasStarted) start()
        }
        animator = newAnim
    }

    private fun updateShader() {
        val cfg = config ?: return
        val contentBounds = bounds
        val viewW = contentBounds.width()
        val viewH = contentBounds.height()
        // With zero width or height the shader stays as it was, and draw returns while it is still
        // null.
        if (viewW == 0 || viewH == 0) return

        val w = cfg.resolveWidth(viewW)
        val h = cfg.resolveHeight(viewH)

        // shape 1 is radial, anything else linear
        val shader = if (cfg.shape == 1) {
            // The radius is the larger side divided by the square root of 2, so w 200 and h 100
            // give about 141.4.
            val radius = (max(w, h) / sqrt(2.0)).toFloat()
            RadialGradient(w / 2f, h / 2f, radius, cfg.colors, cfg.positions, Shader.TileMode.CLAMP)
        } else {
            // Directions 1 and 3 move vertically, so the gradient runs from top to bottom; any
            // other direction runs left to right.
            val isVertical = cfg.direction == 1 || cfg.direction == 3
            val endX = if (isVertical) 0f else w.toFloat()
            val endY = if (isVertical) h.toFloat() else 0f
            LinearGradient(0f, 0f, endX, endY, cfg.colors, cfg.positions, Shader.TileMode.CLAMP)
        }
        paint.shader = shader
    }

    /**
     * Linear interpolation: lerp(-100, 100, 0.25) gives -50.
     */
    private fun lerp(start: Float, stop: Float, amount: Float): Float = start + (stop - start) * amount
}

package com.garterio.app_common.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * A photo viewer: pinch or double tap zooms (1x to [MAX_SCALE]) and a zoomed photo pans with the
 * finger. At normal size a tap is reported as [OnGestureListener.onTap], a fast vertical fling as
 * [OnGestureListener.onDismissRequest], and a vertical drag released beyond a fifth of the view's
 * height as [OnGestureListener.onDragDismiss]; a shorter drag springs back.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnGestureListener {
        fun onTap()
        fun onDismissRequest()
        fun onDragDismiss()
    }

    private var listener: OnGestureListener? = null
    private var zoomEnabled = true
    private var dragOffset = 0f

    var currentScale = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                if (!zoomEnabled) return false
                zoomTo(currentScale * detector.scaleFactor)
                return true
            }
        })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (zoomEnabled) zoomTo(if (currentScale > 1f) 1f else DOUBLE_TAP_SCALE)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaleDetector.isInProgress) return false
            if (currentScale > 1f) {
                translationX -= distanceX * currentScale
                translationY -= distanceY * currentScale
            } else {
                dragOffset -= distanceY
                translationY = dragOffset
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (currentScale <= 1f && abs(velocityY) > FLING_VELOCITY && abs(velocityY) > abs(velocityX)) {
                resetDrag()
                listener?.onDismissRequest()
                return true
            }
            return false
        }
    })

    fun setOnGestureListener(listener: OnGestureListener?) {
        this.listener = listener
    }

    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
        if (!enabled) zoomTo(1f)
    }

    /** Drops the listener and returns to normal size, for a screen that is going away. */
    fun release() {
        listener = null
        zoomTo(1f)
    }

    private fun zoomTo(scale: Float) {
        currentScale = scale.coerceIn(1f, MAX_SCALE)
        scaleX = currentScale
        scaleY = currentScale
        if (currentScale == 1f) {
            translationX = 0f
            translationY = 0f
        }
    }

    private fun resetDrag() {
        dragOffset = 0f
        if (currentScale == 1f) translationY = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            val dragged = currentScale <= 1f && height > 0 && abs(dragOffset) > height * DISMISS_FRACTION
            resetDrag()
            if (dragged && event.actionMasked == MotionEvent.ACTION_UP) listener?.onDragDismiss()
        }
        return true
    }

    companion object {
        const val MAX_SCALE = 4f
        const val DOUBLE_TAP_SCALE = 2f
        const val DISMISS_FRACTION = 0.2f
        const val FLING_VELOCITY = 3000f
    }
}

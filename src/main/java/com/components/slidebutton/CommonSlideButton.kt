/*
 * A slide-to-confirm control: the user drags a thumb along a track, and a trail view grows behind
 * it. If the thumb is released past 55% of the track, it animates to the far end and
 * OnActiveListener fires; otherwise it animates back to the start. A single touch listener routes
 * the events: moveSwipeBtn positions the thumb during the drag and onTouchUp picks between the two
 * animations. The label is centred unless it would collide with the thumb, in which case onLayout
 * re-anchors it after the thumb. When isRtl() is true, the threshold, the trail and the animation
 * targets are mirrored.
 */
package com.components.slidebutton

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.driver.CommonSlideButtonBinding
import com.components.R
import kotlin.math.abs

class CommonSlideButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CommonSlideButtonBinding
    private val swipeBtn
        get() = binding.swipeBtn
    private val btnText
        get() = binding.slideText
    private val btnBackground
        get() = binding.background
    private val trail
        get() = binding.trail

    private var onTouchDownListener: CommonSlideButton.OnTouchDownListener? = null
    private var onActiveListener: CommonSlideButton.OnActiveListener? = null

    private val textIconMargin: Float = resources.getDimension(R.dimen.common_slide_button_text_icon_margin)
    private val padding: Float = resources.getDimension(R.dimen.common_slide_button_padding)
    private val iconSize: Float = resources.getDimension(R.dimen.common_slide_button_icon_size)

    private var lastText = ""
    private var lastTouchTime: Long = 0

    /**
     * Every event first stops the parent from intercepting touches, so a scrolling container
     * cannot take over the drag; onTouchUp hands interception back. ACTION_DOWN consumes the
     * gesture only when it lands on the thumb side, so a press elsewhere receives no move or up
     * events.
     */
    private val touchListener = OnTouchListener { view, event ->
        super@CommonSlideButton.getParent().requestDisallowInterceptTouchEvent(true)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchDownListener?.onTouchDown()
                isTouchOnSwipeBtn(event)
            }

            MotionEvent.ACTION_MOVE -> moveSwipeBtn(event)
            MotionEvent.ACTION_UP -> {
                onTouchUp()
                true
            }

            else -> false
        }
    }

    /**
     * The layout is inflated into this view as its parent. A missing text attribute comes back as
     * -1, which applyTextResource turns into an empty label.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CommonSlideButtonBinding.inflate(inflater, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSlideButton, defStyleAttr, 0)

        btnBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_common_slide_button)
        val textAttr = typedArray.getResourceId(R.styleable.CommonSlideButton_common_slide_button_text, -1)
        applyTextResource(textAttr)

        typedArray.recycle()
    }

    private val isTextOverflowing: Boolean
        get() {
            // The text has room equal to the width minus the icon, padding and margin on each
            // side. For example, width 300, icon 48, padding 8 and margin 12 leave 300 - 68*2 =
            // 164, so a label measuring 170 counts as overflowing.
            val textMargins = (iconSize + padding + textIconMargin).toInt()
            return measuredWidth - textMargins * 2 < measureTextWidth()
        }

    /**
     * Outside the isRtl branch, the trail runs from the start to the thumb's x plus iconSize;
     * inside it, the trail runs from the thumb's x to the track's end.
     */
    private val trailWidth: Int
        get() = if (isRtl()) {
            (btnBackground.width - swipeBtn.x).toInt()
        } else {
            (swipeBtn.x + iconSize).toInt()
        }

    // The slide counts as complete once the button passes 55% of the track.
    private val isPastThreshold: Boolean
        get() = if (isRtl()) {
            swipeBtn.x + swipeBtn.width < btnBackground.width * 0.55
        } else {
            // Example: with a 400 px track and a 60 px thumb, the thumb must be released at x >
            // 160, since 160 + 60 > 220 = 0.55 * 400.
            swipeBtn.x + swipeBtn.width > btnBackground.width * 0.55
        }

    /**
     * This is the thumb's farthest x: the view width minus the thumb width minus the text-icon
     * margin.
     */
    private val maxSwipeX: Float
        get() = (width - swipeBtn.width - resources.getDimension(R.dimen.common_slide_button_text_icon_margin).toInt()).toFloat()

    // True when more than a second has passed since the last activation.
    private val debounced: Boolean
        get() = abs(SystemClock.elapsedRealtime() - lastTouchTime) > 1000L

    /**
     * Only x is tested, so a tap anywhere on the track behind the thumb also starts a drag.
     */
    private fun isTouchOnSwipeBtn(event: MotionEvent): Boolean {
        return if (isRtl()) {
            event.x >= swipeBtn.x
        } else {
            event.x <= swipeBtn.x + swipeBtn.width
        }
    }

    private fun moveSwipeBtn(event: MotionEvent): Boolean {
        // First the thumb centres under the finger while it fits inside the view, then it snaps to
        // maxSwipeX near the end or to padding near the start, and the later steps override the
        // first. Example: width 400, thumb 60, padding 8: a finger at 200 gives x 170, and a
        // finger at 370 gives 370+30+8 > 400, which snaps to maxSwipeX.
        if (event.x > swipeBtn.width / 2 && event.x + swipeBtn.width / 2 < width) {
            swipeBtn.x = event.x - swipeBtn.width / 2
        }
        if (event.x + swipeBtn.width / 2 + padding.toInt() > width &&
            swipeBtn.x + swipeBtn.width / 2 < width
        ) {
            swipeBtn.x = maxSwipeX
        }
        if (event.x < swipeBtn.width / 2 + padding.toInt()) {
            swipeBtn.x = padding
        }
        setTrailWidth(trailWidth)
        return true
    }

    private fun onTouchUp() {
        super.getParent().requestDisallowInterceptTouchEvent(false)
        if (isPastThreshold) {
            animateSwipeComplete { onActiveListener?.onActive() }
        } else {
            animateBack();
        }
    }

    fun setOnActiveListener(listener: CommonSlideButton.OnActiveListener) {
        onActiveListener = listener
    }

    fun setOnTouchDownListener(listener: CommonSlideButton.OnTouchDownListener) {
        onTouchDownListener = listener
    }

    fun setText(text: String) {
        btnText.text = text
    }

    private fun applyTextResource(textResId: Int) {
        // The touch listener is installed here; applyTextResource is called only from init.
        btnText.text = if (textResId != -1) resources.getString(textResId) else ""
        setOnTouchListener(touchListener)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The label is re-laid-out only when its text has changed since the last pass. Because
        // lastText starts empty, an empty label never triggers this.
        if (btnText.text != lastText) {
            lastText = btnText.text.toString()
            updateTextLayout()
        }
    }

    private fun updateTextLayout() {
        val layoutParams = btnText.layoutParams as ConstraintLayout.LayoutParams

        // Overflowing text is pinned after the thumb with a constrained width, so it shrinks to
        // fit; otherwise it wraps its content and is centred with bias 0.5.
        if (isTextOverflowing) {
            with(layoutParams) {
                startToStart = -1
                startToEnd = swipeBtn.id
                marginStart = resources.getDimension(R.dimen.common_slide_button_text_icon_margin).toInt()
                horizontalBias = 0f
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                constrainedWidth = true
            }
        } else {
            with(layoutParams) {
                startToEnd = -1
                startToStart = binding.background.id
                marginStart = resources.getDimension(R.dimen.common_slide_button_padding).toInt()
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                horizontalBias = 0.5f
                constrainedWidth = false
            }
        }

        btnText.layoutParams = layoutParams

        // The new params are applied at once, and the extra layout request is posted so that it
        // runs after the current layout pass.
        post {
            requestLayout()
        }
    }

    private fun setTrailWidth(width: Int) {
        val trailLayoutParams = trail.layoutParams as ConstraintLayout.LayoutParams
        trailLayoutParams.width = width
        trail.layoutParams = trailLayoutParams
    }

    private fun animateBack() {
        val targetX = if (isRtl()) maxSwipeX else padding
        val animator = createSwipeAnimator(targetX, 250)
        animator.start()
    }

    /**
     * This is the public version of animateBack, running in 50 ms instead of 250 ms.
     */
    fun animateBackFast() {
        val targetX = if (isRtl()) maxSwipeX else padding
        val animator = createSwipeAnimator(targetX, 50)
        animator.start()
    }

    private fun animateSwipeComplete(onAnimationEnd: (() -> Unit)?) {
        val endX = if (isRtl()) padding else maxSwipeX
        val animator = createSwipeAnimator(endX, 250)
        animator.start()

        // The listener is added after start(), which still works because the end callback arrives
        // on a later frame. The action runs only if more than a second has passed since the last
        // activation, and the current time is then recorded.
        onAnimationEnd?.let {
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (debounced) {
                        lastTouchTime = SystemClock.elapsedRealtime()
                        it()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun createSwipeAnimator(endX: Float, duration: Long): ValueAnimator {
        // The animation starts from the thumb's current x and runs linearly, updating the trail on
        // every frame so it follows the thumb.
        val animator = ValueAnimator.ofFloat(swipeBtn.x, endX)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            swipeBtn.x = animator.animatedValue as Float
            setTrailWidth(trailWidth)
        }
        animator.duration = duration
        return animator
    }

    private fun measureTextWidth(): Int {
        // Both specs are UNSPECIFIED, so the label reports its natural width, not limited by the
        // current layout.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        btnText.measure(widthMeasureSpec, heightMeasureSpec)
        return btnText.measuredWidth
    }

    interface OnActiveListener {
        fun onActive()
    }

    interface OnTouchDownListener {
        fun onTouchDown()
    }

    companion object
}

/*
 * Implements a slide-to-confirm control: a thumb is dragged sideways across a track, a trail view
 * grows behind it, and releasing it past 55% of the track animates it to the far end and then runs
 * the active listener. onTouchButton moves the thumb on ACTION_MOVE, clamps it to the padding at
 * both sides, and on ACTION_UP chooses between animateSlideToEnd and animateSlideBack. Every drag
 * step and animation frame goes through updateTrailWidth. The available flag gates all touch
 * handling and also selects the colour set. Label placement is rechecked in a posted runnable that
 * runs only while the context's lifecycle is at least STARTED.
 */
package com.garterio.common_android.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garterio.app_common.R
import com.google.android.material.textview.MaterialTextView
import app.driver.ActionCallback
import app.driver.OnSlideActiveListener
import app.driver.SlideButtonBinding
import app.driver.dpToPx
import app.driver.setImageTint
import kotlin.math.abs

class SlideButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflates the layout with this view as the attached parent, so the binding's views become
     * children of this ConstraintLayout.
     */
    private val binding: SlideButtonBinding =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { service ->
            SlideButtonBinding.inflate(service as LayoutInflater, this, true)
        }

    val swipeBtn: RelativeLayout
        get() {
            return binding.slideBtn
        }
    val slideText: MaterialTextView
        get() {
            return binding.slideBtnTxt
        }
    val background_2: ConstraintLayout
        get() {
            return binding.constraintRoot
        }
    val trail: View
        get() {
            return binding.trail
        }

    /**
     * Extra trail width beyond the thumb's left edge, so the trail reaches under the thumb; 40 dp
     * is converted to pixels once, at construction.
     */
    private val trailExtraPx = 40.dpToPx(context)
    private var activeListener: OnSlideActiveListener? = null
    private var touchDownListener: ActionCallback? = null
    /**
     * When false, onTouchButton ignores every touch and returns false.
     */
    private var available = true
    /**
     * Screen x of the thumb's right edge plus padding, computed in isOverlapping; once it is
     * larger than the padding it is kept and not recomputed.
     */
    private var trailEndX = 0
    private var lastActiveTime = 0L
    /**
     * True only when more than 1000 ms have passed since the last fired callback; lastActiveTime
     * starts at 0, so the first completion always passes.
     */
    private val debounced get() = abs(System.currentTimeMillis() - lastActiveTime) > 1000

    /**
     * Set on attach and cleared on detach; while it is null, isLifecycleStarted returns false and
     * posted label updates do nothing.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        // In the layout editor the attributes are not read and initialize is not called, so no
        // text, colours or touch listener are applied there.
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.SwipeButton, defStyle, 0)
                .apply {
                    // Missing attributes default to text id 0, which setInnerText shows as empty
                    // text, and to enabled = true.
                    initialize(
                        textId = getResourceId(R.styleable.SwipeButton_inner_text, 0),
                        enabled = getBoolean(R.styleable.SwipeButton_is_enabled, true)
                    )
                }.recycle()
        }
    }

    private fun isLifecycleStarted(): Boolean {
        return lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false
    }

    fun setOnActiveListener(listener: OnSlideActiveListener?) {
        activeListener = listener
    }

    fun setOnTouchDownListener(listener: ActionCallback?) {
        touchDownListener = listener
    }

    fun setInnerText(textId: Int) {
        // Id 0 means no resource, so the label is cleared instead of being looked up.
        slideText.text = if (textId != 0) context.getString(textId) else ""
    }

    /**
     * Besides gating touch input through available, swaps the trail, label, icon, thumb background
     * and root between the main and disabled colours and drawables; the thumb position is left as
     * it is.
     */
    fun setAvailability(isAvailable: Boolean) {
        available = isAvailable
        binding.trail.background = ContextCompat.getDrawable(
            context, if (isAvailable) R.color.color_main else R.color.nobel_100
        )
        binding.slideBtnTxt.setTextColor(
            ContextCompat.getColor(
                context, if (isAvailable) R.color.white else R.color.mine_shaft_600
            )
        )
        binding.slideBtnIcon.setImageTint(
            ContextCompat.getColor(
                context, if (isAvailable) R.color.color_main else R.color.nobel_500
            )
        )
        binding.slideBtnBg.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isAvailable) R.drawable.app_common_slider_button_bg else R.drawable.shape_btn_primary_disabled
            )
        )
        binding.rootView.background = ContextCompat.getDrawable(
            context, if (isAvailable) R.drawable.enabled_primary_btn_bg
            else R.drawable.disabled_primary_btn_bg
        )
    }

    /**
     * Sets the label, resets its constraints to centred between the root's start and end with the
     * original margin, then schedules a recheck that may anchor it after the thumb if the thumb
     * overlaps it.
     */
    fun updateSlideText(text: String) {
        binding.slideBtnTxt.text = text
        binding.rootView.apply {
            // Cloning copies the root's current constraints, so applying the set changes only the
            // label's entries.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.setVerticalBias(binding.slideBtnTxt.id, 0.5f)
            constraintSet.connect(
                slideText.id, ConstraintSet.START, this.id, ConstraintSet.START,
                resources.getDimension(R.dimen.slide_button_margin_original).toInt()
            )
            constraintSet.connect(
                slideText.id, ConstraintSet.END, this.id, ConstraintSet.END,
                resources.getDimension(R.dimen.slide_button_margin_original).toInt()
            )
            constraintSet.applyTo(this)
        }
        scheduleTextConstraintUpdate()
    }

    /**
     * Runs from init; the constraint check is posted because screen positions are not known until
     * after layout.
     */
    private fun initialize(textId: Int, enabled: Boolean) {
        setInnerText(textId)
        setAvailability(enabled)
        scheduleTextConstraintUpdate()
        // The listener is set on this whole view, so event x values are relative to the track, not
        // to the thumb.
        setOnTouchListener(buttonTouchListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a context that is itself a lifecycle owner is tracked
        lifecycleOwner = context as? LifecycleOwner
    }

    override fun onDetachedFromWindow() {
        // Cleared before super, so any label update still pending finds no lifecycle and is
        // skipped.
        lifecycleOwner = null
        super.onDetachedFromWindow()
    }

    /**
     * Tests whether the thumb's right edge plus padding reaches the label's left edge on screen.
     * Example: thumb at screen x 100, width 60, padding 8 gives trailEndX 168; a label starting at
     * 150 overlaps, one at 200 does not. A trailEndX or label x of 0 counts as no overlap.
     */
    private fun isOverlapping(innerView: View, outerView: View): Boolean {
        val innerLocation = IntArray(2)
        val outerLocation = IntArray(2)
        innerView.getLocationOnScreen(innerLocation)
        outerView.getLocationOnScreen(outerLocation)
        if (trailEndX <= resources.getDimension(R.dimen.slide_button_padding)) {
            trailEndX =
                innerLocation[0] + innerView.measuredWidth + resources.getDimension(R.dimen.slide_button_padding)
                    .toInt()
        }
        return trailEndX >= outerLocation[0] && trailEndX != 0 && outerLocation[0] != 0
    }

    private fun updateTextConstraints() {
        val layoutParams = binding.slideBtnTxt.layoutParams as LayoutParams

        // When they overlap, the label is chained after the thumb with bias 0, so it sits
        // left-aligned just right of it; otherwise it is tied back to the root's start with the
        // original margins.
        if (isOverlapping(binding.slideBtn, binding.slideBtnTxt)) {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.startToEnd = binding.slideBtn.id
            layoutParams.marginStart =
                resources.getDimension(R.dimen.slide_button_margin_start_when_long_text).toInt()
            layoutParams.marginEnd =
                resources.getDimension(R.dimen.slide_button_margin_original).toInt()
            layoutParams.horizontalBias = 0f
        } else {
            layoutParams.startToStart = binding.rootView.id
            layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            layoutParams.marginStart =
                resources.getDimension(R.dimen.slide_button_margin_original).toInt()
            layoutParams.marginEnd =
                resources.getDimension(R.dimen.slide_button_margin_original).toInt()
        }
        // Reassigning layoutParams requests a new layout, so the changed constraints take effect.
        binding.slideBtnTxt.layoutParams = layoutParams
    }

    private fun scheduleTextConstraintUpdate() {
        // Posting defers the check until after the current layout pass, when screen locations are
        // valid.
        slideText.post { runTextConstraintUpdate() }
    }

    private fun runTextConstraintUpdate() {
        // Skipped when no lifecycle owner is attached or its state is below STARTED.
        if (isLifecycleStarted()) {
            updateTextConstraints()
        }
    }

    /**
     * Each read builds a new listener that wraps onTouchButton; initialize reads it once.
     */
    private val buttonTouchListener: OnTouchListener
        get() {
            return OnTouchListener { view: View, motionEvent: MotionEvent -> onTouchButton(view, motionEvent) }
        }

    private fun onTouchButton(view: View, motionEvent: MotionEvent): Boolean {
        if (available) {
            // Stops ancestors such as scrolling containers from taking over the gesture while the
            // thumb is dragged; ACTION_UP releases this again.
            parent.requestDisallowInterceptTouchEvent(true)
            return when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownListener?.onAction()
                    // Returns false when the touch lands right of the thumb, so this listener does
                    // not claim the gesture; the touch-down listener is notified either way.
                    !isTouchPastView(motionEvent, swipeBtn)
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    // The thumb's right edge must pass 55% of the track. Example: track 400 px,
                    // thumb at x 170 with width 60 gives 230 > 220, so it slides to the end; at x
                    // 150 it gives 210 and springs back. With no active listener set, nothing
                    // animates and the thumb stays where it was released.
                    if (swipeBtn.x + swipeBtn.width > background_2.width * 0.55) {
                        activeListener?.let {
                            animateSlideToEnd {
                                it.run()
                            }
                        }
                    } else {
                        animateSlideBack()
                    }
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Centres the thumb on the finger while the whole thumb would still fit inside
                    // the track width.
                    if (motionEvent.x > swipeBtn.width / 2 && motionEvent.x + swipeBtn.width / 2 < width) {
                        swipeBtn.x = motionEvent.x - swipeBtn.width / 2
                    }
                    // Near the right edge, pins the thumb at width minus thumb width minus
                    // padding.
                    if (motionEvent.x + swipeBtn.width / 2 + resources.getDimension(R.dimen.slide_button_padding).toInt() > width && swipeBtn.x + swipeBtn.width / 2 < width) {
                        swipeBtn.x = (width - swipeBtn.width - resources.getDimension(R.dimen.slide_button_padding).toInt()).toFloat()
                    }
                    // Near the left edge, pins the thumb's x to the padding, which is also its
                    // resting position.
                    if (motionEvent.x < swipeBtn.width / 2 + resources.getDimension(R.dimen.slide_button_padding).toInt()) {
                        swipeBtn.x = resources.getDimension(R.dimen.slide_button_padding)
                    }
                    updateTrailWidth()
                    true
                }
                else -> false
            }
        }
        // While unavailable, touches are not consumed here.
        return false
    }

    private fun updateTrailWidth() {
        val params = trail.layoutParams
        // The trail width follows the thumb's x plus trailExtraPx; for example, a thumb at 120 px,
        // with 40 dp equal to 100 px, gives a 220 px trail.
        params.width = (swipeBtn.x + trailExtraPx).toInt()
        trail.layoutParams = params
        // Moves the trail to the end of its parent's child order, so it is drawn after its
        // siblings.
        trail.bringToFront()
    }

    private fun animateSlideBack() {
        // Animates from the current x back to the padding over 250 ms; each frame moves the thumb
        // and resizes the trail.
        val anim = ValueAnimator.ofFloat(
            swipeBtn.x, resources.getDimension(R.dimen.slide_button_padding)
        )
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation: ValueAnimator ->
            onSlideBackUpdate(anim, this, animation)
        }
        anim.duration = 250
        anim.start()
    }

    private fun onSlideBackUpdate(
        valueAnimator: ValueAnimator,
        slideButton: SlideButton,
        animation: ValueAnimator
    ) {
        val value = valueAnimator.animatedValue as Float
        slideButton.swipeBtn.x = value
        slideButton.updateTrailWidth()
    }

    /**
     * Public return to the resting position; it takes the same path as animateSlideBack but runs
     * in 50 ms.
     */
    fun resetSlide() {
        val anim = ValueAnimator.ofFloat(
            swipeBtn.x, resources.getDimension(R.dimen.slide_button_padding)
        )
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation: ValueAnimator ->
            onResetUpdate(anim, this, animation)
        }
        anim.duration = 50
        anim.start()
    }

    private fun onResetUpdate(
        valueAnimator: ValueAnimator,
        slideButton: SlideButton,
        animation: ValueAnimator
    ) {
        val value = valueAnimator.animatedValue as Float
        slideButton.swipeBtn.x = value
        slideButton.updateTrailWidth()
    }

    /**
     * Moves the thumb to width minus its width minus padding, the same right-hand limit used while
     * dragging, and runs callback when the animation ends.
     */
    private fun animateSlideToEnd(callback: (() -> Unit)?) {
        val anim = ValueAnimator.ofFloat(
            swipeBtn.x,
            (width - swipeBtn.width - resources.getDimension(R.dimen.slide_button_padding).toInt()).toFloat()
        )
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation: ValueAnimator ->
            onSlideToEndUpdate(anim, this, animation)
        }
        anim.duration = 250
        anim.start()
        callback?.let {
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Within 1000 ms of the last fired callback, reaching the end fires nothing,
                    // so repeated completions do not trigger the listener twice in quick
                    // succession.
                    if (debounced) {
                        lastActiveTime = System.currentTimeMillis()
                        it()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun onSlideToEndUpdate(
        valueAnimator: ValueAnimator,
        slideButton: SlideButton,
        animation: ValueAnimator
    ) {
        val value = valueAnimator.animatedValue as Float
        slideButton.swipeBtn.x = value
        slideButton.updateTrailWidth()
    }

    /**
     * Compares the event's x, relative to this view, with the thumb's right edge in the same
     * coordinates.
     */
    private fun isTouchPastView(event: MotionEvent, view: View): Boolean {
        return event.x > view.x + view.width
    }

}

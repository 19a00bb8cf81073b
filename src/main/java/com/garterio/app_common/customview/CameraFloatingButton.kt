/*
 * A circular camera button built from an inner and an outer circle, whose enabled look is kept in
 * a private flag. updateIconAlphas sets that look instantly and notifies no one.
 * setEnabledAnimated pulses both circles when enabling and calls onEnabled when the outer pulse
 * ends, or cancels the pulses and calls onDisabled at once when disabling. Clicks read the same
 * flag: when enabled, a short press animation plays and onClick fires after it; otherwise
 * onDisabledClick fires directly.
 */
package com.garterio.app_common.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.driver.CircleBaseBinding
import app.driver.FragmentLifecycleHooks
import app.driver.TrackingPolicy
import com.garterio.app_common.R

@TrackingPolicy(enabled = false)
class CameraFloatingButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private lateinit var binding: CircleBaseBinding

    /**
     * Shared by updateIconAlphas, setEnabledAnimated and handleClick, so a change from either
     * setter also decides how later clicks are dispatched.
     */
    private var enabled: Boolean = false

    /**
     * These sets are reused by every enable so a later disable can cancel them. The 300 ms set
     * duration applies to each child step, so a three-step pulse lasts about 900 ms.
     */
    private val primaryPulseAnimator: AnimatorSet = createAnimatorSet(300)
    private val secondaryPulseAnimator: AnimatorSet = createAnimatorSet(300)

    private var statusChangeListener: StatusChangeListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.app_common_camera_floating_button,
            this,
            true
        )

        // Fades the whole button in from transparent over 100 ms as soon as it is constructed.
        playEntranceAnimation()
    }

    fun setOnCameraButtonClickListener(
        listener: OnCameraButtonClickListener
    ) {
        setOnClickListener { view ->
            handleClick(view, listener)
        }
    }

    fun setStatusChangeListener(listener: StatusChangeListener) {
        statusChangeListener = listener
    }

    /**
     * Enabled means inner alpha 1 and outer 0.6; disabled means 0.4 and 0.24. These match the end
     * values of the pulses and of the disable branch.
     */
    fun updateIconAlphas(value: Boolean) {
        enabled = value
        if (value) {
            binding.innerCircle.alpha = 1f
            binding.outerCircle.alpha = 0.6f
        } else {
            binding.innerCircle.alpha = 0.4f
            binding.outerCircle.alpha = 0.24f
        }
    }

    /**
     * Animates the circles into the enabled or disabled state and notifies
     * the status listener.
     */
    fun setEnabledAnimated(value: Boolean) {
        // Repeating the current state starts no animation and calls no listener.
        if (value == enabled) return
        enabled = value

        if (value) {
            val innerCircle = binding.innerCircle
            val primaryPulse1 = createAlphaAnimator(innerCircle, 0.4f, 0.75f)
            val primaryPulse2 = createScaleAnimator(innerCircle, 1f, 1.3f)
            val primaryPulse3 = createAlphaAnimator(innerCircle, 0.75f, 1f)
            val primaryPulse4 = createScaleAnimator(innerCircle, 1.3f, 1f)

            // The inner circle fades 0.4 to 0.75, then grows to 1.3 while fading to 1, then
            // shrinks back to 1.
            primaryPulseAnimator.playSequentially(
                primaryPulse1,
                AnimatorSet().apply { playTogether(primaryPulse2, primaryPulse3) },
                primaryPulse4
            )

            primaryPulseAnimator.start()

            val outerCircle = binding.outerCircle
            // The outer circle follows the same shape: it ends at alpha 0.6 and scale 1, with a
            // peak scale of 1.4.
            val secondaryPulse1 = createAlphaAnimator(outerCircle, 0.24f, 0.45000002f)
            val secondaryPulse2 = createScaleAnimator(outerCircle, 1f, 1.4f)
            val secondaryPulse3 = createAlphaAnimator(outerCircle, 0.45000002f, 0.6f)
            val secondaryPulse4 = createScaleAnimator(outerCircle, 1.4f, 1f)

            // The listener from any earlier enable is removed before a new one is added, so one
            // pulse end calls onEnabled once.
            secondaryPulseAnimator.removeAllListeners()
            secondaryPulseAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    statusChangeListener?.onEnabled()
                }
            })

            secondaryPulseAnimator.playSequentially(
                secondaryPulse1,
                AnimatorSet().apply { playTogether(secondaryPulse2, secondaryPulse3) },
                secondaryPulse4
            )

            secondaryPulseAnimator.start()
        } else {
            cancelAnimation(primaryPulseAnimator,binding.innerCircle )
            // Cancelling an Animator also reports onAnimationEnd, so the listener is removed first
            // to keep a disable from calling onEnabled.
            secondaryPulseAnimator.removeAllListeners()
            cancelAnimation(secondaryPulseAnimator, binding.outerCircle)
            binding.innerCircle.alpha = 0.4f
            binding.outerCircle.alpha = 0.24f

            // onDisabled is called at once, unlike onEnabled, which waits for the outer pulse to
            // end.
            statusChangeListener?.onDisabled()
        }
    }

    // Stops a running pulse and restores the view's scale
    private fun cancelAnimation(animator: Animator, view: View) {
        // Scale is reset only when a pulse was actually running; alpha is set by the caller.
        if (animator.isRunning) {
            animator.cancel()
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }

    private fun handleClick(
        view: View,
        listener: OnCameraButtonClickListener
    ) {
        FragmentLifecycleHooks.untrackView(view)

        // When enabled, the press takes two 100 ms steps, so onClick runs about 200 ms after the
        // tap.
        if (enabled) {
            playClickAnimation { listener.onClick() }
        } else {
            listener.onDisabledClick()
        }
    }

    private fun playEntranceAnimation() {
        val integralEntranceAnimation = createAlphaAnimator(this, 0f, 1f).apply {
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()
        }
        integralEntranceAnimation.start()
    }

    private fun playClickAnimation(onEnd: () -> Unit) {
        val innerCircle = binding.innerCircle

        val scaleDown = createScaleAnimator(innerCircle, 1f, 0.85f)
        val scaleUp = createScaleAnimator(innerCircle, 0.85f, 1f)

        val clickAnimator = createAnimatorSet(100).apply {
            playSequentially(scaleDown, scaleUp)
            addListener(AnimationEndAdapter(onEnd))
        }

        clickAnimator.start()
    }

    /**
     * X and Y scale together, so the circle keeps its shape while it resizes.
     */
    private fun createScaleAnimator(
        view: View,
        from: Float,
        to: Float
    ): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(
            view, View.SCALE_X, from ,to)
        val scaleY = ObjectAnimator.ofFloat(
            view, View.SCALE_Y, from, to)

        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
        }
    }

    private fun createAlphaAnimator(
        view: View,
        from: Float,
        to: Float
    ): Animator {
        val alpha = ObjectAnimator.ofFloat(
            view, View.ALPHA, from, to)
        return alpha
    }

    private fun createAnimatorSet(
        duration: Long
    ): AnimatorSet {
        // A duration set on an AnimatorSet is applied to every child animator, which replaces
        // their own durations.
        return AnimatorSet().apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Runs the callback whenever the animator reports its end, including after a cancel.
     */
    private class AnimationEndAdapter(
        private val onEnd: () -> Unit
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            onEnd()
        }
    }

    interface OnCameraButtonClickListener {
        fun onDisabledClick()
        fun onClick()
    }

    companion object

    interface StatusChangeListener {
        fun onEnabled()
        fun onDisabled()
    }
}

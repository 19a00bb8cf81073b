/*
 * An on/off-duty switch built on MotionLayout that moves a dot along the toOnDuty transition:
 * toward its end when checked, toward its start when unchecked. toggle and setChecked start the
 * animation, then store the new value. When MotionLayout reports that a transition has started,
 * the track and dot are repainted with the on-duty or off-duty drawables for the stored value. All
 * three constructors run the same setup.
 */
package com.garterio.driver.module_home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.motion.widget.MotionLayout
import com.garterio.driver.module_home.R

class OnDutySwitch : MotionLayout, Checkable, MotionLayout.TransitionListener {

    private val dot: View
    /**
     * This starts false, so each constructor paints the off-duty look.
     */
    private var checked = false

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.home_on_duty_switch, this)
        loadLayoutDescription(R.xml.home_on_duty_switch_scene)
        // Selecting toOnDuty here gives transitionToEnd and transitionToStart a transition to run.
        setTransition(R.id.toOnDuty)
        dot = findViewById(R.id.dot)
        // This must come after dot is found, because updateColors also sets the dot's background.
        updateColors(checked)
        setTransitionListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.home_on_duty_switch, this)
        loadLayoutDescription(R.xml.home_on_duty_switch_scene)
        setTransition(R.id.toOnDuty)
        dot = findViewById(R.id.dot)
        updateColors(checked)
        setTransitionListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        View.inflate(context, R.layout.home_on_duty_switch, this)
        loadLayoutDescription(R.xml.home_on_duty_switch_scene)
        setTransition(R.id.toOnDuty)
        dot = findViewById(R.id.dot)
        updateColors(checked)
        setTransitionListener(this)
    }


    override fun isChecked() = checked

    override fun toggle() {
        // The local value shadows the field, which keeps the old value until the animation has
        // been started.
        val checked = !this.checked
        animateSwitch(checked)
        this.checked = checked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again starts no animation and leaves the colors as they are.
        if (checked != this.checked) {
            animateSwitch(checked)
        }
        this.checked = checked
    }

    private fun animateSwitch(isOn: Boolean) {
        when (isOn) {
            true -> transitionToEnd()
            false -> transitionToStart()
        }
    }


    /**
     * Both branches set the whole-switch background and the dot background as a pair. For example,
     * true paints home_shape_on_duty and home_shape_on_duty_point.
     */
    private fun updateColors(isOn: Boolean) = when (isOn) {
        true -> {
            setBackgroundResource(R.drawable.home_shape_on_duty)
            dot.setBackgroundResource(R.drawable.home_shape_on_duty_point)
        }
        false -> {
            setBackgroundResource(R.drawable.home_shape_off_duty)
            dot.setBackgroundResource(R.drawable.home_shape_off_duty_point)
        }
    }

    /**
     * TransitionListener requires this callback; no action is needed when a trigger fires.
     */
    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }

    /**
     * TransitionListener requires this callback; nothing is done on completion.
     */
    override fun onTransitionCompleted(p0: MotionLayout?, currentId: Int) {
    }

    /**
     * TransitionListener requires this callback; progress updates are ignored.
     */
    override fun onTransitionChange(
        p0: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    /**
     * The colors follow checked as it is at the moment MotionLayout reports the start.
     */
    override fun onTransitionStarted(p0: MotionLayout?, startId: Int, endId: Int) {
        updateColors(checked)
    }
}

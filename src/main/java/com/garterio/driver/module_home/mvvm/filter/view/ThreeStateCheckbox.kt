/*
 * Checkbox with a third, partial state. The state getter returns null for partial and the ordinary
 * checked flag otherwise. A private middle flag is merged into the drawable state in
 * onCreateDrawableState, and a StateListDrawable drawn as the left compound drawable uses it to
 * pick the partial, checked or unchecked image. setChecked, setState and setMiddleState all go
 * through setMiddleStateInternal and notifyStateChanged, which report to the single listener only
 * while the view is pressed.
 */
package com.garterio.driver.module_home.mvvm.filter.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.garterio.driver.module_home.R

class ThreeStateCheckbox : AppCompatCheckBox {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    private val checkedDrawable: Drawable? = context.getDrawable(R.drawable.toggles_checkboxon_outline_thick);
    private val uncheckedDrawable: Drawable? = context.getDrawable(R.drawable.toggles_checkboxoff_outline_thick);
    private val partialDrawable: Drawable? = context.getDrawable(R.drawable.toggles_checkboxpartial_outline_thick);
    private val stateDrawable: StateListDrawable
    /**
     * Custom attribute merged into the drawable state whenever middle is true.
     */
    private val middleStateSet = intArrayOf(R.attr.home_choose_state_middle)
    private var middle = false
    private var stateChangeListener: OnStateChangeListener? = null
    /**
     * Stops re-entry when the listener itself changes the state.
     */
    private var notifying = false

    init {
        val drawable = StateListDrawable()
        checkedDrawable?.setTint(ContextCompat.getColor(context, R.color.color_main))
        partialDrawable?.setTint(ContextCompat.getColor(context, R.color.color_main))
        // StateListDrawable uses the first matching entry, so partial must come before checked.
        // The empty set matches anything, so it must come last.
        drawable.addState(middleStateSet, partialDrawable)
        drawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        drawable.addState(intArrayOf(), uncheckedDrawable)
        stateDrawable = drawable
        // Width is still 0 here, so these bounds only hold until onLayout.
        updateDrawableBounds()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centres the image horizontally. For example, width 100 and minimum width 24 give left 38
        // and right 62.
        updateDrawableBounds()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setButtonDrawable(StateListDrawable())
    }

    // The button drawable is replaced by the compound drawable, so these are no-ops
    override fun setButtonDrawable(drawable: Drawable?) {
    }

    override fun setButtonDrawable(resId: Int) {
    }

    override fun toggle() {
        // override to support three state toggle
        if (middle) setChecked(false) else super.toggle()
    }

    override fun setChecked(checked: Boolean) {
        // Compared before super changes the flag. Middle is then cleared without notifying, so at
        // most one notification is sent, when leaving partial or when the flag flips.
        val changed = isChecked != checked
        super.setChecked(checked)
        val wasMiddle = middle
        setMiddleStateInternal(false, false)
        if (wasMiddle || changed) notifyStateChanged()
    }

    fun setMiddleState(middleState: Boolean) {
        // Notifies only if the partial flag actually changes, and leaves isChecked as it was.
        setMiddleStateInternal(middleState, true)
    }

    private fun updateDrawableBounds() {
        stateDrawable.setBounds(
            (getWidth() - stateDrawable.minimumWidth) / 2,
            0, (getWidth() + stateDrawable.minimumWidth) / 2,
            stateDrawable.minimumHeight
        )

        setCompoundDrawables(stateDrawable, null, null, null)
    }

    private val state: Boolean?
        get() = if (middle) null else isChecked

    fun setState(state: Boolean?) {
        if (state != null) {
            // Goes through setChecked, which also leaves the partial state.
            isChecked = state
        } else {
            setMiddleState(true)
        }
    }

    private fun setMiddleStateInternal(middleLocalValue: Boolean, notifyStateChanged: Boolean) {
        // update state only in case there is a delta
        if (middle != middleLocalValue) {
            middle = middleLocalValue
            // Rebuilds the drawable state through onCreateDrawableState, so the partial image
            // shows or hides.
            refreshDrawableState()
            if (notifyStateChanged) notifyStateChanged()
        }
    }

    private fun notifyStateChanged() {
        // Programmatic changes, such as binding a list row, are not reported.
        if (!isPressed) {
            return
        }

        if (notifying) {
            return
        }

        notifying = true

        if (stateChangeListener != null) {
            stateChangeListener!!.onStateChanged(this, this.state)
        }

        notifying = false
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // increase result size by 1 to leave room for new state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (state == null) {
            View.mergeDrawableStates(drawableState, middleStateSet)
        }

        return drawableState
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        stateChangeListener = listener
    }

    interface OnStateChangeListener {
        fun onStateChanged(checkBox: ThreeStateCheckbox, state: Boolean?)
    }
}

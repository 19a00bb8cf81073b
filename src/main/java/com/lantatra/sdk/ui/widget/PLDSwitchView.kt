package com.lantatra.sdk.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The Paladin switch: an on/off toggle whose track and thumb colours come from the script. A user
 * toggle reports onSwitchOn or onSwitchOff; setting the state from code reports nothing.
 */
class PLDSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    interface OnStateChangedListener {
        fun onSwitchOn(switchView: PLDSwitchView)

        fun onSwitchOff(switchView: PLDSwitchView)
    }

    private var listener: OnStateChangedListener? = null
    private var settingFromCode = false

    init {
        setOnCheckedChangeListener { _, isChecked ->
            if (!settingFromCode) {
                if (isChecked) {
                    listener?.onSwitchOn(this)
                } else {
                    listener?.onSwitchOff(this)
                }
            }
        }
    }

    fun setSwitchOn(on: Boolean) {
        settingFromCode = true
        try {
            isChecked = on
        } finally {
            settingFromCode = false
        }
    }

    /** The track colour when on ([onColor]) and when off ([offColor]). */
    fun setColor(onColor: Int, offColor: Int) {
        trackTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(onColor, offColor)
        )
    }

    fun setThumbTintColor(color: Int) {
        thumbTintList = ColorStateList.valueOf(color)
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }
}

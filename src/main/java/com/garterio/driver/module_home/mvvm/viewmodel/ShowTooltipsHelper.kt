package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.FlagStore as TooltipPreferences
import javax.inject.Inject

/**
 * 提示框显示时判断逻辑
 */
class ShowTooltipsHelper @Inject constructor(
    private val tooltipPreferences: TooltipPreferences
) {
    companion object {
        private const val HIGH_PRICE_TOOLTIP_SHOW_MAX_TIMES = 3
    }

    enum class TooltipType {
        HIGH_PRICE,
        PK,
        NONE
    }

    fun incrementShowTimes() {
        tooltipPreferences.highPriceShowTimes += 1
    }

    fun markTooltipShown() {
        tooltipPreferences.pkTooltipShown = true
    }

    fun disableHighPriceTooltip() {
        // Stores the maximum count directly rather than incrementing it.
        tooltipPreferences.highPriceShowTimes = HIGH_PRICE_TOOLTIP_SHOW_MAX_TIMES
    }

    fun getTooltipType(
        hasPK: Boolean,
        isHighPriceTime: Boolean
    ): TooltipType {
        return when {
            // The PK tooltip takes priority and shows until markTooltipShown is called.
            hasPK && !tooltipPreferences.pkTooltipShown -> {
                TooltipType.PK
            }

            // With <, the tooltip stays eligible for counts 0 through 2. Starting from 0 and
            // calling incrementShowTimes once per show, that allows three shows.
            isHighPriceTime && (tooltipPreferences.highPriceShowTimes < HIGH_PRICE_TOOLTIP_SHOW_MAX_TIMES) -> {
                TooltipType.HIGH_PRICE
            }

            else -> TooltipType.NONE
        }
    }
}

/** The high-price tooltip's show count, which the preference store keeps as its count. */
private var TooltipPreferences.highPriceShowTimes: Int
    get() = getIntValue()
    set(value) = setIntValue(value)

/** Whether the PK tooltip has been shown, which the preference store keeps as its flag. */
private var TooltipPreferences.pkTooltipShown: Boolean
    get() = isEnabled()
    set(value) = setEnabled(value)

package com.garterio.utils

import android.content.Context
import com.garterio.app_common.R
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.log10

/**
 * Convert distance from meter to KM or M
 *
 * @return Formatted KM/M
 */
fun Long.roundAndFormatDistance(context: Context): String {
    var formattedDistance = ""

    // Zero and negative distances produce an empty string rather than "0 m".
    if (this <= 0) {
        formattedDistance = ""
    } else if (integerLength() == 1) {
        formattedDistance = toString().concatUnit(context, DistanceUnit.M)
    } else if (integerLength() in DIGIT_RANGE_TO_ROUND_TO_NEAREST_10) {
        // Rounds to the nearest 10 m, e.g. 995 becomes 1000 and 994 becomes 990.
        val distanceInMeter = (Math.round(toDouble() / TEN) * TEN)
        // Only 995 to 999 m reach this branch, so they print as "1 km" rather than "1000 m".
        if (distanceInMeter == THOUSAND) {
            formattedDistance = DecimalFormat(ROUND_FORMAT_METER).format(distanceInMeter / THOUSAND)
            formattedDistance = formattedDistance.concatUnit(context, DistanceUnit.KM)
        } else {
            formattedDistance = DecimalFormat(ROUND_FORMAT_METER).format(distanceInMeter)
            formattedDistance = formattedDistance.concatUnit(context, DistanceUnit.M)
        }
    } else {
        // Four or more digits print as kilometres with one optional decimal, e.g. 12345 gives
        // "12.3 km" and 12000 gives "12 km".
        formattedDistance = DecimalFormat(ROUND_FORMAT_KM).apply {
            roundingMode = RoundingMode.HALF_UP
        }.format(this.div(THOUSAND.toDouble()))
        formattedDistance = formattedDistance.concatUnit(context, DistanceUnit.KM)
    }

    return formattedDistance
}

/**
 * Find length of integers
 */
private fun Long.integerLength(): Int {
    // Counts decimal digits, e.g. 9 gives 1 and 1000 gives 4; callers pass only positive values.
    return (log10(abs(this).toDouble())).toInt() + 1
}

/**
 * Concat unit with value
 *
 * @param unit see [DistanceUnit]
 * @return e.g. 8.5 km, 500 m
 */
private fun String.concatUnit(context: Context, unit: DistanceUnit): String {
    // The non-breaking space keeps the number and its unit on one line.
    val builder = StringBuilder()
        .append(this)
        .append("\u00A0")

    when (unit) {
        DistanceUnit.KM -> builder.append(context.getString(R.string.unit_km))
        DistanceUnit.M -> builder.append(context.getString(R.string.unit_meter))
    }

    return builder.toString()
}

/**
 * Range for digits which distance less than 1000(meter) rounding to nearest 10
 * 10(2 digits), 100(3 digits), 1000/(4 digits)
 */
private val DIGIT_RANGE_TO_ROUND_TO_NEAREST_10 = 2 until DIGIT_TO_CONVERT_KM

private const val TEN = 10L
private const val THOUSAND = 1000L

/**
 * Digits to convert meter to KM
 * 1000(4 digits) meter to KM
 */
private const val DIGIT_TO_CONVERT_KM = 4

private const val ROUND_FORMAT_KM = "#.#"
private const val ROUND_FORMAT_METER = "#"

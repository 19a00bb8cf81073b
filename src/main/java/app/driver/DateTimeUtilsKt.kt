/*
 * Formats dates and times into localized display strings and tests whether instants fall on the
 * same, previous or next calendar day. Date and epoch-millisecond values are first converted to
 * ZonedDateTime in the system default zone, then routed by their distance from a reference time to
 * a private formatter. Most of those formatters look up a locale-specific pattern in a
 * DatePatterns map (key "language-country", falling back to "en") and fill in the time of day from
 * formatTimeOfDay. Public formatters catch exceptions and return an empty string or their input,
 * so callers never see a failure.
 */
@file:JvmName("DateTimeUtilsKt")

package app.driver

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import com.garterio.common_ui_resources.R
import com.garterio.global.driver.common.enums.HourSystem
import com.garterio.lib_common.tracking.getAppLogger
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.LocaleUtil
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Calendar.MONTH is zero-based, so 0 selects the first month's string; any value outside 0..11
 * leaves the resource id at 0 and the function returns an empty string.
 */
fun Calendar.getMonthName(context: Context): String {
    val monthRes = when (get(Calendar.MONTH)) {
        0 -> R.string.app_common_months_1
        1 -> R.string.app_common_months_2
        2 -> R.string.app_common_months_3
        3 -> R.string.app_common_months_4
        4 -> R.string.app_common_months_5
        5 -> R.string.app_common_months_6
        6 -> R.string.app_common_months_7
        7 -> R.string.app_common_months_8
        8 -> R.string.app_common_months_9
        9 -> R.string.app_common_months_10
        10 -> R.string.app_common_months_11
        11 -> R.string.app_common_months_12
        else -> 0
    }
    return if (monthRes != 0) context.getString(monthRes) else ""
}

/**
 * Interprets the instant in the system default zone; any exception is logged and turned into null,
 * which every caller here treats as "not comparable" or "nothing to show".
 */
fun Date.toZonedDateTime(): ZonedDateTime? {
    return try {
        toInstant().atZone(ZoneId.systemDefault()!!)
    } catch (e: Exception) {
        getAppLogger().error(e, "fromDateToZonedDateTime failed in $this")
        null
    }
}

/**
 * Treats the receiver as epoch milliseconds, so 0 maps to the epoch start in the given zone;
 * conversion errors are logged and yield null.
 */
fun Long.toZonedDateTime(zoneId: ZoneId = ZoneId.systemDefault()!!): ZonedDateTime? {
    return try {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), zoneId)
    } catch (e: Exception) {
        getAppLogger().error(e, "fromLongToZonedDateTime failed in $this")
        null
    }
}

/**
 * Both dates go through toZonedDateTime, and if either conversion yields null the result is an
 * empty string rather than a partial format.
 */
fun Date.formatRelativeDate(
    context: Context,
    currentDate: Date = TimeProviderAccess.currentTimeProvider.currentDate,
    locale: Locale? = null
): String {
    return this.toZonedDateTime()?.let { dateValue ->
        currentDate.toZonedDateTime()?.let { nowValue ->
            dateValue.formatRelativeDateTime(context, nowValue, locale)
        }
    } ?: ""
}

/**
 * daysBetween counts calendar days from the reference date to this date, so a future value is
 * positive. For example, a time three days ahead gives 3 and takes the weekday format, while a
 * time three days ago gives -3 and falls through to the year comparison.
 */
fun ZonedDateTime.formatRelativeDateTime(
    context: Context,
    currentTime: ZonedDateTime = TimeProviderAccess.currentTimeProvider.currentZonedDateTime(),
    locale: Locale? = null
): String {
    val targetLocale = locale ?: LocaleUtil.getDefaultLocale(context)
    val daysBetween = ChronoUnit.DAYS.between(currentTime.toLocalDate(), this.toLocalDate())

    return try {
        when {
            // Covers yesterday, today and tomorrow; if the helper finds no matching label its
            // require throws, and the catch below turns that into an empty string.
            daysBetween in -1..1 -> this.formatYesterdayTodayTomorrow(context, currentTime, targetLocale)
            daysBetween in 2..6 -> this.formatDateWithWeekday(targetLocale)
            currentTime.year == this.year -> this.formatDateWithTime(targetLocale)
            else -> this.formatDateWithYear(targetLocale)
        }
    } catch (e: Exception) {
        getAppLogger().error(e, "formatDateTime failed in ${getLocaleKey(targetLocale)}")
        ""
    }
}

/**
 * Ignores how near the date is and only checks whether it falls in the reference year to decide
 * whether the year is shown.
 */
fun ZonedDateTime.formatShortDate(
    context: Context,
    currentTime: ZonedDateTime = TimeProviderAccess.currentTimeProvider.currentZonedDateTime(),
    locale: Locale? = null
): String {
    val targetLocale = locale ?: LocaleUtil.getDefaultLocale(context)
    return try {
        when {
            this.year == currentTime.year -> this.formatDateWithTime(targetLocale)
            else -> this.formatDateWithYear(targetLocale)
        }
    } catch (e: Exception) {
        getAppLogger().error(e, "formatDateTime failed in ${getLocaleKey(targetLocale)}")
        ""
    }
}

/**
 * Same-day values show only the time of day; otherwise the year comparison chooses the short
 * day-month pattern or the full date-time pattern.
 */
fun ZonedDateTime.formatRecentDateTime(
    context: Context,
    currentTime: ZonedDateTime = TimeProviderAccess.currentTimeProvider.currentZonedDateTime(),
    locale: Locale? = null
): String {
    val targetLocale = locale ?: LocaleUtil.getDefaultLocale(context)
    val daysBetween = ChronoUnit.DAYS.between(currentTime.toLocalDate(), this.toLocalDate())

    return try {
        when {
            daysBetween == 0L -> this.formatTimeOfDay(targetLocale)
            currentTime.year == this.year -> this.formatDatePattern(targetLocale)
            else -> this.formatDateTimePattern(targetLocale)
        }
    } catch (e: Exception) {
        getAppLogger().error(e, "formatDateTime failed in ${getLocaleKey(targetLocale)}")
        ""
    }
}

/**
 * Always uses the full date-time pattern, with the locale falling back to the context default when
 * null is passed.
 */
fun ZonedDateTime.formatDateTimeWithLocale(context: Context, locale: Locale?): String {
    val targetLocale = locale ?: LocaleUtil.getDefaultLocale(context)
    return try {
        this.formatDateTimePattern(targetLocale)
    } catch (e: Exception) {
        getAppLogger().error(e, "formatDateTime failed in ${getLocaleKey(targetLocale)}")
        ""
    }
}

/**
 * Zero is treated as "no time" and gives an empty string. Today and yesterday get a localized
 * label plus 24-hour HH:mm; older values use English MM-dd HH:mm in the system default zone.
 */
fun Long.formatRecordTime(context: Context): String {
    if (this == 0L) return ""
    val dateValue = Date(this)

    return try {
        val timeContent = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(this))
        when {
            dateValue.isSameDay() -> context.getString(R.string.record_time_today) + " " + timeContent
            dateValue.isYesterday() -> context.getString(R.string.record_time_yesterday) + " " + timeContent
            else -> SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH).format(Date(this))
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * Zero gives an empty string; yesterday shows only a label with no time, and dates older than that
 * get an English month-name date.
 */
fun Long.formatCommonTime(context: Context): String {
    if (this == 0L) return ""
    val dateValue = Date(this)

    return try {
        when {
            dateValue.isSameDay() -> SimpleDateFormat("HH:mm a", Locale.ENGLISH).format(Date(this))
            dateValue.isYesterday() -> context.getString(R.string.common_time_yesterday)
            else -> SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(Date(this))
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * The default reference is the provider's current date as epoch milliseconds, so "today" is used
 * when no reference is passed.
 */
fun Long.isSameDay(currentTimeMillis: Long = TimeProviderAccess.currentTimeProvider.currentDate.time): Boolean {
    // A null conversion on either side makes the result false rather than throwing.
    val targetDate = this.toZonedDateTime()
    val referenceDate = currentTimeMillis.toZonedDateTime()
    return if (targetDate != null && referenceDate != null) {
        targetDate.isSameDay(referenceDate)
    } else false
}

/**
 * Converts through Date rather than calling Long.toZonedDateTime directly, but ends in the same
 * year and day-of-year comparison.
 */
fun Long.isSameDay2(otherTimeMillis: Long): Boolean {
    val thisDate = Date(this).toZonedDateTime()
    val otherDate = Date(otherTimeMillis).toZonedDateTime()
    return if (thisDate != null && otherDate != null) {
        thisDate.isSameDay2(otherDate)
    } else false
}

/**
 * With no argument, the comparison is against the provider's current date.
 */
fun Date.isSameDay(otherDate: Date = TimeProviderAccess.currentTimeProvider.currentDate): Boolean {
    val targetDate = this.toZonedDateTime()
    val otherZonedDate = otherDate.toZonedDateTime()
    return if (targetDate != null && otherZonedDate != null) {
        targetDate.isSameDay(otherZonedDate)
    } else false
}

/**
 * A null conversion on either side returns false.
 */
fun Date.isYesterday(otherDate: Date = TimeProviderAccess.currentTimeProvider.currentDate): Boolean {
    val targetDate = this.toZonedDateTime()
    val otherZonedDate = otherDate.toZonedDateTime()
    return if (targetDate != null && otherZonedDate != null) {
        targetDate.isYesterday(otherZonedDate)
    } else false
}

/**
 * Compares against the provider's current zoned time by default.
 */
fun ZonedDateTime.isSameDay(otherDate: ZonedDateTime = TimeProviderAccess.currentTimeProvider.currentZonedDateTime()): Boolean {
    return isSameDay2(otherDate)
}

/**
 * Moves the reference back one day and reuses the same-day check, so the year boundary is handled
 * by minusDays.
 */
fun ZonedDateTime.isYesterday(
    otherDate: ZonedDateTime
): Boolean {
    val otherYesterday = otherDate.minusDays(1)
    return isSameDay2(otherYesterday)
}

/**
 * Moves the reference forward one day and reuses the same-day check.
 */
fun ZonedDateTime.isTomorrow(
    otherDate: ZonedDateTime
): Boolean {
    val otherTomorrow = otherDate.plusDays(1)
    return this.isSameDay2(otherTomorrow)
}

/**
 * Compares year and day-of-year exactly as each value stores them, with no zone conversion, so two
 * instants in different zones are judged by their own local dates.
 */
fun ZonedDateTime.isSameDay2(otherDate: ZonedDateTime): Boolean {
    return year == otherDate.year && dayOfYear == otherDate.dayOfYear
}

/**
 * Expects input like "Deliver <yyyy-MM-dd> <time tokens>", optionally followed by "·" and extra
 * text, and rebuilds it as "<localized deliver> <abbreviated month and day>, <time
 * tokens><·extra>". Input that does not start with "Deliver", has only one token, or fails to
 * parse is returned unchanged.
 */
fun formatLongHaulDelivery(
    context: Context,
    pickupDeliveryFormat: String,
): String {
    try {

        if (pickupDeliveryFormat.startsWith("Deliver")) {
            val splitPickUpTipFormat =
                if (pickupDeliveryFormat.contains("·")) pickupDeliveryFormat.split("·")[0] else pickupDeliveryFormat
            val splitPickUpTip = splitPickUpTipFormat.split(" ").toMutableList()
            if (splitPickUpTip.size > 1) {
                val deliverFormat =
                    context.resources.getString(R.string.datetime_long_haul_delivery)  // Deliver
                // Token 1 must be an ISO yyyy-MM-dd date; a parse failure throws into the catch,
                // which returns the original text.
                val convertDdMmStringToDate = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).parse(splitPickUpTip[1])
                val datesFormat = DateUtils.formatDateTime(
                    context,
                    convertDdMmStringToDate?.time ?: 0,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_NO_YEAR
                ) // apr 8
                // Swaps English AM and PM tokens for localized labels in place before the time
                // tokens are joined.
                for (i in 0..splitPickUpTip.size - 2) {
                    if (splitPickUpTip[i] == "AM") {
                        splitPickUpTip[i] = context.resources.getString(R.string.datetime_am)
                    } else if (splitPickUpTip[i] == "PM") {
                        splitPickUpTip[i] = context.resources.getString(R.string.datetime_pm)
                    }
                }
                // Tokens from index 2 onward form the time part; the "Deliver" word and the date
                // token are dropped because they are rebuilt above.
                splitPickUpTip.slice(2..splitPickUpTip.size - 1).let {
                    val timesFormat = TextUtils.join(" ", it)
                    val pipeFormat = fun(): String {
                        val splitPipeFormat = pickupDeliveryFormat.split("·")
                        // Everything after the first "·" is kept with its separators; a single
                        // blank segment after it yields no suffix, so a trailing "·" is dropped.
                        if (pickupDeliveryFormat.contains("·") && splitPipeFormat.size != 1) {
                            if (splitPipeFormat.size == 2 && splitPipeFormat[1].isBlank()) {
                                return ""
                            }
                            return splitPipeFormat.slice(1..splitPipeFormat.size - 1).let {
                                "·" + TextUtils.join("·", it)
                            }
                        } else {
                            return ""
                        }
                    }.invoke()
                    return "$deliverFormat ${datesFormat ?: ""}, $timesFormat$pipeFormat"
                }
            }
        }
    } catch (e: Exception) {
        return pickupDeliveryFormat
    }
    return pickupDeliveryFormat
}

/**
 * Builds the "language-country" key used by the pattern maps, for example "en-US".
 */
private fun getLocaleKey(locale: Locale): String = "${locale.language}-${locale.country}"

private fun getLocalizedValue(locale: Locale, map: Map<String, String>): String {
    // An exact language-country match wins; otherwise the "en" entry is used, and a missing "en"
    // entry gives an empty string.
    return map[getLocaleKey(locale)] ?: map["en"].orEmpty()
}

private fun getAmPmLabel(time: ZonedDateTime, locale: Locale): String {
    // Hours 0 to 11 count as morning, so noon (hour 12) takes the PM marker.
    return if (time.hour in 0..11) {
        getLocalizedValue(locale, DatePatterns.amMarker)
    } else {
        getLocalizedValue(locale, DatePatterns.pmMarker)
    }
}

/**
 * The 12- or 24-hour choice comes from the app-wide config, not from the locale. In 12-hour mode
 * the marker is quoted into the pattern as a literal, so the localized label is shown instead of
 * the formatter's own AM/PM text.
 */
fun ZonedDateTime.formatTimeOfDay(locale: Locale = Locale.getDefault()): String {
    val context = GlobalUtils.getContext()
    val component = GlobalUtils.obtainAppComponentFromContext(context)
    val hourSystem = component.commonConfigProvider().getHourSystem()
    val pattern = when (hourSystem) {
        HourSystem.HOUR_SYSTEM_12 -> {
            val amPmLabel = getAmPmLabel(this, locale)
            getLocalizedValue(locale, DatePatterns.timeFormat12h)
                .replace("a", "'$amPmLabel'")
        }
        HourSystem.HOUR_SYSTEM_24 -> {
            getLocalizedValue(locale, DatePatterns.timeFormat24h)
        }
    }

    return DateTimeFormatter.ofPattern(pattern, locale)
        .format(this)
}

fun Long.formatDuration(context: Context): String {
    // The receiver is a count of seconds.
    var duration = this.toDuration(DurationUnit.SECONDS)

    // If the fractional part of minutes >= 0.5, round up to the next minute
    if (duration.inWholeSeconds - duration.inWholeMinutes.toDuration(DurationUnit.MINUTES).inWholeSeconds >= 30) {
        // Example: 5430 seconds is 90 minutes 30 seconds, so the 30-second remainder rounds up to
        // 91 minutes, shown as 1 hour 31 minutes; 29 seconds rounds down to 0 and gives an empty
        // string.
        duration += 1.toDuration(DurationUnit.MINUTES)
    }

    val hours = duration.inWholeHours
    val minutes = duration.inWholeMinutes - hours.toDuration(DurationUnit.HOURS).inWholeMinutes

    val unitHours = context.getString(R.string.unit_hour)
    val unitMinutes = context.getString(R.string.unit_min)

    val formatted = when {
        // Non-breaking spaces keep each number on the same line as its unit.
        hours > 0 && minutes > 0 -> "$hours\u00A0$unitHours\u00A0$minutes\u00A0$unitMinutes"
        hours > 0 -> "$hours\u00A0$unitHours"
        minutes > 0 -> "$minutes\u00A0$unitMinutes"
        else -> "" // 当小时和分钟都为 0 时返回空字符串
    }

    return formatted
}

 /**
  * Uses the short day-month pattern, with no time of day.
  */
 private fun ZonedDateTime.formatDatePattern(locale: Locale): String {
    return DateTimeFormatter.ofPattern(
        getLocalizedValue(locale, DatePatterns.shortDayMonth),
        locale
    ).format(this)
}

private fun ZonedDateTime.formatDateTimePattern(locale: Locale): String {
    return DateTimeFormatter.ofPattern(
        getLocalizedValue(locale, DatePatterns.dateFormat),
        locale
    ).format(this)
}

/**
 * The label found is used as a format string, and the time of day is inserted into its
 * placeholder.
 */
private fun ZonedDateTime.formatYesterdayTodayTomorrow(
    context: Context,
    referenceTime: ZonedDateTime,
    locale: Locale
): String {
    return when {
        isYesterday(referenceTime) -> context.getString(R.string.datetime_format_short_yesterday)
        isSameDay(referenceTime) -> context.getString(R.string.datetime_format_short_today)
        isTomorrow(referenceTime) -> context.getString(R.string.datetime_format_short_tomorrow)
        else -> ""
    }.apply {
        require(isNotEmpty()) { "Date is not Yesterday, Today, or Tomorrow" }
    }.let { prefix ->
        String.format(prefix, this.formatTimeOfDay(locale))
    }
}

/**
 * The pattern output is used as a format string, so a placeholder in it receives the time of day.
 */
private fun ZonedDateTime.formatDateWithTime(locale: Locale): String {
    val pattern = getLocalizedValue(locale, DatePatterns.dayMonthYearFormat)
    return DateTimeFormatter.ofPattern(pattern, locale)
        .format(this)
        .let { formatted ->
            String.format(formatted, this.formatTimeOfDay(locale))
        }
}

/**
 * Used for dates two to six days ahead; the weekday pattern output receives the time of day the
 * same way.
 */
private fun ZonedDateTime.formatDateWithWeekday(locale: Locale): String {
    val pattern = getLocalizedValue(locale, DatePatterns.weekdayDateFormat)
    return DateTimeFormatter.ofPattern(pattern, locale)
        .format(this)
        .let { formatted ->
            String.format(formatted, this.formatTimeOfDay(locale))
        }
}

/**
 * A failed conversion gives an empty string; otherwise the full date pattern is used in the given
 * locale.
 */
fun Date.formatDate(locale: Locale = Locale.getDefault()) : String {
    val date = toZonedDateTime() ?: return ""

    return date.formatDateWithYear(locale) ?: ""
}

/** The call form the profile's status banner uses (ProfileStateMapper). */
fun formatDate(date: Date): String = date.formatDate()

/**
 * The full pattern includes the year, and its output receives the time of day through
 * String.format.
 */
private fun ZonedDateTime.formatDateWithYear(locale: Locale): String {
    val pattern = getLocalizedValue(locale, DatePatterns.fullDateFormat)
    return DateTimeFormatter.ofPattern(pattern, locale)
        .format(this)
        .let { formatted ->
            String.format(formatted, this.formatTimeOfDay(locale))
        }
}

/**
 * Converts seconds to milliseconds by multiplying by 1000.
 */
fun Long.secondsToMillis(): Long = this * 1000

/*
 * Fixed lookup tables from language tags to date and time pattern strings and to AM/PM marker
 * text; each table is built once at class load and returned unchanged by its getter. Keys are
 * matched as exact strings, so "en-IN" and "en" are separate entries, and Map.get returns null for
 * any tag not listed. Only timeFormat12h, dateFormat, fullDateFormat, pmMarker and amMarker hold
 * keys besides "en".
 */
package app.driver;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class DatePatterns {

    /**
     * Pattern letter a places the marker: for "en", 14:05 renders as 2:05 followed by the marker,
     * while "hi-IN" puts the marker before the hour.
     */
    @NotNull
    public static final Map<String, String> timeFormat12h = MapsKt.mapOf(
            new Pair("en", "h:mm a"),
            new Pair("hi-IN", "a h:mm")
    );

    /**
     * HH is the 0-23 hour, so 14:05 stays 14:05 with no marker.
     */
    @NotNull
    public static final Map<String, String> timeFormat24h = MapsKt.mapOf(
            new Pair("en", "HH:mm")
    );

    @NotNull
    public static final Map<String, String> shortDayMonth = MapsKt.mapOf(
            new Pair("en", "d MMM")
    );

    /**
     * "en" keeps a comma before the year, while "en-IN" and "hi-IN" drop it.
     */
    @NotNull
    public static final Map<String, String> dateFormat = MapsKt.mapOf(
            new Pair("en", "d MMM, yyyy"),
            new Pair("en-IN", "d MMM yyyy"),
            new Pair("hi-IN", "d MMM yyyy")
    );

    /**
     * Text inside single quotes is emitted literally by the date formatter, so the formatted
     * result keeps a %s placeholder after the day and month.
     */
    @NotNull
    public static final Map<String, String> dayMonthYearFormat = MapsKt.mapOf(
            new Pair("en", "d MMM, '%s'")
    );

    @NotNull
    public static final Map<String, String> weekdayDateFormat = MapsKt.mapOf(
            new Pair("en", "E, d MMM, '%s'")
    );

    @NotNull
    public static final Map<String, String> fullDateFormat = MapsKt.mapOf(
            new Pair("en", "d MMM, yyyy, '%s'"),
            new Pair("en-IN", "d MMM yyyy, '%s'"),
            new Pair("hi-IN", "d MMM yyyy, '%s'")
    );

    /**
     * pmMarker and amMarker share the same two keys, "en" and "hi-IN".
     */
    @NotNull
    public static final Map<String, String> pmMarker = MapsKt.mapOf(
            new Pair("en", "PM"),
            new Pair("hi-IN", "अ")
    );

    @NotNull
    public static final Map<String, String> amMarker = MapsKt.mapOf(
            new Pair("en", "AM"),
            new Pair("hi-IN", "प")
    );

    /**
     * Each getter returns the same map instance as its public field.
     */
    @NotNull
    public static final Map<String, String> getTimeFormat12h() {
        return timeFormat12h;
    }

    @NotNull
    public static final Map<String, String> getTimeFormat24h() {
        return timeFormat24h;
    }

    @NotNull
    public static final Map<String, String> getShortDayMonth() {
        return shortDayMonth;
    }

    @NotNull
    public static final Map<String, String> getDateFormat() {
        return dateFormat;
    }

    @NotNull
    public static final Map<String, String> getDayMonthYearFormat() {
        return dayMonthYearFormat;
    }

    @NotNull
    public static final Map<String, String> getWeekdayDateFormat() {
        return weekdayDateFormat;
    }

    @NotNull
    public static final Map<String, String> getFullDateFormat() {
        return fullDateFormat;
    }

    @NotNull
    public static final Map<String, String> getPmMarker() {
        return pmMarker;
    }

    @NotNull
    public static final Map<String, String> getAmMarker() {
        return amMarker;
    }

}

/*
 * Removes null elements from lists; the logging variant reports each dropped null through
 * logNullOrderElement under the given source.
 */
@file:JvmName("ListFilterKt")

package app.driver

fun <T> List<T?>.dropNulls(): List<T> = filterNotNull()

fun <T> List<T?>.dropNullsAndLog(source: String, logger: DriverLogger): List<T> =
    mapNotNull { element ->
        element.also { if (it == null) logNullOrderElement(logger, source) }
    }

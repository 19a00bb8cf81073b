/*
 * Implements DriverLogger on Timber and also forwards most warnings and errors to an
 * AnalyticsTracker through setScreenName, always labelled "Non-fatal Issue". The constructor
 * plants every tree the BatchEncoder returns, so later Timber calls go through those trees. Info
 * and debug calls, warn(tag, message) and error(message) reach only Timber. error(tag, message)
 * and wtf forward only a non-blank message. The remaining warn and error overloads forward the
 * message and the throwable's stack trace joined by a space.
 */
package app.driver

import timber.log.Timber

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashlyticsLogger @Inject constructor(
    private val crashlytics: AnalyticsTracker,
    tree: BatchEncoder
) : DriverLogger {

    init {
        // The spread operator turns the encoder's list into Timber's varargs, so every tree in the
        // list is planted.
        Timber.Forest.plant(*tree.encode().toTypedArray())
    }

    private companion object {}

    override fun info(tag: String, message: String?) {
        Timber.Forest.tag(tag).info(message)
    }

    override fun info(message: String?) {
        Timber.Forest.info(message)
    }

    override fun debug(tag: String, message: String?) {
        Timber.Forest.tag(tag).debug(message)
    }

    override fun debug(message: String?) {
        Timber.Forest.debug(message)
    }

    override fun warn(tag: String, message: String?) {
        Timber.Forest.tag(tag).warn(message)
    }

    override fun warn(tag: String, throwable: Throwable?, message: String?) {
        Timber.Forest.tag(tag).warn(throwable, message)

        // A null message turns into the text "null" here; for example, warn(tag, null, null)
        // forwards "null " with a trailing space.
        crashlytics.setScreenName(
            "Non-fatal Issue",
            message + " " + (throwable?.stackTraceToString() ?: "")
        )
    }

    override fun debug(tag: String, throwable: Throwable?) {
        Timber.Forest.tag(tag).debug(throwable)
    }

    override fun error(tag: String, message: String?) {
        Timber.Forest.tag(tag).error(message)

        // Null or blank messages still go to Timber but are not forwarded.
        if (!message.isNullOrBlank()) {
            crashlytics.setScreenName("Non-fatal Issue", message)
        }
    }

    override fun error(tag: String, throwable: Throwable?) {
        Timber.Forest.tag(tag).error(throwable)

        // A null throwable forwards an empty string.
        crashlytics.setScreenName("Non-fatal Issue", throwable?.stackTraceToString() ?: "")
    }

    override fun error(message: String?) {
        Timber.Forest.error(message)
    }

    override fun error(throwable: Throwable, message: String) {
        Timber.Forest.error(throwable, message)

        crashlytics.setScreenName("Non-fatal Issue", message + " " + throwable.stackTraceToString())
    }

    override fun error(throwable: Throwable) {
        Timber.Forest.error(throwable)

        crashlytics.setScreenName("Non-fatal Issue", throwable.stackTraceToString())
    }

    override fun warn(throwable: Throwable?, message: String?) {
        Timber.Forest.warn(throwable, message)

        // Same joining rule as the tagged overload, without a tag on the Timber call.
        crashlytics.setScreenName(
            "Non-fatal Issue",
            message + " " + (throwable?.stackTraceToString() ?: ""),
        )
    }

    override fun warn(throwable: Throwable?) {
        Timber.Forest.warn(throwable)

        crashlytics.setScreenName("Non-fatal Issue", throwable?.stackTraceToString() ?: "")
    }

    override fun wtf(message: String?) {
        Timber.Forest.wtf(message)

        // Only non-blank text is forwarded, as in error(tag, message).
        if (!message.isNullOrBlank()) {
            crashlytics.setScreenName("Non-fatal Issue", message)
        }
    }
}

// The calls above name Timber's levels in full; these point them at Timber's own i/d/w/e.
private fun Timber.Tree.info(message: String?) = i(message)
private fun Timber.Tree.debug(message: String?) = d(message)
private fun Timber.Tree.debug(throwable: Throwable?) = d(throwable)
private fun Timber.Tree.warn(message: String?) = w(message)
private fun Timber.Tree.warn(throwable: Throwable?) = w(throwable)
private fun Timber.Tree.warn(throwable: Throwable?, message: String?) = w(throwable, message)
private fun Timber.Tree.error(message: String?) = e(message)
private fun Timber.Tree.error(throwable: Throwable?) = e(throwable)
private fun Timber.Tree.error(throwable: Throwable?, message: String?) = e(throwable, message)

/*
 * Registers a LogForwarder as the callback on FoundationSdk's settings.
 */
package app.driver

object LoggerInstaller {
    fun install() {
        FoundationSdk.getSettings().setCallback(LogForwarder())
    }
}

package app.driver

/**
 * Implemented by components that can reload their state when asked.
 */
interface SdkInitialProvider {
    fun refresh()
}

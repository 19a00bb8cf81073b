package app.driver

/**
 * Marks a click listener for the click tracker; enabled = false tells it that the listener records
 * its own clicks (through FragmentLifecycleHooks.trackView), so it adds none.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ClickTrackable(val enabled: Boolean = true)

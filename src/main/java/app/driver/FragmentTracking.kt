package app.driver

/**
 * Marks a screen (fragment, dialog or activity) for the automatic page tracking. enabled = false
 * keeps it out; the flags are read at run time from the class itself.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class FragmentTracking(
    val enabled: Boolean = true,
    val isComposableTracking: Boolean = false,
    val trackLifecycle: Boolean = false,
)

package app.driver

/**
 * On a SafeClickListener subclass: enabled = false lets every click through instead of dropping
 * the ones that follow another within SafeClickListener's interval.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SafeClick(val enabled: Boolean = true)

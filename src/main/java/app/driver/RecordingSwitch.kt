package app.driver

/**
 * Put on a tracked class: while enabled, a lifecycle call that an overriding superclass method of
 * the same name also reaches is recorded once, not once per level (RecordingLogger).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RecordingSwitch(val enabled: Boolean = true)

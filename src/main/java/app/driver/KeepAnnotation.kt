package app.driver

/** Marks a class that shrinking and renaming must keep as it is. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepAnnotation(val enabled: Boolean = true, val allowObfuscation: Boolean = false)

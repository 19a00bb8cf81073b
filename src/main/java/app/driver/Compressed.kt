package app.driver

/** Marks a Retrofit method whose request body may or may not be compressed before it is sent. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Compressed(val enabled: Boolean = true)

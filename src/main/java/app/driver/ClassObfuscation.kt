package app.driver

/** Marks whether a class may be renamed when the app is shrunk (FeeAdapter, AppealFormAdapter). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassObfuscation(val enabled: Boolean = true)

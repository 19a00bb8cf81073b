package app.driver

/** Marks a list adapter with whether its items keep stable ids (MapOptionsAdapter: none). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class AdapterConfig(val hasStableIds: Boolean)

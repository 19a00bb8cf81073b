package app.driver

/**
 * Marks a dialog or popup that reports its clicks and lifecycle through ClickTracker; isDialog
 * tells a dialog from a non-dialog component.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UiComponent(val isDialog: Boolean = false)

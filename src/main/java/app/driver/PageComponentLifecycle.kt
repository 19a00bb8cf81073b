/*
 * Pairs a component name with a lifecycle name, both private and mutable.
 */
package app.driver

internal data class PageComponentLifecycle(
    private var componentName: String,
    private var lifecycleName: String,
)

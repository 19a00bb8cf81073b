package app.driver

/**
 * Interface for components that can be refreshed.
 */
interface Refreshable3 {

    /**
     * No result is returned, so failures have to be reported through other channels.
     */
    fun refresh()
}

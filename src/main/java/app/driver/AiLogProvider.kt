package app.driver

/**
 * Interface for components that can be refreshed.
 */
interface AiLogProvider {

    /**
     * No result is returned, so failures have to be reported through other channels.
     */
    fun refresh()
}

package app.driver

/**
 * Something whose state can be reset.
 */
interface Resettable {
    /**
     * Returns the implementing object to its initial state.
     */
    fun reset()
}

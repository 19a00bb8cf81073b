package app.driver

interface Callback3 {
    /**
     * Takes no arguments and returns nothing, so any result must go through side effects.
     */
    fun execute()
}

package app.driver

interface NtpInitializer {
    /**
     * Takes no arguments and returns nothing, so any result must go through side effects.
     */
    fun execute()
}

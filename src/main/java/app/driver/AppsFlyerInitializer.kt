package app.driver

/**
 * Starts the AppsFlyer attribution SDK off the main thread and hands it the current push token.
 */
interface AppsFlyerInitializer {
    fun initAsync()

    fun setPushToken(token: String)
}

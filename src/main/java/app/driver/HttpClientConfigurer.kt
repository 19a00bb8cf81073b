package app.driver

import okhttp3.OkHttpClient

/**
 * Lets a module change the main client and later clear its own state.
 */
interface HttpClientConfigurer {
    /**
     * Update the main http client
     */
    fun configure(builder: OkHttpClient): OkHttpClient

    /**
     * Reset status
     */
    fun reset()
}

/*
 * Starts and stops a session, and returns signed headers for a request's url, headers and body.
 */
package app.driver

interface SessionManager {
    fun start()
    fun stop()
    fun buildSignedHeaders(
        url: String,
        headers: Map<String, String>,
        body: Map<String, String>
    ): Map<String, String>
}

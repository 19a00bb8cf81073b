/*
 * Holds the scheme, host, path, port and body of one request as a value.
 */
package app.driver

data class RequestSpec(
    val scheme: String,
    val host: String,
    val path: String,
    val port: Int,
    val body: String,
)

/*
 * Declares synchronous get and set access for a driver token string.
 */
package app.driver

interface TokenStore {
    fun getDriverToken(): String
    fun setDriverToken(token: String)
}

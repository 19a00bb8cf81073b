/*
 * Suspending contract for storing and reading a single boolean flag.
 */
package app.driver

interface FlagSource {

    suspend fun setFlag(flag: Boolean)

    suspend fun getFlag(): Boolean

}

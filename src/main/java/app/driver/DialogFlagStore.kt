/*
 * Reads a boolean flag as a Result and writes it back, and the write reports no outcome.
 */
package app.driver

interface DialogFlagStore {

    suspend fun getFlag(): Result<Boolean>

    suspend fun setFlag(value: Boolean)
}

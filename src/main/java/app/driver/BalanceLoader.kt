/*
 * Accepts an optional input through submit; load returns a Result asynchronously.
 */
package app.driver

interface BalanceLoader<T : PendingDepositDetail> {
    fun submit(input: T?): Unit

    suspend fun load(): Result<T>
}

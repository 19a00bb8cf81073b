/*
 * Suspend call for the ongoing order identifiers; the success value is nullable.
 */
package app.driver

interface OnGoingOrderApi {
    suspend fun fetchOnGoingOrder(): Result<OnGoingOrderUUID?>
}

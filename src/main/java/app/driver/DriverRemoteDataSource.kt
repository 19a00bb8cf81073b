/*
 * Declares remote driver calls for duty status, driver state and paged inbox items.
 */
package app.driver

interface DriverRemoteDataSource {
    suspend fun updateOnDuty(onDuty: Boolean): ApiResult<Unit>
    suspend fun fetchDriverState(): Result<StringTriple>
    suspend fun fetchPage(number: Int, pageSize: Int): Result<List<InboxItemResult>>
}

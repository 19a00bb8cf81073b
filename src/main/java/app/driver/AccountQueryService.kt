/*
 * Declares a suspending query by optional type and value, returning change records.
 */
package app.driver

interface AccountQueryService {
    suspend fun queryAccount(type: String?, value: String?): Result<VehicleChangeRecordList>
}

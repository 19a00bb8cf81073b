/*
 * Fetches one order's cash-on-delivery taking reply, which may be null.
 */
package app.driver

import kotlin.Result

interface CodTakingStatusSource {
    suspend fun fetchCodTakingStatus(args: OrderRestrictionArgs): Result<CodTakingResponse?>
}

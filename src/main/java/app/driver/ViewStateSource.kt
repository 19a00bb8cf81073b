/*
 * Fetches the ViewState for an order by its UUID, wrapped in a Result.
 */
package app.driver

import kotlin.Result

interface ViewStateSource {
    suspend fun fetchViewState(orderUuid: String): Result<ViewState>
}

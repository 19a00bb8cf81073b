/*
 * Implements the appeal interface by forwarding its arguments to an inbox search and wrapping the
 * outcome in a Result.
 */
package app.driver

import javax.inject.Inject

class AppealRepository @Inject constructor(
    private val api: InboxSearchApi,
) : InfractionAppealApi {

    /**
     * Any exception from searchInbox is caught and returned as a failed Result instead of being
     * thrown.
     */
    override suspend fun submitAppeal(
        searchKey: List<String>,
        defaultProviders: List<String>,
        query: String,
    ): Result<InfractionAppealResult> =
        runCatching { api.searchInbox(searchKey, defaultProviders, query) }
}
